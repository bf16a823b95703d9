package candle.fw.corba.CTProperty;

/**
 * A Streamable wrapper around one Property. PropertyHelper uses it for Any insertion and
 * extraction, and the holder hands reading, writing and the struct TypeCode back to
 * PropertyHelper.
 */
public final class PropertyHolder implements org.omg.CORBA.portable.Streamable {
  public candle.fw.corba.CTProperty.Property value;
  public PropertyHolder () { }
  public PropertyHolder (Property initialValue)
  {
    value = initialValue;
  }
  /**
   * Replaces value with a new Property holding the key and Any read from the stream.
   */
  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = candle.fw.corba.CTProperty.PropertyHelper.read(i);
  }
  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    candle.fw.corba.CTProperty.PropertyHelper.write(o, value);
  }
  public org.omg.CORBA.TypeCode _type ()
  {
    return candle.fw.corba.CTProperty.PropertyHelper.type();
  }
}
