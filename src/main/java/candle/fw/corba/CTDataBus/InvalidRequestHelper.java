/*
 * Marshals InvalidRequest for CORBA: write sends the repository id string and then the short
 * errorCode, and read expects the same order, rejecting any other id with MARSHAL. insert and
 * extract move the exception in and out of an Any through InvalidRequestHolder. type lazily builds
 * and caches the exception TypeCode, which has one short member.
 */
package candle.fw.corba.CTDataBus;

import org.omg.CORBA.Any;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/*
IDL:candle.com/CTDataBus/InvalidRequest:1.0
*/
public final class InvalidRequestHelper 
{
	private static volatile TypeCode _type = null;
 	private static boolean _initializing = false;

	/**
	 * The no-argument ORB.init returns the singleton ORB, used here only as a TypeCode factory.
	 */
	private static ORB _orb()
	{
		return ORB.init();
	}

	public static InvalidRequest read(InputStream $in)
	{
		if (!$in.read_string().equals(id()))
		{
			throw new MARSHAL("Mismatched repository id");
		}
		else
		{
			InvalidRequest $result = new InvalidRequest();
			$result.errorCode = $in.read_short();
			return $result;
		}
	}

	public static void write(OutputStream $out, InvalidRequest $s)
	{
		$out.write_string(id());
		$out.write_short($s.errorCode);
	}

	public static void insert(Any any, InvalidRequest $s)
	{
		any.insert_Streamable(new InvalidRequestHolder($s));
	}

	/**
	 * A vendor Any hands the value over through a holder; any other Any is decoded from its stream
	 * by read, which needs the id first.
	 */
	public static InvalidRequest extract(Any any)
	{
		InvalidRequest $result;
		if (any instanceof com.inprise.vbroker.CORBA.Any)
		{
			InvalidRequestHolder $holder = new InvalidRequestHolder();
			((com.inprise.vbroker.CORBA.Any)any).extract_Streamable($holder);
			$result = $holder.value;
		}
		else
		{
			$result = read(any.create_input_stream());
		}
		return $result;
	}

	/**
	 * Double-checked: the unlocked test skips locking once _type is set, and the recheck under the
	 * lock on the TypeCode class stops two threads from both building it; _type is volatile so the
	 * built value is seen by other threads.
	 */
	public static TypeCode type()
	{
		if (_type == null)
		{
			// Create the TypeCode from scratch
				{
					Class typeCodeClass;
					if (InvalidRequestHelper.typeCodeClass == null)
					{
						typeCodeClass = loadClass("org.omg.CORBA.TypeCode");
						InvalidRequestHelper.typeCodeClass = typeCodeClass;
					}
					else
					{
						typeCodeClass = InvalidRequestHelper.typeCodeClass;
					}
					synchronized (typeCodeClass)
					{
						if (_type == null)
						{
							StructMember $members[] = new StructMember[1];
							$members[0] = new StructMember("errorCode", _orb().get_primitive_tc(TCKind.tk_short), null);
							_type = _orb().create_exception_tc(id(),"InvalidRequest",$members);
						}
					}
				}
		}
		return _type;
	}

	public static String id()
	{
		return "IDL:candle.com/CTDataBus/InvalidRequest:1.0";
	}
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

} // class InvalidRequestHelper
