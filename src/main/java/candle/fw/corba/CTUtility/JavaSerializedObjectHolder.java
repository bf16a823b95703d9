package candle.fw.corba.CTUtility;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
 * Streamable wrapper that puts a byte array in an Any, with every method delegating to
 * JavaSerializedObjectHelper; the array reference is stored without copying.
 */
public final class JavaSerializedObjectHolder implements Streamable
{
  public byte[] value;

  public JavaSerializedObjectHolder()
  {
  }
  public JavaSerializedObjectHolder(byte[] s)
  {
    value = s;
  }
  public void _read(InputStream istream)
  {
    value = JavaSerializedObjectHelper.read(istream);
  }
  public void _write(OutputStream ostream)
  {
    JavaSerializedObjectHelper.write(ostream, value);
  }
  public TypeCode _type()
  {
    return JavaSerializedObjectHelper.type();
  }
  
}
