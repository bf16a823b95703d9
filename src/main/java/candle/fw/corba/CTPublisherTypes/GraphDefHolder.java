/*
 * Holds one GraphDef as a Streamable so it can be stored in an Any or passed as an out or inout
 * argument, with reading, writing and the type code all going through GraphDefHelper.
 */
package candle.fw.corba.CTPublisherTypes;

final public class GraphDefHolder implements org.omg.CORBA.portable.Streamable
{
  /**
   * Null until set by a constructor or by _read.
   */
  public candle.fw.corba.CTPublisherTypes.GraphDef value = null;

  public GraphDefHolder ()
  {
  } // ctor

  public GraphDefHolder (candle.fw.corba.CTPublisherTypes.GraphDef initialValue)
  {
    value = initialValue;
  } // ctor

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = candle.fw.corba.CTPublisherTypes.GraphDefHelper.read (i);
  } // _read

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    candle.fw.corba.CTPublisherTypes.GraphDefHelper.write (o, value);
  } // _write

  public org.omg.CORBA.TypeCode _type ()
  {
    return candle.fw.corba.CTPublisherTypes.GraphDefHelper.type ();
  } // _type

} // class GraphDefHolder
