/*
 * Streamable wrapper that lets an InvalidRequest travel through holder parameters and Any values,
 * passing reading, writing and type lookup to InvalidRequestHelper.
 */
package candle.fw.corba.CTDataBus;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/*
IDL:candle.com/CTDataBus/InvalidRequest:1.0
*/
public final class InvalidRequestHolder implements Streamable
{
	/**
	 * Null after the no-argument constructor until _read fills it; _write reads its errorCode, so
	 * it must be set first.
	 */
	public InvalidRequest value;

	public InvalidRequestHolder()
	{
	}

	public InvalidRequestHolder(InvalidRequest initial)
	{
		value = initial;
	}

	public void _read(InputStream in)
	{
		value = InvalidRequestHelper.read(in);
	}

	public void _write(OutputStream out)
	{
		InvalidRequestHelper.write(out, value);
	}

	public TypeCode _type()
	{
		return InvalidRequestHelper.type();
	}

} // class InvalidRequestHolder
