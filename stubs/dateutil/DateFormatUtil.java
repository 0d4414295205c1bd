package dateutil;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

/** Stand-in for the maker's date helper. */
public class DateFormatUtil {

    public static String format(long millis, DateFormat format) {
        return format.format(new Date(millis));
    }

    public static SimpleDateFormat getFormat(String pattern) {
        return new SimpleDateFormat(pattern);
    }
}
