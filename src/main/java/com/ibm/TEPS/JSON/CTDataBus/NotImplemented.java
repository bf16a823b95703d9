/*
 * Checked exception telling a client that the requested behaviour is not supported. The class is
 * final and holds only an optional message.
 */
package com.ibm.TEPS.JSON.CTDataBus;

//--------------------------------------------------------------------------
/**
*	Indicates that this data server implementation does not support the
*	behavior requested by the client.
*
*/
//--------------------------------------------------------------------------
public final class NotImplemented extends java.lang.Exception
{
	private static final long serialVersionUID = 4050828539015233380L;
	//----------------------------------------------------------------------
	public NotImplemented()
	{
	}
	//----------------------------------------------------------------------
	public NotImplemented(String s)
	{
		super(s);
	}
	//----------------------------------------------------------------------
	public String toString()
	{
		// Returns identical text for every instance; the constructor's message appears only
		// through getMessage.
		StringBuffer out = new StringBuffer("exception com.ibm.TEPS.JSON.CTDataBus.NotImplemented {");
		out.append("}");
		return out.toString();
	}
}
