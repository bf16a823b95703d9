/*
 * Checked exception raised when a persistent data request has no matching publisher. It carries
 * only an optional message, which toString does not show.
 */
package com.ibm.TEPS.JSON.CTDataBus;

//--------------------------------------------------------------------------
/**
*	No publisher exists for the requested persistent data request.
*
*/
//--------------------------------------------------------------------------
public class PublisherNotFound extends java.lang.Exception
{
	private static final long serialVersionUID = -7908497323993964081L;
	//----------------------------------------------------------------------
	public PublisherNotFound()
	{
	}
	//----------------------------------------------------------------------
	public PublisherNotFound(String s)
	{
		super(s);
	}
	//----------------------------------------------------------------------
	public String toString()
	{
		// Fixed text regardless of the message, so logging this string alone loses the detail
		// passed to the constructor.
		StringBuffer out = new StringBuffer("exception com.ibm.TEPS.JSON.CTDataBus.PublisherNotFound {");
		out.append("}");
		return out.toString();
	}
}
