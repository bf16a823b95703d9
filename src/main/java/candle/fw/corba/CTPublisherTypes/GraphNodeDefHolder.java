/*
 * Wraps one GraphNodeDef in a public mutable value field so it can be streamed or passed by
 * reference. _read, _write and _type all delegate to GraphNodeDefHelper.
 */
package candle.fw.corba.CTPublisherTypes;

public final class GraphNodeDefHolder
   implements org.omg.CORBA.portable.Streamable
{
  public GraphNodeDefHolder() { }

  public GraphNodeDefHolder(GraphNodeDef initialValue) {
    this.value = initialValue;
  }

  public GraphNodeDef value;

  public void _read(org.omg.CORBA.portable.InputStream in) {
    value = GraphNodeDefHelper.read(in);
  }

  public void _write(org.omg.CORBA.portable.OutputStream out) {
    GraphNodeDefHelper.write(out, value);
  }

  public org.omg.CORBA.TypeCode _type() {
    return GraphNodeDefHelper.type();
  }
}
