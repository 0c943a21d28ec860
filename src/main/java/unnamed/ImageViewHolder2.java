/*
 * Holds one gallery cell's image view, stored as that view's tag.
 */
package unnamed;

import cn.cyrenia.mcd.widget.RemoteImageView;

public final class ImageViewHolder2
{

    RemoteImageView image;
    
    ImageViewHolder2()
    {
       
    }
}
