/*
 * Wraps one OperationType in a public mutable value field so it can be streamed or passed by
 * reference. _read, _write and _type all delegate to OperationTypeHelper.
 */
package candle.fw.corba.CTPublisherTypes;

public final class OperationTypeHolder
   implements org.omg.CORBA.portable.Streamable
{
  public OperationTypeHolder() { }

  public OperationTypeHolder(OperationType initialValue) {
    this.value = initialValue;
  }

  public OperationType value;

  public void _read(org.omg.CORBA.portable.InputStream in) {
    value = OperationTypeHelper.read(in);
  }

  public void _write(org.omg.CORBA.portable.OutputStream out) {
    OperationTypeHelper.write(out, value);
  }

  public org.omg.CORBA.TypeCode _type() {
    return OperationTypeHelper.type();
  }
}
