/*
 * Holder for passing an OctetSequence as an out or inout parameter. Its stream and type methods
 * delegate to OctetSequenceHelper.
 */
package candle.fw.corba.CTUtility;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class OctetSequenceHolder implements Streamable
{
  public byte[] value;

  public OctetSequenceHolder()
  {
  }
  public OctetSequenceHolder(byte[] s)
  {
    value = s;
  }
  public void _read(InputStream istream)
  {
    // value is replaced by the decoded array; an empty sequence gives the helper's shared
    // EMPTY_LIST.
    value = OctetSequenceHelper.read(istream);
  }
  public void _write(OutputStream ostream)
  {
    OctetSequenceHelper.write(ostream, value);
  }
  public TypeCode _type()
  {
    return OctetSequenceHelper.type();
  }
  
}
