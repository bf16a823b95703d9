/*
 * Static marshalling support for ProcessingError. On the wire the exception is its repository id
 * followed by the stack encoded as a PropertySequenceList, and read must consume exactly what
 * write produces. The exception TypeCode is built lazily on first use. insert and extract go
 * through ProcessingErrorHolder, and extract falls back to read when the Any is not a VisiBroker
 * one.
 */
package candle.fw.corba.CTProperty;

public final class ProcessingErrorHelper {
    /**
     * ORB.init() with no arguments returns the process-wide singleton ORB, so each call here
     * reaches the same ORB.
     */
    private static org.omg.CORBA.ORB _orb() {
        return org.omg.CORBA.ORB.init();
    }

    public static void insert(org.omg.CORBA.Any a, ProcessingError that) {
        a.insert_Streamable(new ProcessingErrorHolder(that));
    }

    public static ProcessingError extract(org.omg.CORBA.Any a) {
        // A VisiBroker Any can fill the holder directly. Any other Any is decoded from a new input
        // stream through read, which expects the repository id first.
        if (a instanceof com.inprise.vbroker.CORBA.Any) { // No need to create a stream.
            ProcessingErrorHolder extractHolder = new ProcessingErrorHolder();
            ((com.inprise.vbroker.CORBA.Any) a).extract_Streamable(extractHolder);
            return extractHolder.value;
        } else { // Fall back to a stream based implementation.
            return read(a.create_input_stream());
        }
    }

    public static org.omg.CORBA.TypeCode type() {
        // Double-checked lazy initialization. _type is volatile, and the lock is the TypeCode
        // Class object, which the other helpers here also lock. That serializes TypeCode creation
        // across all of them. A race on typeCodeClass only repeats the lookup of the same class.
        if (_type == null) {
            Class c;
            if (typeCodeClass == null) {
                c = loadClass("org.omg.CORBA.TypeCode");
                typeCodeClass = c;
            } else c = typeCodeClass;
            synchronized(c) {
                if (_type == null) {
                    org.omg.CORBA.StructMember[] mbrs = new org.omg.CORBA.StructMember[1];
                    // The single member's type comes from PropertySequenceListHelper.type(), which
                    // builds the sequence and Property TypeCodes in turn. Those calls re-enter the
                    // same monitor on this thread.
                    mbrs[0] = new org.omg.CORBA.StructMember("stack", PropertySequenceListHelper.type(), null);
                    _type = _orb().create_exception_tc(ProcessingErrorHelper.id(), "ProcessingError", mbrs);
                }
            }
        }
        return _type;
    }
    private static volatile org.omg.CORBA.TypeCode _type;
    private static boolean _initializing = false;

    public static String id() {
        return "IDL:candle.com/CTProperty/ProcessingError:1.0";
    }

    public static ProcessingError read(org.omg.CORBA.portable.InputStream istream) {
        // The id read must match id() exactly, otherwise MARSHAL is raised before any stack data
        // is read.
        java.lang.String id = istream.read_string();
        if (!id.equals(id()))
            throw new org.omg.CORBA.MARSHAL("Mismatched repository id");
        ProcessingError value = new ProcessingError();
        value.stack = PropertySequenceListHelper.read(istream);
        return value;
    }

    public static void write(org.omg.CORBA.portable.OutputStream ostream, ProcessingError value) {
        ostream.write_string(id());
        PropertySequenceListHelper.write(ostream, value.stack);
    }

    /**
     * A missing class is rethrown as NoClassDefFoundError, with the ClassNotFoundException kept as
     * its cause.
     */
    static Class loadClass(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
        }
    }

    static Class typeCodeClass;
}
