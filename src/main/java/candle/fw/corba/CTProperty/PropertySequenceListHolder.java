/*
 * Holds a two-dimensional Property array so it can be passed through Streamable-based CORBA
 * marshalling; reading, writing and the type code all go through PropertySequenceListHelper.
 */
package candle.fw.corba.CTProperty;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

final public class PropertySequenceListHolder
        implements Streamable
{
  public Property value[][];

  public PropertySequenceListHolder ()
  {
  }

  public PropertySequenceListHolder (Property[][] initialValue)
  {
    value = initialValue;
  }

  /**
   * Replaces value with a newly read array rather than filling the existing one.
   */
  public void _read (InputStream i)
  {value = PropertySequenceListHelper.read (i);}

  public void _write (OutputStream o)
  {
    PropertySequenceListHelper.write (o,value);
  }

  public TypeCode _type ()
  {
    return PropertySequenceListHelper.type ();
  }
}
