/*
 * Server-side skeleton for Channel: a subclass supplies the four operations, and incoming requests
 * are routed to them by operation name. The instance _invoke looks the name up in a static table,
 * then the static _invoke reads the arguments from the request stream in order, calls the
 * implementation and returns the reply stream with no results written.
 */
package candle.fw.corba.CTEvent;

public abstract class ChannelPOA extends org.omg.PortableServer.Servant
	implements org.omg.CORBA.portable.InvokeHandler, candle.fw.corba.CTEvent.ChannelOperations {
	public candle.fw.corba.CTEvent.Channel _this() {
		return candle.fw.corba.CTEvent.ChannelHelper.narrow(super._this_object());
	} // _this

	public candle.fw.corba.CTEvent.Channel _this(org.omg.CORBA.ORB orb) {
		return candle.fw.corba.CTEvent.ChannelHelper.narrow(super._this_object(orb));
	} // _this

	public String[] _all_interfaces(org.omg.PortableServer.POA poa, byte[] id) {
		return __ids;
	} // _all_interfaces

	private static String[] __ids =
	{ "IDL:candle.com/CTEvent/Channel:1.0" };

	/**
	 * Maps each operation name to {kind, index}; kind 0 marks an IDL operation and index picks the
	 * case in the static _invoke. For example, "setPushConsumer" maps to {0, 1}, which reads one
	 * string argument.
	 */
	private static java.util.Dictionary _methods = new java.util.Hashtable();
	static {
		_methods.put("push", new int[] { 0, 0 });
		_methods.put("setPushConsumer", new int[] { 0, 1 });
		_methods.put("setChannelProperties", new int[] { 0, 2 });
		_methods.put("destroy", new int[] { 0, 3 });
	} // static

	public org.omg.CORBA.portable.OutputStream _invoke(String method, org.omg.CORBA.portable.InputStream _input, org.omg.CORBA.portable.ResponseHandler ___rh) {
		int[] _dscHandle = (int[]) _methods.get(method);
		// An unknown operation name raises BAD_OPERATION before any argument is read.
		if (_dscHandle == null) {
			throw new org.omg.CORBA.BAD_OPERATION();
		} // if
		switch (_dscHandle[0]) {
			case 0: // IDL operations
				return _invoke(this, _dscHandle[1], _input, ___rh);
			default: // internal error
				throw new org.omg.CORBA.BAD_OPERATION();
		} // switch
	} // _invoke

	/**
	 * Being static, it accepts any ChannelOperations implementation. Each case reads arguments in
	 * the order the caller wrote them, and no case writes results because all four operations
	 * return void.
	 */
	public static org.omg.CORBA.portable.OutputStream _invoke(candle.fw.corba.CTEvent.ChannelOperations obj, int method, org.omg.CORBA.portable.InputStream _input, org.omg.CORBA.portable.ResponseHandler ___rh) {
		org.omg.CORBA.portable.OutputStream _output = null;
		switch (method) {
			case 0: {
				org.omg.CORBA.Any any = _input.read_any();
				obj.push(any);
				_output = ___rh.createReply();
				break;
			} // case
			case 1: {
				java.lang.String consumerName = _input.read_string();
				obj.setPushConsumer(consumerName);
				_output = ___rh.createReply();
				break;
			} // case
			case 2: {
				candle.fw.corba.CTProperty.Property[] props = candle.fw.corba.CTProperty.PropertySequenceHelper.read(_input);
				obj.setChannelProperties(props);
				_output = ___rh.createReply();
				break;
			} // case
			case 3: {
				obj.destroy();
				_output = ___rh.createReply();
				break;
			} // case
			default: { // internal error
				throw new org.omg.CORBA.BAD_OPERATION();
			} // default
		} // switch
		return _output;
	} // _invoke

} // class ChannelPOA
