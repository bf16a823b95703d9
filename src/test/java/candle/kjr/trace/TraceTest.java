/*
 * Checks that the trace level named by the Unit.TRACE_PROPERTY system property decides what a
 * traced Function writes to System.err. With the property unset nothing is written. At Error only
 * the printed message appears. At Detail the entry, the message and the exit value appear as well.
 * run() captures standard error for a single traced call, and restore() puts the stream and the
 * property back after each test.
 */
package candle.kjr.trace;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class TraceTest
{
    /**
     * The original stream is captured when the instance is built, because run() replaces
     * System.err and restore() needs the real stream to hand back.
     */
    private final PrintStream err = System.err;

    @AfterEach
    void restore()
    {
        System.setErr(err);
        System.clearProperty(Unit.TRACE_PROPERTY);
    }

    private String run()
    {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Autoflush is on so the written lines are in the buffer by the time out.toString() reads
        // it.
        System.setErr(new PrintStream(out, true));
        Function f = new Unit("Sample", "candle.test", "1.0").entry(entryOf.Public, "work()");
        f.print("failed");
        // exitFunction hands back the value passed to it, so a traced method can return through
        // it.
        assertEquals(7, (int) f.exitFunction(7));
        return out.toString();
    }

    @Test
    void levelsSelectOutput()
    {
        // restore() clears the property after every test, so the first run starts with no level
        // set and nothing is written.
        assertEquals("", run());
        System.setProperty(Unit.TRACE_PROPERTY, "Error");
        // The Error line is built as "[" + package + "." + unit name + " " + version + "] " +
        // function + ": " + message, which gives "[candle.test.Sample 1.0] work(): failed".
        assertEquals("[candle.test.Sample 1.0] work(): failed" + System.lineSeparator(), run());
        System.setProperty(Unit.TRACE_PROPERTY, "Detail");
        String detail = run();
        assertTrue(detail.contains("work(): entry") && detail.contains("failed") && detail.contains("exit: 7"), detail);
    }
}
