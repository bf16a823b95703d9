/*
 * Checked exception telling callers that the server is going down. Besides an optional message it
 * holds no state, and toString omits even that.
 */
package com.ibm.TEPS.JSON.CTDataBus;

//--------------------------------------------------------------------------
/**
*	Indicates that the server is shutting down.  This is equivalent to an 
*	"HTTP 503 Service Unavailable" error.
*
*/
//--------------------------------------------------------------------------
public class ServerUnavailable extends java.lang.Exception
{
	private static final long serialVersionUID = 5814500914650635930L;
	//----------------------------------------------------------------------
	public ServerUnavailable()
	{
	}
	//----------------------------------------------------------------------
	public ServerUnavailable(String s)
	{
		super(s);
	}
	//----------------------------------------------------------------------
	public String toString()
	{
		// Always the class name and braces; the shutdown detail, if any, is available only from
		// getMessage.
		StringBuffer out = new StringBuffer("exception com.ibm.TEPS.JSON.CTDataBus.ServerUnavailable {");
		out.append("}");
		return out.toString();
	}
}
