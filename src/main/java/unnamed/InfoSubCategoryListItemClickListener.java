/*
 * Handles a tap on a subcategory. A user who is not logged in is sent to the login screen.
 * Otherwise the dynamic list screen opens with the parent category id and the tapped subcategory's
 * id and name.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.vertify.activity.infoRelease.InfoReleaseDynamic;
import cn.cyrenia.vertify.activity.infoRelease.InfoSubCategoryList;

public final class InfoSubCategoryListItemClickListener implements AdapterView.OnItemClickListener
{
    final InfoSubCategoryList activity;

    public InfoSubCategoryListItemClickListener(InfoSubCategoryList activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id)
    {
        // When the user id is null, only the login screen is started. The tapped item is not
        // carried over, so after logging in the user has to tap again.
        if (activity.getInfo().getUserId() == null)
        {
            Intent intent = new Intent(activity, YYGYContants.getLoginClass());
            activity.startActivity(intent);
        }
        else
        {
            Intent intent = new Intent(activity, InfoReleaseDynamic.class);
            intent.putExtra("cateId", InfoSubCategoryList.getCategoryId(activity));
            // Position minus one indexes the temp list stored by the handler, so tapping position
            // 2 passes the id and name of item 1.
            intent.putExtra("subCateId", InfoSubCategoryList.getItemListTemp(activity).get(position - 1).getCateId());
            intent.putExtra("title", InfoSubCategoryList.getItemListTemp(activity).get(position - 1).getName());
            activity.startActivity(intent);
        }
    }
}
