/*
 * Converts JSON-layer Any values into Java objects: wrapped primitives, mapped events,
 * property-based models (property sets, models, lists, arrays, tables, graphs, trees), JGL
 * sequences and a fixed set of library types such as Point, Vector, BitSet, Date and Hashtable.
 * anyToObject is the entry point and dispatches on the Any's numeric type code. It hands composite
 * values to extract_event, extract_sequence or decodeSupportedSerializable, and these call back
 * into anyToObject for every nested element, so decoding is recursive. Property arrays become
 * models through sequenceToPBased, which picks a builder from a TYPE_MARKER property or from the
 * class named by the Any's objectType, created reflectively by createObjectFor. All methods are
 * static and share only the trace unit, the edge collator and the isClient flag, which the static
 * initializer sets once.
 */
package com.ibm.TEPS.REST.Client;

import candle.fw.FW_Utility;
import candle.fw.FW_i18n;
import candle.fw.model.CodecSerializable;
import candle.fw.model.MappedEvent;
import candle.fw.model.MutablePBased;
import candle.fw.model.ObjectFactory;
import candle.fw.model.PBased;
import candle.fw.model.PBasedArray;
import candle.fw.model.PBasedContainer;
import candle.fw.model.PBasedGraph;
import candle.fw.model.PBasedList;
import candle.fw.model.PBasedModel;
import candle.fw.model.PBasedSequence;
import candle.fw.model.PBasedTable;
import candle.fw.model.PBasedTree;
import candle.fw.model.PropertyElement;
import candle.fw.model.PropertySet;
import candle.fw.util.Null;
import candle.kjr.trace.Function;
import candle.kjr.trace.Unit;
import candle.kjr.trace.classOf;
import candle.kjr.trace.entryOf;

import com.ibm.TEPS.JSON.Any;
import com.ibm.TEPS.JSON.BAD_TYPECODE;
import com.ibm.TEPS.JSON.CTEvent.Event;
import com.ibm.TEPS.JSON.CTEvent.EventHelper;
import com.ibm.TEPS.JSON.CTEvent.EventSequenceHelper;
import com.ibm.TEPS.JSON.CTProperty.Property;
import com.ibm.TEPS.JSON.CTProperty.PropertySequenceHelper;
import com.ibm.TEPS.JSON.CTProperty.PropertySequenceListHelper;
import com.ibm.TEPS.JSON.CTPublisherTypes.GraphEdgeDef;
import com.ibm.TEPS.JSON.CTPublisherTypes.GraphEdgeSequenceHelper;
import com.ibm.TEPS.JSON.CTPublisherTypes.GraphNodeDef;
import com.ibm.TEPS.JSON.CTPublisherTypes.GraphNodeSequenceHelper;
import com.ibm.TEPS.JSON.CTUtility.AnySequenceHelper;
import com.ibm.TEPS.JSON.CTUtility.AnySequenceListHelper;
import com.ibm.TEPS.JSON.CTUtility.IntegerSequenceHelper;
import com.ibm.TEPS.JSON.CTUtility.OctetSequenceHelper;
import com.ibm.TEPS.JSON.CTUtility.SerializedObjectHelper;
import com.ibm.TEPS.JSON.CTUtility.StringSequenceHelper;
import com.ibm.TEPS.JSON.SystemException;
import com.objectspace.jgl.Array;
import com.objectspace.jgl.BinaryPredicate;
import com.objectspace.jgl.Container;
import com.objectspace.jgl.Pair;
import com.objectspace.jgl.Sequence;
import com.objectspace.jgl.predicates.LessCollator;

import java.awt.Dimension;
import java.awt.Point;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Vector;

/**
 * Holds only static members; the unchecked warnings come from the raw Vector, ArrayList, Hashtable
 * and Enumeration uses and from casts of decoded objects.
 */
@SuppressWarnings("unchecked")
public final class Decoder {
	public static final String
		copyright
			= "Licensed Materials-Property of Example Corp\n" +
			  "5724-C04\n" +
			  "Copyright Example Corp 1998,2011 All Rights Reserved\n" +
			  "US Govt Users Restricted Rights-Use,duplication or\n" +
			  "disclosure restricted by GSA ADP Schedule Contract w/Example Corp";

	/**
	 * Collator passed to every graph.addEdge call in initPBasedGraph; it is created once in the
	 * static block and shared by all calls.
	 */
	static BinaryPredicate
			sorter;

	/**
	 * The initial false is always overwritten by the static block, which makes the flag depend on
	 * the KFW_DATA system property.
	 */
	static boolean	isClient = false;
	/**
	 * Every method gets its trace Function from this unit through unit.entry, so the static block
	 * must have run before any decoding.
	 */
	static Unit 	unit	 = null;

	static {  // initialize unit variable(s)...

		unit = new Unit("Decoder","com.ibm.TEPS.REST.Client","1.5");

		sorter = new LessCollator();

		// The flag ends up true only when the KFW_DATA system property is unset at class load;
		// setting the property later has no effect.
		if (System.getProperty("KFW_DATA") != null) {
			isClient = false;
		} else {
			isClient = true;
		}
	}

	/**
	 * Property keys with special handling: TYPE_MARKER picks the builder and is never copied as a
	 * property, while DATA, COLUMNS, NODES and EDGES carry element, column, node and edge payloads
	 * that the builders route into structure rather than storing as plain properties.
	 */
	private static final String
		TYPE_MARKER	= "TYPE_MARKER",
		DATA		= "$DATA$",
		COLUMNS		= "$COLUMNS$",
		NODES		= "$NODES$",
		EDGES		= "$EDGES$"
	;

	/**
	 * Decodes one Any by its numeric type code: scalar codes go to the matching extract_* call,
	 * code 26 goes to event mapping, code 21 and the listed sequence codes go to the composite
	 * decoders. For example, an Any of type 2 returns its extracted int, while one of type 33 ends
	 * in extract_sequence and becomes a PBased. A null argument is traced and raises
	 * NullPointerException, and an unlisted code raises BAD_TYPECODE.
	 */
	public static Object anyToObject(Any any)
		throws BAD_TYPECODE
	{
		Function	funct			= null;

		funct	= unit.entry(entryOf.NoTrace,"anyToObject(Any)");

		if (any == null) {
			if (funct.isTracing(classOf.Error)) {
				funct.print("EXCEPTION: anyToObject received null");

			}

			throw new NullPointerException();
		}

		Object	value	= null;
		int		type	= 0;

		type	= any.getType();

		switch (type) {
			case 3: // boolean
				value	= any.extract_Boolean();
				break;
			case 6: // float
				value	= any.extract_Float();
				break;
			case 7: // double
				value	= any.extract_Double();
				break;
			case 9: // char
				value	= any.extract_Char();
				break;
			case 2: // int
				value	= any.extract_Int();
				break;
			case 1: // short
				value	= any.extract_Short();
				break;
			case 8: // byte
				value	= any.extract_Byte();
				break;
			case 4: // string
				value	= any.extract_String();
				break;
			case 5: // long
				value	= any.extract_Long();
				break;
			// Type 10 decodes to a Null instance, not Java null, so callers can store it as an
			// ordinary value.
			case 10: // null
				value	= new Null();
				break;
			case 26: // event struct
				value	= extract_event( any );
				break;
			case 21: // serialized object
				// decodeSupportedSerializable returns null for any class outside its supported
				// list, which sends the Any on to extract_sequence for model decoding. If
				// objectType names no class that can be instantiated, createObjectFor throws
				// BAD_TYPECODE inside that call and the fallback is never reached.
				value	= decodeSupportedSerializable( any );

				if (value == null) {
					value	= extract_sequence( any );
				}

				break;
			// extract_sequence has cases only for 21, 27, 28, 29, 33, 34, 35, 37 and 38; codes 31,
			// 32 and 36 reach its default branch, so anyToObject returns null for them.
			case 27:
			case 28:
			case 29:
			case 31:
			case 32:
			case 33:
			case 34:
			case 35:
			case 36:
			case 37:
			case 38:
				value	= extract_sequence( any );
				break;
			default:
				if (funct.isTracing(classOf.Error)) {
					funct.print("Error: Unrecognized JSON type: "+type);
				}

				throw new BAD_TYPECODE("Unable to convert JSON.Any type to Java Object. Unrecognized type.");
		}

		// The value handed back by the traced exit is the decoded object.
		return funct.exitFunction(value);
	}//end anyToObject

