/*
 * Prepares the live-service screens for tests and reads their state. login puts the member's
 * position and the screen width into the app's static YYGYContants fields, as the app's start
 * does. The screens read those fields instead of asking for a location. Orders are made and read
 * through liveService.ws, using the same request the booking screen sends. rows and row reach the
 * list's own adapter past any header wrapper, so positions count data items only.
 */
package testsupport;

import android.view.View;
import android.widget.BaseAdapter;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import cn.cyrenia.ckj10800619.YYGYContants;

import com.baidu.location.BDLocation;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import org.robolectric.RuntimeEnvironment;

/** Test helper for the live-service screens: the located position, rows of their lists, the server's state. */
public final class Live {

    private Live() {
    }

    /** Logs the seed member in; sets the position (the stand-in's default place) and screen width as the app's start does. */
    public static void login() throws Exception {
        Shop.login();
        BDLocation here = new BDLocation();
        YYGYContants.LOCATION_DETAIL = here;
        // Longitude comes first: with no cyrenia.location properties set, this is
        // "116.404,39.915".
        YYGYContants.LOCATION = here.getLongitude() + "," + here.getLatitude();
        YYGYContants.screenWidth = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().widthPixels;
    }

    /** The list's own adapter (header rows aside). */
    public static BaseAdapter rows(ListView list) {
        ListAdapter a = list.getAdapter();
        // ListView wraps its adapter in a HeaderViewListAdapter once headers or footers are added;
        // unwrapping it gives positions without the header rows. Any adapter that is not a
        // BaseAdapter makes this cast throw a ClassCastException.
        return (BaseAdapter) (a instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) a).getWrappedAdapter() : a);
    }

    /** The row view of item i of a list (header rows aside). */
    public static View row(ListView list, int i) {
        // With a null convertView, the adapter builds a fresh row view each time, not the one on
        // screen.
        return rows(list).getView(i, null, list);
    }

    /** A liveService.ws call as the app makes it, for the member. */
    public static JsonObject call(String method, String json) {
        return Shop.call("liveService", method, json);
    }

    /** An unpaid home-service order of the member, made by the server call the booking screen makes; slot "HH:mm" two days ahead. */
    public static String newOrder(String serviceId, String shopId, String slot) {
        // Unlike Hotel.range, the date has a two-digit year and zero-padded parts. A slot of
        // "09:30" gives startTime "<yy-MM-dd> 09:30" for the day after tomorrow.
        String day = LocalDate.now().plusDays(2).format(DateTimeFormatter.ofPattern("yy-MM-dd"));
        // The address, location, contact person and phone are fixed. reserveNum and serviceManner
        // go as the strings "1". A reply without an orderId makes getAsString fail.
        return call("submitServiceOrder", "{\"memberId\":\"" + Shop.MEMBER + "\",\"serviceId\":\"" + serviceId + "\",\"shopId\":\"" + shopId
                + "\",\"reserveNum\":\"1\",\"serviceManner\":\"1\",\"startTime\":\"" + day + " " + slot + "\",\"serviceAddress\":\"北京饭店\","
                + "\"serviceLocation\":\"116.4087,39.9095\",\"contactPerson\":\"张三\",\"contactPhone\":\"13800000001\"}").get("orderId").getAsString();
    }

    /** The member's order as the server keeps it (getServiceOrderDetail). */
    public static JsonObject order(String orderId) {
        return call("getServiceOrderDetail", "{\"memberId\":\"" + Shop.MEMBER + "\",\"orderId\":\"" + orderId + "\"}");
    }
}
