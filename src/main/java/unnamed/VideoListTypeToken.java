package unnamed;

import cn.cyrenia.mcd.vo.free.SortListItemVo;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * TypeToken for parsing the video list Gson JSON.
 */
final class VideoListTypeToken extends TypeToken<ArrayList<SortListItemVo>>
{
    /**
     * Held only to tie the token to the handler. Gson reads just the generic superclass.
     */
    final VideoDetailMessageHandler handler;

    VideoListTypeToken(VideoDetailMessageHandler handler)
    {
        this.handler = handler;
    }
}
