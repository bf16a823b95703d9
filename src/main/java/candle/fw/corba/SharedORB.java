package candle.fw.corba;

import candle.kjr.trace.Function;
import candle.kjr.trace.Unit;
import candle.kjr.trace.entryOf;

import org.omg.CORBA.ORB;

/**
 * The process's ORB, made on first use and shared by every caller after.
 */
public final class SharedORB
{
    static Unit unit = null;
    private static ORB orb = null;

    static
    {
        unit = new Unit("SharedORB", "candle.fw.corba", "1.5");
    }

    public static synchronized ORB getORB()
    {
        Function oFunction = unit.entry(entryOf.Public, "getORB()");

        // Synchronized on the class, so concurrent first calls all get the same ORB.
        if (orb == null)
        {
            orb = ORB.init(new String[0], null);
        }

        return oFunction.exitFunction(orb);
    }
}
