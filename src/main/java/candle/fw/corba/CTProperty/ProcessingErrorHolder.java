/*
 * A Streamable wrapper around one ProcessingError. ProcessingErrorHelper uses it to put the
 * exception into an Any and take it back out, and it hands all stream and TypeCode work back to
 * that helper.
 */
package candle.fw.corba.CTProperty;

public final class ProcessingErrorHolder implements org.omg.CORBA.portable.Streamable {
  public candle.fw.corba.CTProperty.ProcessingError value;
  public ProcessingErrorHolder () { }
  public ProcessingErrorHolder (ProcessingError initialValue)
  {
    value = initialValue;
  }
  /**
   * Replaces value with a newly built exception, after the helper has checked the repository id.
   */
  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = candle.fw.corba.CTProperty.ProcessingErrorHelper.read(i);
  }
  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    candle.fw.corba.CTProperty.ProcessingErrorHelper.write(o, value);
  }
  public org.omg.CORBA.TypeCode _type ()
  {
    return candle.fw.corba.CTProperty.ProcessingErrorHelper.type();
  }
}
