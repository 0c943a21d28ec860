/*
 * Holds one address row's name, address and two icon views; the constructor's argument is ignored
 * and only the fields matter.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;


public final class AddressViewHolder  {
    public TextView nameView;
    public TextView addressView;
    public ImageView defaultIconView ;
    public ImageView editIconView;

    private AddressViewHolder() {
    }
    public AddressViewHolder(LiveServicePlaceholder tag){
        this();
    }
}
