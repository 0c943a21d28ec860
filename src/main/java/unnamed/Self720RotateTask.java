/*
 * Applies one fling step on the handler's thread: it calls increaseX with minus deltaX and
 * increaseY with deltaY on the renderer's ball, then asks the view to render again.
 */
package unnamed;

import cn.cyrenia.vertify.activity.free.self.Self720View;

final class Self720RotateTask implements Runnable {

	Self720RotateTask(Self720FlingThread state720flingthread,
			float deltaX, float deltaY) {
		this.state720flingthread = state720flingthread;
		this.deltaX = deltaX;
		this.deltaY = deltaY;
	}

	@Override
	public final void run() {
		Self720View.getRenderer(this.state720flingthread.view).ball.increaseX(-deltaX);
		Self720View.getRenderer(this.state720flingthread.view).ball.increaseY(deltaY);
		this.state720flingthread.view.requestRender();
	}

	final Self720FlingThread state720flingthread;
	final float deltaX;
	final float deltaY;

}
