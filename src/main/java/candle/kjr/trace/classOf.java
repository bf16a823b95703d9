package candle.kjr.trace;

/**
 * The classes of trace output: Error, and Detail, which includes Error.
 */
public final class classOf
{
    /**
     * A higher level includes every lower one, as Unit.isTracing compares the numbers.
     */
    public static final classOf Error = new classOf("Error", 1);
    public static final classOf Detail = new classOf("Detail", 2);

    final String name;
    final int level;

    private classOf(String name, int level)
    {
        this.name = name;
        this.level = level;
    }

    /**
     * @return the class named by the text, case ignored; null when none is
     */
    static classOf forName(String text)
    {
        // A null text matches neither name, so the result is null.
        if (Detail.name.equalsIgnoreCase(text))
            return Detail;
        if (Error.name.equalsIgnoreCase(text))
            return Error;
        return null;
    }

    public String toString()
    {
        return name;
    }
}