	/**
	 * Extracts the event struct with EventHelper and maps it through mapEvent, passing along the
	 * Any's objectType. When EventHelper yields null, no mapping runs and null is returned. An
	 * extraction failure is traced and rethrown unchanged.
	 */
	public static Object extract_event(Any any)
		throws BAD_TYPECODE
	{
		Function	funct 	= null;
		Event		event	= null;
		MappedEvent mappedEvent = null;

		funct	= unit.entry(entryOf.Public,"extract_struct(Any)");

		try {
			if ((event = EventHelper.extract(any)) != null)
				mappedEvent = Decoder.mapEvent(event, any.objectType);
		} catch (BAD_TYPECODE exc) {
			if (funct.isTracing(classOf.Error)) {
				funct.print("Extraction of Event failed; unrecognized struct type");
			}

			throw exc;
		}

		return funct.exitFunction( mappedEvent );
	}//end extract_event

	/**
	 * Dispatches a composite Any to the extractor for its type code. A non-null result returns at
	 * once; a null result breaks out of the switch and reaches the final return, so callers get
	 * null. Each SystemException is traced with its stack and rethrown. Unlike anyToObject, an
	 * unknown code here yields null instead of an exception.
	 */
	public static Object extract_sequence(Any any)
		throws BAD_TYPECODE
	{
		Function 		funct			= null;
		Object			result			= null;

		funct	= unit.entry(entryOf.Public,"extract_sequence(Any)");

		switch (any.getType()) {
			case 21: // serialized object
				try {
					// Builds a PBased from the serialized properties, or feeds them into a
					// CodecSerializable instance; a null result is printed whatever the trace
					// level.
					result = extractSerializedPBasedObject(any);

					if (result == null) {
						funct.print("unserialized obj is null");
					} else {
						if (funct.isTracing(classOf.Detail)) {
							funct.print("unserialized obj is:" +result.toString() );
						}
						return funct.exitFunction(result);
					}
				} catch (SystemException exc) {
					if (funct.isTracing(classOf.Error)) {
						funct.print("EXCEPTION: Extraction of Java serialized object failed...");
						funct.print(exc,true);
					}

					throw exc;
				}

				break;
			case 28: // integer sequence
				try {
					result	= extractIntegerSequence(any);

					if (result != null) {
						return funct.exitFunction(result);
					}
				} catch (SystemException exc) {
					if (funct.isTracing(classOf.Error)) {
						funct.print("EXCEPTION: Extraction of IntegerSequence failed...");
						funct.print(exc,true);
					}

					throw exc;
				}

				break;
			case 27: // string sequence
				try {
					result	= extractStringSequence(any);

					if (result != null) {
						return funct.exitFunction(result);
					}
				} catch (SystemException exc) {
					if (funct.isTracing(classOf.Error)) {
						funct.print("EXCEPTION: Extraction of StringSequence failed...");
						funct.print(exc,true);
					}

					throw exc;
				}

				break;
			// An octet sequence decodes to a String, not a container, which matters to callers
			// that cast the result to Sequence.
			case 29: // octet sequence
				try {
					result	= extractOctetSequence(any);

					if (result != null) {
						return funct.exitFunction(result);
					}
				} catch (SystemException exc) {
					if (funct.isTracing(classOf.Error)) {
						funct.print("EXCEPTION: Extraction of OctetSequence failed...");
						funct.print(exc,true);
					}

					throw exc;
				}

				break;
			case 33: // property sequence
				try {
					result = extractPropertySequence(any);

					if (result != null) {
						return funct.exitFunction(result);
					}
				} catch (SystemException exc) {
					if (funct.isTracing(classOf.Error)) {
						funct.print("EXCEPTION: Extraction of PropertySequence failed...");
						funct.print(exc,true);
					}

					throw exc;
				}

				break;
			case 34: // property sequence list
				try {
					result = extractPropertySequenceList(any);

					if (result != null) {
						return funct.exitFunction(result);
					}
				} catch (SystemException exc) {
					if (funct.isTracing(classOf.Error)) {
						funct.print("EXCEPTION: Extraction of PropertySequenceList failed...");
						funct.print(exc,true);
					}

					throw exc;
				}

				break;
			case 35: // event sequence
				try {
					result	= extractEventSequence(any);

					if (result != null) {
						return funct.exitFunction(result);
					}
				} catch (SystemException exc) {
					if (funct.isTracing(classOf.Error)) {
						funct.print("EXCEPTION: Extraction of EventSequence failed...");
						funct.print(exc,true);
					}

					throw exc;
				}

				break;
			case 37: // any sequence
				try {
					result	= extractAnySequence(any);

					if (result != null) {
						return funct.exitFunction(result);
					}
				} catch (SystemException exc) {
					if (funct.isTracing(classOf.Error)) {
						funct.print("EXCEPTION: Extraction of AnySequence failed...");
						funct.print(exc,true);
					}

					throw exc;
				}

				break;
			case 38: // any sequence list
				try {
					result	= extractAnySequenceList(any);

					if (result != null) {
						return funct.exitFunction(result);
					}
				} catch (SystemException exc) {
					if (funct.isTracing(classOf.Error)) {
						funct.print("EXCEPTION: Extraction of AnySequenceList failed...");
						funct.print(exc,true);
					}

					throw exc;
				}

				break;
			// Reached for codes with no case above; result is still null here, so null is
			// returned.
			default:
				if (funct.isTracing(classOf.Error)) {
					funct.print("Error: Unknown sequence type --> "+any.getType());
					funct.print("Error: null result being returned...");
				}

				break;
		}//switch

		return funct.exitFunction(result);
	}//end extract_sequence

	/**
	 * Picks a model builder for a property array in one of two ways. Without objectType, the first
	 * TYPE_MARKER property's decoded string names the kind; a missing marker means PropertySet,
	 * and an unknown name raises BAD_TYPECODE. With objectType, a probe instance is created and
	 * tested, and the chosen builder then creates its own instance of that class. An objectType
	 * matching none of the tested types leaves the result null.
	 */
	public static PBased sequenceToPBased(Property[] properties, String objectType)
		throws BAD_TYPECODE
	{
		Function	funct = null;
		PBased	result = null;

		funct	= unit.entry(entryOf.Public,"sequenceToPBased(Property[])");

		if (objectType == null) {
			String	TYPE = null;

			for (int i = 0;i < properties.length;i++) {
				if (properties[i].key.equals(TYPE_MARKER)) {
					TYPE	= (String)anyToObject(properties[i].value);

					break;
				}
			}

			if ((TYPE == null) || (TYPE.equals("PropertySet"))) {
				result	= makePropertySet(properties, objectType);
			} else if (TYPE.equals("PBasedModel")) {
				result	= makePBasedModel(properties, objectType );
			} else if (TYPE.equals("PBasedList"))	{
				result	= makePBasedList(properties, objectType );
			} else if (TYPE.equals("PBasedArray")) {
				result	= makePBasedArray(properties, objectType );
			} else if (TYPE.equals("PBasedTable")) {
				result	= makePBasedTable(properties, objectType );
			} else if (TYPE.equals("PBasedGraph")) {
				result	= makePBasedGraph(properties, objectType );
			} else if (TYPE.equals("PBasedTree")) {
				result	= makePBasedTree(properties, objectType );
			} else {
				if (funct.isTracing(classOf.Error)) {
					funct.print("TYPE_MARKER property value not recognized: "+TYPE);
				}

				throw new BAD_TYPECODE(); // wrong type
			}
		} else {
			// createObjectFor raises BAD_TYPECODE when the class can't be loaded or instantiated,
			// so an unknown objectType fails here.
			Object object	= createObjectFor( objectType );

			if (object instanceof PropertySet) {
				result = makePropertySet(properties, objectType);
			} else if (object instanceof PBasedTree) {
				result = makePBasedTree(properties, objectType );
			} else if (object instanceof PBasedGraph) {
				result = makePBasedGraph(properties, objectType );
			} else if (object instanceof PBasedList) {
				result = makePBasedList(properties, objectType );
			} else if (object instanceof PBasedArray) {
				result = makePBasedArray(properties, objectType );
			} else if (object instanceof PBasedTable) {
				result = makePBasedTable(properties, objectType );
			} else if (object instanceof PBasedModel) {
				result = makePBasedModel(properties, objectType );
			}
		}

		return funct.exitFunction(result);
	}//end sequenceToPBased

