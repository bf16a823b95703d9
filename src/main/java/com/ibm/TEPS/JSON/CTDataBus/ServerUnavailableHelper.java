/*
 * Maps ServerUnavailable values to a JSON object tagged with type code 17 and back, and stores or
 * retrieves them in an Any under that code. read checks the tag with Any.assertTypeCode and builds
 * a new ServerUnavailable from the message key; write places the tag and the message on the object
 * it receives. insert stores the value with code 17, and extract hands it back only when the Any's
 * stored type is 17, otherwise throwing BAD_TYPECODE. Each method runs between trace entry and
 * exit on the class-wide unit.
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
	Helper class for dealing with any containers of ServerUnavailable.
*
*/
//--------------------------------------------------------------------------
public final class ServerUnavailableHelper
{
	static Unit unit=null;
	static
	{
		unit = new Unit("ServerUnavailableHelper","com.ibm.TEPS.JSON.CTDataBus","1.0");
	}
	//----------------------------------------------------------------------
	private static int _type = 17;
	//----------------------------------------------------------------------
	public static ServerUnavailable read(JSONObject json)
	{
		Function function = unit.entry(entryOf.NoTrace,"read()");
		Any.assertTypeCode(json,_type);
		return function.exitFunction(new ServerUnavailable((String) json.get("message")));
	}
	//----------------------------------------------------------------------
	public static void write(JSONObject json, ServerUnavailable value)
	{
		// write adds keys to the caller's object instead of creating a new one, so the caller
		// decides where the result nests and any keys already there with the same names are
		// overwritten.
		Function function = unit.entry(entryOf.Public,"write()");
		json.put("KFWEXTTYPE",Integer.valueOf(_type));
		json.put("message",value.getMessage());
		function.exit();
	}
	//----------------------------------------------------------------------
	public static void insert(Any any, ServerUnavailable value)
	{
		Function function = unit.entry(entryOf.Public,"insert()");
		any.setData(value,_type);
		function.exit();
	}
	//----------------------------------------------------------------------
	public static ServerUnavailable extract(Any any)
	{
		Function function = unit.entry(entryOf.Public,"extract()");
		if(any.getType() != _type)
		{
			if(function.isTracing(classOf.Error)) function.print("Any object does not contain expected type");
			throw new BAD_TYPECODE();
		}
		return function.exitFunction((ServerUnavailable) any.getData());
	}
	//----------------------------------------------------------------------
	public static int type()
	{
	    return _type;
	}
}
