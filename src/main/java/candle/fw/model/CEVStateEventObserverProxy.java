/*
 * Defines a state-event observer that adds no behaviour to its parent; it only creates its trace
 * unit once when the class loads and traces entry to and exit from its no-argument constructor.
 */
package candle.fw.model;

import candle.kjr.trace.Function;
import candle.kjr.trace.Unit;
import candle.kjr.trace.entryOf;

public class CEVStateEventObserverProxy extends StateEventObserver {
    private static final String IBMCopyright =
    "Licensed Materials-Property of IBM\n" +
    "5724-C04\n" +
    "Copyright IBM Corp 1998,2011 All Rights Reserved\n" +
    "US Govt Users Restricted Rights-Use,duplication or\n" +
    "disclosure restricted by GSA ADP Schedule Contract w/IBM Corp";
    
    //
    // Trace Unit for this class
    //
    static Unit unit = null;
    static
    {
        unit = new Unit("CEVStateEventObserverProxy", "candle.fw.model", "1.1.1.2"); 
    }
    
    /**
     * Calls the superclass's no-argument constructor implicitly, unlike the other observers in
     * this package that pass an event handler.
     */
    public CEVStateEventObserverProxy() {
        Function function = unit.entry(entryOf.Public, "CEVStateEventObserverProxy()");
        function.exit();
    }
 
}
