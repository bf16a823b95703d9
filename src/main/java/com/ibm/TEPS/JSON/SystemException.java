package com.ibm.TEPS.JSON;

//--------------------------------------------------------------------------
/**
*	Base of the unchecked exceptions of the JSON transport, like its CORBA namesake.
*
*/
//--------------------------------------------------------------------------
public class SystemException extends java.lang.RuntimeException
{
	/**
	 * Fixed, so serialized instances stay readable while the class keeps no fields of its own.
	 */
	private static final long serialVersionUID = 1L;
	//----------------------------------------------------------------------
	public SystemException()
	{
	}
	//----------------------------------------------------------------------
	public SystemException(String s)
	{
		// Only the message is kept; the no-argument form leaves it null.
		super(s);
	}
}
