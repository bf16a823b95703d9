/*
 * Static marshalling support for the Property struct. Its TypeCode is a struct with a string key
 * and an any value, and read and write handle the key and then the value with no repository id in
 * front. insert and extract go through PropertyHolder. The sequence helpers call type() and
 * read/write here for each element.
 */
package candle.fw.corba.CTProperty;

public final class PropertyHelper {
    private static org.omg.CORBA.ORB _orb() {
        return org.omg.CORBA.ORB.init();
    }

    public static void insert(org.omg.CORBA.Any a, Property that) {
        a.insert_Streamable(new PropertyHolder(that));
    }

    public static Property extract(org.omg.CORBA.Any a) {
        if (a instanceof com.inprise.vbroker.CORBA.Any) { // No need to create a stream.
            PropertyHolder extractHolder = new PropertyHolder();
            ((com.inprise.vbroker.CORBA.Any) a).extract_Streamable(extractHolder);
            return extractHolder.value;
        } else { // Fall back to a stream based implementation.
            return read(a.create_input_stream());
        }
    }

    public static org.omg.CORBA.TypeCode type() {
        // The lock is the TypeCode Class object. If building the type calls back into type() on
        // the same thread while the lock is held, _initializing makes that call return a recursive
        // TypeCode for this id instead of recursing.
        if (_type == null) {
            Class c;
            if (typeCodeClass == null) {
                c = loadClass("org.omg.CORBA.TypeCode");
                typeCodeClass = c;
            } else c = typeCodeClass;
            synchronized(c) {
                if (PropertyHelper._type == null) {
                    if(_initializing)
                        return _orb().create_recursive_tc(id());
                    _initializing = true;
                    org.omg.CORBA.StructMember[] mbrs = new org.omg.CORBA.StructMember[2];
                    // Member order (key, then value) must match the field order used by read and
                    // write.
                    mbrs[0] = new org.omg.CORBA.StructMember("key", _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string), null);
                    mbrs[1] = new org.omg.CORBA.StructMember("value", _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_any), null);
                    PropertyHelper._type = _orb().create_struct_tc(id(), "Property", mbrs);
                    _initializing = false;
                }
            }
        }
        return _type;
    }
    private static volatile org.omg.CORBA.TypeCode _type;
    private static boolean _initializing = false;

    public static String id() {
        return "IDL:candle.com/CTProperty/Property:1.0";
    }

    /**
     * A struct has no repository id on the stream, unlike the exceptions. Only the key string and
     * then the Any are read, in the same order write uses.
     */
    public static Property read(org.omg.CORBA.portable.InputStream istream) {
        Property value = new Property();
        value.key = istream.read_string();
        value.value = istream.read_any();
        return value;
    }

    public static void write(org.omg.CORBA.portable.OutputStream ostream, Property value) {
        // Property starts with key set to "" and value set to null, so these are the values
        // written for a default-constructed Property unless they are set first.
        ostream.write_string(value.key);
        ostream.write_any(value.value);
    }

    /**
     * A missing class is wrapped as a NoClassDefFoundError that keeps the original exception as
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

    private static boolean _inited = false;
    private static boolean _initing = false;
}
