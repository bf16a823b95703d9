/*
 * Converts the property-package ProcessingError to and from a JSON object tagged with type code
 * 18, and stores or retrieves it in an Any under that code. Besides message, the error carries
 * stack, a two-level Property array that PropertySequenceListHelper encodes inside its own nested
 * object under the stack key. read checks the code with Any.assertTypeCode, decodes stack and then
 * builds the error. write fills the nested object first and then puts message, stack and the tag
 * on the caller's object. extract throws BAD_TYPECODE when the Any's stored code is not 18.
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
	Helper class for dealing with any containers of ProcessingError.
*
*/
//--------------------------------------------------------------------------
public final class ProcessingErrorHelper
{
	static Unit unit=null;
	static
	{
		unit = new Unit("ProcessingErrorHelper","com.ibm.TEPS.JSON.CTProperty","1.0");
	}
	//----------------------------------------------------------------------
	private static int _type = 18;
	//----------------------------------------------------------------------
	public static ProcessingError read(JSONObject json)
	{
		Function function = unit.entry(entryOf.NoTrace,"read()");
		Any.assertTypeCode(json,_type);
		Property[][] stack = PropertySequenceListHelper.read((JSONObject) json.get("stack"));
		return function.exitFunction(new ProcessingError((String) json.get("message"),stack));
	}
	//----------------------------------------------------------------------
	public static void write(JSONObject json, ProcessingError value)
	{
		Function function = unit.entry(entryOf.Public,"write()");
		json.put("KFWEXTTYPE",Integer.valueOf(_type));
		// A fresh object keeps the list helper's keys from landing next to message and KFWEXTTYPE
		// on the outer object.
		JSONObject stack = new JSONObject();
		PropertySequenceListHelper.write(stack,value.stack);
		json.put("message",value.getMessage());
		json.put("stack",stack);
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
