/*
 * Holds a GraphDef array as a Streamable for Any insertion or out and inout arguments, delegating
 * reading, writing and the type code to GraphDefSequenceHelper.
 */
package candle.fw.corba.CTPublisherTypes;

final public class GraphDefSequenceHolder implements org.omg.CORBA.portable.Streamable
{
  public candle.fw.corba.CTPublisherTypes.GraphDef value[] = null;

  public GraphDefSequenceHolder ()
  {
  } // ctor

  public GraphDefSequenceHolder (candle.fw.corba.CTPublisherTypes.GraphDef[] initialValue)
  {
    value = initialValue;
  } // ctor

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = candle.fw.corba.CTPublisherTypes.GraphDefSequenceHelper.read (i);
  } // _read

  /**
   * Writing while value is null makes the helper throw BAD_PARAM.
   */
  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    candle.fw.corba.CTPublisherTypes.GraphDefSequenceHelper.write (o, value);
  } // _write

  public org.omg.CORBA.TypeCode _type ()
  {
    return candle.fw.corba.CTPublisherTypes.GraphDefSequenceHelper.type ();
  } // _type

} // class GraphDefSequenceHolder