	/**
	 * Routes elements by the runtime type of the model: tables get table rows, sequences get
	 * decoded elements, and PropertySet or other PBased kinds ignore the data without error. The
	 * casts select the typed overloads, since this overload is the one chosen when a caller holds
	 * only a PBased.
	 */
	public static void addElementsToPBased(PBased pBased, Any[] data, int blockStart)
		throws BAD_TYPECODE
	{
 		Function	funct = null;

		funct	= unit.entry(entryOf.Public,"addElementsToPBased(PBased, Any[], int)");

		if (pBased instanceof PropertySet) {
			//do not do anything with a PropertySet; it
			//only accepts properties, not elements
		} else if (pBased instanceof PBasedTable) {
			addElementsToPBased((PBasedTable) pBased, data, blockStart);
		} else if (pBased instanceof PBasedSequence) {
			addElementsToPBased((PBasedSequence) pBased, data, blockStart);
		} else if (pBased instanceof PBased) {
			//not supported
		} else {
			if (funct.isTracing(classOf.Error)) {
				funct.print("Not a known PBased object");
			}
		}

		funct.exit();
	}//end addElementsToPBased

	/**
	 * Without objectType the set is presized to the property count, which includes any TYPE_MARKER
	 * entry; with objectType the created instance must be a PropertySet or the cast fails. The
	 * result comes from addPropertiesToPBased and may be a different object from the set built
	 * here.
	 */
	public static PBased makePropertySet(Property[] properties, String objectType)
		throws BAD_TYPECODE
	{
		Function	funct 		= null;
		PropertySet propertySet	= null;

		funct	= unit.entry(entryOf.Public,"makePropertySet(Property[])");
		PBased result	= null;

		if (objectType == null) {
			if (properties.length > 0) {
				propertySet = new PropertySet(properties.length);
			}
			else {
				propertySet = new PropertySet();
			}
		}
		else {
			propertySet	= (PropertySet)createObjectFor( objectType );
		}

			result	= addPropertiesToPBased(propertySet, properties, objectType);

		return funct.exitFunction(result);
	}//end makePropertySet

	/**
	 * The returned PBased is the filled model, or an Attribute or User model built from it by
	 * addPropertiesToPBased.
	 */
	public static PBased makePBasedModel(Property[] properties, String objectType)
		throws BAD_TYPECODE
	{
		Function 		funct		= null;
		PBasedModel 	pBasedModel	= null;

		funct		= unit.entry(entryOf.Public,"makePBasedModel(Property[])");
		PBased result	= null;

		if (objectType == null) {
			pBasedModel	= new PBasedModel();
		}
		else	{
			pBasedModel	= (PBasedModel)createObjectFor( objectType );
		}

		result	= addPropertiesToPBased(pBasedModel, properties, objectType);

		return funct.exitFunction(result);
	}//end makePBasedModel


	/**
	 * Copies every property except TYPE_MARKER into the object as a PropertyElement, decoding its
	 * value with anyToObject and turning its attribute string into a BitSet (null when the string
	 * has no '1'). It then reads the "-1021" property and, for the names accepted below, builds a
	 * new model object from the filled one. The filled object is returned when no rebuild applies
	 * or the rebuild fails.
	 */
	public static PBased addPropertiesToPBased(MutablePBased object, Property[] properties, String objectType)
		throws BAD_TYPECODE
	{
		Function	funct = null;

		funct	= unit.entry(entryOf.Public,"addPropertiesToPBased(MutablePBased,Property[])");

		for (int i = 0;i < properties.length;i++) {
			if (properties[i].key.equals(TYPE_MARKER)) {
				continue;
			}

			object.putPropertyElement(
				new PropertyElement(
					properties[i].key,
					anyToObject(properties[i].value),
					StringToBitSet(properties[i].attribute)
				)
			);
	   }

		PBased result	= object;

		//Models whose type property names Attribute or User are rebuilt
		//as instances of that model class.
		String	modelTypeProperty	= (String) object.getProperty("-1021");

		// A value containing "candle.fw.model" is cut to the text after its last dot; for example,
		// "candle.fw.model.User" becomes "User".
		if ((modelTypeProperty != null) && (modelTypeProperty.length() > 0)) {
			if (modelTypeProperty.indexOf("candle.fw.model",0) > -1) {
				modelTypeProperty	= modelTypeProperty.substring(modelTypeProperty.lastIndexOf('.')+1);
			}

			if (modelTypeProperty.equals     (  "PropertySet")
			||  modelTypeProperty.equals     (   "PBasedModel")
			||  modelTypeProperty.equals     (    "PBasedList")
			||  modelTypeProperty.equals     (   "PBasedTable")
			||  modelTypeProperty.equals     (   "PBasedGraph")
			||  modelTypeProperty.equals     (    "PBasedTree")) {
				//no instantiation required for these cases; done previously
			} else {
				//perform check on string
				boolean	hasInvalidChar	= true;
				// The loop clears hasInvalidChar as soon as the first character is '_' or an
				// uppercase letter and stops at the first character outside that set, so the flag
				// ends false exactly when the name starts with one of those characters. Tracing
				// "User": 'U' is uppercase, so the flag clears, then 'u' stops the loop.
				char	theChars[]		= modelTypeProperty.toCharArray();

				if (theChars[0] != '-') {
					for (int i=0;
						(	(i < theChars.length) &&
						(	(theChars[i] == '_') ||
							((theChars[i] >= 'A') && (theChars[i] <= 'Z'))));
						i++) {

						hasInvalidChar	= false;
					}
				}

				if ( (hasInvalidChar == false) && ( modelTypeProperty.equals("Attribute")
					 ||					modelTypeProperty.equals("User"))
					) {
						if (funct.isTracing(classOf.Detail)) {
							funct.print("TypeMade:candle.fw.model."+modelTypeProperty);
						}

						try {
							Object target	= null;

							// ObjectFactory.make receives the full class name and the filled
							// object; any exception is traced only at Detail level, and the filled
							// object stays the result.
							target = ObjectFactory.make("candle.fw.model." + modelTypeProperty, object);

							if (target instanceof PBased) {
								result	= (PBased)target;
							}
						} catch (Exception exc) {
							if (funct.isTracing(classOf.Detail)) {
								funct.print("EXCEPTION: Unable to create model object: "+exc.toString());
								funct.print("EXCEPTION: Model object type: "+modelTypeProperty);
							}
						}
				}
		 	}
		}
		return funct.exitFunction(result);
	}//end addPropertiesToPBased

	/**
	 * Creates the list, plain or of the named class, and lets populatePBasedSequence store its
	 * properties and DATA elements.
	 */
	public static PBasedList makePBasedList(Property[] properties, String objectType)
		throws BAD_TYPECODE  {
		Function 		funct	= null;
		PBasedList pBasedList	= null;

		funct	= unit.entry(entryOf.Public,"makePBasedList(Property[])");

		if (objectType == null) {
			pBasedList	= new PBasedList();
		}
		else	{
			pBasedList	= (PBasedList)createObjectFor( objectType );
		}

		populatePBasedSequence(pBasedList, properties);

		return funct.exitFunction(pBasedList);
	}//end makePBasedList

