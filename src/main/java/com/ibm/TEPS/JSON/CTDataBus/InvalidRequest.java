/*
 * Checked exception for a rejected request that carries a short error code besides the optional
 * message. toString reports only the class name and that code.
 */
package com.ibm.TEPS.JSON.CTDataBus;

//--------------------------------------------------------------------------
/**
*	Indicates a request was invalid.
*
*/
//--------------------------------------------------------------------------
public class InvalidRequest extends java.lang.Exception
{
	private static final long serialVersionUID = -5580861346827291552L;
	/**
	 * Public and mutable. It stays 0 when the no-argument constructor is used.
	 */
	public short errorCode;
	//----------------------------------------------------------------------
	public InvalidRequest()
	{
	}
	//----------------------------------------------------------------------
	public InvalidRequest(short errorCode)
	{
		this();
		this.errorCode = errorCode;
	}
	//----------------------------------------------------------------------
	public InvalidRequest(String s, short errorCode)
	{
		super(s);
		this.errorCode = errorCode;
	}
	//----------------------------------------------------------------------
	public String toString()
	{
		// The message is left out of this text. A code of 5 gives the class name and brace, a
		// newline, "short errorCode=5", a newline and a closing brace.
		StringBuffer out = new StringBuffer("exception com.ibm.TEPS.JSON.CTDataBus.InvalidRequest {");
		out.append("\n");
		out.append("short errorCode=");
		out.append(this.errorCode);
		out.append("\n");
		out.append("}");
		return out.toString();
	}
}
