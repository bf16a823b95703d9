/*
 * Keeps a model's properties in one PropertySet and delegates every read and change to it. The
 * two-argument constructor stores the id under "-1020" and the type under "-1021". Subclasses add
 * elements on top while the properties stay here.
 */
package candle.fw.model;

import java.util.Enumeration;

/**
 * A model object: its properties are kept in a PropertySet, its id and
 * type as the properties "-1020" and "-1021".
 */
public class PBasedModel implements MutablePBased
{
    /**
     * Starts as an empty set, so a model made by the no-argument constructor has no properties.
     */
    private PropertySet properties = new PropertySet();

    public PBasedModel()
    {
    }

    public PBasedModel(Object id, String type)
    {
        // Stored in the same set as the other properties, so they appear in propertyNames and
        // count in propertyCount.
        putProperty("-1020", id);
        putProperty("-1021", type);
    }

    public Object getProperty(String key)
    {
        return properties.getProperty(key);
    }

    public Object getProperty(String key, Object defaultValue)
    {
        return properties.getProperty(key, defaultValue);
    }

    public boolean containsProperty(String key)
    {
        return properties.containsProperty(key);
    }

    public Enumeration<String> propertyNames()
    {
        return properties.propertyNames();
    }

    public Enumeration<PropertyElement> propertyElements()
    {
        return properties.propertyElements();
    }

    public PropertyElement getPropertyElement(String key)
    {
        return properties.getPropertyElement(key);
    }

    public int propertyCount()
    {
        return properties.propertyCount();
    }

    public PropertySet getProperties()
    {
        // Returns the model's own set, not a copy, so changes made through it change the model.
        return properties;
    }

    public void putProperty(String key, Object value)
    {
        properties.putProperty(key, value);
    }

    public void putPropertyElement(PropertyElement element)
    {
        properties.putPropertyElement(element);
    }

    public void removeProperty(String key)
    {
        properties.removeProperty(key);
    }

    /**
     * The model keeps the given set as its properties.
     */
    public void setProperties(PropertySet properties)
    {
        // The given set is kept as is: later changes through either reference are seen by both.
        this.properties = properties;
    }
}
