package candle.fw.corba.CTUtility;

import org.omg.CORBA.Any;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
 * Streamable wrapper that lets an Any array travel in an Any; every method delegates to
 * AnySequenceHelper, and the constructor stores the caller's array as is.
 */
public final class AnySequenceHolder implements Streamable
{
  public Any[] value;

  public AnySequenceHolder()
  {
  }
  public AnySequenceHolder(Any[] s)
  {
    value = s;
  }
  public void _read(InputStream istream)
  {
    value = AnySequenceHelper.read(istream);
  }
  public void _write(OutputStream ostream)
  {
    AnySequenceHelper.write(ostream, value);
  }
  public TypeCode _type()
  {
    return AnySequenceHelper.type();
  }
  
}
