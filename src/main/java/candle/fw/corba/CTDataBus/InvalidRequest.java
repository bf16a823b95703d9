/*
 * CORBA user exception carrying a short errorCode, which InvalidRequestHelper marshals as the
 * repository id followed by that code.
 */
package candle.fw.corba.CTDataBus;

import org.omg.CORBA.UserException;

/*
IDL:candle.com/CTDataBus/InvalidRequest:1.0
*/
public final class InvalidRequest extends UserException
{
	public short errorCode;

	public InvalidRequest()
	{
		super(InvalidRequestHelper.id());
	}

	public InvalidRequest(short errorCode)
	{
		this();
		this.errorCode = errorCode;
	}

	/**
	 * The message becomes the repository id, a space, then the reason.
	 */
	public InvalidRequest(String $reason, short errorCode)
	{
		super(InvalidRequestHelper.id() + " " + $reason);
		this.errorCode = errorCode;
	}

	public String toString()
	{
		StringBuffer str = new StringBuffer("exception candle.fw.corba.CTDataBus.InvalidRequest {");
		str.append('\n');
		str.append("short errorCode=");
		str.append(errorCode);
		str.append('\n');
		str.append('}');
		return str.toString();
	}

	/**
	 * Equality rests only on errorCode, so two instances with different messages but the same code
	 * compare equal.
	 */
	public boolean equals(Object obj)
	{
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (obj instanceof InvalidRequest)
		{
			boolean ok = true;
			InvalidRequest that = (InvalidRequest)obj;
			ok = ok && (this.errorCode == that.errorCode);
			return ok;
		}
		else
		{
			return false;
		}
	}

} // class InvalidRequest
