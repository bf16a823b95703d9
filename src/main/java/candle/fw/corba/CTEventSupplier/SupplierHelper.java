/*
 * Static support for Supplier references. narrow wraps a plain CORBA object's delegate in a
 * _SupplierStub. bind looks up a reference through a vbroker ORB, either by name or by POA name
 * and object id. The helper also marshals references on streams and in Anys and builds the cached
 * interface TypeCode. bind and read skip the remote _is_a check, while narrow and extract perform
 * it.
 */
package candle.fw.corba.CTEventSupplier;

import com.inprise.vbroker.CORBA.BindOptions;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;

public final class SupplierHelper {

    private static volatile TypeCode _type;

    private static boolean _initializing = false;

    public static Supplier narrow(org.omg.CORBA.Object obj) {
        return narrow(obj, false);
    }

    public static Supplier unchecked_narrow(org.omg.CORBA.Object obj) {
        return narrow(obj, true);
    }

    /**
     * Null gives null, and an existing Supplier is returned unchanged. Otherwise, unless the check
     * is skipped, _is_a asks the object whether it supports the Supplier id, and a refusal ends in
     * BAD_PARAM. The new stub shares the original's delegate, so both refer to the same remote
     * object.
     */
    private static Supplier narrow(org.omg.CORBA.Object obj,
            boolean is_a_skipped) {
        if (obj == null)
            return null;
        if (obj instanceof Supplier)
            return (Supplier) obj;
        if ((is_a_skipped) || (obj._is_a(id()))) {
            ObjectImpl objimpl = (ObjectImpl) obj;

            _SupplierStub stub = new _SupplierStub();
            stub._set_delegate(objimpl._get_delegate());
            return stub;
        }
        throw new BAD_PARAM();
    }

    public static Supplier bind(ORB orb) {
        return bind(orb, null, null, null);
    }

    public static Supplier bind(ORB orb, String name) {
        return bind(orb, name, null, null);
    }

    public static Supplier bind(ORB orb, String name, String host,
            BindOptions options) {
        // bind exists only on a vbroker ORB, so any other ORB gets BAD_PARAM; null name, host and
        // options go through to it as given.
        if (!(orb instanceof com.inprise.vbroker.CORBA.ORB)) {
            throw new BAD_PARAM();
        }
        org.omg.CORBA.Object obj = ((com.inprise.vbroker.CORBA.ORB) orb).bind(id(),
                name, host, options);
        return narrow(obj, true);
    }

    public static Supplier bind(ORB orb, String poaName, byte[] objectId) {
        return bind(orb, poaName, objectId, null, null);
    }

    public static Supplier bind(ORB orb, String poaName,
            byte[] objectId, String host, BindOptions options) {
        // Binds by POA name and object id rather than by repository id, and the result is wrapped
        // without an _is_a check.
        if (!(orb instanceof com.inprise.vbroker.CORBA.ORB)) {
            throw new BAD_PARAM();
        }
        org.omg.CORBA.Object obj = ((com.inprise.vbroker.CORBA.ORB) orb).bind(
                poaName, objectId, host, options);
        return narrow(obj, true);
    }

    /**
     * These instance methods route an object-based helper interface to the static methods below.
     */
    public java.lang.Object read_Object(InputStream i) {
        return read(i);
    }

    public void write_Object(OutputStream o, java.lang.Object obj) {
        if (!(obj instanceof Supplier)) {
            throw new BAD_PARAM();
        }
        write(o, (Supplier) obj);
    }

    public String get_id() {
        return id();
    }

    public TypeCode get_type() {
        return type();
    }

    private static ORB _orb() {
        return ORB.init();
    }

    public static Supplier read(InputStream _is) {
        // The stub class is loaded once and passed to read_Object as the class to build for the
        // incoming reference.
        if (_supplierStubClass == null) {
            _supplierStubClass = loadClass("candle.fw.corba.CTEventSupplier._SupplierStub");
        }
        return narrow(_is.read_Object(_supplierStubClass), true);
    }

    static Class _supplierStubClass;

    public static void write(OutputStream _os, Supplier obj) {
        // Null is written as a null reference; a non-null Supplier that is not an ObjectImpl gets
        // BAD_PARAM.
        if ((obj != null) && (!(obj instanceof ObjectImpl))) {
            throw new BAD_PARAM();
        }
        _os.write_Object(obj);
    }

    public static void insert(Any a, Supplier that) {
        a.insert_Object(that, type());
    }

    public static Supplier extract(Any a) {
        return narrow(a.extract_Object());
    }

    static Class typeCodeClass;

    public static TypeCode type() {
        // Same volatile double-checked build as in ProcessingErrorHelper, locked on the TypeCode
        // Class object.
        if (_type == null) {
            Class _tcc = typeCodeClass;
            if (_tcc == null) {
                _tcc = loadClass("org.omg.CORBA.TypeCode");
                typeCodeClass = _tcc;
            }
            synchronized (_tcc) {
                if (_type == null) {
                    _type = _orb().create_interface_tc(id(), "Supplier");
                }
            }
        }
        return _type;
    }

    public static String id() {
        return "IDL:candle.com/CTEventSupplier/Supplier:1.0";
    }


    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
        }
    }

}
