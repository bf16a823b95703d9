/*
 * Converts generic ORB object references into Channel references and moves them through streams
 * and Any values. Narrowing either returns an existing Channel or wraps the reference's delegate
 * in a fresh _ChannelStub, optionally after asking the remote side whether it supports the Channel
 * repository id. The bind overloads, read and extract all end in narrow, while insert,
 * ChannelHolder and get_type share one lazily built interface TypeCode.
 */
package candle.fw.corba.CTEvent;

public final class ChannelHelper {
	private static volatile org.omg.CORBA.TypeCode _type;

	private static boolean _initializing;

	public static candle.fw.corba.CTEvent.Channel narrow(org.omg.CORBA.Object o) {
		return ChannelHelper.narrow(o, false);
	} // narrow

	public static candle.fw.corba.CTEvent.Channel unchecked_narrow(org.omg.CORBA.Object o) {
		return ChannelHelper.narrow(o, true);
	} // unchecked_narrow

	/**
	 * Null passes through as null, and a reference that is already a Channel is cast rather than
	 * wrapped. Only the checked path calls _is_a, which may go over the wire, and it throws
	 * BAD_PARAM when the remote object denies the id.
	 */
	private static candle.fw.corba.CTEvent.Channel narrow(org.omg.CORBA.Object o, boolean unchecked) {
		if (o == null)
			return null;
		else if (o instanceof candle.fw.corba.CTEvent.Channel)
			return (candle.fw.corba.CTEvent.Channel) o;
		else if (!unchecked && !o._is_a(id()))
			throw new org.omg.CORBA.BAD_PARAM();
		else {
			org.omg.CORBA.portable.ObjectImpl impl =		(org.omg.CORBA.portable.ObjectImpl) o;
			// The new stub shares the original delegate, so both references reach the same remote
			// object.
			candle.fw.corba.CTEvent._ChannelStub stub = new candle.fw.corba.CTEvent._ChannelStub();
			stub._set_delegate(impl._get_delegate());
			return stub;
		}
	} // narrow

	public static candle.fw.corba.CTEvent.Channel bind(org.omg.CORBA.ORB orb) {
		return bind(orb, null, null, null);
	} // bind

	public static candle.fw.corba.CTEvent.Channel bind(org.omg.CORBA.ORB orb, String name) {
		return bind(orb, name, null, null);
	} // bind

	/**
	 * Bind needs the vendor ORB subclass, and any other ORB is rejected with BAD_PARAM. The result
	 * is narrowed unchecked, so no _is_a round trip follows the bind.
	 */
	public static candle.fw.corba.CTEvent.Channel bind(org.omg.CORBA.ORB orb, String name, String host, com.inprise.vbroker.CORBA.BindOptions options) {
		if (!(orb instanceof com.inprise.vbroker.CORBA.ORB))
			throw new org.omg.CORBA.BAD_PARAM();
		return narrow(((com.inprise.vbroker.CORBA.ORB) orb).bind(id(), name, host, options), true);
	} // bind

	public static candle.fw.corba.CTEvent.Channel bind(org.omg.CORBA.ORB orb, String name, byte[] addr) {
		return bind(orb, name, addr, null, null);
	} // bind

	public static candle.fw.corba.CTEvent.Channel bind(org.omg.CORBA.ORB orb, String name, byte[] addr, String host, com.inprise.vbroker.CORBA.BindOptions options) {
		if (!(orb instanceof com.inprise.vbroker.CORBA.ORB))
			throw new org.omg.CORBA.BAD_PARAM();
		return narrow(((com.inprise.vbroker.CORBA.ORB) orb).bind(name, addr, host, options), true);
	} // bind

	public ChannelHelper() {
	}//ctor

	public java.lang.Object read_Object(org.omg.CORBA.portable.InputStream i) {
		return read(i);
	} // read_Object

	public void write_Object(org.omg.CORBA.portable.OutputStream o, java.lang.Object obj) {
		if (!(obj instanceof candle.fw.corba.CTEvent.Channel))
			throw new org.omg.CORBA.BAD_PARAM();
		write(o, (candle.fw.corba.CTEvent.Channel) obj);
	} // write_Object

	public String get_id() {
		return id();
	} // get_id

	public org.omg.CORBA.TypeCode get_type() {
		return type();
	} // get_type

	private static org.omg.CORBA.ORB _orb() {
		return org.omg.CORBA.ORB.init();
	} // _orb

	public static candle.fw.corba.CTEvent.Channel read(org.omg.CORBA.portable.InputStream istream) {
		// The stub class is loaded by name on first use and cached in stubClass, so later reads
		// skip the lookup.
		return narrow(istream.read_Object(stubClass == null ? (stubClass = classForName("candle.fw.corba.CTEvent._ChannelStub")) : stubClass), true);
	} // read

	public static void write(org.omg.CORBA.portable.OutputStream ostream, candle.fw.corba.CTEvent.Channel a) {
		// Null passes this check; any non-null value must be an ObjectImpl, or BAD_PARAM is
		// thrown.
		if (a != null && !(a instanceof org.omg.CORBA.portable.ObjectImpl))
			throw new org.omg.CORBA.BAD_PARAM();
		ostream.write_Object(a);
	} // write

	public static void insert(org.omg.CORBA.Any any, candle.fw.corba.CTEvent.Channel that) {
		any.insert_Object(that, type());
	} // insert

	public static candle.fw.corba.CTEvent.Channel extract(org.omg.CORBA.Any any) {
		return narrow(any.extract_Object());
	} // extract

	/**
	 * The volatile _type is tested again inside the lock on the TypeCode Class object, so
	 * concurrent first calls create the interface TypeCode only once.
	 */
	public static org.omg.CORBA.TypeCode type() {
		if (_type == null)
			synchronized ((typeCodeClass == null ? (typeCodeClass = classForName("org.omg.CORBA.TypeCode")) : typeCodeClass)) {
				if (_type == null) {
					_type = _orb().create_interface_tc(id(), "Channel");
				} // if
			} // sychronized
		return _type;
	} // type

	public static String id() {
		return "IDL:candle.com/CTEvent/Channel:1.0";
	} // id

	static java.lang.Class stubClass;
	static java.lang.Class typeCodeClass;
	static java.lang.Class classForName(String typeString) {
		try {
			return java.lang.Class.forName(typeString);
		} // try
		catch (ClassNotFoundException e) {
			// A missing class surfaces as an Error that carries the original
			// ClassNotFoundException as its cause.
			throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
		} // catch
	} // classForName

} // class ChannelHelper
