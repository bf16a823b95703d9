/*
 * Turns generic CORBA object references into Query references and moves them through streams and
 * Anys. narrow accepts null, an existing Query, or any ObjectImpl, whose delegate it wraps in a
 * new _QueryStub. The checked form first asks the object whether it supports the Query repository
 * id. bind gets references through the vendor ORB and narrows them unchecked, and type lazily
 * builds and caches the interface TypeCode.
 */
package candle.fw.corba.CTDataBus;

import com.inprise.vbroker.CORBA.BindOptions;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;

public final class QueryHelper {

    private static volatile TypeCode _type;
    private static boolean _initializing;

    private static ORB _orb() {
        return ORB.init();
    }

    public QueryHelper() {
    }

    public static Query narrow(org.omg.CORBA.Object value) {
        return narrow(value, false);
    }

    public static Query unchecked_narrow(org.omg.CORBA.Object value) {
        return narrow(value, true);
    }

    /**
     * Null maps to null, and an object that already is a Query is returned unchanged. Otherwise
     * value must be an ObjectImpl, and the new stub shares its delegate, so both refer to the same
     * remote object.
     */
    private static Query narrow(org.omg.CORBA.Object value, boolean doUnchecked) {
        if (value == null)
            return null;
        if (value instanceof Query)
            return (Query) value;
        // _is_a may need a call to the remote object; a false answer throws BAD_PARAM. The
        // unchecked path skips this test entirely.
        if (!doUnchecked && !value._is_a(id())) {
            throw new BAD_PARAM();
        }
        ObjectImpl valueImpl = (ObjectImpl) value;
        _QueryStub stub = new _QueryStub();
        stub._set_delegate(valueImpl._get_delegate());
        return stub;
    }

    public static Query bind(ORB _orb) {
        return bind(_orb, null, null, null);
    }

    public static Query bind(ORB _orb, String poaName) {
        return bind(_orb, poaName, null, null);
    }

    /**
     * Only the vendor ORB offers bind, so any other ORB throws BAD_PARAM. The shorter overloads
     * pass null for the name, host and options they omit.
     */
    public static Query bind(ORB _orb, String poaName, String host,
                             BindOptions options) {
        if (!(_orb instanceof com.inprise.vbroker.CORBA.ORB)) {
            throw new BAD_PARAM();
        }
        org.omg.CORBA.Object o = ((com.inprise.vbroker.CORBA.ORB) _orb).bind(id(),
                poaName, host, options);
        return narrow(o, true);
    }

    public static Query bind(ORB _orb, String poaName, byte[] objectKey) {
        return bind(_orb, poaName, objectKey, null, null);
    }

    /**
     * Binds by POA name and object key instead of by repository id, with the same ORB requirement
     * and an unchecked narrow.
     */
    public static Query bind(ORB _orb, String poaName, byte[] objectKey,
                             String host, BindOptions options) {
        if (!(_orb instanceof com.inprise.vbroker.CORBA.ORB)) {
            throw new BAD_PARAM();
        }
        org.omg.CORBA.Object o = ((com.inprise.vbroker.CORBA.ORB) _orb).bind(poaName,
                objectKey, host, options);
        return narrow(o, true);
    }

    /**
     * Instance forms of read, write, id and type, for callers that hold a helper object instead of
     * calling the statics.
     */
    public Object read_Object(InputStream _in) {
        return read(_in);
    }

    public void write_Object(OutputStream _out, Object value) {
        if (!(value instanceof Query)) {
            throw new BAD_PARAM();
        }
        write(_out, (Query) value);
    }

    public String get_id() {
        return id();
    }

    public TypeCode get_type() {
        return type();
    }

    public static Query read(InputStream _in) {
        // The stub class is loaded on first use and cached in stubClass. The reference read with
        // it is then narrowed without an _is_a check.
        Query value = narrow(_in.read_Object(stubClass == null ? (stubClass = loadClass("candle.fw.corba.CTDataBus._QueryStub")) : stubClass), true);
        return value;
    }

    public static void write(OutputStream _out, Query _s) {
        // Null is written as a null reference. A non-null Query that is not an ObjectImpl throws
        // BAD_PARAM.
        if ((_s != null) && (!(_s instanceof ObjectImpl))) {
            throw new BAD_PARAM();
        }
        _out.write_Object(_s);
    }

    /**
     * Stores the reference with the Query interface TypeCode, so the Any reports that type.
     */
    public static void insert(Any _a, Query _val) {
        _a.insert_Object(_val, type());
    }

    /**
     * Uses the checked narrow, so an object that does not report the Query id throws BAD_PARAM.
     */
    public static Query extract(Any _a) {
        return narrow(_a.extract_Object());
    }

    public static TypeCode type() {
        // Double-checked under the TypeCode class lock, so concurrent first callers end up with
        // one cached interface TypeCode.
        if (_type == null) {
            Class clz = typeCodeClass == null ? (typeCodeClass = loadClass("org.omg.CORBA.TypeCode")) : typeCodeClass;
            synchronized (clz) {
                if (_type == null) {
                    _type = _orb().create_interface_tc(id(), "Query");
                }
            }
        }
        return _type;
    }

    public static String id() {
        return "IDL:candle.com/CTDataBus/Query:1.0";
    }

    static Class typeCodeClass;
    static Class stubClass;

    static Class loadClass(String clsName) {
        try {
            return Class.forName(clsName);
        } catch (ClassNotFoundException ex) {
            throw (NoClassDefFoundError) new java.lang.NoClassDefFoundError().initCause(ex);
        }
    }
}
