/*
 * Returns the tapped search result to the screen that started the address search. The entry's
 * location and name go into the result Intent with RESULT_OK, and the search screen closes.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.cyrenia.vertify.activity.reserve.liveService.LiveserviceSearchAddressList;

public final class LiveserviceAddressItemClickListener implements
        AdapterView.OnItemClickListener {

    public LiveserviceAddressItemClickListener(LiveserviceSearchAddressList liveserviceSearchAddressListBase) {
        this.searchActivity = liveserviceSearchAddressListBase;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view,
                                  int position, long id) {
        Intent intent = new Intent();
        // The adapter position indexes the screen's address list directly, so that list must be in
        // the same order as the shown items.
        intent.putExtra("location", LiveserviceSearchAddressList.getAddressList(searchActivity)
                .get(position).getLocation());
        intent.putExtra("name", LiveserviceSearchAddressList.getAddressList(searchActivity)
                .get(position).getName());
        // The result is set before finish so that it is delivered to the caller's
        // onActivityResult.
        searchActivity.setResult(Activity.RESULT_OK, intent);
        searchActivity.finish();
    }

    final LiveserviceSearchAddressList searchActivity;
}
