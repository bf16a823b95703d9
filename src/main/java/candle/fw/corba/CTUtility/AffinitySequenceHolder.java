/*
 * Wraps a string array as a Streamable for an Any; _read, _write and _type all delegate to
 * AffinitySequenceHelper, and the constructor keeps the caller's array as is.
 */
package candle.fw.corba.CTUtility;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class AffinitySequenceHolder implements Streamable
{
  public String[] value;

  public AffinitySequenceHolder()
  {
  }
  public AffinitySequenceHolder(String[] s)
  {
    value = s;
  }
  public void _read(InputStream istream)
  {
    value = AffinitySequenceHelper.read(istream);
  }
  public void _write(OutputStream ostream)
  {
    AffinitySequenceHelper.write(ostream, value);
  }
  public TypeCode _type()
  {
    return AffinitySequenceHelper.type();
  }
  
}
