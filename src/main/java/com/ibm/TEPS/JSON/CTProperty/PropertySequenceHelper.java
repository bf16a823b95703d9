/*
 * Converts an array of Property to and from one JSON object, and stores it in or takes it from an
 * Any under type code 33. Each property becomes a member named by its key, with its value built by
 * PropertyHelper.write. Reading walks the members back through PropertyHelper.read(key, o). The
 * reserved keys are skipped on reading, so they never turn into properties. read returns
 * properties in the object's iteration order, as no index is stored in the JSON.
 */
package com.ibm.TEPS.JSON.CTProperty;

import candle.kjr.trace.Function;
import candle.kjr.trace.Unit;
import candle.kjr.trace.classOf;
import candle.kjr.trace.entryOf;

import com.ibm.TEPS.JSON.Any;
import com.ibm.TEPS.JSON.BAD_TYPECODE;
import com.ibm.json.java.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

//--------------------------------------------------------------------------
/**
	Helper class for dealing with any containers of Property[]: each property
is a member of the JSON object, named by its key.
*
*/
//--------------------------------------------------------------------------
public final class PropertySequenceHelper
{
	static Unit unit=null;
	static
	{
		unit = new Unit("PropertySequenceHelper","com.ibm.TEPS.JSON.CTProperty","1.0");
	}
	//----------------------------------------------------------------------
	private static int _type = 33;
	//----------------------------------------------------------------------
	public static Property[] read(JSONObject json)
	{
		Function function = unit.entry(entryOf.NoTrace,"read()");
		Any.assertTypeCode(json,_type);
		return function.exitFunction(members(json));
	}
	//----------------------------------------------------------------------
	/** the properties held as members of a JSON object, as PropertyHelper also reads them */
	static Property[] members(JSONObject json)
	{
		// The entry set is walked directly, so each key arrives together with its value.
		Iterator iter = json.entrySet().iterator();
		ArrayList<Property> proplist = new ArrayList<Property>();
		while(iter.hasNext())
		{
			Map.Entry entry = (Map.Entry) iter.next();
			String key = (String) entry.getKey();
			// "KFWEXTTYPE" is the tag that write puts, and "KFWEXTOT" is also treated as reserved
			// here. Any property whose key is one of these is dropped on read.
			if(key.equals("KFWEXTTYPE") || key.equals("KFWEXTOT")) continue;
			proplist.add(PropertyHelper.read(key,entry.getValue()));
		}
		// An object with no other members gives an empty array, not null.
		return proplist.toArray(new Property[proplist.size()]);
	}
	//----------------------------------------------------------------------
	public static void write(JSONObject json, Property[] propdata)
	{
		Function function = unit.entry(entryOf.Public,"write()");
		json.put("KFWEXTTYPE",Integer.valueOf(_type));
		// Properties are put after the type code, so a property keyed "KFWEXTTYPE" would replace
		// the tag. Two properties with the same key leave only the later one, since the object
		// holds one value per key. For example, keys a, b, a give two members.
		for(int i=0;i<propdata.length;i++) json.put(propdata[i].key,PropertyHelper.write(propdata[i]));
		function.exit();
	}
	//----------------------------------------------------------------------
	public static void insert(Any any, Property[] propdata)
	{
		Function function = unit.entry(entryOf.Public,"insert()");
		any.setData(propdata,_type);
		function.exit();
	}
	//----------------------------------------------------------------------
	public static Property[] extract(Any any)
	{
		Function function = unit.entry(entryOf.Public,"extract()");
		// Only the tag is checked. The Any must have been filled by insert here for the Property[]
		// cast to hold.
		if(any.getType() != _type)
		{
			if(function.isTracing(classOf.Error)) function.print("Any object does not contain expected type");
			throw new BAD_TYPECODE();
		}
		return function.exitFunction((Property[]) any.getData());
	}
	//----------------------------------------------------------------------
	public static int type()
	{
	    return _type;
	}
}
