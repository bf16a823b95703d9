/*
 * Converts between Any values and the JSON values that carry them, dispatching on the type code to
 * per-type helpers. read goes from JSON to Any and write from Any to JSON; the two switches cover
 * the same codes, so write followed by read gives back the same code and data for each case. Code
 * 20 is a nested Any, handled recursively and by insert and extract. Unknown codes fail with
 * BAD_TYPECODE through unknown.
 */
package com.ibm.TEPS.JSON;

import candle.kjr.trace.Function;
import candle.kjr.trace.Unit;
import candle.kjr.trace.classOf;
import candle.kjr.trace.entryOf;

import com.ibm.TEPS.JSON.CTDataBus.InvalidRequest;
import com.ibm.TEPS.JSON.CTDataBus.InvalidRequestHelper;
import com.ibm.TEPS.JSON.CTDataBus.NoDataReady;
import com.ibm.TEPS.JSON.CTDataBus.NoDataReadyHelper;
import com.ibm.TEPS.JSON.CTDataBus.NoMoreData;
import com.ibm.TEPS.JSON.CTDataBus.NoMoreDataHelper;
import com.ibm.TEPS.JSON.CTDataBus.NotImplemented;
import com.ibm.TEPS.JSON.CTDataBus.NotImplementedHelper;
import com.ibm.TEPS.JSON.CTDataBus.ProcessingError;
import com.ibm.TEPS.JSON.CTDataBus.ProcessingErrorHelper;
import com.ibm.TEPS.JSON.CTDataBus.PublisherNotFound;
import com.ibm.TEPS.JSON.CTDataBus.PublisherNotFoundHelper;
import com.ibm.TEPS.JSON.CTDataBus.ServerUnavailable;
import com.ibm.TEPS.JSON.CTDataBus.ServerUnavailableHelper;
import com.ibm.TEPS.JSON.CTEvent.Event;
import com.ibm.TEPS.JSON.CTEvent.EventHelper;
import com.ibm.TEPS.JSON.CTEvent.EventSequenceHelper;
import com.ibm.TEPS.JSON.CTProperty.Property;
import com.ibm.TEPS.JSON.CTProperty.PropertyBasedException;
import com.ibm.TEPS.JSON.CTProperty.PropertyBasedExceptionHelper;
import com.ibm.TEPS.JSON.CTProperty.PropertyHelper;
import com.ibm.TEPS.JSON.CTProperty.PropertySequenceHelper;
import com.ibm.TEPS.JSON.CTProperty.PropertySequenceListHelper;
import com.ibm.TEPS.JSON.CTPublisherTypes.GraphDef;
import com.ibm.TEPS.JSON.CTPublisherTypes.GraphDefHelper;
import com.ibm.TEPS.JSON.CTPublisherTypes.GraphDefSequenceHelper;
import com.ibm.TEPS.JSON.CTPublisherTypes.GraphEdgeDef;
import com.ibm.TEPS.JSON.CTPublisherTypes.GraphEdgeDefHelper;
import com.ibm.TEPS.JSON.CTPublisherTypes.GraphEdgeSequenceHelper;
import com.ibm.TEPS.JSON.CTPublisherTypes.GraphNodeDef;
import com.ibm.TEPS.JSON.CTPublisherTypes.GraphNodeDefHelper;
import com.ibm.TEPS.JSON.CTPublisherTypes.GraphNodeSequenceHelper;
import com.ibm.TEPS.JSON.CTUtility.AnySequenceHelper;
import com.ibm.TEPS.JSON.CTUtility.AnySequenceListHelper;
import com.ibm.TEPS.JSON.CTUtility.IntegerSequenceHelper;
import com.ibm.TEPS.JSON.CTUtility.OctetSequenceHelper;
import com.ibm.TEPS.JSON.CTUtility.SerializedObjectHelper;
import com.ibm.TEPS.JSON.CTUtility.StringSequenceHelper;
import com.ibm.json.java.JSONObject;

