package candle.kjr.trace;

/**
 * One traced call of a method of a Unit, as given by Unit.entry.
 */
public class Function
{
    private final Unit unit;
    private final entryOf kind;
    private final String method;

    Function(Unit unit, entryOf kind, String method)
    {
        this.unit = unit;
        this.kind = kind;
        this.method = method;
    }

    /**
     * @return true when output of the class is turned on
     */
    public boolean isTracing(classOf level)
    {
        // The level is global. This Function's unit and kind play no part in it.
        return Unit.isTracing(level);
    }

    /**
     * Prints a line with the unit and the method to standard error,
     * when tracing is on at any level.
     */
    public void print(String text)
    {
        // Checks tracing again itself, so a caller that skipped isTracing still prints nothing
        // while tracing is off.
        if (isTracing(classOf.Error))
            System.err.println("[" + unit + "] " + method + ": " + text);
    }

    /**
     * Prints a throwable, with its stack when asked.
     */
    public void print(Throwable thrown, boolean withStack)
    {
        print(String.valueOf(thrown));
        // The stack trace goes to standard error after the line from print.
        if (withStack && isTracing(classOf.Error))
            thrown.printStackTrace();
    }

    /**
     * Leaves the method.
     */
    public void exit()
    {
        // NoTrace calls never print exit, just as Unit.entry never prints their entry.
        if (kind != entryOf.NoTrace && isTracing(classOf.Detail))
            print("exit");
    }

    /**
     * Leaves the method with its result.
     * @return the result, unchanged
     */
    public <T> T exitFunction(T result)
    {
        if (kind != entryOf.NoTrace && isTracing(classOf.Detail))
            print("exit: " + result);
        // The result comes back whether or not it was printed, so a return expression can be
        // wrapped in this call.
        return result;
    }
}
