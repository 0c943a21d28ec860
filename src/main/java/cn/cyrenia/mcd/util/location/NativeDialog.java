/*
 * Shows a confirmation dialog. On the positive button, it opens a geo URI for the destination in
 * whatever map app handles it. The start point only feeds the message text; the Intent carries
 * just the destination.
 */
package cn.cyrenia.mcd.util.location;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

/**
 * 导航对话框：用手机上的地图应用（geo: 链接）从 from 去 to
 */
public class NativeDialog {
	private Context context;
	private Location from;
	private Location to;

	public NativeDialog(Context context, Location from, Location to) {
		this.context = context;
		this.from = from;
		this.to = to;
	}

	public void show() {
		new AlertDialog.Builder(context).setTitle("导航到" + to.getName())
				.setMessage("从" + from.getName() + "出发")
				.setPositiveButton("打开地图", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Uri.encode escapes the name so spaces and Chinese text survive inside
						// the q parameter.
						Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:" + to.getLat() + "," + to.getLng() + "?q=" + Uri.encode(to.getName())));
						// Checking resolveActivity first avoids ActivityNotFoundException when no
						// installed app handles geo URIs.
						if (intent.resolveActivity(context.getPackageManager()) != null) {
							context.startActivity(intent);
						} else {
							Toast.makeText(context, "没有可用的地图应用", Toast.LENGTH_SHORT).show();
						}
					}
				}).setNegativeButton("取消", null).show();
	}
}
