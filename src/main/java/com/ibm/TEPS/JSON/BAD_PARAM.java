package com.ibm.TEPS.JSON;

//--------------------------------------------------------------------------
/**
*	A value could not be mapped to the JSON transport.
*
*/
//--------------------------------------------------------------------------
public class BAD_PARAM extends SystemException
{
	/**
	 * Fixed serialization id; keep it unless the serialized form of this class changes.
	 */
	private static final long serialVersionUID = 1L;
	//----------------------------------------------------------------------
	public BAD_PARAM(String s)
	{
		super(s);
	}
}
