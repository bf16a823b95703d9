/*
 * Marshals the field-less ServerUnavailable exception. Only its repository id is written, and read
 * throws MARSHAL for any other id. insert and extract carry it through an Any via
 * ServerUnavailableHolder. type creates the exception TypeCode with no members on first use and
 * caches it.
 */
package candle.fw.corba.CTDataBus;

import org.omg.CORBA.Any;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class ServerUnavailableHelper {

    private static volatile TypeCode _type;
    private static boolean _initializing;

    private static ORB _orb() {
        return ORB.init();
    }

    public ServerUnavailableHelper() {
    }

    /**
     * A matching id alone produces a new instance without reason text, since no body follows.
     */
    public static ServerUnavailable read(InputStream _in) {
        if (!_in.read_string().equals(id()))
            throw new MARSHAL("Mismatched repository id");
        ServerUnavailable _result = new ServerUnavailable();
        return _result;
    }

    public static void write(OutputStream _out, ServerUnavailable _s) {
        _out.write_string(id());
    }

    public static void insert(Any _a, ServerUnavailable _val) {
        _a.insert_Streamable(new ServerUnavailableHolder(_val));
    }

    /**
     * The vendor Any hands the value out through the holder; any other Any is decoded from its
     * input stream.
     */
    public static ServerUnavailable extract(Any _a) {
        if (_a instanceof com.inprise.vbroker.CORBA.Any) {
            ServerUnavailableHolder _hst = new ServerUnavailableHolder();
            ((com.inprise.vbroker.CORBA.Any) _a).extract_Streamable(_hst);
            return _hst.value;
        } else {
            return read(_a.create_input_stream());
        }
    }

    public static TypeCode type() {
        // The field is checked again after taking the lock, so a waiting thread reuses the
        // TypeCode just built.
        if (_type == null) {
            Class clz = typeCodeClass == null ? (typeCodeClass = loadClass("org.omg.CORBA.TypeCode")) : typeCodeClass;
            synchronized (clz) {
                if (_type == null) {
                    StructMember _members[] = new StructMember[0];
                    _type = _orb().create_exception_tc(id(),
                            "ServerUnavailable", _members);
                }
            }
        }
        return _type;
    }

    public static String id() {
        return "IDL:candle.com/CTDataBus/ServerUnavailable:1.0";
    }

    static Class typeCodeClass;

    /**
     * Turns a missing class into NoClassDefFoundError, with the lookup failure kept as its cause.
     */
    static Class loadClass(String clsName) {
        try {
            return Class.forName(clsName);
        } catch (ClassNotFoundException ex) {
            throw (NoClassDefFoundError) new java.lang.NoClassDefFoundError().initCause(ex);
        }
    }
}
