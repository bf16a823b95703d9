/*
 * Carries a Channel reference as an out or inout parameter, handing marshalling and its TypeCode
 * to ChannelHelper.
 */
package candle.fw.corba.CTEvent;

final public class ChannelHolder
	implements org.omg.CORBA.portable.Streamable
{

	/**
	 * May be null; _write passes null straight to ChannelHelper.write.
	 */
	public Channel value;

	public ChannelHolder() { } // ctor

	public ChannelHolder(Channel value) { this.value = value; } // ctor

	public void _read(org.omg.CORBA.portable.InputStream input) {
		value = ChannelHelper.read(input);
	} // _read

	public void _write(org.omg.CORBA.portable.OutputStream output) {
		ChannelHelper.write(output, value);
	} // _write

	public org.omg.CORBA.TypeCode _type() {
		return ChannelHelper.type();
	} // _type

} // class ChannelHolder
