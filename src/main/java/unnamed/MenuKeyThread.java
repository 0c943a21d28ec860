/*
 * Injects a single key press, key code 82, through Instrumentation on its own thread, because a
 * synchronous key send may not be made from the main thread.
 */
package unnamed;

import android.app.Instrumentation;

import cn.cyrenia.ckj10800619.Main;

public final class MenuKeyThread extends Thread {
   final Main main;

   public MenuKeyThread(Main main) {
      this.main = main;
   }

   public final void run() {
      try {
         Instrumentation instrumentation = new Instrumentation();
         // Any exception from the injection is swallowed, so the thread simply ends.
         instrumentation.sendKeyDownUpSync(82);
      } catch (Exception e) {
      }

   }
}
