/*
 * Checked exception raised while a persistent request has nothing to deliver yet. It holds only an
 * optional message, which its toString leaves out.
 */
package com.ibm.TEPS.JSON.CTDataBus;

//--------------------------------------------------------------------------
/**
*	Indicates that a persistent request is blocked waiting for data.
*
*/
//--------------------------------------------------------------------------
public class NoDataReady extends java.lang.Exception
{
	private static final long serialVersionUID = 1162825328591142726L;
	//----------------------------------------------------------------------
	public NoDataReady()
	{
	}
	//----------------------------------------------------------------------
	public NoDataReady(String s)
	{
		super(s);
	}
	//----------------------------------------------------------------------
	public String toString()
	{
		// Always the same fixed text plus a closing brace, so a detail message can be read only
		// through getMessage.
		StringBuffer out = new StringBuffer("exception com.ibm.TEPS.JSON.CTDataBus.NoDataReady {");
		out.append("}");
		return out.toString();
	}
}
