package candle.fw.model;

/**
 * A sequence model, sent with its type so that it comes back as a list.
 */
public class PBasedList extends PBasedSequence
{
}
