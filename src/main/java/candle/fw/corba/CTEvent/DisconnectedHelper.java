/*
 * Marshals the fieldless Disconnected exception, whose wire form is just its repository id string.
 * read checks that id and builds a new exception, and write emits only the id. insert and extract
 * move the exception through an Any, either via DisconnectedHolder or through a plain input
 * stream.
 */
package candle.fw.corba.CTEvent;

public final class DisconnectedHelper {
	private static volatile org.omg.CORBA.TypeCode _type;

	private static boolean _initializing;

	public DisconnectedHelper() { }//ctor

	private static org.omg.CORBA.ORB _orb() { return org.omg.CORBA.ORB.init(); } // _orb


	public static candle.fw.corba.CTEvent.Disconnected read(org.omg.CORBA.portable.InputStream istream) {
		// Any id other than this one throws MARSHAL; nothing more is read because the exception
		// has no members.
		if (!istream.read_string().equals(id()))
			throw new org.omg.CORBA.MARSHAL("Mismatched repository id");
		return new candle.fw.corba.CTEvent.Disconnected();
	} // read

	public static void write(org.omg.CORBA.portable.OutputStream ostream, candle.fw.corba.CTEvent.Disconnected a) {
		ostream.write_string(id());
	} // write

	public static void insert(org.omg.CORBA.Any any, candle.fw.corba.CTEvent.Disconnected that) {
		any.insert_Streamable(new candle.fw.corba.CTEvent.DisconnectedHolder(that));
	} // insert

	public static candle.fw.corba.CTEvent.Disconnected extract(org.omg.CORBA.Any any) {
		candle.fw.corba.CTEvent.Disconnected result;
		// The vendor Any can hand its value back through a Streamable holder. Any other Any is
		// read from its input stream through read, which also checks the id.
		if (any instanceof com.inprise.vbroker.CORBA.Any) {
			candle.fw.corba.CTEvent.DisconnectedHolder holder = new candle.fw.corba.CTEvent.DisconnectedHolder();
			((com.inprise.vbroker.CORBA.Any) any).extract_Streamable(holder);
			result = holder.value;
		} // if
		else
			result = read(any.create_input_stream());
		return result;
	} // extract

	public static org.omg.CORBA.TypeCode type() {
		if (_type == null)
			synchronized ((typeCodeClass == null ? (typeCodeClass = classForName("org.omg.CORBA.TypeCode")) : typeCodeClass)) {
				if (_type == null) {
					// Zero members matches the empty body that write puts on the wire.
					org.omg.CORBA.StructMember[] members = new org.omg.CORBA.StructMember[0];
					_type = _orb().create_exception_tc(id(), "Disconnected", members);
				} // if
			} // syncronized
		return _type;
	} // type

	public static String id() {
		return "IDL:candle.com/CTEvent/Disconnected:1.0";
	} // id

	static java.lang.Class typeCodeClass;
	static java.lang.Class classForName(String typeString) {
		try {
			return java.lang.Class.forName(typeString);
		} // try
		catch (ClassNotFoundException e) {
			throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
		} // catch
	} // classForName

} // class DisconnectedHelper
