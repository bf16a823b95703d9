/*
 * Wraps a GraphEdgeDef array in a public mutable value field so it can be streamed or passed by
 * reference. _read, _write and _type all delegate to GraphEdgeSequenceHelper, and _read replaces
 * value.
 */
package candle.fw.corba.CTPublisherTypes;

public final class GraphEdgeSequenceHolder
   implements org.omg.CORBA.portable.Streamable
{
  public GraphEdgeSequenceHolder() { }

  public GraphEdgeSequenceHolder(GraphEdgeDef[] initialValue) {
    this.value = initialValue;
  }

  public GraphEdgeDef[] value;

  public void _read(org.omg.CORBA.portable.InputStream in) {
    value = GraphEdgeSequenceHelper.read(in);
  }

  public void _write(org.omg.CORBA.portable.OutputStream out) {
    GraphEdgeSequenceHelper.write(out, value);
  }

  public org.omg.CORBA.TypeCode _type() {
    return GraphEdgeSequenceHelper.type();
  }
}
