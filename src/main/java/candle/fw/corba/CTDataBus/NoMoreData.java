/*
 * Field-less CORBA user exception identified only by the repository id from NoMoreDataHelper;
 * toString prints an empty body.
 */
package candle.fw.corba.CTDataBus;

import org.omg.CORBA.UserException;

/*
IDL:candle.com/CTDataBus/NoMoreData:1.0
*/
public final class NoMoreData extends UserException
{

	public NoMoreData()
	{
		super(NoMoreDataHelper.id());
	}

	public NoMoreData(String $reason)
	{
		super(NoMoreDataHelper.id() + " " + $reason);
	}

	public String toString()
	{
		StringBuffer str = new StringBuffer("exception candle.fw.corba.CTDataBus.NoMoreData {");
		str.append('}');
		return str.toString();
	}

} // class NoMoreData
