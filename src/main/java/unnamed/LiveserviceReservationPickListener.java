/*
 * Applies a date and time picked in the reservation picker to the confirmation screen. The first
 * index is mapped back to the service-times list through a new data provider, because the shown
 * dates can skip entries. The chosen detail time then supplies the label text, the stored date,
 * the start and end times, and the service sum.
 */
package unnamed;

import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.widget.picker.listener.OnMoreItemPickListener;
import cn.cyrenia.vertify.activity.reserve.liveService.LiveserviceReservationsSure;

public final class LiveserviceReservationPickListener implements
        OnMoreItemPickListener {

    public LiveserviceReservationPickListener(LiveserviceReservationsSure liveserviceReservationsSureBase) {
        this.reservationActivity = liveserviceReservationsSureBase;
    }

    @Override
    public final void onItemPicked(Object itemObj, Object secondObj,
                                   Object thirdObj) {
        // The picker passes indexes as Integer objects; the casts rely on that.
        // The picked date index counts the shown dates, so it is mapped back to the service-times list.
        Integer first = new LiveserviceReservationDataProvider(reservationActivity).toServiceIndex((Integer) itemObj);
        // The second index is used on getDetailTimes() as is, without the mapping applied to the
        // first.
        Integer second = (Integer) secondObj;
        // Status "0" only shows the full-slot message. The method does not return, so the slot
        // below is still written into the screen.
        if ("0".equals(LiveserviceReservationsSure.getServiceTimesList(reservationActivity).get(first).getDetailTimes()
                .get(second).getStatus())) {
            LiveserviceReservationsSure.showMessage(reservationActivity, "预约已满");
        }
        // The label shows the raw service date, a space and the raw start time, not the
        // reformatted text shown in the picker.
        LiveserviceReservationsSure.getTimeTextView(reservationActivity)
                .setText(LiveserviceReservationsSure.getServiceTimesList(reservationActivity).get(first).getDate() + " "
                        + LiveserviceReservationsSure.getServiceTimesList(reservationActivity).get(first).getDetailTimes()
                        .get(second).getStartTime());
        LiveserviceReservationsSure.setDate(reservationActivity, LiveserviceReservationsSure.getServiceTimesList(reservationActivity).get(first)
                .getDate());
        LiveserviceReservationsSure.setStartTime(reservationActivity, LiveserviceReservationsSure.getServiceTimesList(reservationActivity).get(first)
                .getDetailTimes().get(second).getStartTime());
        LiveserviceReservationsSure.setEndTime(reservationActivity, LiveserviceReservationsSure.getServiceTimesList(reservationActivity).get(first)
                .getDetailTimes().get(second).getEndTime());
        FunctionPublic.setTextColor(LiveserviceReservationsSure.getTimeTextView(reservationActivity), "666666");
        // The service sum text is converted with str2int before it is stored on the screen.
        LiveserviceReservationsSure.setServiceSum(reservationActivity, FunctionPublic.str2int(LiveserviceReservationsSure.getServiceTimesList(reservationActivity).get(first)
                .getDetailTimes().get(second).getServiceSum()));

    }

    final LiveserviceReservationsSure reservationActivity;
}
