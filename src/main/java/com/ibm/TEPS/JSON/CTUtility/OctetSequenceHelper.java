/*
 * Converts a byte array to and from a JSON object and an Any under the type code held in _type.
 * Unlike the sequence helpers, write stores the bytes as a single Base64 string under "KFWEXTVAL"
 * rather than a JSON array, and read decodes that string after checking the code. insert and
 * extract keep the array itself in an Any with the same code.
 */
package com.ibm.TEPS.JSON.CTUtility;

import candle.kjr.trace.Function;
import candle.kjr.trace.Unit;
import candle.kjr.trace.classOf;
import candle.kjr.trace.entryOf;

import com.ibm.TEPS.JSON.Any;
import com.ibm.TEPS.JSON.BAD_TYPECODE;
import com.ibm.json.java.JSONObject;

import java.util.Base64;

//--------------------------------------------------------------------------
/**
	Helper class for dealing with any containers of byte[].
*
*/
//--------------------------------------------------------------------------
public final class OctetSequenceHelper
{
	static Unit unit=null;
	static
	{
		unit = new Unit("OctetSequenceHelper","com.ibm.TEPS.JSON.CTUtility","1.0");
	}
	//----------------------------------------------------------------------
	private static int _type = 29;
	//----------------------------------------------------------------------
	public static byte[] read(JSONObject json)
	{
		Function function = unit.entry(entryOf.NoTrace,"read()");
		Any.assertTypeCode(json,_type);
		// Uses the basic Base64 alphabet, matching write; a string with characters outside it,
		// such as line breaks, makes decode throw IllegalArgumentException.
		return function.exitFunction(Base64.getDecoder().decode((String) json.get("KFWEXTVAL")));
	}
	//----------------------------------------------------------------------
	public static void write(JSONObject json, byte[] value)
	{
		Function function = unit.entry(entryOf.Public,"write()");
		json.put("KFWEXTTYPE",Integer.valueOf(_type));
		// Every 3 bytes become 4 characters: {0, -128, 127} is written as "AIB/".
		json.put("KFWEXTVAL",Base64.getEncoder().encodeToString(value));
		function.exit();
	}
	//----------------------------------------------------------------------
	public static void insert(Any any, byte[] value)
	{
		Function function = unit.entry(entryOf.Public,"insert()");
		any.setData(value,_type);
		function.exit();
	}
	//----------------------------------------------------------------------
	public static byte[] extract(Any any)
	{
		Function function = unit.entry(entryOf.Public,"extract()");
		if(any.getType() != _type)
		{
			if(function.isTracing(classOf.Error)) function.print("Any object does not contain expected type");
			throw new BAD_TYPECODE();
		}
		return function.exitFunction((byte[]) any.getData());
	}
	//----------------------------------------------------------------------
	public static int type()
	{
	    return _type;
	}
}
