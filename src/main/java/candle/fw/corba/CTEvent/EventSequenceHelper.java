/*
 * Marshals an unbounded sequence of Event as a 32-bit count followed by each element through
 * EventHelper, and gives the sequence an alias TypeCode over a sequence of the Event TypeCode.
 * Writing rejects a null array or a null element with BAD_PARAM.
 */
package candle.fw.corba.CTEvent;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;

/**
 * Helper class for : EventSequence
 */
public final class EventSequenceHelper
{
    private static ORB _orb()
    {
        return ORB.init();
    }

    private static volatile TypeCode _type;

    public static Event[] read(org.omg.CORBA.portable.InputStream inputstream)
    {
        // The count is signed, so a negative value makes the array allocation below throw
        // NegativeArraySizeException.
        int i = inputstream.read_long();
        Event aevent[];
        if (i != 0)
        {
            aevent = new Event[i];
            for (int j = 0; j < aevent.length; j++)
            {
                aevent[j] = EventHelper.read(inputstream);
            }

        }
        else
        {
            // A count of zero returns the shared EMPTY_LIST instead of a new array; a zero-length
            // array has no slots to change.
            aevent = EMPTY_LIST;
        }
        return aevent;
    }

    public static void write(org.omg.CORBA.portable.OutputStream outputstream, Event aevent[])
    {
        if (aevent == null)
            throw new BAD_PARAM("Null parameter");
        outputstream.write_long(aevent.length);
        for (int i = 0; i < aevent.length; i++)
            if (aevent[i] == null)
                throw new BAD_PARAM("Invalid array length");
            else
                EventHelper.write(outputstream, aevent[i]);

    }

    public static void insert(org.omg.CORBA.Any any, Event aevent[])
    {
        // The TypeCode is set on the Any explicitly before the holder is inserted.
        any.type(type());
        any.insert_Streamable(new EventSequenceHolder(aevent));
    }

    public static Event[] extract(org.omg.CORBA.Any any)
    {
        if (any instanceof com.inprise.vbroker.CORBA.Any)
        {
            EventSequenceHolder eventsequenceholder = new EventSequenceHolder();
            ((com.inprise.vbroker.CORBA.Any)any).extract_Streamable(eventsequenceholder);
            return eventsequenceholder.value;
        }
        else
        {
            return read(any.create_input_stream());
        }
    }

    private static boolean _initializing = false;

    public static TypeCode type()
    {
        if (_type == null)
        {
            synchronized(typeCodeClass != null ? typeCodeClass : (typeCodeClass = loadClass("org.omg.CORBA.TypeCode")))
            {
                if (_type == null)
                {
                    // A bound of 0 declares an unbounded sequence; the alias then gives it the
                    // EventSequence repository id.
                    TypeCode typecode = _orb().create_sequence_tc(0, EventHelper.type());
                    _type = _orb().create_alias_tc(id(), "EventSequence", typecode);
                }
            }
        }
        return _type;
    }

    public static String id()
    {
        return "IDL:candle.com/CTEvent/EventSequence:1.0";
    }

    static Class typeCodeClass;

    static Class loadClass(String s)
    {
        try
        {
            return Class.forName(s);
        }
        catch(ClassNotFoundException classnotfoundexception)
        {
            throw (NoClassDefFoundError)(new NoClassDefFoundError()).initCause(classnotfoundexception);
        }
    }


	public static final Event[] EMPTY_LIST = new Event[0];
}
