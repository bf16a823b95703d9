package com.ibm.TEPS.JSON;

//--------------------------------------------------------------------------
/**
*	A JSON transport value does not hold the expected type code.
*
*/
//--------------------------------------------------------------------------
public class BAD_TYPECODE extends SystemException
{
	/**
	 * Fixed serialization id. The helpers' extract methods throw the no-argument form, so those
	 * exceptions carry no message.
	 */
	private static final long serialVersionUID = 1L;
	//----------------------------------------------------------------------
	public BAD_TYPECODE()
	{
	}
	//----------------------------------------------------------------------
	public BAD_TYPECODE(String s)
	{
		super(s);
	}
}
