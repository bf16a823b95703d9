/*
 * Converts a PropertyBasedException to and from a JSON object, and stores it in or takes it from
 * an Any under type code 19. The JSON form puts the type code under "KFWEXTTYPE", the message as a
 * string member, and the error properties as a nested object. That nested object is in the form
 * PropertySequenceHelper reads and writes, so read and write here must stay in step with that
 * helper. insert and extract never touch JSON: they only tag an Any or check its tag.
 */
package com.ibm.TEPS.JSON.CTProperty;

import candle.kjr.trace.Function;
import candle.kjr.trace.Unit;
import candle.kjr.trace.classOf;
import candle.kjr.trace.entryOf;

import com.ibm.TEPS.JSON.Any;
import com.ibm.TEPS.JSON.BAD_TYPECODE;
import com.ibm.json.java.JSONObject;

//--------------------------------------------------------------------------
/**
	Helper class for dealing with any containers of PropertyBasedException.
*
*/
//--------------------------------------------------------------------------
public final class PropertyBasedExceptionHelper
{
	/**
	 * Created once when the class loads, before any method can run. Every method except type()
	 * opens its trace entry from it and closes the entry through exit or exitFunction.
	 */
	static Unit unit=null;
	static
	{
		unit = new Unit("PropertyBasedExceptionHelper","com.ibm.TEPS.JSON.CTProperty","1.0");
	}
	//----------------------------------------------------------------------
	private static int _type = 19;
	//----------------------------------------------------------------------
	public static PropertyBasedException read(JSONObject json)
	{
		Function function = unit.entry(entryOf.NoTrace,"read()");
		Any.assertTypeCode(json,_type);
		// The nested object carries its own type code, written by PropertySequenceHelper.write and
		// checked by that helper's read. A plain object of properties without that tag is
		// therefore handed to that helper's check as it is.
		Property[] properties = PropertySequenceHelper.read((JSONObject) json.get("errorProperties"));
		return function.exitFunction(new PropertyBasedException((String) json.get("message"),properties));
	}
	//----------------------------------------------------------------------
	public static void write(JSONObject json, PropertyBasedException value)
	{
		Function function = unit.entry(entryOf.Public,"write()");
		json.put("KFWEXTTYPE",Integer.valueOf(_type));
		JSONObject properties = new JSONObject();
		// The properties go into a fresh object, so their keys and their own "KFWEXTTYPE" stay
		// apart from this object's "message" member and tag.
		PropertySequenceHelper.write(properties,value.errorProperties);
		json.put("message",value.getMessage());
		json.put("errorProperties",properties);
		function.exit();
	}
	//----------------------------------------------------------------------
	public static void insert(Any any, PropertyBasedException value)
	{
		Function function = unit.entry(entryOf.Public,"insert()");
		any.setData(value,_type);
		function.exit();
	}
	//----------------------------------------------------------------------
	public static PropertyBasedException extract(Any any)
	{
		Function function = unit.entry(entryOf.Public,"extract()");
		// An Any holding another type is refused before the cast, so the caller gets BAD_TYPECODE
		// rather than a ClassCastException. The error text is printed only when error tracing is
		// on.
		if(any.getType() != _type)
		{
			if(function.isTracing(classOf.Error)) function.print("Any object does not contain expected type");
			throw new BAD_TYPECODE();
		}
		return function.exitFunction((PropertyBasedException) any.getData());
	}
	//----------------------------------------------------------------------
	public static int type()
	{
	    return _type;
	}
}
