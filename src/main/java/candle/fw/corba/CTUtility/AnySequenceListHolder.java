package candle.fw.corba.CTUtility;

import org.omg.CORBA.Any;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
 * Streamable wrapper for a two-level Any array; it delegates every operation to
 * AnySequenceListHelper and keeps the caller's array as is.
 */
public final class AnySequenceListHolder implements Streamable
{
  public Any[][] value;

  public AnySequenceListHolder()
  {
  }
  public AnySequenceListHolder(Any[][] s)
  {
    value = s;
  }
  public void _read(InputStream istream)
  {
    value = AnySequenceListHelper.read(istream);
  }
  public void _write(OutputStream ostream)
  {
    AnySequenceListHelper.write(ostream, value);
  }
  public TypeCode _type()
  {
    return AnySequenceListHelper.type();
  }
  
}
