/*
 * Holder for a StringSequence out or inout parameter. Reading, writing and the TypeCode all come
 * from StringSequenceHelper.
 */
package candle.fw.corba.CTUtility;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class StringSequenceHolder implements Streamable
{
  public String[] value;

  public StringSequenceHolder()
  {
  }
  public StringSequenceHolder(String[] s)
  {
    value = s;
  }
  public void _read(InputStream istream)
  {
    // An empty incoming sequence leaves value set to the helper's shared EMPTY_LIST.
    value = StringSequenceHelper.read(istream);
  }
  public void _write(OutputStream ostream)
  {
    StringSequenceHelper.write(ostream, value);
  }
  public TypeCode _type()
  {
    return StringSequenceHelper.type();
  }
  
}
