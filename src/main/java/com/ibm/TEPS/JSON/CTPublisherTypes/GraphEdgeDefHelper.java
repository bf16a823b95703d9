/*
 * Converts one GraphEdgeDef to and from a flat JSON object, and stores it in or takes it from an
 * Any under type code 23. The two node indexes and the type string are written as plain members.
 * id and data go through AnyHelper, so any value they hold takes its own JSON form. read expects
 * the same member names that write produces.
 */
package com.ibm.TEPS.JSON.CTPublisherTypes;

import candle.kjr.trace.Function;
import candle.kjr.trace.Unit;
import candle.kjr.trace.classOf;
import candle.kjr.trace.entryOf;

import com.ibm.TEPS.JSON.Any;
import com.ibm.TEPS.JSON.AnyHelper;
import com.ibm.TEPS.JSON.BAD_TYPECODE;
import com.ibm.json.java.JSONObject;

//--------------------------------------------------------------------------
/**
	Helper class for dealing with any containers of GraphEdgeDef.
*
*/
//--------------------------------------------------------------------------
public final class GraphEdgeDefHelper
{
	static Unit unit=null;
	static
	{
		unit = new Unit("GraphEdgeDefHelper","com.ibm.TEPS.JSON.CTPublisherTypes","1.0");
	}
	//----------------------------------------------------------------------
	private static int _type = 23;
	//----------------------------------------------------------------------
	public static GraphEdgeDef read(JSONObject json)
	{
		Function function = unit.entry(entryOf.NoTrace,"read()");
		Any.assertTypeCode(json,_type);
		// Indexes are read through Number, so any numeric class the parser returns works; for
		// example, 3 parsed as a Long gives intValue 3. A missing index member gives null and
		// fails with NullPointerException on intValue.
		GraphEdgeDef value = new GraphEdgeDef(((Number) json.get("fromNode")).intValue(),((Number) json.get("toNode")).intValue(),
			AnyHelper.read(json.get("id")),(String) json.get("type"),AnyHelper.read(json.get("data")));
		return function.exitFunction(value);
	}
	//----------------------------------------------------------------------
	public static void write(JSONObject json, GraphEdgeDef value)
	{
		Function function = unit.entry(entryOf.Public,"write()");
		json.put("KFWEXTTYPE",Integer.valueOf(_type));
		// Indexes are boxed as Integer, which read accepts through its Number cast.
		json.put("fromNode",Integer.valueOf(value.fromNode));
		json.put("toNode",Integer.valueOf(value.toNode));
		json.put("id",AnyHelper.write(value.id));
		// type is written as a plain member and read back with a String cast, so a non-string
		// value there fails with ClassCastException.
		json.put("type",value.type);
		json.put("data",AnyHelper.write(value.data));
		function.exit();
	}
	//----------------------------------------------------------------------
	public static void insert(Any any, GraphEdgeDef value)
	{
		Function function = unit.entry(entryOf.Public,"insert()");
		any.setData(value,_type);
		function.exit();
	}
	//----------------------------------------------------------------------
	public static GraphEdgeDef extract(Any any)
	{
		Function function = unit.entry(entryOf.Public,"extract()");
		// Only the tag is compared. A mismatch raises BAD_TYPECODE before the GraphEdgeDef cast
		// can fail.
		if(any.getType() != _type)
		{
			if(function.isTracing(classOf.Error)) function.print("Any object does not contain expected type");
			throw new BAD_TYPECODE();
		}
		return function.exitFunction((GraphEdgeDef) any.getData());
	}
	//----------------------------------------------------------------------
	public static int type()
	{
	    return _type;
	}
}
