/*
 * Converts a GraphDef to and from a JSON object, and stores it in or takes it from an Any under
 * type code 22. Each array field is written as a nested object by its own sequence helper, which
 * adds that helper's type code; id and data go through AnyHelper. read rebuilds every field from
 * the same member names, so "id", "nodes", "edges", "data" and "properties" must match in both
 * methods. The nested reads run as constructor arguments, so an error in any part stops the whole
 * graph from being built.
 */
package com.ibm.TEPS.JSON.CTPublisherTypes;

import candle.kjr.trace.Function;
import candle.kjr.trace.Unit;
import candle.kjr.trace.classOf;
import candle.kjr.trace.entryOf;

import com.ibm.TEPS.JSON.Any;
import com.ibm.TEPS.JSON.AnyHelper;
import com.ibm.TEPS.JSON.BAD_TYPECODE;
import com.ibm.TEPS.JSON.CTProperty.PropertySequenceHelper;
import com.ibm.json.java.JSONObject;

//--------------------------------------------------------------------------
/**
	Helper class for dealing with any containers of GraphDef.
*
*/
//--------------------------------------------------------------------------
public final class GraphDefHelper
{
	static Unit unit=null;
	static
	{
		unit = new Unit("GraphDefHelper","com.ibm.TEPS.JSON.CTPublisherTypes","1.0");
	}
	//----------------------------------------------------------------------
	private static int _type = 22;
	//----------------------------------------------------------------------
	public static GraphDef read(JSONObject json)
	{
		Function function = unit.entry(entryOf.NoTrace,"read()");
		Any.assertTypeCode(json,_type);
		// Arguments are evaluated left to right: id, nodes, edges, data, then properties. A
		// failing check in the edges object, for example, throws before data and properties are
		// read.
		GraphDef value = new GraphDef(AnyHelper.read(json.get("id")),
			GraphNodeSequenceHelper.read((JSONObject) json.get("nodes")),GraphEdgeSequenceHelper.read((JSONObject) json.get("edges")),
			AnyHelper.read(json.get("data")),PropertySequenceHelper.read((JSONObject) json.get("properties")));
		return function.exitFunction(value);
	}
	//----------------------------------------------------------------------
	public static void write(JSONObject json, GraphDef value)
	{
		Function function = unit.entry(entryOf.Public,"write()");
		json.put("KFWEXTTYPE",Integer.valueOf(_type));
		// Three fresh objects give each array its own tag and members. Writing the sequences
		// straight into json would mix their "KFWEXTTYPE" and keys with the graph's own.
		JSONObject nodes = new JSONObject();
		JSONObject edges = new JSONObject();
		JSONObject properties = new JSONObject();
		GraphNodeSequenceHelper.write(nodes,value.nodes);
		GraphEdgeSequenceHelper.write(edges,value.edges);
		PropertySequenceHelper.write(properties,value.properties);
		// id and data may hold any value, so AnyHelper chooses their JSON form, and AnyHelper.read
		// must accept that form on the way back.
		json.put("id",AnyHelper.write(value.id));
		json.put("nodes",nodes);
		json.put("edges",edges);
		json.put("data",AnyHelper.write(value.data));
		json.put("properties",properties);
		function.exit();
	}
	//----------------------------------------------------------------------
	public static void insert(Any any, GraphDef value)
	{
		Function function = unit.entry(entryOf.Public,"insert()");
		any.setData(value,_type);
		function.exit();
	}
	//----------------------------------------------------------------------
	public static GraphDef extract(Any any)
	{
		Function function = unit.entry(entryOf.Public,"extract()");
		if(any.getType() != _type)
		{
			if(function.isTracing(classOf.Error)) function.print("Any object does not contain expected type");
			throw new BAD_TYPECODE();
		}
		return function.exitFunction((GraphDef) any.getData());
	}
	//----------------------------------------------------------------------
	public static int type()
	{
	    return _type;
	}
}
