/*
 * Marshals the field-less NoDataReady exception, whose wire form is only its repository id string.
 * read rejects any other id with MARSHAL and returns a new instance, so a reason given at
 * construction does not survive the trip. insert and extract use NoDataReadyHolder for Any values,
 * and type lazily builds a TypeCode with no members.
 */
package candle.fw.corba.CTDataBus;

import org.omg.CORBA.Any;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/*
IDL:candle.com/CTDataBus/NoDataReady:1.0
*/
public final class NoDataReadyHelper 
{
	private static volatile TypeCode _type = null;
 	private static boolean _initializing = false;

	private static ORB _orb()
	{
		return ORB.init();
	}

	public static NoDataReady read(InputStream $in)
	{
		if (!$in.read_string().equals(id()))
		{
			throw new MARSHAL("Mismatched repository id");
		}
		else
		{
			NoDataReady $result = new NoDataReady();
			return $result;
		}
	}

	public static void write(OutputStream $out, NoDataReady $s)
	{
		$out.write_string(id());
	}

	public static void insert(Any any, NoDataReady $s)
	{
		any.insert_Streamable(new NoDataReadyHolder($s));
	}

	public static NoDataReady extract(Any any)
	{
		NoDataReady $result;
		// A vendor Any hands the value over through a holder; other Any values are decoded by read
		// from their stream.
		if (any instanceof com.inprise.vbroker.CORBA.Any)
		{
			NoDataReadyHolder $holder = new NoDataReadyHolder();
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
	 * Built once under the lock on the TypeCode class after an unlocked null test, with the
	 * volatile _type publishing it; the exception TypeCode has an empty member list.
	 */
	public static TypeCode type()
	{
		if (_type == null)
		{
			// Create the TypeCode from scratch
				{
					Class typeCodeClass;
					if (NoDataReadyHelper.typeCodeClass == null)
					{
						typeCodeClass = loadClass("org.omg.CORBA.TypeCode");
						NoDataReadyHelper.typeCodeClass = typeCodeClass;
					}
					else
					{
						typeCodeClass = NoDataReadyHelper.typeCodeClass;
					}
					synchronized (typeCodeClass)
					{
						if (_type == null)
						{
							StructMember $members[] = new StructMember[0];
							_type = _orb().create_exception_tc(id(),"NoDataReady",$members);
						}
					}
				}
		}
		return _type;
	}

	public static String id()
	{
		return "IDL:candle.com/CTDataBus/NoDataReady:1.0";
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

} // class NoDataReadyHelper
