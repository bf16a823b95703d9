/*
 * Marshals the Event struct to and from CORBA streams and Any values, and builds its TypeCode
 * once, on first demand. read and write must visit the fields in the same order: seven strings,
 * the severity long, one more string, two Any sequences and an Any sequence list. Changing one
 * without the other breaks the wire format. extract uses the holder path for a com.inprise.vbroker
 * Any and otherwise decodes the Any's stream with read. The cached TypeCode sits in a volatile
 * field and is built under a lock on the TypeCode class object.
 */
package candle.fw.corba.CTEvent;

import candle.fw.corba.CTUtility.AnySequenceHelper;
import candle.fw.corba.CTUtility.AnySequenceListHelper;

import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;

/**
 * Helper class for : Event
 */
public final class EventHelper
{
    private static boolean _inited = false;
    private static boolean _initing = false;

    private static ORB _orb()
    {
        // ORB.init() with no arguments returns the process-wide singleton ORB, which serves here
        // only as a TypeCode factory.
        return ORB.init();
    }

    public static Event read(org.omg.CORBA.portable.InputStream inputstream)
    {
        Event event = new Event();
        event.id = inputstream.read_string();
        event.timeStamp = inputstream.read_string();
        event.type = inputstream.read_string();
        event.supplierId = inputstream.read_string();
        event.sourceId = inputstream.read_string();
        event.text = inputstream.read_string();
        event.stateName = inputstream.read_string();
        // An IDL long is 32 bits, so severity travels as a Java int between two strings.
        event.severity = inputstream.read_long();
        event.extraType = inputstream.read_string();
        // extra and extraMap share one type, so only their position in the stream tells them
        // apart.
        event.extra = AnySequenceHelper.read(inputstream);
        event.extraMap = AnySequenceHelper.read(inputstream);
        event.data = AnySequenceListHelper.read(inputstream);
        return event;
    }

    public static void write(org.omg.CORBA.portable.OutputStream outputstream, Event event)
    {
        // Must mirror read field for field; any reordering here corrupts every Event received by
        // the other side.
        outputstream.write_string(event.id);
        outputstream.write_string(event.timeStamp);
        outputstream.write_string(event.type);
        outputstream.write_string(event.supplierId);
        outputstream.write_string(event.sourceId);
        outputstream.write_string(event.text);
        outputstream.write_string(event.stateName);
        outputstream.write_long(event.severity);
        outputstream.write_string(event.extraType);
        AnySequenceHelper.write(outputstream, event.extra);
        AnySequenceHelper.write(outputstream, event.extraMap);
        AnySequenceListHelper.write(outputstream, event.data);
    }

    public static void insert(org.omg.CORBA.Any any, Event event)
    {
        // insert_Streamable takes the Any's TypeCode from the holder's _type(), which comes back
        // to type() below.
        any.insert_Streamable(new EventHolder(event));
    }

    public static Event extract(org.omg.CORBA.Any any)
    {
        // The vendor Any can hand over the holder directly without re-reading a stream.
        if (any instanceof com.inprise.vbroker.CORBA.Any)
        {
            EventHolder eventholder = new EventHolder();
            ((com.inprise.vbroker.CORBA.Any)any).extract_Streamable(eventholder);
            return eventholder.value;
        }
        else
        {
            // Any other Any is decoded by reading its contents through read in wire order.
            return read(any.create_input_stream());
        }
    }

    private static boolean _initializing = false;

    private static volatile TypeCode _type;

    public static TypeCode type()
    {
        if (_type == null)
        {
            // Class.forName returns one Class object per loader, so every helper here that locks
            // this way shares one monitor.
            synchronized(typeCodeClass != null ? typeCodeClass : (typeCodeClass = loadClass("org.omg.CORBA.TypeCode")))
            {
                if (_type == null)
                {
                    // Java monitors are reentrant, so if building a member TypeCode calls back
                    // into type() on this thread, a recursive placeholder is returned in place of
                    // looping.
                    if (_initializing)
                        return _orb().create_recursive_tc(id());
                    _initializing = true;
                    // Twelve members, listed in the same order as read and write.
                    StructMember astructmember[] = new StructMember[12];
                    astructmember[0] = new StructMember("id", _orb().get_primitive_tc(TCKind.tk_string), null);
                    astructmember[1] = new StructMember("timeStamp", _orb().get_primitive_tc(TCKind.tk_string), null);
                    astructmember[2] = new StructMember("type", _orb().get_primitive_tc(TCKind.tk_string), null);
                    astructmember[3] = new StructMember("supplierId", _orb().get_primitive_tc(TCKind.tk_string), null);
                    astructmember[4] = new StructMember("sourceId", _orb().get_primitive_tc(TCKind.tk_string), null);
                    astructmember[5] = new StructMember("text", _orb().get_primitive_tc(TCKind.tk_string), null);
                    astructmember[6] = new StructMember("stateName", _orb().get_primitive_tc(TCKind.tk_string), null);
                    astructmember[7] = new StructMember("severity", _orb().get_primitive_tc(TCKind.tk_long), null);
                    astructmember[8] = new StructMember("extraType", _orb().get_primitive_tc(TCKind.tk_string), null);
                    astructmember[9] = new StructMember("extra", AnySequenceHelper.type(), null);
                    astructmember[10] = new StructMember("extraMap", AnySequenceHelper.type(), null);
                    astructmember[11] = new StructMember("data", AnySequenceListHelper.type(), null);
                    _type = _orb().create_struct_tc(EventHelper.id(), "Event", astructmember);
                    // Cleared only after _type is set, so later callers skip the whole block
                    // through the null check.
                    _initializing = false;
                }
            }
        }
        return _type;
    }

    public static String id()
    {
        return "IDL:candle.com/CTEvent/Event:1.0";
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
            // Turns the checked lookup failure into an Error and keeps the cause.
            throw (NoClassDefFoundError)(new NoClassDefFoundError()).initCause(classnotfoundexception);
        }
    }

}