	/**
	 * Same pattern as makePBasedList, producing a PBasedArray.
	 */
	public static PBasedArray makePBasedArray(Property[] properties, String objectType)
		throws BAD_TYPECODE
	{
		Function 		funct		= null;
		PBasedArray 	pBasedArray	= null;

		funct	= unit.entry(entryOf.Public,"makePBasedArray(Property[])");

		if (objectType == null)	{
			pBasedArray	= new PBasedArray();
		}
		else	{
			pBasedArray	= (PBasedArray)createObjectFor( objectType );
		}

		populatePBasedSequence(pBasedArray, properties);

		return funct.exitFunction(pBasedArray);
	}//end makePBasedArray

	/**
	 * Stores every property except TYPE_MARKER and DATA as a property element, keeping the DATA
	 * value aside; when several DATA entries exist, the last one wins. Elements are added only
	 * after all properties are stored. DATA is first read as an any sequence whose members are
	 * decoded one by one. If that helper rejects it with BAD_TYPECODE, the method falls back to
	 * extract_sequence and copies that sequence's already decoded elements.
	 */
	public static void populatePBasedSequence(PBasedSequence object, Property[] properties)
		throws BAD_TYPECODE {
		Function	funct 		= null;
		Any			dataSequence	= null;

		funct	= unit.entry(entryOf.Public,"populatePBasedSequence(PBasedSequence,Property[])");

		for (int i=0; i<properties.length; i++) {
			if (properties[i].key.equals(TYPE_MARKER)) continue;
			if (properties[i].key.equals(DATA)) {
				dataSequence = properties[i].value;
			}
			else	{
				object.putPropertyElement(
										new PropertyElement(
															properties[i].key,
															anyToObject(properties[i].value),
															StringToBitSet(properties[i].attribute)
															)
										);
			}
		}//for

		if (dataSequence != null) {
			Sequence data	= null;

			try {
				Any[]	rows	= null;

				if ((rows = AnySequenceHelper.extract(dataSequence)) != null) {
					addElementsToPBased(object, rows, 0);
				}

				// The any-sequence path returns here even when the helper yields null, so the
				// fallback runs only after a BAD_TYPECODE.
				funct.exit();
				return;
			} catch (BAD_TYPECODE exc) {
				if (funct.isTracing(classOf.Detail)) {
					funct.print("Extraction of Any sequence failed; trying all other sequence types...");
				}
			}

			try {
				// The fallback result must be a Sequence, and its elements are added as they are,
				// with no second decode.
				data = (Sequence)extract_sequence(dataSequence);
			} catch (BAD_TYPECODE exc) {
				if (funct.isTracing(classOf.Error)) {
					funct.print("PBasedSequence DATA element not a recognized sequence type");
				}

				throw exc;
			}

			addElementsToPBased(object, data, 0);
		}

		funct.exit();
	}//end populatePBasedSequence

	/**
	 * Decodes each Any from blockStart to the end and appends it; blockStart lets a caller skip a
	 * leading header element, as extractAnySequence does with index 1.
	 */
	public static void addElementsToPBased(PBasedSequence object, Any[] data, int blockStart)
		throws BAD_TYPECODE
	{
		Function	funct 		= null;

		funct	= unit.entry(entryOf.Public,"addElementsToPBased(PBasedSequence,Any[],int)");

		for (int i = blockStart;i < data.length;i++) {
			object.add(anyToObject(data[i]));
		}

		funct.exit();
	}//end addElementsToPBased

	/**
	 * Appends the sequence's elements in enumeration order, unchanged, since they are already Java
	 * objects.
	 */
	public static void addElementsToPBased(PBasedSequence object, Sequence data, int blockStart) {
		Function	funct	= null;

		funct	= unit.entry(entryOf.Public,"addElementsToPBased(PBasedSequence,Sequence,int)");

		for (Enumeration elements = data.elements(); elements.hasMoreElements();) {
			object.add(elements.nextElement());
		}

		funct.exit();
	}//end addElementsToPBased

	/**
	 * Builds a table and stores every property except TYPE_MARKER and COLUMNS; DATA has no special
	 * meaning here and is stored like any other key. COLUMNS is decoded and must be a Sequence,
	 * otherwise BAD_TYPECODE is raised, while a missing COLUMNS is only traced. Rows are not read
	 * here; extractAnySequence adds them afterwards.
	 */
	public static PBasedTable makePBasedTable(Property[] properties, String objectType)
		throws BAD_TYPECODE {
		Function 		funct	= null;
		PBasedTable pBasedTable	= null;

		funct	= unit.entry(entryOf.Public,"makePBasedTable(Property[])");

		if (objectType == null)	{
			pBasedTable	= new PBasedTable();
		}
		else	{
			pBasedTable	= (PBasedTable)createObjectFor( objectType );
		}

		Any		columnSequence	= null;

		for (int i=0; i<properties.length; i++)	{
			if (properties[i].key.equals(TYPE_MARKER)) continue;
			if (properties[i].key.equals(COLUMNS))	{
				columnSequence = properties[i].value;
			}
			else	{
				pBasedTable.putPropertyElement(
										new PropertyElement(
															properties[i].key,
															anyToObject(properties[i].value),
															StringToBitSet(properties[i].attribute)
															)
										);
			}
		}//for

		if (columnSequence != null)	{
			Object objects	= anyToObject(columnSequence);

			if (objects instanceof Sequence)	{
				pBasedTable.setColumns((Sequence)objects);
			}
			else	{
				if (funct.isTracing(classOf.Error)) {
					funct.print("COLUMNS property not mappable to type Sequence");
				}

				throw new BAD_TYPECODE();
			}
		}

		else	{
			if (funct.isTracing(classOf.Error)) {
				funct.print("No Column data found in property sequence");
			}
		}

		return funct.exitFunction(pBasedTable);
	}//end makePBasedTable

	public static void addElementsToPBased(PBasedTable table, Any[] data, int blockStart)
		throws BAD_TYPECODE
	{
		Function	funct 		= null;

		funct	= unit.entry(entryOf.Public,"addElementsToPBased(PBasedTable,Any[],int)");

		// Capacity is reserved for the rows that follow blockStart, for example 3 when data has 4
		// entries and blockStart is 1.
		table.ensureRowCapacity((data.length - blockStart));

		Object			row		= null;
		String			rowType	= "candle.fw.model.PBasedArray";

		// Each row is decoded; a PBased row carrying DATA is replaced by that value. An Array row
		// is wrapped in a new PBasedArray with a positional key, and a PBasedArray row gets the
		// same key under "-1020". Null rows and rows of other types are traced and skipped, so the
		// table can end up with fewer rows than reserved.
		for (int i=blockStart; i < data.length; i++) {
			if ((row = anyToObject(data[i])) == null) {
				if (funct.isTracing(classOf.Error)) {
					funct.print("Error: extracted row data is null; skipping row: Row Element<"+i+">");
				}

				continue;
			}

			//A PBased row carrying a DATA property is replaced by that property's value.
			if (row instanceof PBased) {
				if (((PBased)row).containsProperty(DATA)) {
					row	= ((PBased)row).getProperty(DATA);

					if (row == null) {
						if (funct.isTracing(classOf.Error)) {
							funct.print("Error: extracted DATA property value from PBased row is null; skipping row: Row Element<"+i+">");
						}

						continue;
					}
				}
			}

			if (row instanceof Array) {
				table.add(
							new PBasedArray(
												new Integer(Integer.MAX_VALUE - (data.length - 1) + i),
												rowType,
												(Array) row
											)
						);
			}
			else if (row instanceof PBasedArray) {
				PBasedArray pBasedArray	= (PBasedArray) row;

				pBasedArray.putProperty(
											"-1020",
											new Integer(Integer.MAX_VALUE - (data.length - 1) + i)
										);
				table.add(pBasedArray);
			}
			else	{
				if (funct.isTracing(classOf.Error)) {
					funct.print("Error: extracted row data is not an Array as expected; skipping row: Row Element<"+i+">");
					funct.print("Error: class of extracted row data: "+row.getClass().getName());
					funct.print("Error: extracted row: "+row.toString());
				}

				continue;
			}
		}//for

		funct.exit();
	}//end addElementsToPBased

