/*
 * A Streamable wrapper around one PropertyBasedException. PropertyBasedExceptionHelper uses it to
 * insert the exception into an Any and extract it again, and the holder passes every read, write
 * and TypeCode request back to that helper.
 */
package candle.fw.corba.CTProperty;

public final class PropertyBasedExceptionHolder implements org.omg.CORBA.portable.Streamable {
  public candle.fw.corba.CTProperty.PropertyBasedException value;
  public PropertyBasedExceptionHolder () { }
  public PropertyBasedExceptionHolder (PropertyBasedException initialValue)
  {
    value = initialValue;
  }
  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = candle.fw.corba.CTProperty.PropertyBasedExceptionHelper.read(i);
  }
  /**
   * value must be non-null, because the helper writes its errorProperties field after the
   * repository id.
   */
  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    candle.fw.corba.CTProperty.PropertyBasedExceptionHelper.write(o, value);
  }
  public org.omg.CORBA.TypeCode _type ()
  {
    return candle.fw.corba.CTProperty.PropertyBasedExceptionHelper.type();
  }
}
