package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.cyrenia.vertify.activity.reserve.liveService.adapter.MyAddressAdapter$1;

/**
 * Holds the name, address and icon views of one address row.
 */
public final class AddressViewHolder  {
    public TextView nameView;
    public TextView addressView;
    public ImageView defaultIconView ;
    public ImageView editIconView;

    private AddressViewHolder() {
    }
    /**
     * The tag argument is unused and only marks this constructor.
     */
    public AddressViewHolder(MyAddressAdapter$1 tag){
        this();
    }
}
