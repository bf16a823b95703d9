/*
 * Marshals the ProcessingError user exception, which carries no fields. On the wire it is only its
 * repository id string: write puts the id on the stream and read checks it. insert and extract
 * move the exception into and out of an Any through ProcessingErrorHolder. type lazily builds an
 * exception TypeCode with zero members and reuses it afterwards.
 */
package candle.fw.corba.CTEvent;

/**
 * Helper class for : ProcessingError
 */
public final class ProcessingErrorHelper
{
    private static org.omg.CORBA.ORB _orb()
    {
        // ORB.init() with no arguments returns the process-wide singleton ORB, which is used here
        // only as a TypeCode factory.
        return org.omg.CORBA.ORB.init();
    }

    public static ProcessingError read(org.omg.CORBA.portable.InputStream inputstream)
    {
        // The id must be the first thing on the stream. Any other id, such as another exception's,
        // stops the read with MARSHAL before an instance is made.
        if (!inputstream.read_string().equals(id()))
            throw new org.omg.CORBA.MARSHAL("Mismatched repository id");
        return new ProcessingError();
    }

    public static void write(org.omg.CORBA.portable.OutputStream outputstream, ProcessingError processingerror)
    {
        outputstream.write_string(id());
    }

    public static void insert(org.omg.CORBA.Any any, ProcessingError processingerror)
    {
        any.insert_Streamable(new ProcessingErrorHolder(processingerror));
    }

    public static ProcessingError extract(org.omg.CORBA.Any any)
    {
        // The ORB's own Any class can return the stored Streamable directly. Any other Any is
        // decoded from its stream, which read expects to start with this id.
        if (any instanceof com.inprise.vbroker.CORBA.Any)
        {
            ProcessingErrorHolder processingerrorholder = new ProcessingErrorHolder();
            ((com.inprise.vbroker.CORBA.Any)any).extract_Streamable(processingerrorholder);
            return processingerrorholder.value;
        }
        else
        {
            return read(any.create_input_stream());
        }
    }

    private static volatile org.omg.CORBA.TypeCode _type;

    public static org.omg.CORBA.TypeCode type()
    {
        if (_type == null)
        {
            // The second null check inside the lock lets a thread that waited behind the builder
            // reuse that TypeCode instead of making another. The lock object is the TypeCode
            // Class, which is loaded and cached here on first use.
            synchronized(typeCodeClass != null ? typeCodeClass : (typeCodeClass = loadClass("org.omg.CORBA.TypeCode")))
            {
                if (_type == null)
                {
                    org.omg.CORBA.StructMember astructmember[] = new org.omg.CORBA.StructMember[0];
                    _type = _orb().create_exception_tc(id(), "ProcessingError", astructmember);
                }
            }
        }
        return _type;
    }

    public static String id()
    {
        return "IDL:candle.com/CTEvent/ProcessingError:1.0";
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
            // A missing class becomes an Error, with the ClassNotFoundException kept as its cause.
            throw (NoClassDefFoundError)(new NoClassDefFoundError()).initCause(classnotfoundexception);
        }
    }

}
