/*
 * Supplies the two columns of the reservation picker from the screen's service-times list. The
 * first column is each entry's date with its weekday, and the second is the start times of the
 * chosen date. Both columns are screen-owned lists that are cleared, refilled and returned on each
 * call, so callers get the screen's live list. Entries with a null or unparsable date are left out
 * of the first column. toServiceIndex maps a picker index back to the full list, and the pick
 * listener uses the same mapping.
 */
package unnamed;

import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.util.more.StringUtil;
import cn.cyrenia.mcd.widget.picker.view.LinkagePicker;
import cn.cyrenia.vertify.activity.reserve.liveService.LiveserviceReservationsSure;

import java.text.ParseException;
import java.util.List;

public final class LiveserviceReservationDataProvider implements
        LinkagePicker.DataProvider {

    public LiveserviceReservationDataProvider(LiveserviceReservationsSure liveserviceReservationsSureBase) {
        super();
        this.reservationActivity = liveserviceReservationsSureBase;
    }

    /* 是否只包含两级列表，默认三级列表 */
    @Override
    public final boolean isOnlyTwo() {
        return true;
    }

    /* 第一组列表数据 */
    @Override
    public final List<String> provideFirstData() {
        // Clearing first keeps repeated calls from appending the same dates again.
        LiveserviceReservationsSure.getDateList(reservationActivity).clear();

        for (int i = 0; i < LiveserviceReservationsSure.getServiceTimesList(reservationActivity).size(); i++) {
            if (LiveserviceReservationsSure.getServiceTimesList(reservationActivity).get(i).getDate() != null) {
                try {
                    // The date is parsed with pattern yy-MM-dd and reformatted as MM月dd日, then a
                    // tab, a space and the entry's weekday are appended.
                    LiveserviceReservationsSure.getDateList(reservationActivity).add(FunctionPublic.DateToString(FunctionPublic.StringToDate(LiveserviceReservationsSure.getServiceTimesList(reservationActivity).get(i).getDate(), "yy-MM-dd"), "MM月dd日") + "\t "
                            +  LiveserviceReservationsSure.getServiceTimesList(reservationActivity).get(i).getWeekDay());
                } catch (ParseException e) {
                    // A date that fails to parse is printed and skipped, so the date list can be
                    // shorter than the service-times list and its indexes may not line up with it.
                    e.printStackTrace();
                }
            }
        }

        return LiveserviceReservationsSure.getDateList(reservationActivity);
    }

    /* 第二组列表数据，根据第一组的选择index */
    @Override
    public final List<String> provideSecondData(int index) {
        // Cleared per call, so the list holds only the rows of the currently chosen date.
        LiveserviceReservationsSure.getTimeList(reservationActivity).clear();
        // The picker index counts only shown dates; e.g. if entry 0 has a null date, picker index
        // 0 maps to service entry 1.
        index = toServiceIndex(index);
        for (int i = 0; i < LiveserviceReservationsSure.getServiceTimesList(reservationActivity).get(index)
                .getDetailTimes().size(); i++) {
            // Status "1" adds the bookable label and any other status adds the full label.
            // addStatus runs once per detail time, while a time row is added only when the start
            // time passes isNotNull.
            if ("1".equals(LiveserviceReservationsSure.getServiceTimesList(reservationActivity).get(index)
                    .getDetailTimes().get(i).getStatus())) {
                LiveserviceReservationsSure.addStatus(reservationActivity, "(可预约)");
            } else {
                LiveserviceReservationsSure.addStatus(reservationActivity, "(已满)");
            }
            if(StringUtil.isNotNull(LiveserviceReservationsSure.getServiceTimesList(reservationActivity).get(index)
                    .getDetailTimes().get(i).getStartTime())){
                // When the order's time interval is "-1", each row is the all-day label plus the
                // time unit instead of a clock time.
                if ("-1".equals(LiveserviceReservationsSure.getOrderDetailInfo(reservationActivity).getTimeInterval())) {
                    LiveserviceReservationsSure.getTimeList(reservationActivity).add("全天"+LiveserviceReservationsSure.getTimeUnit(reservationActivity));
                } else {
                    // Keeps the first five characters of the start time, so start times need at
                    // least five characters; e.g. "09:30:00" becomes "09:30" before the time unit
                    // is appended.
                    LiveserviceReservationsSure.getTimeList(reservationActivity).add(LiveserviceReservationsSure.getServiceTimesList(reservationActivity).get(index)
                            .getDetailTimes().get(i).getStartTime().substring(0,5) + LiveserviceReservationsSure.getTimeUnit(reservationActivity));
                }
            }
        }
        return LiveserviceReservationsSure.getTimeList(reservationActivity);
    }

    /* 第三组列表数据，根据第一、二组的选择index */
    @Override
    public final List<String> provideThirdData(int firstIndex, int secondIndex) {//忽略不使用
        // Null is returned because isOnlyTwo reports a two-column picker.
        return null;
    }

    /* Maps a date-list index to the matching service-times index, skipping entries provideFirstData drops. */
    final int toServiceIndex(int index) {
        // Applies the same null and parse checks as provideFirstData, counting down the shown
        // dates; e.g. with entries [valid, null, valid], index 1 returns 2.
        int remaining = index;
        for (int i = 0; i < LiveserviceReservationsSure.getServiceTimesList(reservationActivity).size(); i++) {
            if (LiveserviceReservationsSure.getServiceTimesList(reservationActivity).get(i).getDate() != null) {
                try {
                    FunctionPublic.StringToDate(LiveserviceReservationsSure.getServiceTimesList(reservationActivity).get(i).getDate(), "yy-MM-dd");
                    // The comparison uses the value before the decrement, so the entry reached
                    // while remaining is 0 is returned.
                    if (remaining-- == 0) {
                        return i;
                    }
                } catch (ParseException e) {
                    // Entries that fail to parse are not in the date list.
                }
            }
        }
        // An index past the last shown date is returned unchanged.
        return index;
    }

    final LiveserviceReservationsSure reservationActivity;
}
