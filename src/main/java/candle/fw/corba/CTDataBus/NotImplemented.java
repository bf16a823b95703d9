/*
 * Field-less CORBA user exception whose repository id comes from NotImplementedHelper and forms
 * its message.
 */
package candle.fw.corba.CTDataBus;

import org.omg.CORBA.UserException;

/*
IDL:candle.com/CTDataBus/NotImplemented:1.0
*/
public final class NotImplemented extends UserException
{

	public NotImplemented()
	{
		super(NotImplementedHelper.id());
	}

	/**
	 * The message is that id, a space, then the reason; toString leaves the reason out.
	 */
	public NotImplemented(String $reason)
	{
		super(NotImplementedHelper.id() + " " + $reason);
	}

	public String toString()
	{
		StringBuffer str = new StringBuffer("exception candle.fw.corba.CTDataBus.NotImplemented {");
		str.append('}');
		return str.toString();
	}

} // class NotImplemented
