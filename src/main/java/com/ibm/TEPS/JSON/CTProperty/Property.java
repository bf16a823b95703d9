/*
 * Holds a key with an Any value and an optional attribute string, and the two-argument constructor
 * leaves attribute null.
 */
package com.ibm.TEPS.JSON.CTProperty;

import com.ibm.TEPS.JSON.Any;

//--------------------------------------------------------------------------
/**
	A named value, with an optional attribute string (a bit string such as "0101").
*
*/
//--------------------------------------------------------------------------
public final class Property
{
	public String key;
	public Any value;
	public String attribute;
	//----------------------------------------------------------------------
	public Property(String key, Any value)
	{
		this.key = key;
		this.value = value;
	}
	//----------------------------------------------------------------------
	public Property(String key, Any value, String attribute)
	{
		this(key,value);
		this.attribute = attribute;
	}
	//----------------------------------------------------------------------
	public String toString()
	{
		// A null attribute is left out, so toString gives Property(k=v) rather than Property(k=v
		// null); otherwise the attribute follows the value after one space.
		return "Property(" + key + "=" + value + (attribute == null ? "" : " " + attribute) + ")";
	}
}
