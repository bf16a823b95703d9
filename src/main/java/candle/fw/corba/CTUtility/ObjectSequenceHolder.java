package candle.fw.corba.CTUtility;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
 * Streamable wrapper carrying an array of object references in an Any; it delegates to
 * ObjectSequenceHelper and keeps the caller's array as is.
 */
public final class ObjectSequenceHolder implements Streamable
{
  public org.omg.CORBA.Object[] value;

  public ObjectSequenceHolder()
  {
  }
  public ObjectSequenceHolder(org.omg.CORBA.Object[] s)
  {
    value = s;
  }
  public void _read(InputStream istream)
  {
    value = ObjectSequenceHelper.read(istream);
  }
  public void _write(OutputStream ostream)
  {
    ObjectSequenceHelper.write(ostream, value);
  }
  public TypeCode _type()
  {
    return ObjectSequenceHelper.type();
  }
  
}
