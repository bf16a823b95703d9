/*
 * Wraps a Disconnected so it can be streamed or stored in an Any, handing reading, writing and the
 * TypeCode to DisconnectedHelper.
 */
package candle.fw.corba.CTEvent;

final public class DisconnectedHolder
	implements org.omg.CORBA.portable.Streamable
{

	public Disconnected value;

	public DisconnectedHolder() { } // ctor

	public DisconnectedHolder(Disconnected value) { this.value = value; } // ctor

	public void _read(org.omg.CORBA.portable.InputStream input) {
		// Replaces value with a fresh exception; read throws MARSHAL on a mismatched id.
		value = DisconnectedHelper.read(input);
	} // _read

	public void _write(org.omg.CORBA.portable.OutputStream output) {
		DisconnectedHelper.write(output, value);
	} // _write

	public org.omg.CORBA.TypeCode _type() {
		return DisconnectedHelper.type();
	} // _type

} // class DisconnectedHolder
