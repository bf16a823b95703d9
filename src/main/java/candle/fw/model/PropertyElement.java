package candle.fw.model;

import java.io.Serializable;
import java.util.BitSet;

/**
 * One property of a PBased: its key, its value and its attribute bits
 * (null when no bit is set). Serializable, as the PBased that holds it.
 */
public class PropertyElement implements Serializable
{
    /**
     * Fixed so that serialized models stay readable across builds of this class.
     */
    private static final long serialVersionUID = 1L;

    private final String key;
    private Object value;
    private final BitSet attributes;

    public PropertyElement(String key, Object value, BitSet attributes)
    {
        this.key = key;
        this.value = value;
        // The BitSet is kept as given, so later changes to it show in this element. The key and
        // attributes never change, only the value.
        this.attributes = attributes;
    }

    public String getKey()
    {
        return key;
    }

    public Object getValue()
    {
        return value;
    }

    public void setValue(Object value)
    {
        this.value = value;
    }

    public BitSet getAttributes()
    {
        return attributes;
    }
}
