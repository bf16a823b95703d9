/*
 * Streamable wrapper holding one Manager reference, passing reading, writing and type lookup to
 * ManagerHelper.
 */
package candle.fw.corba.CTDataBus;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/*
IDL:candle.com/CTDataBus/Manager:1.0
*/
public final class ManagerHolder implements Streamable
{
	/**
	 * May stay null, since ManagerHelper.write accepts a null reference.
	 */
	public Manager value;

	public ManagerHolder()
	{
	}

	public ManagerHolder(Manager initial)
	{
		value = initial;
	}

	public void _read(InputStream in)
	{
		value = ManagerHelper.read(in);
	}

	public void _write(OutputStream out)
	{
		ManagerHelper.write(out, value);
	}

	public TypeCode _type()
	{
		return ManagerHelper.type();
	}

} // class ManagerHolder
