/*
 * Wraps a GraphNodeDef array in a public mutable value field so it can be streamed or passed by
 * reference. _read, _write and _type all delegate to GraphNodeSequenceHelper, and _read replaces
 * value.
 */
package candle.fw.corba.CTPublisherTypes;

public final class GraphNodeSequenceHolder
   implements org.omg.CORBA.portable.Streamable
{
  public GraphNodeSequenceHolder() { }

  public GraphNodeSequenceHolder(GraphNodeDef[] initialValue) {
    this.value = initialValue;
  }

  public GraphNodeDef[] value;

  public void _read(org.omg.CORBA.portable.InputStream in) {
    value = GraphNodeSequenceHelper.read(in);
  }

  public void _write(org.omg.CORBA.portable.OutputStream out) {
    GraphNodeSequenceHelper.write(out, value);
  }

  public org.omg.CORBA.TypeCode _type() {
    return GraphNodeSequenceHelper.type();
  }
}
