/*
 * Checked exception telling a client that the server has no further data for it. It holds only an
 * optional message, which toString ignores.
 */
package com.ibm.TEPS.JSON.CTDataBus;

//--------------------------------------------------------------------------
/**
*	Indicates that the data server has run out of data for a client.
*
*/
//--------------------------------------------------------------------------
public class NoMoreData extends java.lang.Exception
{
	private static final long serialVersionUID = -5384158213011809871L;
	//----------------------------------------------------------------------
	public NoMoreData()
	{
	}
	//----------------------------------------------------------------------
	public NoMoreData(String s)
	{
		super(s);
	}
	//----------------------------------------------------------------------
	public String toString()
	{
		// Fixed output whatever message was given; callers wanting the detail must use getMessage
		// instead.
		StringBuffer out = new StringBuffer("exception com.ibm.TEPS.JSON.CTDataBus.NoMoreData {");
		out.append("}");
		return out.toString();
	}
}
