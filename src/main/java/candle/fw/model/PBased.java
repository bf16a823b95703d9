package candle.fw.model;

import java.io.Serializable;
import java.util.Enumeration;

/**
 * An object described by named properties. Each property is kept as a
 * PropertyElement: its key, its value and its attribute bits. It is
 * Serializable, as the decoder rebuilds one sent as a serialized object.
 */
public interface PBased extends Serializable
{
    /**
     * @return the value of the property, or null when there is none
     */
    public Object getProperty(String key);

    /**
     * @return the value of the property, or defaultValue when there is none
     */
    public Object getProperty(String key, Object defaultValue);

    /**
     * getProperty returns null both for a missing key and for a null value. This call tells the
     * two apart.
     */
    public boolean containsProperty(String key);

    /**
     * @return the keys of the properties, in the order they were put
     */
    public Enumeration<String> propertyNames();

    /**
     * @return the PropertyElements, in the order they were put
     */
    public Enumeration<PropertyElement> propertyElements();

    /**
     * @return the element of the property, or null when there is none
     */
    public PropertyElement getPropertyElement(String key);

    /**
     * In the shown models this counts properties only, not the elements of a container.
     */
    public int propertyCount();

    /**
     * @return the properties alone, without the object's elements
     */
    public PBased getProperties();
}
