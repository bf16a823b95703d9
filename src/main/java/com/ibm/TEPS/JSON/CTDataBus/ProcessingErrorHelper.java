/*
 * Converts the data-bus ProcessingError to and from a JSON object tagged with type code 15, and
 * keeps it in an Any under that code. read checks the code via Any.assertTypeCode and then builds
 * the error from the message and errorCode keys; write puts the tag, the message and the error
 * code on the caller's object. insert stores the value with code 15, and extract returns it only
 * when the Any's stored type matches, otherwise throwing BAD_TYPECODE. Each method is wrapped in
 * trace entry and exit calls on the static unit.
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
	Helper class for dealing with any containers of ProcessingError.
*
*/
//--------------------------------------------------------------------------
public final class ProcessingErrorHelper
{
	static Unit unit=null;
	static
	{
		unit = new Unit("ProcessingErrorHelper","com.ibm.TEPS.JSON.CTDataBus","1.0");
	}
	//----------------------------------------------------------------------
	private static int _type = 15;
	//----------------------------------------------------------------------
	public static ProcessingError read(JSONObject json)
	{
		Function function = unit.entry(entryOf.NoTrace,"read()");
		Any.assertTypeCode(json,_type);
		return function.exitFunction(new ProcessingError((String) json.get("message"),((Number) json.get("errorCode")).shortValue()));
	}
	//----------------------------------------------------------------------
	public static void write(JSONObject json, ProcessingError value)
	{
		Function function = unit.entry(entryOf.Public,"write()");
		json.put("KFWEXTTYPE",Integer.valueOf(_type));
		json.put("message",value.getMessage());
		// errorCode is boxed as an Integer for JSON, and read narrows it back with shortValue, so
		// a value written here comes back unchanged.
		json.put("errorCode",Integer.valueOf(value.errorCode));
		function.exit();
	}
	//----------------------------------------------------------------------
	public static void insert(Any any, ProcessingError value)
	{
		Function function = unit.entry(entryOf.Public,"insert()");
		any.setData(value,_type);
		function.exit();
	}
	//----------------------------------------------------------------------
	public static ProcessingError extract(Any any)
	{
		Function function = unit.entry(entryOf.Public,"extract()");
		if(any.getType() != _type)
		{
			if(function.isTracing(classOf.Error)) function.print("Any object does not contain expected type");
			throw new BAD_TYPECODE();
		}
		return function.exitFunction((ProcessingError) any.getData());
	}
	//----------------------------------------------------------------------
	public static int type()
	{
	    return _type;
	}
}
