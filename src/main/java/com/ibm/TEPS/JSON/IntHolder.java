/*
 * Mutable int box a callee fills so the caller can read the result back.
 */
package com.ibm.TEPS.JSON;

//--------------------------------------------------------------------------
/**
*	An int out parameter.
*
*/
//--------------------------------------------------------------------------
public final class IntHolder
{
	public int value;
}
