package com.ibm.TEPS.JSON.CTDataBus;

//--------------------------------------------------------------------------
/**
	A data server threw an exception while processing a request.  This is 
equivalent to a "500 Internal Server Error" error in an HTTP server.

*/
//--------------------------------------------------------------------------
public class ProcessingError extends java.lang.Exception
{
	private static final long serialVersionUID = -8186558098503563954L;
	/**
	 * Public and mutable. It stays 0 when the no-argument constructor is used.
	 */
	public short errorCode;

	public ProcessingError()
	{
	}

	public ProcessingError(short errorCode)
	{
		this();
		this.errorCode = errorCode;
	}

	public ProcessingError(String s, short errorCode)
	{
		super(s);
		this.errorCode = errorCode;
	}

	public String toString()
	{
		// The header names the type as candle.fw.corba.CTDataBus.ProcessingError. Only errorCode
		// follows it, not the message.
		StringBuffer out = new StringBuffer("exception candle.fw.corba.CTDataBus.ProcessingError {");
		out.append("\n");
		out.append("short errorCode=");
		out.append(this.errorCode);
		out.append("\n");
		out.append("}");
		return out.toString();
	}
}
