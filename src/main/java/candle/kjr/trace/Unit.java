package candle.kjr.trace;

/**
 * A traced unit, usually one class. Tracing is off until the system property
 * <code>candle.kjr.trace</code> names a level: <code>Error</code>, or
 * <code>Detail</code> which includes Error. Output goes to standard error.
 */
public class Unit
{
    public static final String TRACE_PROPERTY = "candle.kjr.trace";

    private final String name;
    private final String packageName;
    private final String version;

    public Unit(String name, String packageName, String version)
    {
        this.name = name;
        this.packageName = packageName;
        this.version = version;
    }

    /**
     * Enters a method of this unit.
     * @param kind the kind of entry point
     * @param method the method's name
     * @return the Function that traces this call
     */
    public Function entry(entryOf kind, String method)
    {
        // A Function is made even for NoTrace, so callers can still print errors through it.
        Function function = new Function(this, kind, method);
        if (kind != entryOf.NoTrace && function.isTracing(classOf.Detail))
            function.print("entry");
        return function;
    }

    /**
     * @return true when the level set by the system property includes the class
     */
    static boolean isTracing(classOf level)
    {
        // The property is read on every check, so System.setProperty switches tracing at run time.
        // An unset or unknown name turns tracing off.
        classOf set = classOf.forName(System.getProperty(TRACE_PROPERTY));
        // Error is 1 and Detail is 2. With Detail set, both checks pass. With Error set, only
        // Error passes.
        return set != null && level.level <= set.level;
    }

    public String toString()
    {
        // For example, "candle.fw.model.SystemStateMgr 1.0".
        return packageName + "." + name + " " + version;
    }
}
