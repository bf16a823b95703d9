/*
 * Marshalling support for Property[] as the IDL alias PropertySequence, over an unbounded sequence
 * of Property. On the wire it is a long count followed by each element, encoded by PropertyHelper.
 * read never returns null, and write refuses null arrays and null elements. insert sets the Any's
 * TypeCode before storing the holder.
 */
package candle.fw.corba.CTProperty;

public final class PropertySequenceHelper {
    /**
     * A shared zero-length array that read returns for an empty sequence. It has no slots, so
     * callers cannot change it.
     */
    public static final Property[] EMPTY_LIST = new Property[0];

    private static org.omg.CORBA.ORB _orb() {
        return org.omg.CORBA.ORB.init();
    }

    public static void insert(org.omg.CORBA.Any a, Property[] that) {
        // The Any's type is set to the alias TypeCode before the holder is stored.
        a.type(type());
        a.insert_Streamable(new PropertySequenceHolder(that));
    }

    public static Property[] extract(org.omg.CORBA.Any a) {
        if (a instanceof com.inprise.vbroker.CORBA.Any) { // No need to create a stream.
            PropertySequenceHolder extractHolder = new PropertySequenceHolder();
            ((com.inprise.vbroker.CORBA.Any) a).extract_Streamable(extractHolder);
            return extractHolder.value;
        } else { // Fall back to a stream based implementation.
            return read(a.create_input_stream());
        }
    }

    public static org.omg.CORBA.TypeCode type() {
        if (_type == null) {
            Class c;
            if (typeCodeClass == null) {
                c = loadClass("org.omg.CORBA.TypeCode");
                typeCodeClass = c;
            } else c = typeCodeClass;
            synchronized(c) {
                if (_type == null) {
                    org.omg.CORBA.TypeCode _tcOf_property = PropertyHelper.type();
                    // A bound of 0 makes the sequence unbounded. The alias then gives it the
                    // repository id and the name PropertySequence.
                    org.omg.CORBA.TypeCode _tcOf_PropertySequence = _orb().create_sequence_tc(0, _tcOf_property);
                    _type = _orb().create_alias_tc(PropertySequenceHelper.id(), "PropertySequence", _tcOf_PropertySequence);
                }
            }
        }
        return _type;
    }
    private static volatile org.omg.CORBA.TypeCode _type;
    private static boolean _initializing = false;

    public static String id() {
        return "IDL:candle.com/CTProperty/PropertySequence:1.0";
    }

    public static Property[] read(org.omg.CORBA.portable.InputStream istream) {
        Property value[] = null;
        // A count of 0 yields EMPTY_LIST rather than a new array. A negative count makes the
        // allocation throw NegativeArraySizeException. For example, a count of 2 reads two key/Any
        // pairs into a two-element array.
        int _len0 = istream.read_long();
        if (_len0 != 0) {
            value = new Property[_len0];
            for (int _o1 = 0;_o1 < value.length; ++_o1)
                value[_o1] = PropertyHelper.read(istream);
        } else value = EMPTY_LIST;
        return value;
    }

    public static void write(org.omg.CORBA.portable.OutputStream ostream, Property[] value) {
        // A null array raises BAD_PARAM before anything is written. A null element also raises
        // BAD_PARAM, but by then the count and the earlier elements are already on the stream.
        if (value == null)
            throw new org.omg.CORBA.BAD_PARAM("Null parameter");
        ostream.write_long(value.length);
        for (int _i0 = 0;_i0 < value.length; ++_i0) {
            if (value[_i0] == null)
                throw new org.omg.CORBA.BAD_PARAM("Invalid array length");
            PropertyHelper.write(ostream, value[_i0]);
        }
    }

    /**
     * The ClassNotFoundException is kept as the cause of the NoClassDefFoundError that replaces
     * it.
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
