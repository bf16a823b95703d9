package candle.fw;

import candle.kjr.trace.Function;
import candle.kjr.trace.Unit;
import candle.kjr.trace.entryOf;

import java.nio.charset.StandardCharsets;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * Utilities of the framework.
 */
public class FW_Utility
{
    static Unit unit = new Unit("FW_Utility", "candle.fw", "1.0");

    /**
     * Gives the CT time stamp of a date: CYYMMDDHHMMSSmmm, C being the
     * century counted from 1900 (0 for the years 1900 to 1999, 1 for 2000 to 2099).
     * @param gmt true for the time in GMT, false for the default time zone
     */
    public static String ctTimeStampFromDate(Date date, boolean gmt)
    {
        Function function = unit.entry(entryOf.NoTrace, "ctTimeStampFromDate(Date,boolean)");
        Calendar calendar = Calendar.getInstance(gmt ? TimeZone.getTimeZone("GMT") : TimeZone.getDefault());

        calendar.setTime(date);

        // Years are counted from 1900: 2024 gives 124, so C is 1 and YY is 24.
        int year = calendar.get(Calendar.YEAR) - 1900;

        // For 5 March 2024 14:07:09.045 this gives 1240305140709045. MONTH is zero-based, hence
        // the +1. C stays a single digit only for the years 1900 to 2899.
        return function.exitFunction(String.format("%d%02d%02d%02d%02d%02d%02d%03d",
                year / 100, year % 100, calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DAY_OF_MONTH), calendar.get(Calendar.HOUR_OF_DAY),
                calendar.get(Calendar.MINUTE), calendar.get(Calendar.SECOND),
                calendar.get(Calendar.MILLISECOND)));
    }

    /**
     * Reads a CT time stamp, CYYMMDDHHMMSSmmm.
     * @param gmt true when the time is in GMT, false for the default time zone
     * @throws RuntimeException when the text is not such a time stamp
     */
    public static Calendar calendarFromCTTimeStamp(String stamp, boolean gmt)
    {
        Function function = unit.entry(entryOf.NoTrace, "calendarFromCTTimeStamp(String,boolean)");
        Calendar calendar = Calendar.getInstance(gmt ? TimeZone.getTimeZone("GMT") : TimeZone.getDefault());

        // Starts with no fields set, so only the parsed fields take part in the result and in the
        // non-lenient check.
        calendar.clear();
        calendar.setLenient(false);
        // Fixed positions: 0 is C, 1-2 YY, 3-4 month (made zero-based by the -1), 5-6 day, 7-8
        // hour, 9-10 minute, 11-12 second and 13-15 milliseconds. Text after position 16 is
        // ignored.
        calendar.set(1900 + 100 * digits(stamp, 0, 1) + digits(stamp, 1, 3), digits(stamp, 3, 5) - 1,
                digits(stamp, 5, 7), digits(stamp, 7, 9), digits(stamp, 9, 11), digits(stamp, 11, 13));
        calendar.set(Calendar.MILLISECOND, digits(stamp, 13, 16));
        calendar.getTime(); // not lenient: a field out of range throws

        return function.exitFunction(calendar);
    }

    /**
     * Text shorter than end throws StringIndexOutOfBoundsException and non-digits throw
     * NumberFormatException; both reach the caller as RuntimeException.
     */
    private static int digits(String text, int begin, int end)
    {
        return Integer.parseInt(text.substring(begin, end));
    }

    /**
     * @param str a string
     * @return the number of bytes of the string in UTF-8
     */
    public static int getUTF8ByteLength(String str)
    {
        // For "aé€" this is 1 + 2 + 3 = 6. A null string throws NullPointerException.
        return str.getBytes(StandardCharsets.UTF_8).length;
    }
}
