/*
 * Handles the reply to a count request. For message code 6 it parses the JSON string stored under
 * "soresult" in the message data and shows its "count" field in the center's count text. When the
 * count is "0", the view is hidden instead. Other codes are ignored, and a malformed reply only
 * prints a stack trace, leaving the view as it was.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import cn.cyrenia.vertify.activity.free.dyn.DynPersonCenter5006;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Message handler for person center 5006 count request.
 */
@SuppressLint("HandlerLeak")
public final class CountMessageHandler extends Handler
{
    /**
     * The screen whose count text this handler updates, reached only through its static accessors.
     */
    final DynPersonCenter5006 center;

    /**
     * Private; instances are created through the public two-argument constructor, whose tag
     * argument is not kept.
     */
    private CountMessageHandler(DynPersonCenter5006 center)
    {
        this.center = center;
    }

    @Override
    public final void handleMessage(Message msg)
    {
        super.handleMessage(msg);
        String str = "";
        msg.getData();
        String result = msg.getData().getString("soresult");
        switch (msg.what)
        {
            case 6:

                JSONObject json = null;
                try
                {
                    // A non-JSON result, or a reply without a "count" key, throws JSONException,
                    // which is caught below.
                    json = new JSONObject(result);
                    str = json.getString("count");
                    // Example: a count of "3" makes the view visible with text "3", while "0"
                    // hides it.
                    if (str != null && !"0".equals(str))
                    {
                        DynPersonCenter5006.getCountText(center).setVisibility(View.VISIBLE);
                        DynPersonCenter5006.getCountText(center).setText(str);
                    }
                    else
                    {
                        DynPersonCenter5006.getCountText(center).setVisibility(View.GONE);
                    }
                }
                catch( JSONException e )
                {
                    e.printStackTrace();
                }
                break;

            default:
                break;
        }
    }

    /* Constructor synthetic bridge: (dynPersonCenter5006) */
    public CountMessageHandler(DynPersonCenter5006 dynPersonCenter5006, CountCtorTag countCtorTag)
    {
        this(dynPersonCenter5006);
    }
}
