/*
 * Turns generic CORBA object references into Manager references and moves them over the wire. bind
 * asks the vendor ORB for an object, and read decodes one from a stream. Both pass the result
 * through narrow, which wraps the reference's delegate in a _ManagerStub unless the object already
 * is a Manager. write, insert and extract carry references through streams and Any values, and
 * type lazily caches the interface TypeCode.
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

/*
IDL:candle.com/CTDataBus/Manager:1.0
*/
public final class ManagerHelper 
{
	private static volatile TypeCode _type = null;
 	private static boolean _initializing = false;

	public static Manager narrow(org.omg.CORBA.Object obj)
	{
		return narrow(obj, false);
	}

	public static Manager unchecked_narrow(org.omg.CORBA.Object obj)
	{
		return narrow(obj, true);
	}

	/**
	 * Checks run in order: null passes through, a local Manager is returned as is, and otherwise a
	 * new stub shares the object's delegate; the unchecked path skips _is_a, while the checked
	 * path throws BAD_PARAM when _is_a says no.
	 */
	private static Manager narrow(org.omg.CORBA.Object obj, boolean unchecked)
	{
		if (obj == null)
		{
			return null;
		}
		else if (obj instanceof Manager)
		{
			return (Manager)obj;
		}
		else if (unchecked)
		{
			ObjectImpl impl = (ObjectImpl)obj;
			_ManagerStub stub = new _ManagerStub();
			stub._set_delegate(impl._get_delegate());
			return stub;
		}
		else if (obj._is_a(id()))
		{
			ObjectImpl impl = (ObjectImpl)obj;
			_ManagerStub stub = new _ManagerStub();
			stub._set_delegate(impl._get_delegate());
			return stub;
		}
		else
		{
			throw new BAD_PARAM();
		}
	}

	public static Manager bind(ORB orb)
	{
		return bind(orb, null, null, null);
	}

	public static Manager bind(ORB orb, String name)
	{
		return bind(orb, name, null, null);
	}

	/**
	 * Only the vendor ORB subclass can bind; any other ORB gets BAD_PARAM. The result is narrowed
	 * unchecked because the bind already named the Manager repository id.
	 */
	public static Manager bind(ORB orb, String name, String hostname, BindOptions options)
	{
		if (orb instanceof com.inprise.vbroker.CORBA.ORB)
		{
			org.omg.CORBA.Object obj = ((com.inprise.vbroker.CORBA.ORB)orb).bind(id(), name, hostname, options);
			return narrow(obj, true);	
		}
		else
			throw new BAD_PARAM();
	}

	public static Manager bind(ORB orb, String name, byte[] key)
	{
		return bind(orb, name, key, null, null);
	}

	/**
	 * This form binds by object name and key rather than by repository id, yet still narrows
	 * unchecked.
	 */
	public static Manager bind(ORB orb, String name, byte[] key, String hostname, BindOptions options)
	{
		if (orb instanceof com.inprise.vbroker.CORBA.ORB)
		{
			org.omg.CORBA.Object obj = ((com.inprise.vbroker.CORBA.ORB)orb).bind(name, key, hostname, options);
			return narrow(obj, true);	
		}
		else
			throw new BAD_PARAM();
	}

	public Object read_Object(InputStream in) 
	{
		return read(in);
	} 

	public void write_Object(OutputStream out, Object obj) 
	{
		if (obj instanceof Manager)
			write(out, (Manager)obj);
		else
			throw new BAD_PARAM();
	}

	public String get_id()
	{
		return id();
	}

	public TypeCode get_type()
	{
		return type();
	}

	private static ORB _orb()
	{
		return ORB.init();
	}

	/**
	 * The stub class is loaded on first read and cached in managerStubClass, so the stream can
	 * build a _ManagerStub directly.
	 */
	public static Manager read(InputStream in)
	{
		org.omg.CORBA.Object obj = 
			in.read_Object(
				(managerStubClass == null)
					? (managerStubClass = loadClass("candle.fw.corba.CTDataBus._ManagerStub"))
					: managerStubClass
		);
		return narrow(obj,true);
	}

	/**
	 * A null reference is written as is; any other value must be an ObjectImpl or BAD_PARAM is
	 * thrown.
	 */
	public static void write(OutputStream out, Manager val)
	{
		if ((val == null) || (val instanceof ObjectImpl))
			out.write_Object(val);
		else
			throw new BAD_PARAM();
	}

	public static void insert(Any any, Manager val)
	{
		any.insert_Object(val, type());
	}

	/**
	 * Unlike read, a foreign object here goes through the checked narrow, so it may throw
	 * BAD_PARAM.
	 */
	public static Manager extract(Any any)
	{
		org.omg.CORBA.Object obj = any.extract_Object();
		if (obj == null)
		{
			return null;
		}
		else if (obj instanceof Manager)
		{
			return (Manager)obj;
		}
		else
		{
			return narrow(obj);
		}
	}

	public static TypeCode type()
	{
		if (_type == null)
		{
			// Create the TypeCode from scratch
			{
				Class typeCodeClass;
				if (ManagerHelper.typeCodeClass == null)
				{
					typeCodeClass = loadClass("org.omg.CORBA.TypeCode");
					ManagerHelper.typeCodeClass = typeCodeClass;
				}
				else
				{
					typeCodeClass = ManagerHelper.typeCodeClass;
				}
				synchronized (typeCodeClass)
				{
					if (_type == null)
					{
						_type = _orb().create_interface_tc(id(),"Manager");
					}
				}
			}
		}
		return _type;
	}

	public static String id()
	{
		return "IDL:candle.com/CTDataBus/Manager:1.0";
	}
	static Class managerStubClass = null;
	static Class typeCodeClass = null;

	/** Loads a named class; a missing class is thrown as NoClassDefFoundError. */
	static Class loadClass(String className)
	{
		try
		{
			return Class.forName(className);
		}
		catch (ClassNotFoundException e)
		{
			throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
		}
	}

} // class ManagerHelper
