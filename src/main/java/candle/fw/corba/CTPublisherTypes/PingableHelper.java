/*
 * Converts between generic CORBA object references and the Pingable interface: narrow builds a
 * _PingableStub over a reference's delegate, bind asks the com.inprise.vbroker ORB to locate an
 * object and narrows the result, and read, write, insert and extract move references through
 * streams and Any values. The interface TypeCode is built on first use and cached in a volatile
 * field. Static methods hold the logic, and the instance methods only forward to them.
 */
package candle.fw.corba.CTPublisherTypes;

import com.inprise.vbroker.CORBA.BindOptions;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.ORB;

public final class PingableHelper {
    /**
     * Written under a lock in type(). Volatile lets the unlocked first check see a fully built
     * value.
     */
    private static volatile org.omg.CORBA.TypeCode _type;
    private static boolean _initializing;

    public PingableHelper() {
    }

    /**
     * Checked narrow: a reference that is not already a Pingable is asked remotely whether it
     * supports id(), and BAD_PARAM is thrown if it does not.
     */
    public static Pingable narrow(org.omg.CORBA.Object object) {
        return narrow(object, false);
    }

    public static Pingable unchecked_narrow(org.omg.CORBA.Object object) {
        return narrow(object, true);
    }

    /**
     * Null yields null, and a local Pingable is returned as is. Otherwise a new stub takes the
     * reference's delegate, so calls on the stub go through the same delegate as the original
     * reference.
     */
    private static Pingable narrow(org.omg.CORBA.Object object, boolean unchecked) {
        if(object == null) {
            return null;
        } else if(object instanceof Pingable) {
            return (Pingable)object;
        } else if(!unchecked && !object._is_a(id())) {
            throw new BAD_PARAM();
        } else {
            org.omg.CORBA.portable.ObjectImpl impl = (org.omg.CORBA.portable.ObjectImpl)object;
            _PingableStub stub = new _PingableStub();
            stub._set_delegate(impl._get_delegate());
            return stub;
        }
    }

    public static Pingable bind(org.omg.CORBA.ORB orb) {
        return bind(orb, null, null, null);
    }

    public static Pingable bind(org.omg.CORBA.ORB orb, String name) {
        return bind(orb, name, null, null);
    }

    public static Pingable bind(org.omg.CORBA.ORB orb, String name, String host, BindOptions options) {
        // Binding is a feature of the com.inprise.vbroker ORB, so any other ORB is rejected with
        // BAD_PARAM. The result is narrowed unchecked, which skips the remote _is_a call.
        if(!(orb instanceof com.inprise.vbroker.CORBA.ORB)) {
            throw new BAD_PARAM();
        } else {
            return narrow(((com.inprise.vbroker.CORBA.ORB)orb).bind(id(), name, host, options), true);
        }
    }

    public static Pingable bind(org.omg.CORBA.ORB orb, String poaName, byte[] objectId) {
        return bind(orb, poaName, objectId, null, null);
    }

    /**
     * Works like the named bind, but locates the object by POA name and object id.
     */
    public static Pingable bind(org.omg.CORBA.ORB orb, String poaName, byte[] objectId, String host, BindOptions options) {
        if(!(orb instanceof com.inprise.vbroker.CORBA.ORB)) {
            throw new BAD_PARAM();
        } else {
            return narrow(((com.inprise.vbroker.CORBA.ORB)orb).bind(poaName, objectId, host, options), true);
        }
    }

    public Object read_Object(org.omg.CORBA.portable.InputStream stream) {
        return read(stream);
    }

    public void write_Object(org.omg.CORBA.portable.OutputStream stream, Object object) {
        if(!(object instanceof Pingable)) {
            throw new BAD_PARAM();
        } else {
            write(stream, (Pingable)object);
        }
    }

    public String get_id() {
        return id();
    }

    public org.omg.CORBA.TypeCode get_type() {
        return type();
    }

    private static org.omg.CORBA.ORB _orb() {
        return ORB.init();
    }

    public static Pingable read(org.omg.CORBA.portable.InputStream stream) {
        // Passing the stub class lets the stream build a _PingableStub directly. The class is
        // looked up on first use and cached in pingableStubClass.
        return narrow(stream.read_Object(pingableStubClass == null?(pingableStubClass = loadClass("candle.fw.corba.CTPublisherTypes._PingableStub")):pingableStubClass), true);
    }

    public static void write(org.omg.CORBA.portable.OutputStream stream, Pingable pingable) {
        // Null is written as a null reference. Any other value must be an ObjectImpl, or BAD_PARAM
        // is thrown.
        if(pingable != null && !(pingable instanceof org.omg.CORBA.portable.ObjectImpl)) {
            throw new BAD_PARAM();
        } else {
            stream.write_Object(pingable);
        }
    }

    public static void insert(org.omg.CORBA.Any any, Pingable pingable) {
        any.insert_Object(pingable, type());
    }

    public static Pingable extract(org.omg.CORBA.Any any) {
        return narrow(any.extract_Object());
    }

    /**
     * Double-checked lazy build: the TypeCode Class object serves as the lock, and the second null
     * check inside it keeps two racing threads from both creating the TypeCode.
     */
    public static org.omg.CORBA.TypeCode type() {
        if(_type == null) {
            Class lock;
            if(typeCodeClass == null)
                typeCodeClass = lock = loadClass("org.omg.CORBA.TypeCode");
            else
                lock = typeCodeClass;
            synchronized(lock) {
                if(_type == null)
                    _type = _orb().create_interface_tc(id(), "Pingable");
            }
        }

        return _type;
    }

    public static String id() {
        return "IDL:candle.com/CTPublisherTypes/Pingable:1.0";
    }

    /**
     * Wraps ClassNotFoundException in NoClassDefFoundError. rethrow then passes any Throwable on
     * without a checked-exception declaration.
     */
    static Class loadClass(String className) {
        try {
            try {
                return Class.forName(className);
            }
            catch(ClassNotFoundException e) {
                throw new NoClassDefFoundError().initCause(e);
            }
        }
        catch(Throwable t) {
            throw rethrow(t);
        }
    }


    /**
     * The cast to the type parameter is erased at run time, so the original Throwable is thrown
     * unchanged while the compiler treats it as unchecked. The return type only lets callers write
     * throw rethrow(t).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
      throw (T) t;
    }


    static Class pingableStubClass;
    static Class typeCodeClass;
}
