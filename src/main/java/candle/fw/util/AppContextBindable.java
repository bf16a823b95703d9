package candle.fw.util;

/**
 * <p>This interface is implemented by Business Object components
 * that support binding to AppContext context objects and subsequently
 * responding to their changes.
 */
public interface AppContextBindable
{
    /**
     * Interface fields are implicitly public static final. This constant is inherited by every
     * implementing class, and as a compile-time constant it is inlined into the classes that
     * reference it.
     */
    public static final String copyright = "Licensed Materials-Property of ExampleSoft\n" +
    "5724-C04\n" +
    "Copyright ExampleSoft 1998,2011 All Rights Reserved\n" +
    "US Govt Users Restricted Rights-Use,duplication or\n" +
    "disclosure restricted by GSA ADP Schedule Contract w/ExampleSoft";

     /**
     * <p>This method requests binding to the session's application context or
     * one of its child objects.
     * @param cntxt CNPAppContext to bind.
     * @return True if binding was accepted, false if not.
     *         A false return could mean the bindable object had trouble binding
     *         the context as passed in, perhaps requiring a invocation to getAppContext
     *         to retrieve a good binding context fro the object.
     */
    public boolean bindAppContext(CNPAppContext cntxt);
    
     /**
     * <p>This method requests to update the binding from the context information stored
     * in the AppContextBindable object passed in.
     * @param cntxt CNPAppContext to bind.
     * @return True if binding was accepted, false if not.
     *         A false return could mean the bindable object had trouble binding
     *         the context as passed in, perhaps requiring a invocation to getAppContext
     *         to retrieve a good binding context fro the object.
     */
    public boolean updateAppContext(CNPAppContext cntxt);

     /**
     * <p>This method requests the bindable to detach its bindings to the specified context
     * object. Only the matching object context is disassociated. Other objects in the binding
     * list are maintained.
     * @param cntxt CNPAppContext to detach.
     * @return True if detachment occured, false if not;
     */
    public boolean detachAppContext(CNPAppContext cntxt);

     /**
     * <p>This method returns the last bound CNPAppContext.
     *
     * @return CNPAppContext of last bound appcntxt.
     */
    public CNPAppContext getAppContext();

}
