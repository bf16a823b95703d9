/*
 * Field-less CORBA user exception; it carries only its repository id, taken from
 * NoDataReadyHelper, and toString prints an empty body.
 */
package candle.fw.corba.CTDataBus;

import org.omg.CORBA.UserException;

/*
IDL:candle.com/CTDataBus/NoDataReady:1.0
*/
public final class NoDataReady extends UserException
{

	public NoDataReady()
	{
		super(NoDataReadyHelper.id());
	}

	public NoDataReady(String $reason)
	{
		super(NoDataReadyHelper.id() + " " + $reason);
	}

	public String toString()
	{
		StringBuffer str = new StringBuffer("exception candle.fw.corba.CTDataBus.NoDataReady {");
		str.append('}');
		return str.toString();
	}

} // class NoDataReady
