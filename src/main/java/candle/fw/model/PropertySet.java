package candle.fw.model;

import java.util.BitSet;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashMap;

/**
 * A plain set of properties, kept in the order they were put.
 */
public class PropertySet implements MutablePBased
{
    private final LinkedHashMap<String, PropertyElement> elements;

    public PropertySet()
    {
        elements = new LinkedHashMap<>();
    }

    /**
     * @param capacity the number of properties expected
     */
    public PropertySet(int capacity)
    {
        elements = new LinkedHashMap<>(capacity);
    }

    /**
     * Makes a set holding the properties of source.
     * @param deep true to copy each element, false to share the elements
     */
    public PropertySet(PropertySet source, boolean deep)
    {
        // Sized to the source's count so copying does not make the map grow.
        this(source.propertyCount());

        for (PropertyElement element : source.elements.values())
        {
            // A deep copy clones only the attribute bits. Key and value objects are still shared
            // with the source.
            if (deep)
            {
                BitSet attributes = element.getAttributes();

                element = new PropertyElement(element.getKey(), element.getValue(),
                        attributes == null ? null : (BitSet) attributes.clone());
            }
            // Elements are put in the source's order, so the copy keeps that order.
            putPropertyElement(element);
        }
    }

    /**
     * Puts every property of source into this set, sharing the elements.
     * @return this set
     */
    public PropertySet addProperties(PBased source)
    {
        // A key already present takes the new element but keeps its old place in the order.
        for (Enumeration<PropertyElement> e = source.propertyElements(); e.hasMoreElements();)
        {
            putPropertyElement(e.nextElement());
        }
        return this;
    }

    public Object getProperty(String key)
    {
        return getProperty(key, null);
    }

    public Object getProperty(String key, Object defaultValue)
    {
        PropertyElement element = elements.get(key);

        return element == null ? defaultValue : element.getValue();
    }

    public boolean containsProperty(String key)
    {
        return elements.containsKey(key);
    }

    public Enumeration<String> propertyNames()
    {
        return Collections.enumeration(elements.keySet());
    }

    public Enumeration<PropertyElement> propertyElements()
    {
        return Collections.enumeration(elements.values());
    }

    public PropertyElement getPropertyElement(String key)
    {
        return elements.get(key);
    }

    public int propertyCount()
    {
        return elements.size();
    }

    /**
     * @return this set
     */
    public PBased getProperties()
    {
        return this;
    }

    public void putProperty(String key, Object value)
    {
        // Replacing a property drops its old attributes, because the new element has none. The key
        // keeps its place.
        elements.put(key, new PropertyElement(key, value, null));
    }

    public void putPropertyElement(PropertyElement element)
    {
        elements.put(element.getKey(), element);
    }

    public void removeProperty(String key)
    {
        elements.remove(key);
    }

    public void setProperties(PropertySet properties)
    {
        // The copy is made before clearing, so setProperties(this) does not empty the set it reads
        // from.
        LinkedHashMap<String, PropertyElement> copy = new LinkedHashMap<>(properties.elements);

        elements.clear();
        elements.putAll(copy);
    }
}
