/*
 * Converts Property arrays to and from a JSON object and the Any container, tagging that shape
 * with type code 21. write stores the code under KFWEXTTYPE plus one key per property. read checks
 * the code through Any.assertTypeCode, skips the tag keys and rebuilds each Property, unwrapping
 * values that carry an attribute. insert and extract move the array into and out of an Any, and
 * extract rejects any other code. read, write, insert and extract trace their entry and exit
 * through the static unit.
 */
package com.ibm.TEPS.JSON.CTUtility;

import candle.kjr.trace.Function;
import candle.kjr.trace.Unit;
import candle.kjr.trace.classOf;
import candle.kjr.trace.entryOf;

import com.ibm.TEPS.JSON.Any;
import com.ibm.TEPS.JSON.AnyHelper;
import com.ibm.TEPS.JSON.BAD_TYPECODE;
import com.ibm.TEPS.JSON.CTProperty.Property;
import com.ibm.TEPS.JSON.CTProperty.PropertyHelper;
import com.ibm.json.java.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

//--------------------------------------------------------------------------
/**
	Helper class for dealing with any containers of Property[].
*
*/
//--------------------------------------------------------------------------
public final class SerializedObjectHelper
{
	static Unit unit=null;
	static
	{
		unit = new Unit("SerializedObjectHelper","com.ibm.TEPS.JSON.CTUtility","1.2");
	}
	//----------------------------------------------------------------------
	private static int _type = 21;
	//----------------------------------------------------------------------
	public static Property[] read(JSONObject json) 
	{
		Function function = unit.entry(entryOf.NoTrace,"read()");
		Any.assertTypeCode(json,_type);
		Iterator iter = json.entrySet().iterator();
		ArrayList<Property> proplist = new ArrayList<Property>();
		while(iter.hasNext())
		{
			Map.Entry entry = (Map.Entry) iter.next();
			String proptype = (String) entry.getKey();
			// These keys are metadata, not properties; write adds only KFWEXTTYPE, but KFWEXTOT is
			// skipped as well.
			if(proptype.equals("KFWEXTTYPE") || proptype.equals("KFWEXTOT")) continue;
			Object o = entry.getValue();
			String property_attr = null;
			// A property with an attribute is stored as a nested object. When KFWEXTATTR is
			// present the value comes from KFWEXTVAL; otherwise the whole nested object is the
			// value and the attribute stays null.
			if(o instanceof JSONObject)
			{
				property_attr = (String) ((JSONObject) o).get("KFWEXTATTR");
				if(property_attr != null) o = ((JSONObject) o).get("KFWEXTVAL");
			}
			proplist.add(new Property(proptype,AnyHelper.read(o),property_attr));
		}
		return function.exitFunction(proplist.toArray(new Property[proplist.size()]));
	}
	//----------------------------------------------------------------------
	public static void write(JSONObject json, Property[] propdata)
	{
		Function function = unit.entry(entryOf.Public,"write()");
		json.put("KFWEXTTYPE",new Integer(_type));
		// Each property becomes one key named by its key field, so properties with the same key,
		// or a key of KFWEXTTYPE, overwrite earlier entries. A null array throws
		// NullPointerException.
		for(int i=0;i<propdata.length;i++) json.put(propdata[i].key,PropertyHelper.write(propdata[i]));
		function.exit();
	}
	//----------------------------------------------------------------------
	public static void insert(Any any, Property[] propdata)
	{
		Function function = unit.entry(entryOf.Public,"insert()");
		// Stores the array under this helper's type code so extract can recognise it later.
		any.setData(propdata,_type);
		function.exit();
	}
	//----------------------------------------------------------------------
	public static Property[] extract(Any any)
	{
		Function function = unit.entry(entryOf.Public,"extract()");
		// Any other code is an error: it is traced when error tracing is on, then BAD_TYPECODE is
		// thrown. That exception is unchecked, since no throws clause is declared.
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
