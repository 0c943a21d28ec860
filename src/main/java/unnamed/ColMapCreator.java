/*
 * Parcelable creator that rebuilds StaggeredGridView.ColMap objects from a parcel and allocates
 * ColMap arrays of the requested size for the framework.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import cn.cyrenia.mcd.widget.water.StaggeredGridView;

public final class ColMapCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new StaggeredGridView.ColMap(parcel, null);
    }

    @Override
    public final Object[] newArray(int size) {
        return new StaggeredGridView.ColMap[size];
    }
}
