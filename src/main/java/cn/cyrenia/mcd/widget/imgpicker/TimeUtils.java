/*
 * Formats a file's last-modified time as yyyy-MM-dd in the default time zone, or returns a fixed
 * fallback string when the file is missing.
 */
package cn.cyrenia.mcd.widget.imgpicker;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 图片的拍摄(修改)日期，滑动相册时显示
 */
public class TimeUtils {

    public static String formatPhotoDate(String path) {
        File file = new File(path);
        if (file.exists()) {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(file.lastModified()));
        }
        return "1970-01-01";
    }
}
