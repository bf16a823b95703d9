package candle.fw.util;

/**
 * Stands for a null value where an object is needed, as the decoder gives
 * for a transported null.
 */
public class Null
{
}
