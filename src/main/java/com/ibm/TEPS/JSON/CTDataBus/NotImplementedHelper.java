/*
 * Maps NotImplemented values to a JSON object tagged with type code 13 and back, and keeps them in
 * an Any under that code. read checks the tag with Any.assertTypeCode and then constructs a
 * NotImplemented from the message key; write puts the tag and the message on the caller's object.
 * insert pairs the value with code 13, and extract hands it back only while the Any's stored type
 * is still 13, otherwise throwing BAD_TYPECODE. All five methods enter and exit through the shared
 * trace unit.
 */
package com.ibm.TEPS.JSON.CTDataBus;

import candle.kjr.trace.Function;
import candle.kjr.trace.Unit;
import candle.kjr.trace.classOf;
import candle.kjr.trace.entryOf;

import com.ibm.TEPS.JSON.Any;
import com.ibm.TEPS.JSON.BAD_TYPECODE;
import com.ibm.json.java.JSONObject;

//--------------------------------------------------------------------------
/**
	Helper class for dealing with any containers of NotImplemented.
*
*/
//--------------------------------------------------------------------------
public final class NotImplementedHelper
{
	static Unit unit=null;
	static
	{
		unit = new Unit("NotImplementedHelper","com.ibm.TEPS.JSON.CTDataBus","1.0");
	}
	//----------------------------------------------------------------------
	private static int _type = 13;
	//----------------------------------------------------------------------
	public static NotImplemented read(JSONObject json)
	{
		Function function = unit.entry(entryOf.NoTrace,"read()");
		Any.assertTypeCode(json,_type);
		// The message value is cast to String, so a non-string value there raises
		// ClassCastException; a missing key gives a null message.
		return function.exitFunction(new NotImplemented((String) json.get("message")));
	}
	//----------------------------------------------------------------------
	public static void write(JSONObject json, NotImplemented value)
	{
		Function function = unit.entry(entryOf.Public,"write()");
		json.put("KFWEXTTYPE",Integer.valueOf(_type));
		json.put("message",value.getMessage());
		function.exit();
	}
	//----------------------------------------------------------------------
	public static void insert(Any any, NotImplemented value)
	{
		Function function = unit.entry(entryOf.Public,"insert()");
		any.setData(value,_type);
		function.exit();
	}
	//----------------------------------------------------------------------
	public static NotImplemented extract(Any any)
	{
		Function function = unit.entry(entryOf.Public,"extract()");
		if(any.getType() != _type)
		{
			if(function.isTracing(classOf.Error)) function.print("Any object does not contain expected type");
			throw new BAD_TYPECODE();
		}
		return function.exitFunction((NotImplemented) any.getData());
	}
	//----------------------------------------------------------------------
	public static int type()
	{
	    return _type;
	}
}