	/**
	 * Creates the graph, plain or of the named class, and fills it through initPBasedGraph.
	 */
	public static PBasedGraph makePBasedGraph(Property[] properties, String objectType)
		throws BAD_TYPECODE
	{
		Function 		funct		= null;
		PBasedGraph 	pBasedGraph	= null;

		funct	= unit.entry(entryOf.Public,"makePBasedGraph(Property[])");

		if (objectType == null)	{
			pBasedGraph	= new PBasedGraph();
		} else {
			pBasedGraph	= (PBasedGraph)createObjectFor( objectType );
		}

		initPBasedGraph(pBasedGraph, properties);

		return funct.exitFunction(pBasedGraph);
	}//end makePBasedGraph

	/**
	 * Trees reuse the graph filler, as PBasedTree is a PBasedGraph.
	 */
	public static PBasedTree makePBasedTree(Property[] properties, String objectType)
		throws BAD_TYPECODE
	{
		Function		funct		= null;
		PBasedTree 		pBasedTree	= null;

		funct	= unit.entry(entryOf.Public,"makePBasedTree(Property[])");

		if (objectType == null) {
			pBasedTree	= new PBasedTree();
		} else {
			pBasedTree	= (PBasedTree)createObjectFor( objectType );
		}

		initPBasedGraph(pBasedTree, properties);

		return funct.exitFunction(pBasedTree);
	}//end makePBasedTree

	/**
	 * Loads a graph in two phases. Properties come first, with NODES and EDGES set aside, DATA
	 * stored under "-1029" and other keys stored as given; a property that fails to decode is
	 * traced and skipped instead of stopping the load. Nodes are then built in order into an index
	 * Array, and edges refer to them by position. Edges can therefore be built only when NODES was
	 * supplied.
	 */
	public static void initPBasedGraph(PBasedGraph graph, Property[] properties)
		throws BAD_TYPECODE
	{
		Function	funct = null;
		Any			Nodes = null;
		Any			Edges = null;

		funct	= unit.entry(entryOf.Public,"initPBasedGraph(PBasedGraph,Property[])");

		for (int i = 0;i < properties.length; i++) {
			if (properties[i].key.equals(TYPE_MARKER)) continue;
			if (properties[i].key.equals(NODES)) {
				Nodes	= properties[i].value;
			} else if (properties[i].key.equals(EDGES)) {
				Edges	= properties[i].value;
			} else {
				try {
					if (properties[i].key.equals(DATA)) {
						graph.putPropertyElement(
												new PropertyElement(
																	"-1029",
																	anyToObject(properties[i].value),
																	StringToBitSet(properties[i].attribute)
																	)
												);
					} else {
						graph.putPropertyElement(
												new PropertyElement(
																	properties[i].key, anyToObject(properties[i].value),
																	StringToBitSet(properties[i].attribute)
																	)
												);
					}
				} catch (Exception exc) {
            	  	if (funct.isTracing(classOf.Error)) {
            			funct.print("EXCEPTION: Extraction of Graph property failed: Key="+properties[i].key.toString()+", Value="+properties[i].value.toString());
            			funct.print("EXCEPTION: "+exc.toString());
            		}
				}
			}
		}

		Array	nodes	= null;

		if (Nodes != null) {
			GraphNodeDef[] nodeSequence = GraphNodeSequenceHelper.extract(Nodes);
			int nodeCount = nodeSequence.length;
			nodes =  new Array(nodeCount);
			for (int index = 0; index < nodeCount; index++)	{
				Object id;
				MutablePBased model;
				// String ids are trimmed. A node whose data has no objectType gets a new
				// PBasedModel from id and node type; otherwise the decoded data itself becomes the
				// model and must be a MutablePBased.
				id = anyToObject(nodeSequence[index].id);
				if (id instanceof String) id = ((String) id).trim();
				if(nodeSequence[index].data.objectType == null)
					model = new PBasedModel(id, nodeSequence[index].type);
				else
					model = (MutablePBased) anyToObject(nodeSequence[index].data);
				//Copy the node data's properties onto the model, trimming string values.
				Object	anyPayload	= anyToObject(nodeSequence[index].data);

				if (anyPayload instanceof PBased)	{
					Enumeration propertyElements	= ((PBased) anyPayload).propertyElements();
					while(propertyElements.hasMoreElements()) {
						PropertyElement element	= (PropertyElement)propertyElements.nextElement();
						if(element.getValue() instanceof String)
							element.setValue(((String)element.getValue()).trim());
						model.putPropertyElement(element);
					}
				}

				// Runs before the defaults below, so a "KFWNOID" node loses "-1020" and then gets
				// no "-1022" copied from it.
				if(id instanceof String) {
					if(((String) id).startsWith("KFWNOID"))
						model.removeProperty("-1020");
				}

				// "-3000" defaults to the "-1021" value, or to "AGENT" when that is absent;
				// "-1022" is copied from "-1020" only when it is missing and "-1020" exists.
				if (!model.containsProperty("-3000")) {
					model.putProperty(
						"-3000",
						model.getProperty("-1021", "AGENT")
					);
				}

				if ((!model.containsProperty("-1022")) && (model.containsProperty("-1020"))) {
					model.putProperty("-1022", model.getProperty("-1020"));
				}

				graph.addNode(model);

				if (funct.isTracing(classOf.Detail) ) {
					funct.print("Node added to PBasedGraph; hash value = "+model.hashCode());
					funct.print(model.toString());
				}

				// Stored at the same index as its node definition, which is the position edge
				// definitions use.
				nodes.put(index, model);

			}
		}

		if (Edges != null) {
			GraphEdgeDef[] edgeSequence = GraphEdgeSequenceHelper.extract(Edges);
			int edgeCount = edgeSequence.length;
			for (int index = 0; index < edgeCount; index++) {

            	// Connects the models at the fromNode and toNode positions, with the edge data
            	// decoded, the shared collator, and the target model's "-1600" property as the
            	// last argument; both positions must lie within the node count.
            	graph.addEdge(
            					nodes.at(edgeSequence[index].fromNode),
            					nodes.at(edgeSequence[index].toNode),
            					anyToObject(edgeSequence[index].data),
                    			sorter,
							null,
							((PBased)nodes.at(edgeSequence[index].toNode)).getProperty("-1600")
                    			);
  				if (funct.isTracing(classOf.Detail)) {
  					funct.print("Edge added to PBasedGraph: " + "\nfromNode : " + nodes.at(edgeSequence[index].fromNode) + "\ntoNode   : " + nodes.at(edgeSequence[index].toNode));
  				}
  			}

       	}//if

		funct.exit();
	}//end initPBasedGraph

