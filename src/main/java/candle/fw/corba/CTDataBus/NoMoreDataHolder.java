/*
 * Streamable wrapper for NoMoreData in holder parameters and Any values, delegating to
 * NoMoreDataHelper.
 */
package candle.fw.corba.CTDataBus;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/*
IDL:candle.com/CTDataBus/NoMoreData:1.0
*/
public final class NoMoreDataHolder implements Streamable
{
	/**
	 * Null after the no-argument constructor until _read or the caller sets it.
	 */
	public NoMoreData value;

	public NoMoreDataHolder()
	{
	}

	public NoMoreDataHolder(NoMoreData initial)
	{
		value = initial;
	}

	public void _read(InputStream in)
	{
		value = NoMoreDataHelper.read(in);
	}

	public void _write(OutputStream out)
	{
		NoMoreDataHelper.write(out, value);
	}

	public TypeCode _type()
	{
		return NoMoreDataHelper.type();
	}

} // class NoMoreDataHolder
