package candle.fw.model;

/**
 * A model sent with a serialized copy of itself: the encoder puts that copy
 * in its property "-2051" and sends its properties.
 */
public interface SerializablePBased extends MutablePBased
{
}
