/*
 * Converts a single Property to and from JSON, and stores it in or takes it from an Any under type
 * code 25. write puts the type code and one member named by the property's key. read finds that
 * member by letting PropertySequenceHelper.members skip the reserved keys, and members in turn
 * calls the package-level read(key, o) for each member. read(key, o) and write(Property) are the
 * per-property codec that PropertySequenceHelper also uses, so a change to the attribute wrapping
 * affects both single properties and sequences.
 */
package com.ibm.TEPS.JSON.CTProperty;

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
	Helper class for dealing with any containers of Property: the property is
the one member of the JSON object, named by its key. A value with an attribute
is written as {"KFWEXTATTR": attribute, "KFWEXTVAL": value}.
*
*/
//--------------------------------------------------------------------------
public final class PropertyHelper
{
	static Unit unit=null;
	static
	{
		unit = new Unit("PropertyHelper","com.ibm.TEPS.JSON.CTProperty","1.0");
	}
	//----------------------------------------------------------------------
	private static int _type = 25;
	//----------------------------------------------------------------------
	public static Property read(JSONObject json)
	{
		Function function = unit.entry(entryOf.NoTrace,"read()");
		Any.assertTypeCode(json,_type);
		// members drops "KFWEXTTYPE" and "KFWEXTOT" and returns the rest. An object holding only
		// those keys gives an empty array, and indexing it throws ArrayIndexOutOfBoundsException.
		// With more than one other member, the first in the object's iteration order is taken.
		return function.exitFunction(PropertySequenceHelper.members(json)[0]);
	}
	//----------------------------------------------------------------------
	/** the property of the given key from its JSON value, attribute included */
	static Property read(String key, Object o)
	{
		String property_attr = null;
		// An object value counts as wrapped only when it has a non-null "KFWEXTATTR". For example,
		// {"KFWEXTATTR": "a", "KFWEXTVAL": 5} gives attribute "a" and a value read from 5. An
		// object without that key is passed whole to AnyHelper.read with a null attribute. A
		// non-string attribute fails the cast with ClassCastException.
		if(o instanceof JSONObject)
		{
			property_attr = (String) ((JSONObject) o).get("KFWEXTATTR");
			if(property_attr != null) o = ((JSONObject) o).get("KFWEXTVAL");
		}
		return new Property(key,AnyHelper.read(o),property_attr);
	}
	//----------------------------------------------------------------------
	public static void write(JSONObject json, Property property)
	{
		Function function = unit.entry(entryOf.Public,"write()");
		json.put("KFWEXTTYPE",Integer.valueOf(_type));
		// The member value comes from write(Property), so a single property is encoded exactly as
		// it would be inside a sequence.
		json.put(property.key,write(property));
		function.exit();
	}
	//----------------------------------------------------------------------
	/** the JSON value of a property, attribute included */
	public static Object write(Property property)
	{
		Object value = AnyHelper.write(property.value);
		// With no attribute the bare value is written, which is the case read(key, o) treats as
		// unwrapped. A bare value that is itself an object is read back whole, unless it happens
		// to carry a non-null "KFWEXTATTR".
		if(property.attribute == null) return value;
		JSONObject json = new JSONObject();
		json.put("KFWEXTATTR",property.attribute);
		json.put("KFWEXTVAL",value);
		return json;
	}
	//----------------------------------------------------------------------
	public static void insert(Any any, Property property)
	{
		Function function = unit.entry(entryOf.Public,"insert()");
		any.setData(property,_type);
		function.exit();
	}
	//----------------------------------------------------------------------
	public static Property extract(Any any)
	{
		Function function = unit.entry(entryOf.Public,"extract()");
		// Only the tag is compared. The cast that follows relies on insert having stored a
		// Property under the same code.
		if(any.getType() != _type)
		{
			if(function.isTracing(classOf.Error)) function.print("Any object does not contain expected type");
			throw new BAD_TYPECODE();
		}
		return function.exitFunction((Property) any.getData());
	}
	//----------------------------------------------------------------------
	public static int type()
	{
	    return _type;
	}
}
