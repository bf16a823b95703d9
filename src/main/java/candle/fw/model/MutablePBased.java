package candle.fw.model;

/**
 * A PBased whose properties can be changed.
 */
public interface MutablePBased extends PBased
{
    /**
     * Puts the property with no attribute bits, replacing one of the same key.
     */
    public void putProperty(String key, Object value);

    /**
     * Puts the element under its key, replacing one of the same key.
     */
    public void putPropertyElement(PropertyElement element);

    public void removeProperty(String key);

    /**
     * Replaces all the properties by those of the given set.
     */
    public void setProperties(PropertySet properties);
}
