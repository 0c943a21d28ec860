/*
 * Parcelable creator that rebuilds PagerSlidingTabStrip.SavedState from a parcel and allocates
 * arrays of it. The interface is raw-typed, and the overriding return types give callers the
 * concrete SavedState.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import cn.cyrenia.mcd.widget.PinnedHeaderListView.PagerSlidingTabStrip;

public final class SavedStateCreator implements Parcelable.Creator  
    {  
  
        @Override  
        public PagerSlidingTabStrip.SavedState createFromParcel(Parcel source)
        {  
            return new PagerSlidingTabStrip.SavedState(source);  
        }  
  
        @Override  
        public PagerSlidingTabStrip.SavedState[] newArray(int size)
        {  
            return new PagerSlidingTabStrip.SavedState[size];  
        }  
    }
