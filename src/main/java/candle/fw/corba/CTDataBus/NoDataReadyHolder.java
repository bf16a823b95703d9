/*
 * Streamable wrapper for NoDataReady in holder parameters and Any values, delegating to
 * NoDataReadyHelper.
 */
package candle.fw.corba.CTDataBus;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/*
IDL:candle.com/CTDataBus/NoDataReady:1.0
*/
public final class NoDataReadyHolder implements Streamable
{
	public NoDataReady value;

	public NoDataReadyHolder()
	{
	}

	public NoDataReadyHolder(NoDataReady initial)
	{
		value = initial;
	}

	/**
	 * Replaces value with a new exception built from the stream's repository id alone.
	 */
	public void _read(InputStream in)
	{
		value = NoDataReadyHelper.read(in);
	}

	public void _write(OutputStream out)
	{
		NoDataReadyHelper.write(out, value);
	}

	public TypeCode _type()
	{
		return NoDataReadyHelper.type();
	}

} // class NoDataReadyHolder