	/**
	 * Copies the scalar event fields, then parses the trimmed CT timestamp into a Date through
	 * FW_Utility; any failure there becomes BAD_TYPECODE. Then extra, extraMap and data are each
	 * decoded by inserting the array into one reused Any and running anyToObject. Reusing it holds
	 * because each insert is followed by its decode before the next insert.
	 */
	public static MappedEvent mapEvent(Event event, String objectType)
		throws BAD_TYPECODE
	{
		Function		funct	= null;
		MappedEvent		result	= null;

		result	= new MappedEvent();

		funct	= unit.entry(entryOf.NoTrace,"mapEvent(Event)");

		result.id				= event.id;
		result.CTtimeStamp				= event.timeStamp;
		result.type				= event.type;
		result.supplierId		= event.supplierId;
		result.sourceId			= event.sourceId;
		result.text				= event.text;
		result.stateName		= event.stateName;
		result.severity			= event.severity;
		result.extraType		= event.extraType;

		java.util.Date		timeStamp	= null;

		try {
			timeStamp	= FW_Utility.calendarFromCTTimeStamp(event.timeStamp.trim() , true).getTime();
		} catch (Exception exc) {
			if (funct.isTracing(classOf.Error)) {
				funct.print("EXCEPTION: Unable to map event timestamp: "+exc.toString());
				funct.print("EXCEPTION: CT time stamp value delivered: "+event.timeStamp);
			}

			throw new BAD_TYPECODE("Unable to map CT time stamp to Java Date object");
		}

		result.timeStamp	= timeStamp;

		Any		eventData	= new Any();

		//Event ResultSet Data Mapping:
		if ((event.extraType != null) && (event.extraType.length() > 0) && (event.extra.length > 0)) {
			AnySequenceHelper.insert(eventData, event.extra);
			result.extra	= (Sequence) anyToObject(eventData);
		}

		if ((event.extraMap != null) && (event.extraMap.length > 0)) {
			AnySequenceHelper.insert(eventData, event.extraMap);
			result.extraMap	= (Sequence) anyToObject(eventData);
		}

		// data is always decoded, as an any sequence list, into one decoded entry per inner array.
		AnySequenceListHelper.insert(eventData, event.data);
		result.data = (Sequence) anyToObject(eventData);

		return funct.exitFunction(result);
	}//end mapEvent

	/**
	 * A non-empty property array is built by sequenceToPBased with the Any's objectType. An empty
	 * one yields a plain PropertySet whatever objectType says, and a null helper result yields
	 * null.
	 */
	private static PBased extractPropertySequence(Any any)
		throws BAD_TYPECODE
	{
		Function	funct	= null;
		PBased		result	= null;

		funct	= unit.entry(entryOf.Public,"extractPropertySequence(Any)");

		Property[] properties;
		if ((properties = PropertySequenceHelper.extract(any)) != null) {
			if (properties.length > 0) {
				result = sequenceToPBased(properties, any.objectType);
			} else {
				if (funct.isTracing(classOf.Detail)) {
					funct.print("Empty PropertySequence being processed; returning empty PropertySet as placeholder");
				}

				result = new PropertySet();
			}
		}

		return funct.exitFunction(result);
	}//end extractPropertySequence

	/**
	 * Creates the class named by objectType and fills it by kind: Pair from "X"/"Y" values,
	 * Dimension and Point from "X"/"Y" Doubles, ArrayList and Vector from the first property's any
	 * sequence, BitSet from a bit string, Date parsed from a string, and Hashtable from parallel
	 * key and value sequences. Any other class yields null, which anyToObject treats as a signal
	 * to fall back to sequence decoding.
	 */
	private static Serializable decodeSupportedSerializable(Any any)
		throws BAD_TYPECODE
	{
		Function 		funct	= null;
		Serializable	target	= null;

		funct	= unit.entry(entryOf.Public,"decodeSupportedSerializable(Any)");

		target = (Serializable) createObjectFor( any.objectType );

		if (target instanceof Pair) {
			Pair container	= (Pair) target;

			Property[]	propertySequence	= null;

			propertySequence	= SerializedObjectHelper.extract(any);

			// Only "X" and "Y" keys are read; other keys are ignored, and a missing key leaves
			// that field as constructed.
			for (int i = 0;i < propertySequence.length;i++) {
				if (propertySequence[i].key.equals("X"))	{
					container.first = anyToObject(propertySequence[i].value);
				} else if (propertySequence[i].key.equals("Y")) {
					container.second = anyToObject(propertySequence[i].value);
				}
			}

			target	= container;
		} else if (target instanceof Dimension) {
			Dimension	dimension	= null;

			dimension	= (Dimension) target;

			Property[]	propertySequence	= null;

			propertySequence	= SerializedObjectHelper.extract(any);

			Double	width	= null;
			Double	height	= null;

			for (int i = 0;i < propertySequence.length;i++) {
				if (propertySequence[i].key.equals("X"))	{
					width	= (Double) anyToObject(propertySequence[i].value);
				} else if (propertySequence[i].key.equals("Y")) {
					height	= (Double) anyToObject(propertySequence[i].value);
				}
			}

			// Both values must be Doubles present under "X" and "Y"; setSize(double,double) rounds
			// each up, so 10.2 by 4.0 gives 11 by 4.
			dimension.setSize(width.doubleValue(),height.doubleValue());

			target	= dimension;
		} else if (target instanceof Point) {
			Point	point	= null;

			point	= (Point) target;

			Property[]	propertySequence	= null;

			propertySequence	= SerializedObjectHelper.extract(any);

			Double	x	= null;
			Double	y	= null;

			for (int i = 0;i < propertySequence.length;i++) {
				if (propertySequence[i].key.equals("X"))	{
					x	= (Double) anyToObject(propertySequence[i].value);
				} else if (propertySequence[i].key.equals("Y")) {
					y	= (Double) anyToObject(propertySequence[i].value);
				}
			}

			// setLocation(double,double) rounds to the nearest int, so x = 2.5 and y = 1.2 give
			// the point (3, 1).
			point.setLocation(x.doubleValue(),y.doubleValue());

			target	= point;
		} else if (target instanceof Pair) {
			Pair container	= (Pair) target;

			Property[]	propertySequence	= null;

			propertySequence	= SerializedObjectHelper.extract(any);

			for (int i = 0;i < propertySequence.length;i++) {
				if (propertySequence[i].key.equals("X"))	{
					container.first = (String) anyToObject(propertySequence[i].value);
				} else if (propertySequence[i].key.equals("Y")) {
					container.second = (String) anyToObject(propertySequence[i].value);
				}
			}

			target	= container;
		} else if (target instanceof ArrayList) {
			ArrayList container	= (ArrayList) target;

			// Only the first serialized property is read; its value must be an any sequence, whose
			// decoded elements are appended in order.
			Any	arrayAny	= SerializedObjectHelper.extract(any)[0].value;

			Any[]	anyData	= AnySequenceHelper.extract(arrayAny);

			for (int i = 0;i < anyData.length;i++) {
				container.add(anyToObject(anyData[i]));
			}

			target	= container;
		} else if (target instanceof Vector) {
			Vector container	= (Vector) target;

			Any	vectorAny	= SerializedObjectHelper.extract(any)[0].value;

			Any[]	anyData	= AnySequenceHelper.extract(vectorAny);

			for (int i = 0;i < anyData.length;i++) {
				container.add(anyToObject(anyData[i]));
			}

			target	= container;
		} else if ( (target instanceof BitSet) ) {
			BitSet container	= (BitSet) target;

			Any	bitSetAny	= SerializedObjectHelper.extract(any)[0].value;

			String	bitString	= bitSetAny.extract_String();

			// Clearing first means only the decoded bits remain; for example "0101" leaves bits 1
			// and 3 set, and a string with no '1' leaves the set empty because StringToBitSet
			// returns null.
			container.clear();
			BitSet	bits	= StringToBitSet(bitString);
			if (bits != null) {
				container.or(bits);
			}

			target	= container;
		} else if ( (target instanceof Date) ) {
			Any	   anyData		= SerializedObjectHelper.extract(any)[0].value;
			String dateString	= anyData.extract_String();
			Date   valueDate	= null;

            try {
				// The string must match the pattern, parsed with US locale rules; a parse failure
				// becomes BAD_TYPECODE carrying the string. The created instance is replaced by
				// the parsed Date.
				SimpleDateFormat   DATE_FORMAT   = new SimpleDateFormat ("yyyy-MM-dd HH:mm:ss z", Locale.US);
				valueDate = DATE_FORMAT.parse(dateString);
            } catch (ParseException e) {
				throw new BAD_TYPECODE("Failed to parse Date string:" + dateString);
            }

            target = valueDate;
		} else if (target instanceof Hashtable) {
			Hashtable container	= (Hashtable) target;

			Property[]	propertySequence	= null;

			propertySequence	= SerializedObjectHelper.extract(any);

			Any[]	keyAnyData	= null;
			Any[]	valueAnyData	= null;

			for (int i = 0;i < propertySequence.length;i++) {
				if (propertySequence[i].key.equals("X"))	{
					keyAnyData	= AnySequenceHelper.extract(propertySequence[i].value);
				} else if (propertySequence[i].key.equals("Y")) {
					valueAnyData	= AnySequenceHelper.extract(propertySequence[i].value);
				}
			}

			// Keys and values are paired by index over the key sequence's length, so "X" must be
			// present and the "Y" sequence at least as long.
			for (int i = 0;(i < keyAnyData.length);i++) {
				container.put(anyToObject(keyAnyData[i]),anyToObject(valueAnyData[i]));
			}

			target	= container;
		} else {
			//unsupported serialized type; null lets the caller
			//fall back to sequence extraction
			target	= null;
		}

		return funct.exitFunction(target);
	}//end decodeSupportedSerializable

