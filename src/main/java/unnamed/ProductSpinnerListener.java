/*
 * Passes each selected gallery position to the activity's changePoint, but only when the activity
 * holds more than one image URL. Clearing the selection does nothing.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.cyrenia.vertify.activity.buy.BuyProductDetail;

public final class ProductSpinnerListener implements AdapterView.OnItemSelectedListener {
	
	final BuyProductDetail activity;
	
    public ProductSpinnerListener(final BuyProductDetail activity) {
    	
        this.activity = activity;
    }

        
        @Override
        public final void onItemSelected(AdapterView<?> j, View view, int pos, long l)
        {
            // With zero or one image URL, selection changes are ignored. For example, a product
            // with a single URL never calls changePoint.
            if(BuyProductDetail.getImageUrls(activity).length > 1)
                activity.changePoint(pos);
        }

        @Override
        public final void onNothingSelected(AdapterView<?> adapterview)
        {
        }

		
    
}
