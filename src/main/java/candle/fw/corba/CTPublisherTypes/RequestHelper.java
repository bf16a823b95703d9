/*
 * Marshals the Request struct: read and write move its six fields through a CORBA stream in a
 * fixed order, insert and extract move it through an Any by way of RequestHolder, and type builds
 * the matching struct TypeCode once. The field order in read, write and the TypeCode members must
 * stay identical, since the stream carries no field names.
 */
package candle.fw.corba.CTPublisherTypes;

import candle.fw.corba.CTProperty.PropertySequenceHelper;

import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;

public final class RequestHelper {
    private static boolean _inited = false;
    private static boolean _initing = false;

    public RequestHelper() {
    }

    private static org.omg.CORBA.ORB _orb() {
        return ORB.init();
    }

    /**
     * Starts from a default Request and overwrites every field, so none of the defaults survive a
     * read.
     */
    public static Request read(org.omg.CORBA.portable.InputStream stream) {
        Request request = new Request();
        request.requestType = stream.read_string();
        request.objectId = stream.read_any();
        request.userContext = PropertySequenceHelper.read(stream);
        request.operation = OperationTypeHelper.read(stream);
        request.objectType = stream.read_string();
        request.parms = PropertySequenceHelper.read(stream);
        return request;
    }

    /**
     * The nested sequences and the enum are written by their own helpers, each in the position
     * read expects.
     */
    public static void write(org.omg.CORBA.portable.OutputStream stream, Request request) {
        stream.write_string(request.requestType);
        stream.write_any(request.objectId);
        PropertySequenceHelper.write(stream, request.userContext);
        OperationTypeHelper.write(stream, request.operation);
        stream.write_string(request.objectType);
        PropertySequenceHelper.write(stream, request.parms);
    }

    public static void insert(org.omg.CORBA.Any any, Request request) {
        any.insert_Streamable(new RequestHolder(request));
    }

    public static Request extract(org.omg.CORBA.Any any) {
        Request value;
        // The com.inprise.vbroker Any can fill a holder directly. Any other Any is decoded by
        // reading its contents as a stream.
        if(any instanceof com.inprise.vbroker.CORBA.Any) {
            RequestHolder holder = new RequestHolder();
            ((com.inprise.vbroker.CORBA.Any)any).extract_Streamable(holder);
            value = holder.value;
        } else {
            value = read(any.create_input_stream());
        }

        return value;
    }

    public static org.omg.CORBA.TypeCode type() {
        if(_type == null) {
            Class lock;
            if(typeCodeClass == null)
                typeCodeClass = lock = loadClass("org.omg.CORBA.TypeCode");
            else
                lock = typeCodeClass;

            // The lock is the TypeCode Class object, shared with the other helpers that lock on
            // it. Because the lock is reentrant, a nested call on the same thread still enters.
            synchronized(lock)
            {
            if(_type == null) {
                // A nested reference while the type is being built gets a recursive TypeCode.
                if(_initializing) {
                    return _orb().create_recursive_tc(id());
                }

                // The flag must be set before the member TypeCodes are fetched, because those
                // helper calls are the path by which a nested Request reference would re-enter.
                _initializing = true;
                StructMember[] members = new StructMember[6];
                members[0] = new StructMember("requestType", _orb().get_primitive_tc(TCKind.tk_string), null);
                members[1] = new StructMember("objectId", _orb().get_primitive_tc(TCKind.tk_any), null);
                members[2] = new StructMember("userContext", PropertySequenceHelper.type(), null);
                members[3] = new StructMember("operation", OperationTypeHelper.type(), null);
                members[4] = new StructMember("objectType", _orb().get_primitive_tc(TCKind.tk_string), null);
                members[5] = new StructMember("parms", PropertySequenceHelper.type(), null);
                // The member order fixes the layout the TypeCode describes and matches read and
                // write.
                _type = _orb().create_struct_tc(id(), "Request", members);
                _initializing = false;
            }
            }
        }

        return _type;
    }

    public static String id() {
        return "IDL:candle.com/CTPublisherTypes/Request:1.0";
    }

    /**
     * A missing class becomes NoClassDefFoundError, which rethrow throws unchecked.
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

    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
      throw (T) t;
    }


    /**
     * Cached struct TypeCode. It is volatile for the unlocked first check in type().
     */
    private static volatile TypeCode _type;
    private static boolean _initializing;
    static Class typeCodeClass;
	
}
