/*
 * Parcelable creator that restores StaggeredGridView.SavedState from a parcel and allocates
 * SavedState arrays of the requested length for the framework.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import cn.cyrenia.mcd.widget.water.StaggeredGridView;

public final class SavedStateCreator2 implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new StaggeredGridView.SavedState(parcel, null);
    }

    @Override
    public final Object[] newArray(int i) {
        return new StaggeredGridView.SavedState[i];
    }
}
