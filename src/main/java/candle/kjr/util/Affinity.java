package candle.kjr.util;

/**
 * The affinity of an application or feature, held as its text; it is sent
 * as that text.
 */
public class Affinity
{
    private final String affinity;

    public Affinity(String affinity)
    {
        this.affinity = affinity;
    }

    public String toString()
    {
        // Gives back the text unchanged, since that text is what is sent.
        return affinity;
    }
}