	//
	//BitSet is currently not a PBased object, it is a bunch of bits.
	//For this reason, a specific helper must be written to decode a
	//string to a BitSet
	private static BitSet StringToBitSet(String bitString) throws NumberFormatException {
		Function		funct			= null;

		funct	= unit.entry(entryOf.Public,"StringToBitSet(String)");

		BitSet result	= null;

		if (bitString != null) {
			int length	= bitString.length();

			for (int i = 0;i < length;i++) {
				if (bitString.charAt(i) == '1') {
					if (result == null) {
						result	= new BitSet();
					}

					result.set(i);
				}
			}
		}


		return funct.exitFunction(result);
	}//end StringToBitSet

	/**
	 * Extracts the serialized properties and creates the class named by objectType. A
	 * CodecSerializable instance receives them as a PropertySet; forcing that objectType bypasses
	 * TYPE_MARKER. For any other class, the probe instance is replaced by a model built with
	 * sequenceToPBased. BAD_TYPECODE passes through unchanged, and any other exception is traced
	 * and wrapped in BAD_TYPECODE.
	 */
	private static Object extractSerializedPBasedObject(Any any)
		throws BAD_TYPECODE {
		Function	funct	= null;
		Object		result	= null;

		funct	= unit.entry(entryOf.Public,"extractSerializedPBasedObject(Any)");

		result = null;

		try {
			Property[] serialdata	=
				SerializedObjectHelper.extract(any);

			result = createObjectFor( any.objectType );

			if (result instanceof CodecSerializable) {
				((CodecSerializable)result).importSerializedData(
					(PropertySet)sequenceToPBased(serialdata, "candle.fw.model.PropertySet")
				);
			}
			else	{
				result	= sequenceToPBased(serialdata, any.objectType);
			}
		} catch (BAD_TYPECODE exc) {
			throw exc;
		} catch (Exception exc) {
			if (funct.isTracing(classOf.Error)) {
				funct.print("Decoding Serialized Object Exception: "+exc);
				funct.print(exc,true);
			}

			throw new BAD_TYPECODE("Decoding Serialized Object Exception: " + exc);
		}

		return funct.exitFunction(result);
	}//end extractSerializedPBasedObject

	/**
	 * Builds one model per inner property array via sequenceToPBased with no objectType, so each
	 * inner TYPE_MARKER decides its kind. Without objectType the models go into an Array; with it,
	 * into an instance that must be a PBasedContainer, or BAD_TYPECODE is raised. An empty list
	 * yields an empty container, with no type check on the created instance.
	 */
	private static Object extractPropertySequenceList(Any any)
		throws BAD_TYPECODE
	{
		Function	funct	= null;
		Object		result	= null;

		funct	= unit.entry(entryOf.Public,"extractPropertySequenceList(Any)");

		Property[][] propertyListSequence	= null;

		if ((propertyListSequence = PropertySequenceListHelper.extract(any)) != null) {
			if (propertyListSequence.length > 0) {
				if (any.objectType == null) {
					result = new Array();

					for (int i = 0; i < propertyListSequence.length; i++) {
						((Array) result).add(sequenceToPBased(propertyListSequence[i], null));
					}
				} else {
					result = createObjectFor( any.objectType );

					if (result instanceof PBasedContainer) {
						for (int i = 0; i < propertyListSequence.length; i++) {
							((PBasedContainer) result).add(sequenceToPBased(propertyListSequence[i], null));
						}
					} else {
						throw new BAD_TYPECODE("unknown container type for PropertySequenceList:"+any.objectType);
					}
				}
			} else {
				if (funct.isTracing(classOf.Detail)) {
					funct.print("Empty PropertySequenceList being processed; returning empty Array as placeholder");
				}

			   if (any.objectType == null) {
					result = new Array();
			   } else {
					result = createObjectFor( any.objectType );
			   }
			}
		}

		return funct.exitFunction(result);
	}//end extractPropertySequenceList

	/**
	 * Without objectType, the strings go into an Array, which is empty for zero strings. With an
	 * array class, createObjectFor gives a zero-length array, and ArrayList.toArray then allocates
	 * one of the same runtime type sized to fit; "[Ljava.lang.String;" with three strings gives a
	 * String[3]. A JGL Container gets the strings appended. Any Throwable, including the
	 * unknown-type BAD_TYPECODE, becomes one generic BAD_TYPECODE.
	 */
	private static Object extractStringSequence(Any any)
		throws BAD_TYPECODE {
		Function	funct = null;
		Object		result     = null;

		funct = unit.entry(entryOf.Public,"extractStringSequence(Any)");

		try {
			String[] stringData   = null;

			if ((stringData = StringSequenceHelper.extract(any)) != null) {
				if (any.objectType == null) {
					if (stringData.length > 0) {
						result	= new Array();

						for (int i = 0; i < stringData.length; i++) {
							((Array) result).add(stringData[i]);
						}

					} else {
						if (funct.isTracing(classOf.Detail)) {
							funct.print("Empty StringSequence being processed; returning empty Array as placeholder");
						}

						result  = new Array();
					}
				} else {
					Object Target	= createObjectFor( any.objectType );

					if (Target instanceof Object[]) {
						ArrayList array	= new ArrayList();

						for (int i = 0; i < stringData.length; i++) {
							array.add(stringData[i]);
						}

						result	= array.toArray((Object[]) Target);
					} else if (Target instanceof Container) {
						for (int i = 0; i < stringData.length; i++) {
							((Container) Target).add(stringData[i]);
						}

						result	= Target;
					} else {
						throw new BAD_TYPECODE("string sequence mapped to unknown type");
					}
				}
			}
		} catch (Throwable thrown) {
			if (funct.isTracing(classOf.Error)) {
				funct.print("Error decoding string sequence: "+thrown);
				funct.print(thrown,true);
			}

			throw new BAD_TYPECODE("string sequence failed to extract");
		}

		return funct.exitFunction(result);
	}//end extractStringSequence

