package candle.fw.corba.CTUtility;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
 * Streamable wrapper that carries an int array in an Any; it delegates to IntegerSequenceHelper
 * and keeps the caller's array without copying.
 */
public final class IntegerSequenceHolder implements Streamable
{
  public int[] value;

  public IntegerSequenceHolder()
  {
  }
  public IntegerSequenceHolder(int[] s)
  {
    value = s;
  }
  public void _read(InputStream istream)
  {
    value = IntegerSequenceHelper.read(istream);
  }
  public void _write(OutputStream ostream)
  {
    IntegerSequenceHelper.write(ostream, value);
  }
  public TypeCode _type()
  {
    return IntegerSequenceHelper.type();
  }
  
}
