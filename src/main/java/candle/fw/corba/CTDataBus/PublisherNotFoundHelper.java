/*
 * Marshals the field-less PublisherNotFound exception. Only its repository id goes on the wire,
 * and read rejects any other id with MARSHAL. insert and extract pass the exception through an Any
 * using PublisherNotFoundHolder. type creates the empty-member exception TypeCode on first use and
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

public final class PublisherNotFoundHelper {

    private static volatile TypeCode _type;
    private static boolean _initializing;

    private static ORB _orb() {
        return ORB.init();
    }

    public PublisherNotFoundHelper() {
    }

    /**
     * Nothing follows the id, so a matching id alone yields a new instance, with no reason text.
     */
    public static PublisherNotFound read(InputStream _in) {
        if (!_in.read_string().equals(id()))
            throw new MARSHAL("Mismatched repository id");
        PublisherNotFound _result = new PublisherNotFound();
        return _result;
    }

    public static void write(OutputStream _out, PublisherNotFound _s) {
        _out.write_string(id());
    }

    public static void insert(Any _a, PublisherNotFound _val) {
        _a.insert_Streamable(new PublisherNotFoundHolder(_val));
    }

    /**
     * The vendor Any gives the value up through the holder; any other Any is re-read from its
     * stream.
     */
    public static PublisherNotFound extract(Any _a) {
        if (_a instanceof com.inprise.vbroker.CORBA.Any) {
            PublisherNotFoundHolder _hst = new PublisherNotFoundHolder();
            ((com.inprise.vbroker.CORBA.Any) _a).extract_Streamable(_hst);
            return _hst.value;
        } else {
            return read(_a.create_input_stream());
        }
    }

    public static TypeCode type() {
        // The second null check inside the lock keeps threads that waited from building a second
        // TypeCode.
        if (_type == null) {
            Class clz = typeCodeClass == null ? (typeCodeClass = loadClass("org.omg.CORBA.TypeCode")) : typeCodeClass;
            synchronized (clz) {
                if (_type == null) {
                    StructMember _members[] = new StructMember[0];
                    _type = _orb().create_exception_tc(id(),
                            "PublisherNotFound", _members);
                }
            }
        }
        return _type;
    }

    public static String id() {
        return "IDL:candle.com/CTDataBus/PublisherNotFound:1.0";
    }

    static Class typeCodeClass;

    /**
     * Class.forName failure is rethrown as NoClassDefFoundError, keeping the cause.
     */
    static Class loadClass(String clsName) {
        try {
            return Class.forName(clsName);
        } catch (ClassNotFoundException ex) {
            throw (NoClassDefFoundError) new java.lang.NoClassDefFoundError().initCause(ex);
        }
    }
}
