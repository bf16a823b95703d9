/*
 * Holds one transported value and its numeric type code; each insert_ method stores the value with
 * its code, and the matching extract_ method returns it only when the codes agree. Type and data
 * always change together through setData, so a value never carries another value's code. A fresh
 * Any has code 10 and a null data, so extract_Null succeeds on it and returns null. The static
 * helpers check JSON objects' codes and tell the exception codes apart. AnyHelper reads and writes
 * these values as JSON.
 */
package com.ibm.TEPS.JSON;

import candle.kjr.trace.Function;
import candle.kjr.trace.Unit;
import candle.kjr.trace.classOf;
import candle.kjr.trace.entryOf;

import com.ibm.json.java.JSONObject;

//--------------------------------------------------------------------------
/**
	A value of the JSON transport: the data, its type code and, for
composite values, the Java class it stands for (objectType).
*
*/
//--------------------------------------------------------------------------
public class Any
{
	/**
	 * The trace unit is shared by all instances; it is only entered on the failure paths of
	 * extract and assertTypeCode.
	 */
	static Unit unit=null;
	static
	{
		unit = new Unit("Any","com.ibm.TEPS.JSON","1.0");
	}
	//----------------------------------------------------------------------
	private int type = 10;
	private Object data = null;
	/**
	 * Stays null for plain values; AnyHelper writes it as KFWEXTOT only when it is set.
	 */
	public String objectType = null;
	//----------------------------------------------------------------------
	public int getType()
	{
		return type;
	}
	//----------------------------------------------------------------------
	public Object getData()
	{
		return data;
	}
	//----------------------------------------------------------------------
	public void setData(Object data, int type)
	{
		// No check ties the object to the code, so a caller that passes data of another class
		// makes the extract_ casts for that code throw ClassCastException.
		this.data = data;
		this.type = type;
	}
	//----------------------------------------------------------------------
	private Object extract(int expected)
	{
		// The code is compared before the cast in the extract_ methods, so a wrong request fails
		// with BAD_TYPECODE rather than a ClassCastException; for example, extract_Int on an Any
		// filled by insert_String(4) fails here.
		if(type != expected)
		{
			Function function = unit.entry(entryOf.Public,"extract()");
			if(function.isTracing(classOf.Error)) function.print("Any holds type "+type+", not "+expected);
			throw new BAD_TYPECODE("Any holds type "+type+", not "+expected);
		}
		return data;
	}
	//----------------------------------------------------------------------
	public void insert_Short(Short value)		{ setData(value,1); }
	/**
	 * The codes run from 1 to 10 in this order, and AnyHelper uses the same numbers on the wire;
	 * changing one breaks both directions.
	 */
	public void insert_Int(Integer value)		{ setData(value,2); }
	public void insert_Boolean(Boolean value)	{ setData(value,3); }
	public void insert_String(String value)		{ setData(value,4); }
	public void insert_Long(Long value)			{ setData(value,5); }
	public void insert_Float(Float value)		{ setData(value,6); }
	public void insert_Double(Double value)		{ setData(value,7); }
	public void insert_Byte(Byte value)			{ setData(value,8); }
	public void insert_Char(Character value)	{ setData(value,9); }
	public void insert_Null(Null value)			{ setData(value,10); }
	//----------------------------------------------------------------------
	public Short extract_Short()			{ return (Short) extract(1); }
	public Integer extract_Int()			{ return (Integer) extract(2); }
	public Boolean extract_Boolean()		{ return (Boolean) extract(3); }
	public String extract_String()			{ return (String) extract(4); }
	public Long extract_Long()				{ return (Long) extract(5); }
	public Float extract_Float()			{ return (Float) extract(6); }
	public Double extract_Double()			{ return (Double) extract(7); }
	public Byte extract_Byte()				{ return (Byte) extract(8); }
	public Character extract_Char()			{ return (Character) extract(9); }
	public Null extract_Null()				{ return (Null) extract(10); }
	//----------------------------------------------------------------------
	/** true for the type codes of the exceptions, 11 to 19 */
	public static boolean isException(int type)
	{
		return type >= 11 && type <= 19;
	}
	//----------------------------------------------------------------------
	/** throws BAD_TYPECODE unless the JSON object's KFWEXTTYPE is the given type code */
	public static void assertTypeCode(JSONObject json, int type)
	{
		Object code = json.get("KFWEXTTYPE");
		// A missing or non-numeric KFWEXTTYPE fails too, because only a Number can pass; a code of
		// 2.0 counts as 2 through intValue.
		if(!(code instanceof Number) || ((Number) code).intValue() != type)
		{
			Function function = unit.entry(entryOf.Public,"assertTypeCode()");
			if(function.isTracing(classOf.Error)) function.print("JSON object holds type "+code+", not "+type);
			throw new BAD_TYPECODE("JSON object holds type "+code+", not "+type);
		}
	}
	//----------------------------------------------------------------------
	public String toString()
	{
		// For example, code 20 with objectType "Foo" and data x gives "Any(20 Foo: x)".
		return "Any(" + type + (objectType == null ? "" : " " + objectType) + ": " + data + ")";
	}
}
