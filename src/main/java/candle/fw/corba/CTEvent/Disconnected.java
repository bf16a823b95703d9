/*
 * User exception with no fields; its message is the Disconnected repository id, optionally
 * followed by a space and a reason.
 */
package candle.fw.corba.CTEvent;

@SuppressWarnings( { "nls", "WeakerAccess" })
public final class Disconnected
	extends org.omg.CORBA.UserException {
	public Disconnected() { super(DisconnectedHelper.id()); } // ctor
	public Disconnected(String reason) { super(DisconnectedHelper.id() + " " + reason); } // ctor
	// Prints an empty body, so a reason given to the constructor does not appear.
	public java.lang.String toString() {
		StringBuffer buffer = new StringBuffer("exception candle.fw.corba.CTEvent.Disconnected {");
		buffer.append("}");
		return buffer.toString();
	} // toString
} // class Disconnected
