/*
 * Mutable box whose public value field lets a callee hand a boolean back.
 */
package com.ibm.TEPS.JSON;

//--------------------------------------------------------------------------
/**
*	A boolean out parameter.
*
*/
//--------------------------------------------------------------------------
public final class BooleanHolder
{
	public boolean value;
}
