/*
 * Holds one GraphEdgeDef as a Streamable for Any insertion and out or inout arguments, sending
 * reading, writing and the type code through GraphEdgeDefHelper.
 */
package candle.fw.corba.CTPublisherTypes;

final public class GraphEdgeDefHolder implements org.omg.CORBA.portable.Streamable
{
  public candle.fw.corba.CTPublisherTypes.GraphEdgeDef value = null;

  public GraphEdgeDefHolder ()
  {
  } // ctor

  public GraphEdgeDefHolder (candle.fw.corba.CTPublisherTypes.GraphEdgeDef initialValue)
  {
    value = initialValue;
  } // ctor

  /**
   * Replaces value with a newly read edge rather than updating the old one.
   */
  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = candle.fw.corba.CTPublisherTypes.GraphEdgeDefHelper.read (i);
  } // _read

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    candle.fw.corba.CTPublisherTypes.GraphEdgeDefHelper.write (o, value);
  } // _write

  public org.omg.CORBA.TypeCode _type ()
  {
    return candle.fw.corba.CTPublisherTypes.GraphEdgeDefHelper.type ();
  } // _type

} // class GraphEdgeDefHolder
