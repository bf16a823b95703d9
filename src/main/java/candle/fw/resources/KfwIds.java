package candle.fw.resources;

/**
 * The resource ids of the kfw bundles, which implement this interface.
 */
public interface KfwIds
{
}
