package candle.kjr.trace;

/**
 * The kinds of traced entry points: Public and Private methods, and NoTrace
 * for the ones whose entry and exit are never printed.
 */
public final class entryOf
{
    /**
     * The constructor is private, so these three are the only instances, and they are compared by
     * identity.
     */
    public static final entryOf Public = new entryOf("Public");
    public static final entryOf Private = new entryOf("Private");
    public static final entryOf NoTrace = new entryOf("NoTrace");

    private final String name;

    private entryOf(String name)
    {
        this.name = name;
    }

    public String toString()
    {
        return name;
    }
}
