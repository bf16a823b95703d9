/*
 * Converts Event values to and from a JSON object tagged with type code 26, and stores or
 * retrieves them in an Any under that code. read checks the code and then builds the Event from
 * nine scalar keys plus three nested objects: extra and extraMap are decoded by AnySequenceHelper
 * and data by AnySequenceListHelper. write mirrors this, filling a fresh JSONObject for each
 * nested array before it puts all keys and the tag on the caller's object. extract compares the
 * Any's stored type with 26 and throws BAD_TYPECODE on a mismatch.
 */
package com.ibm.TEPS.JSON.CTEvent;

import candle.kjr.trace.Function;
import candle.kjr.trace.Unit;
import candle.kjr.trace.classOf;
import candle.kjr.trace.entryOf;

import com.ibm.TEPS.JSON.Any;
import com.ibm.TEPS.JSON.AnyHelper;
import com.ibm.TEPS.JSON.BAD_TYPECODE;
import com.ibm.TEPS.JSON.CTUtility.AnySequenceHelper;
import com.ibm.TEPS.JSON.CTUtility.AnySequenceListHelper;
import com.ibm.json.java.JSONObject;

//--------------------------------------------------------------------------
/**
	Helper class for dealing with any containers of Event.
*
*/
//--------------------------------------------------------------------------
public final class EventHelper
{
	static Unit unit=null;
	static
	{
		unit = new Unit("EventHelper","com.ibm.TEPS.JSON.CTEvent","1.0");
	}
	//----------------------------------------------------------------------
	private static int _type = 26;
	//----------------------------------------------------------------------
	public static Event read(JSONObject json)
	{
		Function function = unit.entry(entryOf.NoTrace,"read()");
		Any.assertTypeCode(json,_type);
		// If the severity key is missing, get returns null, so the Number cast succeeds but
		// intValue throws NullPointerException; missing string keys just become null fields.
		Event value = new Event((String) json.get("id"),(String) json.get("timeStamp"),(String) json.get("type"),
			(String) json.get("supplierId"),(String) json.get("sourceId"),(String) json.get("text"),
			(String) json.get("stateName"),((Number) json.get("severity")).intValue(),(String) json.get("extraType"),
			AnySequenceHelper.read((JSONObject) json.get("extra")),AnySequenceHelper.read((JSONObject) json.get("extraMap")),
			AnySequenceListHelper.read((JSONObject) json.get("data")));
		return function.exitFunction(value);
	}
	//----------------------------------------------------------------------
	public static void write(JSONObject json, Event value)
	{
		Function function = unit.entry(entryOf.Public,"write()");
		json.put("KFWEXTTYPE",Integer.valueOf(_type));
		JSONObject extra = new JSONObject();
		JSONObject extraMap = new JSONObject();
		// Each nested array gets its own object because the sequence helpers write into whatever
		// object they are handed, and sharing one object would mix their keys.
		JSONObject data = new JSONObject();
		AnySequenceHelper.write(extra,value.extra);
		AnySequenceHelper.write(extraMap,value.extraMap);
		AnySequenceListHelper.write(data,value.data);
		json.put("id",value.id);
		json.put("timeStamp",value.timeStamp);
		json.put("type",value.type);
		json.put("supplierId",value.supplierId);
		json.put("sourceId",value.sourceId);
		json.put("text",value.text);
		json.put("stateName",value.stateName);
		// severity is boxed as an Integer, which read accepts because it calls intValue on any
		// Number.
		json.put("severity",Integer.valueOf(value.severity));
		json.put("extraType",value.extraType);
		json.put("extra",extra);
		json.put("extraMap",extraMap);
		json.put("data",data);
		function.exit();
	}
	//----------------------------------------------------------------------
	public static void insert(Any any, Event value)
	{
		Function function = unit.entry(entryOf.Public,"insert()");
		any.setData(value,_type);
		function.exit();
	}
	//----------------------------------------------------------------------
	public static Event extract(Any any)
	{
		Function function = unit.entry(entryOf.Public,"extract()");
		if(any.getType() != _type)
		{
			if(function.isTracing(classOf.Error)) function.print("Any object does not contain expected type");
			throw new BAD_TYPECODE();
		}
		return function.exitFunction((Event) any.getData());
	}
	//----------------------------------------------------------------------
	public static int type()
	{
	    return _type;
	}
}
