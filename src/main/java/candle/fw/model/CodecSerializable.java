package candle.fw.model;

import java.io.Serializable;

/**
 * An object that is sent as a set of properties of its own making and
 * rebuilt from them, by a public constructor without arguments and then
 * importSerializedData.
 */
public interface CodecSerializable extends Serializable
{
    /**
     * @return the properties that describe this object
     */
    public PropertySet exportSerializedData();

    /**
     * Sets this object from the properties exportSerializedData gave.
     */
    public void importSerializedData(PropertySet data);
}