	/**
	 * Same mapping as for strings, with ints boxed as Integer; no catch wraps failures here, so
	 * BAD_TYPECODE from createObjectFor propagates as raised.
	 */
	private static Object extractIntegerSequence(Any any)
		throws BAD_TYPECODE {
		Function	funct = null;
		Object		result                = null;

		funct = unit.entry(entryOf.Public,"extractIntegerSequence(Any)");

		int[] integerArray   = null;

		if ((integerArray = IntegerSequenceHelper.extract(any)) != null) {
			if (any.objectType == null) {
				if (integerArray.length > 0) {
					result	= new Array();

					for (int i = 0; i < integerArray.length; i++) {
						((Array) result).add(new Integer(integerArray[i]));
					}
				} else {
					if (funct.isTracing(classOf.Detail)) {
						funct.print("Empty IntegerSequence being processed; returning empty Array as placeholder");
					}

					result               = new Array();
				}
			} else {
				Object Target	= createObjectFor( any.objectType );

				if (Target instanceof Object[]) {
					ArrayList array	= new ArrayList();

					for (int i = 0; i < integerArray.length; i++) {
						array.add(new Integer(integerArray[i]));
					}

					result	= array.toArray((Object[]) Target);
				} else if (Target instanceof int[]) {
					result	= integerArray;
				} else if (Target instanceof Container) {
					for (int i = 0; i < integerArray.length; i++) {
						((Container) Target).add(new Integer(integerArray[i]));
					}

					result	= Target;
				} else {
					throw new BAD_TYPECODE("integer sequence mapped to unknown type");
				}
			}
		}

		return funct.exitFunction(result);
	}//end extractIntegerSequence

	/**
	 * Decodes the bytes to a String with FW_i18n.DEFAULT_ENCODING; if that encoding is
	 * unsupported, the error is traced and null returned.
	 */
	private static Object extractOctetSequence(Any any)
		throws BAD_TYPECODE {
		Function	funct = null;
		String		stringOfBytes   	= null;

		funct	= unit.entry(entryOf.Public,"extractOctetSequence(Any)");

		try {
			byte[] byteArray = OctetSequenceHelper.extract(any);
			stringOfBytes = new String(byteArray, FW_i18n.DEFAULT_ENCODING);
		} catch (UnsupportedEncodingException thrown) {
			if (funct.isTracing(classOf.Error)) {
				funct.print("Error decoding octet sequence: "+thrown);
			}
		}

		return (Object) funct.exitFunction(stringOfBytes);
	}//end extractOctetSequence

	/**
	 * Without objectType: when the first element decodes to a PBasedTable, the remaining elements
	 * become its rows; otherwise every element is decoded into an Array. With objectType: an array
	 * class gives a typed array, a Sequence gets elements appended, a PBasedTable is rebuilt from
	 * the first element's properties with the rest as rows, and any other class raises
	 * BAD_TYPECODE. An empty input yields an empty Array or an empty instance of objectType.
	 */
	private static Object extractAnySequence(Any any)
		throws BAD_TYPECODE {
		Function	funct 		= null;
		Object		result 		= null;

		funct	= unit.entry(entryOf.Public,"extractAnySequence(Any)");

		Any[] anyData = null;

		if ((anyData = AnySequenceHelper.extract(any)) != null) {
			if (anyData.length > 0) {
				if (any.objectType == null) {
					Object	target	= anyToObject(anyData[0]);

					if (target instanceof PBasedTable) {
						//the first element is the table; the rest are its rows
						addElementsToPBased((PBased) target, anyData, 1);
						result	= target;
					} else {
						result	= new Array();

						for (int i = 0; i < anyData.length; i++) {
							((Array) result).add(anyToObject(anyData[i]));
						}
					}
				} else {
					// For tables this instance only serves the type test; makePBasedTable creates
					// the object that is returned.
					result	= createObjectFor( any.objectType );

					if (result instanceof Object[]) {
						ArrayList array	= new ArrayList();

						for (int i = 0; i < anyData.length; i++) {
							array.add(anyToObject(anyData[i]));
						}

						result	= array.toArray((Object[]) result);
					} else if (result instanceof Sequence) {
						Sequence Target	= (Sequence) result;

						for (int i = 0; i < anyData.length; i++) {
							Target.add(anyToObject(anyData[i]));
						}
					} else if (result instanceof PBasedTable) {
						//the first element holds the table's properties; the rest are its rows
						result	= makePBasedTable(PropertySequenceHelper.extract(anyData[0]), any.objectType);
						addElementsToPBased((PBased) result, anyData, 1);
					} else {
						if (funct.isTracing(classOf.Error)) {
							funct.print("AnySequence has unknown objectType:"+any.objectType);
						}

						throw new BAD_TYPECODE("AnySequence has unknown objectType:"+any.objectType);
					}
				}
			} else {
				if (funct.isTracing(classOf.Detail)) {
					funct.print("Empty AnySequence being processed; returning empty Array as placeholder");
				}

				if (any.objectType == null) {
					result = new Array();
				} else {
					result = createObjectFor( any.objectType );
				}
			}
		}

		return funct.exitFunction(result);
	}//extractAnySequence

	/**
	 * Maps each event through mapEvent in order; an empty sequence gives an empty Array and a null
	 * helper result gives null.
	 */
	private static Object extractEventSequence(Any any)
		throws BAD_TYPECODE {
		Function	funct	= null;
		Array		result = null;

		funct	= unit.entry(entryOf.Public,"extractEventSequence(Any)");

		Event[] events = null;

		if ((events = EventSequenceHelper.extract(any)) != null) {
			if (events.length > 0) {
				result = new Array();

				for (int i = 0; i < events.length; i++) {
					result.add(mapEvent(events[i], null));
				}
			} else {
				if (funct.isTracing(classOf.Detail)) {
					funct.print("Empty EventSequence being processed; returning empty Array as placeholder");
				}

				result = new Array();
			}
		}

		return (Object) funct.exitFunction(result);
	}//extractEventSequence

	/**
	 * Wraps each inner array in one reused Any and decodes it with extract_sequence, giving an
	 * Array with one result per inner array in the same order. Reuse holds because each insert is
	 * decoded before the next one.
	 */
	private static Array extractAnySequenceList(Any any)
		throws BAD_TYPECODE {
		Function	funct	= null;
		Array		result	= null;

		funct	= unit.entry(entryOf.Public,"extractAnySequenceList(Any)");

		Any[][] anyDataList = null;

		if ((anyDataList = AnySequenceListHelper.extract(any)) != null) {
			if (anyDataList.length > 0) {
				result = new Array();

				Any	extractAny	= new Any();

				for (int i = 0; i < anyDataList.length; i++) {
					AnySequenceHelper.insert(extractAny, anyDataList[i]);

					result.add(extract_sequence(extractAny));
				}
			} else {
				if (funct.isTracing(classOf.Detail)) {
					funct.print("Empty AnySequenceList being processed; returning empty Array as placeholder");
				}

				result = new Array();
			}
		}

		return funct.exitFunction(result);
	}//end extractAnySequenceList

	/**
	 * Loads the named class and returns a fresh instance. An array class such as
	 * "[[Ljava.lang.String;" is unwrapped to its innermost component while counting levels, here
	 * 2, and returned as a zero-length array of that type. Any Throwable, such as an unknown
	 * class, no public no-argument constructor, a failing constructor or a null name, is traced
	 * and becomes BAD_TYPECODE naming the type.
	 */
	public static Object createObjectFor(String typeName)
		throws BAD_TYPECODE		{
		Function	funct	= null;

		funct	= unit.entry(entryOf.Public,"createObjectFor()");

		try {
			Class targetClass	= Class.forName (typeName);

			if (targetClass.isArray()) {  //special case, JSON has passed an array spec
				int dimensionality = 0;

				while (targetClass.isArray()) {
					targetClass            = targetClass.getComponentType();
					dimensionality++;
				}

				int[] dims	= new int[dimensionality];

				for (int i=0; i < dims.length; i++) {
					dims[i]	= 0;
				}

				return java.lang.reflect.Array.newInstance(targetClass, dims);
			}

			targetClass.newInstance();

			return funct.exitFunction(Class.forName(typeName).newInstance());
		} catch (Throwable cause) {
			if (funct.isTracing(classOf.Error)) {
				funct.print(cause,true);
			}

			throw new BAD_TYPECODE("Can not create Object for named type:"+typeName);
		}
	}//createObjectFor
}//end Decoder
