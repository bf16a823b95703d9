/*
 * Static marshalling support for ProcessingError. write puts the repository id string and then the
 * short code on a CORBA stream. read checks that id and rebuilds the exception. insert and extract
 * move it through an Any by way of ProcessingErrorHolder. The exception TypeCode is built lazily
 * on first use and then cached for every later caller.
 */
package candle.fw.corba.CTEventSupplier;

import org.omg.CORBA.Any;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class ProcessingErrorHelper {

    private static volatile TypeCode _type;

    private static boolean _initializing = false;

    static Class typeCodeClass;

    private static ORB _orb() {
        return ORB.init();
    }

    public static ProcessingError read(InputStream _is) {
        // The id must be read before the short, in the same order write uses; any other id raises
        // MARSHAL instead of misreading another exception's fields.
        if (!_is.read_string().equals(id())) {
            throw new MARSHAL("Mismatched repository id");
        }

        ProcessingError _ex = new ProcessingError();
        _ex.errorCode = _is.read_short();

        return _ex;
    }

    public static void write(OutputStream _os, ProcessingError _ex) {
        _os.write_string(id());
        _os.write_short(_ex.errorCode);
    }

    public static void insert(Any a, ProcessingError ex) {
        a.insert_Streamable(new ProcessingErrorHolder(ex));
    }

    public static ProcessingError extract(Any a) {
        ProcessingError _ex;
        // A com.inprise.vbroker Any fills a holder through extract_Streamable; any other Any is
        // decoded by running read over its input stream.
        if (a instanceof com.inprise.vbroker.CORBA.Any) {
            ProcessingErrorHolder _h = new ProcessingErrorHolder();
            ((com.inprise.vbroker.CORBA.Any) a).extract_Streamable(_h);
            _ex = _h.value;
        } else
            _ex = read(a.create_input_stream());
        return _ex;
    }

    public static TypeCode type() {
        // Double-checked lazy build: _type is volatile, so the unlocked check sees only a finished
        // TypeCode. The lock is the TypeCode Class object, so concurrent first callers build it
        // once.
        if (_type == null) {
            Class _tcc = typeCodeClass;
            if (_tcc == null) {
                _tcc = loadClass("org.omg.CORBA.TypeCode");
                typeCodeClass = _tcc;
            }
            synchronized (_tcc) {
                if (_type == null) {
                    StructMember[] _members = new StructMember[1];
                    _members[0] = new StructMember("errorCode", _orb()
                            .get_primitive_tc(TCKind.tk_short), null);
                    _type = _orb().create_exception_tc(id(),
                            "ProcessingError", _members);
                }
            }
        }
        return _type;
    }

    public static String id() {
        return "IDL:candle.com/CTEventSupplier/ProcessingError:1.0";
    }


    /**
     * A missing class is rethrown as NoClassDefFoundError, with the ClassNotFoundException kept as
     * its cause.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
        }
    }

}
