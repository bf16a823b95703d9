/*
 * Checks FW_Utility's century-flagged timestamp conversion in both directions and its rejection of
 * an invalid field.
 */
package candle.fw;

import static org.junit.jupiter.api.Assertions.*;

import java.time.Instant;
import java.util.Date;
import org.junit.jupiter.api.Test;

class CTTimeStampTest
{
    @Test
    void centuryDigitRoundTripAndBadField()
    {
        Date d2011 = Date.from(Instant.parse("2011-03-04T05:06:07.089Z"));
        Date d1999 = Date.from(Instant.parse("1999-12-31T23:59:59.999Z"));

        // Per the expected strings, a leading 1 marks 20xx and 0 marks 19xx, followed by yy MM dd
        // HH mm ss and milliseconds.
        assertEquals("1110304050607089", FW_Utility.ctTimeStampFromDate(d2011, true));
        assertEquals("0991231235959999", FW_Utility.ctTimeStampFromDate(d1999, true));
        assertEquals(d2011, FW_Utility.calendarFromCTTimeStamp("1110304050607089", true).getTime());
        assertEquals(d1999, FW_Utility.calendarFromCTTimeStamp("0991231235959999", true).getTime());
        // Month 13 must fail.
        assertThrows(RuntimeException.class, () -> FW_Utility.calendarFromCTTimeStamp("1111304050607089", true));
    }
}
