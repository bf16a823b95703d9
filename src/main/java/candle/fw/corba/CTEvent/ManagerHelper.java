/*
 * Converts plain CORBA object references into Manager references and marshals them. narrow returns
 * null for null, casts an object that is already a Manager, and otherwise builds a _ManagerStub
 * sharing the reference's delegate. The checked form first asks the remote object with _is_a. bind
 * asks a com.inprise.vbroker ORB for an object by repository id or key, and it accepts no other
 * ORB.
 */
package candle.fw.corba.CTEvent;

import com.inprise.vbroker.CORBA.BindOptions;

import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;

/**
 * Helper class for : Manager 
 */
public final class ManagerHelper
{
    public static Manager narrow(org.omg.CORBA.Object obj)
    {
        // Checked: a reference whose _is_a answer is false throws BAD_PARAM.
        return narrow(obj, false);
    }

    public static Manager unchecked_narrow(org.omg.CORBA.Object obj)
    {
        // Skips the remote _is_a call, so a wrong target only shows up when an operation is
        // invoked.
        return narrow(obj, true);
    }

    private static Manager narrow(org.omg.CORBA.Object obj, boolean unchecked)
    {
        if (obj == null)
        {
            return null;
        }
        if (obj instanceof Manager)
        {
            return (Manager)obj;
        }

        if (!unchecked && !obj._is_a(id()))
            throw new org.omg.CORBA.BAD_PARAM();

        // Throws ClassCastException if obj is not an ObjectImpl; the new stub shares the same
        // delegate, so both point at one remote object.
        org.omg.CORBA.portable.ObjectImpl _obj = (org.omg.CORBA.portable.ObjectImpl)obj;
        _ManagerStub stub = new _ManagerStub();
        stub._set_delegate(_obj._get_delegate());
        return stub;
    }
    public static Manager bind(ORB orb)
    {
        return bind(orb, null, null, null);
    }

    public static Manager bind(ORB orb, String name)
    {
        return bind(orb, name, null, null);
    }

    public static Manager bind(ORB orb, String name, String hostname, BindOptions options)
    {
        if (!(orb instanceof com.inprise.vbroker.CORBA.ORB))
            throw new org.omg.CORBA.BAD_PARAM();
        org.omg.CORBA.Object obj = ((com.inprise.vbroker.CORBA.ORB)orb).bind(id(), name, hostname, options);
        // bind results are narrowed unchecked, since the lookup already named the Manager
        // repository id or key.
        return narrow(obj, true);
    }

    public static Manager bind(ORB orb, String name, byte[] key)
    {
        return bind(orb, name, key, null, null);
    }

    public static Manager bind(ORB orb, String name, byte[] key, String hostname, BindOptions options)
    {
        if (!(orb instanceof com.inprise.vbroker.CORBA.ORB))
            throw new org.omg.CORBA.BAD_PARAM();
        org.omg.CORBA.Object obj = ((com.inprise.vbroker.CORBA.ORB)orb).bind(name, key, hostname, options);
        return narrow(obj, true);
    }

    public Object read_Object(org.omg.CORBA.portable.InputStream is)
    {
        return read(is);
    }

    public void write_Object(org.omg.CORBA.portable.OutputStream os, Object v)
    {
        if (!(v instanceof Manager))
            throw new org.omg.CORBA.BAD_PARAM();
        write(os, (Manager)v);
    }

    public String get_id()
    {
        return id();
    }

    public org.omg.CORBA.TypeCode get_type()
    {
        return type();
    }

    private static ORB _orb()
    {
        return ORB.init();
    }

    static Class stubClass;

    public static Manager read(org.omg.CORBA.portable.InputStream inputstream)
    {
        // The stub class is passed to read_Object so the stream can build a _ManagerStub directly;
        // the result is then narrowed unchecked.
        return narrow(inputstream.read_Object((stubClass != null) ? stubClass : (stubClass = loadClass("candle.fw.corba.CTEvent._ManagerStub"))), true);
    }

    public static void write(org.omg.CORBA.portable.OutputStream outputstream, Manager manager)
    {
        // null is let through, so a nil reference is written; any non-null value must be an
        // ObjectImpl.
        if (manager != null && !(manager instanceof org.omg.CORBA.portable.ObjectImpl))
            throw new org.omg.CORBA.BAD_PARAM();

        outputstream.write_Object(manager);
    }

    public static void insert(org.omg.CORBA.Any any, Manager manager)
    {
        any.insert_Object(manager, type());
    }

    public static Manager extract(org.omg.CORBA.Any any)
    {
        // Extraction uses the checked narrow, so it may call _is_a remotely.
        return narrow(any.extract_Object());
    }

    private static boolean _initializing = false;

    private static volatile TypeCode _type;

    public static TypeCode type()
    {
        if (_type == null)
        {
            synchronized(typeCodeClass != null ? typeCodeClass : (typeCodeClass = loadClass("org.omg.CORBA.TypeCode")))
            {
                if (_type == null)
                {
			        // An interface TypeCode needs only the repository id and name, with no member
			        // list.
			        _type = _orb().create_interface_tc(id(), "Manager");
                }
            }
        }
        return _type;
    }

    public static String id()
	{
		return "IDL:candle.com/CTEvent/Manager:1.0";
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

}