//--------------------------------------------------------------------------
/**
	Reads and writes any value of the JSON transport. Strings and booleans are
raw JSON values; every other value is a JSON object holding its type code
(KFWEXTTYPE) and, where the Any has one, its objectType (KFWEXTOT). Numbers,
chars and a nested Any are held in KFWEXTVAL; the composite types are written
by their helpers.
*
*/
//--------------------------------------------------------------------------
public final class AnyHelper
{
	/**
	 * Entry and exit of read and write are not printed because they use NoTrace, but unknown still
	 * prints its Error line through this unit.
	 */
	static Unit unit=null;
	static
	{
		unit = new Unit("AnyHelper","com.ibm.TEPS.JSON","1.0");
	}
	//----------------------------------------------------------------------
	private static int _type = 20;
	//----------------------------------------------------------------------
	public static Any read(Object value)
	{
		// NoTrace only suppresses the entry and exit lines; error output from unknown still
		// depends on the trace level.
		Function function = unit.entry(entryOf.NoTrace,"read()");
		Any any = new Any();
		// Strings and booleans travel as raw JSON, codes 4 and 3, with no wrapper and no
		// objectType. A raw JSON number or null is not accepted and falls to the final throw.
		if(value instanceof String) any.insert_String((String) value);
		else if(value instanceof Boolean) any.insert_Boolean((Boolean) value);
		else if(value instanceof JSONObject)
		{
			JSONObject json = (JSONObject) value;
			Object code = json.get("KFWEXTTYPE");
			Object val = json.get("KFWEXTVAL");
			// A missing or non-numeric KFWEXTTYPE becomes 0, which no case matches, so it throws
			// through the default like any other unlisted code.
			switch(code instanceof Number ? ((Number) code).intValue() : 0)
			{
			// The numeric cases narrow whatever Number the JSON parser produced. For example,
			// {"KFWEXTTYPE":1,"KFWEXTVAL":7} gives a Short 7, whether the parser held 7 as a Long
			// or an Integer.
			case 1: any.insert_Short(Short.valueOf(((Number) val).shortValue())); break;
			case 2: any.insert_Int(Integer.valueOf(((Number) val).intValue())); break;
			case 5: any.insert_Long(Long.valueOf(((Number) val).longValue())); break;
			case 6: any.insert_Float(Float.valueOf(((Number) val).floatValue())); break;
			case 7: any.insert_Double(Double.valueOf(((Number) val).doubleValue())); break;
			case 8: any.insert_Byte(Byte.valueOf(((Number) val).byteValue())); break;
			// Write sends a char as a one-character string, so only its first character is taken.
			case 9: any.insert_Char(Character.valueOf(((String) val).charAt(0))); break;
			// No value travels for code 10; a new Null object stands for the transported null.
			case 10: any.insert_Null(new Null()); break;
			case 11: InvalidRequestHelper.insert(any,InvalidRequestHelper.read(json)); break;
			case 12: NoDataReadyHelper.insert(any,NoDataReadyHelper.read(json)); break;
			case 13: NotImplementedHelper.insert(any,NotImplementedHelper.read(json)); break;
			case 14: NoMoreDataHelper.insert(any,NoMoreDataHelper.read(json)); break;
			case 15: ProcessingErrorHelper.insert(any,ProcessingErrorHelper.read(json)); break;
			case 16: PublisherNotFoundHelper.insert(any,PublisherNotFoundHelper.read(json)); break;
			case 17: ServerUnavailableHelper.insert(any,ServerUnavailableHelper.read(json)); break;
			case 18: com.ibm.TEPS.JSON.CTProperty.ProcessingErrorHelper.insert(any,com.ibm.TEPS.JSON.CTProperty.ProcessingErrorHelper.read(json)); break;
			case 19: PropertyBasedExceptionHelper.insert(any,PropertyBasedExceptionHelper.read(json)); break;
			// KFWEXTVAL holds the inner value in its own encoding, so it is read recursively and
			// wrapped with code 20 by insert.
			case 20: insert(any,read(val)); break;
			case 21: SerializedObjectHelper.insert(any,SerializedObjectHelper.read(json)); break;
			case 22: GraphDefHelper.insert(any,GraphDefHelper.read(json)); break;
			case 23: GraphEdgeDefHelper.insert(any,GraphEdgeDefHelper.read(json)); break;
			case 24: GraphNodeDefHelper.insert(any,GraphNodeDefHelper.read(json)); break;
			case 25: PropertyHelper.insert(any,PropertyHelper.read(json)); break;
			case 26: EventHelper.insert(any,EventHelper.read(json)); break;
			case 27: StringSequenceHelper.insert(any,StringSequenceHelper.read(json)); break;
			case 28: IntegerSequenceHelper.insert(any,IntegerSequenceHelper.read(json)); break;
			case 29: OctetSequenceHelper.insert(any,OctetSequenceHelper.read(json)); break;
			case 31: GraphDefSequenceHelper.insert(any,GraphDefSequenceHelper.read(json)); break;
			case 32: GraphEdgeSequenceHelper.insert(any,GraphEdgeSequenceHelper.read(json)); break;
			case 33: PropertySequenceHelper.insert(any,PropertySequenceHelper.read(json)); break;
			case 34: PropertySequenceListHelper.insert(any,PropertySequenceListHelper.read(json)); break;
			case 35: EventSequenceHelper.insert(any,EventSequenceHelper.read(json)); break;
			case 36: GraphNodeSequenceHelper.insert(any,GraphNodeSequenceHelper.read(json)); break;
			case 37: AnySequenceHelper.insert(any,AnySequenceHelper.read(json)); break;
			case 38: AnySequenceListHelper.insert(any,AnySequenceListHelper.read(json)); break;
			default: throw unknown(function,"type code "+code);
			}
			// This is assigned after the switch, so it replaces any objectType the helper insert
			// left. A JSON object without KFWEXTOT leaves it null, and a non-string value there
			// throws ClassCastException.
			any.objectType = (String) json.get("KFWEXTOT");
		}
		else throw unknown(function,"JSON value "+value);
		return function.exitFunction(any);
	}
	//----------------------------------------------------------------------
	public static Object write(Any any)
	{
		Function function = unit.entry(entryOf.NoTrace,"write()");
		Object data = any.getData();
		int type = any.getType();
		// These codes mirror read's raw strings and booleans. They return before KFWEXTOT is
		// added, so their objectType is not sent.
		if(type == 3 || type == 4) return function.exitFunction(data);
		JSONObject json = new JSONObject();
		// Every wrapped value carries its code first, so a fresh Any (code 10, null data) writes
		// as just {"KFWEXTTYPE":10}.
		json.put("KFWEXTTYPE",Integer.valueOf(type));
		switch(type)
		{
		// Boxed numbers go in unchanged. For example, insert_Int(7) writes
		// {"KFWEXTTYPE":2,"KFWEXTVAL":7}, which read turns back into an Integer 7.
		case 1: case 2: case 5: case 6: case 7: case 8: json.put("KFWEXTVAL",data); break;
		// A char goes as a one-character string, matching read's charAt(0).
		case 9: json.put("KFWEXTVAL",String.valueOf(data)); break;
		case 10: break;
		case 11: InvalidRequestHelper.write(json,(InvalidRequest) data); break;
		case 12: NoDataReadyHelper.write(json,(NoDataReady) data); break;
		case 13: NotImplementedHelper.write(json,(NotImplemented) data); break;
		case 14: NoMoreDataHelper.write(json,(NoMoreData) data); break;
		case 15: ProcessingErrorHelper.write(json,(ProcessingError) data); break;
		case 16: PublisherNotFoundHelper.write(json,(PublisherNotFound) data); break;
		case 17: ServerUnavailableHelper.write(json,(ServerUnavailable) data); break;
		case 18: com.ibm.TEPS.JSON.CTProperty.ProcessingErrorHelper.write(json,(com.ibm.TEPS.JSON.CTProperty.ProcessingError) data); break;
		case 19: PropertyBasedExceptionHelper.write(json,(PropertyBasedException) data); break;
		// The nested Any is written recursively, so its own code and objectType sit inside
		// KFWEXTVAL.
		case 20: json.put("KFWEXTVAL",write((Any) data)); break;
		// Code 21 carries a Property array, the same Java type as code 33, so only the code tells
		// the two encodings apart.
		case 21: SerializedObjectHelper.write(json,(Property[]) data); break;
		case 22: GraphDefHelper.write(json,(GraphDef) data); break;
		case 23: GraphEdgeDefHelper.write(json,(GraphEdgeDef) data); break;
		case 24: GraphNodeDefHelper.write(json,(GraphNodeDef) data); break;
		case 25: PropertyHelper.write(json,(Property) data); break;
		case 26: EventHelper.write(json,(Event) data); break;
		case 27: StringSequenceHelper.write(json,(String[]) data); break;
		case 28: IntegerSequenceHelper.write(json,(int[]) data); break;
		case 29: OctetSequenceHelper.write(json,(byte[]) data); break;
		case 31: GraphDefSequenceHelper.write(json,(GraphDef[]) data); break;
		case 32: GraphEdgeSequenceHelper.write(json,(GraphEdgeDef[]) data); break;
		case 33: PropertySequenceHelper.write(json,(Property[]) data); break;
		case 34: PropertySequenceListHelper.write(json,(Property[][]) data); break;
		case 35: EventSequenceHelper.write(json,(Event[]) data); break;
		case 36: GraphNodeSequenceHelper.write(json,(GraphNodeDef[]) data); break;
		case 37: AnySequenceHelper.write(json,(Any[]) data); break;
		case 38: AnySequenceListHelper.write(json,(Any[][]) data); break;
		default: throw unknown(function,"type code "+type);
		}
		// It is added after the helpers have filled the object, and only when set, so read sees
		// null for an Any that had none.
		if(any.objectType != null) json.put("KFWEXTOT",any.objectType);
		return function.exitFunction(json);
	}
	//----------------------------------------------------------------------
	private static BAD_TYPECODE unknown(Function function, String what)
	{
		if(function.isTracing(classOf.Error)) function.print("unknown "+what);
		// It returns the exception instead of throwing it, so callers write "throw unknown(...)"
		// and the compiler sees that the switch default ends the path.
		return new BAD_TYPECODE("unknown "+what);
	}
	//----------------------------------------------------------------------
	public static void insert(Any any, Any value)
	{
		Function function = unit.entry(entryOf.Public,"insert()");
		// The outer Any takes code 20 with the inner Any as its data; the inner Any is stored, not
		// copied.
		any.setData(value,_type);
		function.exit();
	}
	//----------------------------------------------------------------------
	public static Any extract(Any any)
	{
		Function function = unit.entry(entryOf.Public,"extract()");
		// The code is checked before the cast, so an outer Any holding anything but a nested Any
		// fails with BAD_TYPECODE instead of a ClassCastException.
		if(any.getType() != _type)
		{
			if(function.isTracing(classOf.Error)) function.print("Any object does not contain expected type");
			throw new BAD_TYPECODE();
		}
		return function.exitFunction((Any) any.getData());
	}
	//----------------------------------------------------------------------
	public static int type()
	{
	    // This is 20, the code that read and write use for a nested Any.
	    return _type;
	}
}
