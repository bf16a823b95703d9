/*
 * Converts an array of GraphEdgeDef to and from JSON, and stores it in or takes it from an Any
 * under type code 32. The edges go under "KFWEXTVAL" as a JSON array, each element an object
 * written and read by GraphEdgeDefHelper with its own type code 23. Order is kept, which matters
 * for anything that locates an edge by its position.
 */
package com.ibm.TEPS.JSON.CTPublisherTypes;

import candle.kjr.trace.Function;
import candle.kjr.trace.Unit;
import candle.kjr.trace.classOf;
import candle.kjr.trace.entryOf;

import com.ibm.TEPS.JSON.Any;
import com.ibm.TEPS.JSON.BAD_TYPECODE;
import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;

//--------------------------------------------------------------------------
/**
	Helper class for dealing with any containers of GraphEdgeDef[].
*
*/
//--------------------------------------------------------------------------
public final class GraphEdgeSequenceHelper
{
	static Unit unit=null;
	static
	{
		unit = new Unit("GraphEdgeSequenceHelper","com.ibm.TEPS.JSON.CTPublisherTypes","1.0");
	}
	//----------------------------------------------------------------------
	private static int _type = 32;
	//----------------------------------------------------------------------
	public static GraphEdgeDef[] read(JSONObject json)
	{
		Function function = unit.entry(entryOf.NoTrace,"read()");
		Any.assertTypeCode(json,_type);
		// A missing "KFWEXTVAL" gives null, and size() throws NullPointerException. An empty array
		// gives a zero-length result.
		JSONArray list = (JSONArray) json.get("KFWEXTVAL");
		GraphEdgeDef[] value = new GraphEdgeDef[list.size()];
		// Each element is cast to JSONObject and checked by GraphEdgeDefHelper.read. A bare value
		// in the list fails the cast with ClassCastException.
		for(int i=0;i<value.length;i++) value[i] = GraphEdgeDefHelper.read((JSONObject) list.get(i));
		return function.exitFunction(value);
	}
	//----------------------------------------------------------------------
	public static void write(JSONObject json, GraphEdgeDef[] value)
	{
		Function function = unit.entry(entryOf.Public,"write()");
		json.put("KFWEXTTYPE",Integer.valueOf(_type));
		JSONArray list = new JSONArray();
		for(int i=0;i<value.length;i++)
		{
			JSONObject element = new JSONObject();
			// Each edge gets a fresh object, so its members and type code 23 stay separate from
			// the other edges'.
			GraphEdgeDefHelper.write(element,value[i]);
			list.add(element);
		}
		json.put("KFWEXTVAL",list);
		function.exit();
	}
	//----------------------------------------------------------------------
	public static void insert(Any any, GraphEdgeDef[] value)
	{
		Function function = unit.entry(entryOf.Public,"insert()");
		any.setData(value,_type);
		function.exit();
	}
	//----------------------------------------------------------------------
	public static GraphEdgeDef[] extract(Any any)
	{
		Function function = unit.entry(entryOf.Public,"extract()");
		// Only the tag is compared. The GraphEdgeDef[] cast relies on insert having stored that
		// array under code 32.
		if(any.getType() != _type)
		{
			if(function.isTracing(classOf.Error)) function.print("Any object does not contain expected type");
			throw new BAD_TYPECODE();
		}
		return function.exitFunction((GraphEdgeDef[]) any.getData());
	}
	//----------------------------------------------------------------------
	public static int type()
	{
	    return _type;
	}
}
