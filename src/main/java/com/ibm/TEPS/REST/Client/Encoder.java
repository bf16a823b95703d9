/*
 * Converts Java objects into the Any values used on the wire by dispatching on each object's
 * runtime type in objectToAny. Strings and boxed primitives are inserted directly. Arrays and JGL
 * containers become Any sequences, a few library value types become small X/Y property sets, and
 * PBased property holders become property sequences. Every helper calls objectToAny again for
 * nested values, so conversion recurses through whole object graphs. The bTransferType flag
 * travels through all calls and decides whether class names (objectType) and attribute bit strings
 * are added. Tables, graphs, lists and arrays are first rewritten into proxy holders whose
 * reserved properties carry their contents, then encoded like any other holder; mapEvent applies
 * the same conversion to each value of a MappedEvent.
 */
package com.ibm.TEPS.REST.Client;

import candle.fw.FW_Utility;
import candle.fw.model.Attribute;
import candle.fw.model.CodecSerializable;
import candle.fw.model.MappedEvent;
import candle.fw.model.MutablePBased;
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
import candle.fw.model.SerializablePBased;
import candle.kjr.trace.Function;
import candle.kjr.trace.Unit;
import candle.kjr.trace.classOf;
import candle.kjr.trace.entryOf;
import candle.kjr.util.Affinity;

import com.ibm.TEPS.JSON.Any;
import com.ibm.TEPS.JSON.BAD_PARAM;
import com.ibm.TEPS.JSON.BAD_TYPECODE;
import com.ibm.TEPS.JSON.CTEvent.Event;
import com.ibm.TEPS.JSON.CTProperty.Property;
import com.ibm.TEPS.JSON.CTProperty.PropertySequenceHelper;
import com.ibm.TEPS.JSON.CTProperty.PropertySequenceListHelper;
import com.ibm.TEPS.JSON.CTPublisherTypes.GraphEdgeDef;
import com.ibm.TEPS.JSON.CTPublisherTypes.GraphEdgeSequenceHelper;
import com.ibm.TEPS.JSON.CTPublisherTypes.GraphNodeDef;
import com.ibm.TEPS.JSON.CTPublisherTypes.GraphNodeSequenceHelper;
import com.ibm.TEPS.JSON.CTUtility.AnySequenceHelper;
import com.ibm.TEPS.JSON.CTUtility.IntegerSequenceHelper;
import com.ibm.TEPS.JSON.CTUtility.OctetSequenceHelper;
import com.ibm.TEPS.JSON.CTUtility.SerializedObjectHelper;
import com.ibm.TEPS.JSON.CTUtility.StringSequenceHelper;
import com.objectspace.jgl.Array;
import com.objectspace.jgl.Container;
import com.objectspace.jgl.Pair;
import com.objectspace.jgl.Sequence;

import java.awt.Dimension;
import java.awt.Point;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Vector;

/**
 * Has no instance state. Each method opens a trace Function from unit on entry, and most return
 * through exitFunction, which hands back the value passed to it.
 */
public final class Encoder
{
    public static final String copyright = "Licensed Materials-Property of Northwind Labs\n5724-C04\nCopyright Northwind Labs 1998,2011 All Rights Reserved\nUS Govt Users Restricted Rights-Use,duplication or\ndisclosure restricted by GSA ADP Schedule Contract w/Northwind Labs";
    /**
     * Trace unit shared by every method; it is assigned once in the static initializer before any
     * method can run.
     */
    static Unit unit = null;
    /**
     * Property name under which a label such as "PropertySet" or "PBasedTable" is written, so the
     * receiver can tell which kind of holder a property sequence came from.
     */
    private static final String TYPE_MARKER = "TYPE_MARKER";
    /**
     * Reserved property name that carries the element data of sequences and of table rows; the
     * BitSet and Date encodings use the different literal "$DATA".
     */
    private static final String DATA = "$DATA$";
    /**
     * Reserved property on a table proxy that holds the column value returned by getColumns.
     */
    private static final String COLUMNS = "$COLUMNS$";
    /**
     * Reserved graph proxy properties: NODES holds the GraphNodeDef sequence and EDGES the
     * GraphEdgeDef sequence, whose edges refer to nodes by index.
     */
    private static final String NODES = "$NODES$";
    private static final String EDGES = "$EDGES$";

    static
    {
        unit = new Unit("Encoder", "com.ibm.TEPS.REST.Client", "1.5");
    }

    /**
     * Converts without transfer type, so no class names or attribute strings are added except
     * where a branch always sets them.
     */
    public static Any objectToAny(Object oObject)
            throws BAD_PARAM
    {
        return objectToAny(oObject, false);
    }

    /**
     * Each branch checks a runtime type, and the order of the branches decides which one wins when
     * an object matches several. CodecSerializable comes before SerializablePBased, which comes
     * before PBased. The array branches come before Object[], and Serializable is checked last
     * because String, the boxed numbers and many other classes are Serializable too. Nested values
     * go through this method again. Failures throw BAD_PARAM; a null argument throws
     * NullPointerException.
     */
    public static Any objectToAny(Object oObject, boolean bTransferType)
            throws BAD_PARAM
    {
        Any oRetVal = null;

        Function oFunction = unit.entry(entryOf.NoTrace, "objectToAny(Object)");

        // Null has no type to dispatch on, so it is rejected outright; this also applies to null
        // elements reached through any recursive call.
        if (oObject == null)
        {
            throw new NullPointerException();
        }

        // An existing Any is returned as the same instance rather than wrapped again. This lets
        // callers pass pre-encoded values through unchanged.
        if (oObject instanceof Any)
        {
            return (Any) oObject;
        }

        oRetVal = new Any();

        // Encodes the object's exported PBased form with transfer type forced on, and always
        // records the class name, whatever bTransferType says.
        if ((oObject instanceof CodecSerializable))
        {
            SerializedObjectHelper.insert(oRetVal,
                    mapPBasedToPropertySequence(((CodecSerializable) oObject)
                    .exportSerializedData(), true));

            oRetVal.objectType = oObject.getClass().getName();
        } else if ((oObject instanceof SerializablePBased))
        {
            // Goes through insert_SerializablePBased, which stores a blob of the object in one of
            // its own properties before encoding it, so this call changes the argument.
            insert_SerializablePBased((SerializablePBased) oObject, oRetVal,
                    bTransferType);
        } else if ((oObject instanceof PBased))
        {
            // The class name is recorded only on request. Without it, the receiver has only the
            // TYPE_MARKER entry, if any, to tell which holder this was.
            insert_PBased((PBased) oObject, oRetVal, bTransferType);

            if (bTransferType)
            {
                oRetVal.objectType = oObject.getClass().getName();
            }
        } else if ((oObject instanceof Affinity))
        {
            // Encoded as its toString text through the String branch, so the receiver gets a plain
            // string and never the Affinity type.
            return objectToAny(oObject.toString(), bTransferType);
        } else if ((oObject instanceof String))
        {
            oRetVal.insert_String((String) oObject);
        } else if ((oObject instanceof Long))
        {
            oRetVal.insert_Long((Long) oObject);
        } else if ((oObject instanceof Short))
        {
            oRetVal.insert_Short((Short) oObject);
        } else if ((oObject instanceof Integer))
        {
            oRetVal.insert_Int((Integer) oObject);
        } else if ((oObject instanceof Float))
        {
            oRetVal.insert_Float((Float) oObject);
        } else if ((oObject instanceof Double))
        {
            oRetVal.insert_Double((Double) oObject);
        } else if ((oObject instanceof Boolean))
        {
            boolean bVal = ((Boolean) oObject).booleanValue();

            // Unwraps to a primitive and boxes it again before insertion, so the Any receives a
            // fresh Boolean with the same value.
            oRetVal.insert_Boolean(new Boolean(bVal));
        } else if ((oObject instanceof Character))
        {
            oRetVal.insert_Char((Character) oObject);
        } else if ((oObject instanceof Byte))
        {
            oRetVal.insert_Byte((Byte) oObject);
        } else if ((oObject instanceof String[]))
        {
            // String[] and int[] must be tested before Object[]. Otherwise a String[] would fall
            // into the generic per-element path and lose its dedicated string sequence encoding.
            StringSequenceHelper.insert(oRetVal, (String[]) oObject);

            if (bTransferType)
            {
                oRetVal.objectType = oObject.getClass().getName();
            }
        } else if ((oObject instanceof int[]))
        {
            IntegerSequenceHelper.insert(oRetVal, (int[]) oObject);

            if (bTransferType)
            {
                oRetVal.objectType = oObject.getClass().getName();
            }
        } else if ((oObject instanceof byte[]))
        {
            // Byte arrays become an octet sequence, and unlike the other array branches this one
            // never sets objectType.
            OctetSequenceHelper.insert(oRetVal, (byte[]) oObject);
        } else if ((oObject instanceof Sequence))
        {
            // Elements are converted one by one into an Any[] in enumeration order; for example a
            // three-element sequence gives an Any sequence of length 3.
            AnySequenceHelper
                    .insert(
                            oRetVal,
                            (Any[]) mapElementsToSequence((Sequence) oObject,
                                    bTransferType));

            if (bTransferType)
            {
                oRetVal.objectType = oObject.getClass().getName();
            }
        } else if ((oObject instanceof Container))
        {
            AnySequenceHelper
                    .insert(
                            oRetVal,
                            (Any[]) mapElementsToSequence((Container) oObject,
                                    bTransferType));

            if (bTransferType)
            {
                oRetVal.objectType = oObject.getClass().getName();
            }
        } else if ((oObject instanceof Object[]))
        {
            // Elements that cannot be converted are dropped inside insert_ObjectArray, so the
            // resulting sequence can be shorter than the array.
            insert_ObjectArray((Object[]) oObject, oRetVal, bTransferType);

            if (bTransferType)
            {
                oRetVal.objectType = oObject.getClass().getName();
            }
        } else if ((oObject instanceof Serializable))
        {
            // A false return means none of the supported library types matched, and the object is
            // rejected with BAD_PARAM.
            if (!(encodeSupportedSerializable((Serializable) oObject, oRetVal,
                    bTransferType)))
            {
                if (oFunction.isTracing(classOf.Error))
                {
                    oFunction.print("Unrecognized or unsupported object type: "
                            + oObject.getClass().getName() + oObject.toString());
                }

                throw new BAD_PARAM(
                        "Unable to convert Object argument to CORBA.Any type");
            }
        } else
        {
            if (oFunction.isTracing(classOf.Error))
            {
                oFunction.print("Unrecognized or unsupported object type: "
                        + oObject.getClass().getName() + oObject.toString());
                oFunction.print(
                        new Exception("Unrecognized or unsupported object type"), true);
            }

            // Reached only by objects that match none of the branches above and are not
            // Serializable.
            throw new BAD_PARAM(
                    "Unable to convert Object argument to CORBA.Any type");
        }

        // Only the branches that build a new Any end here; the Any and Affinity branches return
        // earlier.
        return oFunction.exitFunction(oRetVal);
    }

    /**
     * Encodes a fixed set of library types as a property set, usually with properties named X and
     * Y, and always records the class name. Pair, Dimension, Point and EnumPair use X and Y.
     * ArrayList and Vector use X for their elements. Hashtable puts its keys in X and its values
     * in Y. BitSet and Date use a single string property. Returns true when one of these types
     * matched and false otherwise, leaving oRetVal untouched in that case.
     */
    private static boolean encodeSupportedSerializable(Serializable oObject, Any oRetVal, boolean bTransferType)
    {
        Any[] aarry = null;
        Property[] oMarshalledProperty = null;
        Any oInnerAny_X = null;
        Any oInnerAny_Y = null;
        Dimension oJavaInstance = null;
        Point poJavaInstance = null;
        Pair prJavaInstance = null;

        Function oFunction = unit.entry(entryOf.NoTrace, "encodeSupportedSerializable()");
        boolean bRetVal = false;

        // This check stands apart from the else-if chain below, so a Pair is still compared
        // against the later types; its first and second values are converted recursively into X
        // and Y.
        if ((oObject instanceof Pair))
        {
            prJavaInstance = (Pair) oObject;

            oMarshalledProperty = new Property[2];
            oInnerAny_X = objectToAny(prJavaInstance.first, bTransferType);
            oMarshalledProperty[0] = new Property("X", oInnerAny_X, null);
            oInnerAny_Y = objectToAny(prJavaInstance.second, bTransferType);
            oMarshalledProperty[1] = new Property("Y", oInnerAny_Y, null);
            SerializedObjectHelper.insert(oRetVal, oMarshalledProperty);
            oRetVal.objectType = prJavaInstance.getClass().getName();
            bRetVal = true;
        }

        // Width and height, or x and y for a Point, are sent as doubles under X and Y. For
        // example, a 640 by 480 Dimension gives X=640.0 and Y=480.0.
        if ((oObject instanceof Dimension))
        {
            oJavaInstance = (Dimension) oObject;

            oMarshalledProperty = new Property[2];
            oInnerAny_X = new Any();
            oInnerAny_X.insert_Double(new Double(oJavaInstance.getWidth()));
            oMarshalledProperty[0] = new Property("X", oInnerAny_X, null);
            oInnerAny_Y = new Any();
            oInnerAny_Y.insert_Double(new Double(oJavaInstance.getHeight()));
            oMarshalledProperty[1] = new Property("Y", oInnerAny_Y, null);
            SerializedObjectHelper.insert(oRetVal, oMarshalledProperty);
            oRetVal.objectType = oJavaInstance.getClass().getName();
            bRetVal = true;
        } else if ((oObject instanceof Point))
        {
            poJavaInstance = (Point) oObject;

            oMarshalledProperty = new Property[2];
            oInnerAny_X = new Any();
            oInnerAny_X.insert_Double(new Double(poJavaInstance.getX()));
            oMarshalledProperty[0] = new Property("X", oInnerAny_X, null);
            oInnerAny_Y = new Any();
            oInnerAny_Y.insert_Double(new Double(poJavaInstance.getY()));
            oMarshalledProperty[1] = new Property("Y", oInnerAny_Y, null);
            SerializedObjectHelper.insert(oRetVal, oMarshalledProperty);
            oRetVal.objectType = poJavaInstance.getClass().getName();
            bRetVal = true;
        } else if ((oObject instanceof Attribute.EnumPair))
        {
            // Sends the external value as X and the translated value as Y, both as strings.
            Attribute.EnumPair oEnumPair = (Attribute.EnumPair) oObject;

            oMarshalledProperty = new Property[2];
            oInnerAny_X = new Any();
            oInnerAny_X.insert_String(oEnumPair.getExternal());
            oMarshalledProperty[0] = new Property("X", oInnerAny_X, null);
            oInnerAny_Y = new Any();
            oInnerAny_Y.insert_String(oEnumPair.getTranslated());
            oMarshalledProperty[1] = new Property("Y", oInnerAny_Y, null);
            SerializedObjectHelper.insert(oRetVal, oMarshalledProperty);
            oRetVal.objectType = oEnumPair.getClass().getName();
            bRetVal = true;
        } else if ((oObject instanceof ArrayList))
        {
            // The list is read by index into an Any[] that is wrapped in a single X property. A
            // null element makes objectToAny throw NullPointerException, which is not caught here.
            ArrayList oArrayList = (ArrayList) oObject;

            aarry = new Any[oArrayList.size()];

            for (int x = 0; x < aarry.length; x++)
            {
                aarry[x] = objectToAny(oArrayList.get(x), bTransferType);
            }

            oInnerAny_X = new Any();
            AnySequenceHelper.insert(oInnerAny_X, aarry);
            oMarshalledProperty = new Property[1];
            oMarshalledProperty[0] = new Property("X", oInnerAny_X, null);
            SerializedObjectHelper.insert(oRetVal, oMarshalledProperty);
            oRetVal.objectType = oArrayList.getClass().getName();
            bRetVal = true;
        } else if ((oObject instanceof Vector))
        {
            Vector oVector = (Vector) oObject;

            aarry = new Any[oVector.size()];

            for (int x = 0; x < aarry.length; x++)
            {
                aarry[x] = objectToAny(oVector.get(x), bTransferType);
            }

            oInnerAny_X = new Any();
            AnySequenceHelper.insert(oInnerAny_X, aarry);
            oMarshalledProperty = new Property[1];
            oMarshalledProperty[0] = new Property("X", oInnerAny_X, null);
            SerializedObjectHelper.insert(oRetVal, oMarshalledProperty);
            oRetVal.objectType = oVector.getClass().getName();
            bRetVal = true;
        } else if ((oObject instanceof BitSet))
        {
            // The bits are sent as a 0/1 text string under the literal key "$DATA", not under the
            // DATA constant.
            BitSet oBitSet = (BitSet) oObject;

            oInnerAny_X = new Any();
            oInnerAny_X.insert_String(BitSet2String(oBitSet));
            oMarshalledProperty = new Property[1];
            oMarshalledProperty[0] = new Property("$DATA", oInnerAny_X, null);

            SerializedObjectHelper.insert(oRetVal, oMarshalledProperty);
            oRetVal.objectType = oBitSet.getClass().getName();
            bRetVal = true;
        } else if ((oObject instanceof Date))
        {
            Date oDate = (Date) oObject;

            oInnerAny_X = new Any();
            // The format has no milliseconds and uses the default time zone with a US-locale zone
            // name, so sub-second precision is lost.
            SimpleDateFormat oSdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss z", Locale.US);

            oInnerAny_X.insert_String(oSdf.format(oDate));
            oMarshalledProperty = new Property[1];
            oMarshalledProperty[0] = new Property("$DATA", oInnerAny_X, null);
            SerializedObjectHelper.insert(oRetVal, oMarshalledProperty);
            oRetVal.objectType = oDate.getClass().getName();
            bRetVal = true;
        } else if ((oObject instanceof Hashtable))
        {
            Hashtable oHashtable = (Hashtable) oObject;

            // Keys and values are written to two parallel arrays at the same index, so X[i] and
            // Y[i] form one entry. For example, a table holding a=1 gives X=[a] and Y=[1], in the
            // Hashtable's own iteration order.
            Any[] byOutputNames = new Any[oHashtable.size()];
            Any[] byOutputValues = new Any[byOutputNames.length];
            int nCount = 0;
            Map.Entry oEntry = null;

            for (Iterator oIterator = oHashtable.entrySet().iterator(); oIterator
                    .hasNext();)
            {
                oEntry = (Map.Entry) oIterator.next();
                byOutputNames[nCount] = objectToAny(oEntry.getKey(),
                        bTransferType);
                byOutputValues[nCount] = objectToAny(oEntry.getValue(),
                        bTransferType);
                nCount++;
            }

            oInnerAny_X = new Any();
            AnySequenceHelper.insert(oInnerAny_X, byOutputNames);
            oMarshalledProperty = new Property[2];
            oMarshalledProperty[0] = new Property("X", oInnerAny_X, null);
            oInnerAny_Y = new Any();
            AnySequenceHelper.insert(oInnerAny_Y, byOutputValues);
            oMarshalledProperty[1] = new Property("Y", oInnerAny_Y, null);
            SerializedObjectHelper.insert(oRetVal, oMarshalledProperty);
            oRetVal.objectType = oHashtable.getClass().getName();
            bRetVal = true;
        }

        return oFunction.exitFunction(bRetVal);
    }

    /**
     * Builds one character per bit position up to size(), which is the bit capacity rather than
     * the highest set bit. For example, bits 0 and 2 set in a BitSet whose size() is 64 give "101"
     * followed by 61 zeros. A null input yields null.
     */
    private static String BitSet2String(BitSet oBitSet)
    {
        String oRetVal = null;

        Function oFunction = unit.entry(entryOf.NoTrace, "BitSet2String()");

        if (oBitSet != null)
        {
            StringBuffer buf = new StringBuffer(oBitSet.size());

            for (int i = 0; i < oBitSet.size(); i++)
            {
                if (oBitSet.get(i))
                {
                    buf.append('1');
                } else
                {
                    buf.append('0');
                }
            }

            oRetVal = buf.toString();
        }

        return oFunction.exitFunction(oRetVal);
    }

    /**
     * Encodes a CodecSerializable or PBased object as a serialized property set with transfer type
     * forced on and the class name recorded. Any failure, including one deep in the recursion, is
     * reported as BAD_PARAM.
     */
    public static Any createBlobAny(Object oToSerialize)
    {
        Any aoRetVal = null;

        Function oFunction = unit.entry(entryOf.NoTrace, "createBlobAny()");
        try
        {
            // Checked before PBased so that an object that is both is sent in its exported form,
            // not by its raw properties.
            if ((oToSerialize instanceof CodecSerializable))
            {
                aoRetVal = new Any();
                SerializedObjectHelper.insert(aoRetVal,
                        mapPBasedToPropertySequence(((CodecSerializable) oToSerialize)
                        .exportSerializedData(), true));

                aoRetVal.objectType = oToSerialize.getClass().getName();
            } else if ((oToSerialize instanceof PBased))
            {
                aoRetVal = new Any();
                SerializedObjectHelper.insert(aoRetVal, mapPBasedToPropertySequence((PBased) oToSerialize, true));

                aoRetVal.objectType = oToSerialize.getClass().getName();
            } else
            {
                // A null argument matches neither branch, so the getClass call here throws
                // NullPointerException. The Throwable handler below then turns it into BAD_PARAM.
                oFunction.print("odef is not CodecSerializable:" + oToSerialize.getClass().getName());

                throw new BAD_PARAM("odef is not CodecSerializable:" + oToSerialize.getClass().getName());
            }
        } catch (BAD_PARAM bpex)
        {
            // Rethrown unchanged so that the message naming the rejected class survives; without
            // this clause the Throwable handler would replace it.
            throw bpex;
        } catch (Throwable oExcept)
        {
            if (oFunction.isTracing(classOf.Detail))
            {
                oFunction.print("EXCEPTION: Object serialization has failed, serialized object may be too large for file system");
                oFunction.print("           " + oExcept.toString());
                oFunction.print(oExcept, true);
            }

            // Every other failure, for example a runtime exception during recursive conversion, is
            // wrapped into a BAD_PARAM with a fixed message.
            throw new BAD_PARAM("Unable to convert SerializedPBased object argument to CORBA.Any type");
        }

        return oFunction.exitFunction(aoRetVal);
    }

    /**
     * Stores a blob of the object under property "-2051" and then encodes all of its properties
     * through insert_PBased. The argument must be castable to both PBased and MutablePBased, and
     * it keeps the new "-2051" value after the call.
     */
    public static void insert_SerializablePBased(SerializablePBased oPBased,
                                                 Any oAny, boolean bTransferType)
            throws BAD_PARAM
    {
        Any oQueryObject = null;
        Object oTmpVal = null;
        Function oFunction = unit.entry(entryOf.NoTrace, "insert_SerializablePBased(SerializablePBased,Any)");

        // If "-2051" is already present, only its current value is turned into the blob; otherwise
        // the whole object is.
        if (((PBased) oPBased).containsProperty("-2051"))
        {
            oTmpVal = ((PBased) oPBased).getProperty("-2051");
        } else
        {
            oTmpVal = oPBased;
        }

        // The blob is built before "-2051" is written back, so a blob of the whole object never
        // contains itself.
        oQueryObject = createBlobAny(oTmpVal);

        // The old entry is removed before putProperty so that the property holds only the new
        // blob.
        if ((((MutablePBased) oPBased).containsProperty("-2051")))
        {
            ((MutablePBased) oPBased).removeProperty("-2051");
        }

        ((MutablePBased) oPBased).putProperty("-2051", oQueryObject);

        // The properties, now including the blob, are gathered into a new PropertySet. That makes
        // insert_PBased take its PropertySet path and emit a flat property sequence rather than
        // per-element data.
        insert_PBased(new PropertySet().addProperties((PBased) oPBased), oAny,
                bTransferType);

        oFunction.exit();
    }

    /**
     * Writes a PBased into oRetVal either as one flat property sequence or as a list of property
     * sequences, one per element. Tables are handed off entirely to insert_PBasedTable. Graphs,
     * and lists and arrays when transfer type is on, are replaced by proxies whose reserved
     * properties carry their contents; the rest of the method then encodes the proxy. Failing
     * properties are logged and skipped rather than aborting the whole holder.
     */
    public static void insert_PBased(PBased oObject, Any oRetVal,
                                     boolean bTransferType)
            throws BAD_TYPECODE
    {
        Vector oTemp = null;
        String sPropertyName = null;
        Enumeration eEnum = null;
        boolean bComplete = false;
        PropertyElement oPropertyElement = null;
        Property[][] ooArgs = null;
        Property oPropertyMap = null;
        Function oFunction = unit.entry(entryOf.NoTrace, "insert_PBased(PBased,Any)");

        // insert_PBasedGraph puts the encoded nodes and edges into the proxy's NODES and EDGES
        // properties; the property loop below then writes them out together with the graph's own
        // properties.
        if ((oObject instanceof PBasedGraph))
        {
            PBasedGraph oProxyPBased = new PBasedGraph();

            insert_PBasedGraph((PBasedGraph) oObject, oProxyPBased, oRetVal, bTransferType);
            oObject = oProxyPBased;
        } else if ((oObject instanceof PBasedTable))
        {
            // Tables return here because insert_PBasedTable writes the whole result into oRetVal
            // itself.
            insert_PBasedTable((PBasedTable) oObject, oRetVal, bTransferType);
            oFunction.exit();
            return;
        } else if ((oObject instanceof PBasedList))
        {
            // With transfer type on, the list's elements move into the proxy's DATA property as an
            // Any[]. The property loop then sends that array through objectToAny's Object[]
            // branch, and each Any inside passes through unchanged. Without transfer type, the
            // original list stays and is handled by mapElementsToSequence further down.
            if (bTransferType)
            {
                PBasedList oProxyPBased = new PBasedList();

                insert_PBasedSequence((PBasedSequence) oObject, oProxyPBased, oRetVal,
                        bTransferType);
                oObject = oProxyPBased;
            }
        } else if ((oObject instanceof PBasedArray))
        {
            if (bTransferType)
            {
                PBasedArray oProxyPBased = new PBasedArray();

                insert_PBasedSequence((PBasedSequence) oObject, oProxyPBased, oRetVal,
                        bTransferType);
                oObject = oProxyPBased;
            }
        }

        oTemp = new Vector();
        // When a marker exists it is added first, so it is always the first entry of the flat
        // sequence.
        oPropertyMap = makeTypeMarker(oObject);

        if (oPropertyMap != null)
        {
            oTemp.addElement(oPropertyMap);
        }

        // A holder with no marker and no properties gives a zero-length sequence instead of going
        // through the per-element mapping.
        if ((oTemp.size() == 0) && (oObject.propertyCount() == 0))
        {
            if (oFunction.isTracing(classOf.Detail))
            {
                oFunction.print("No properties found in PBased argument; returning zero length sequence");
            }

            PropertySequenceHelper.insert(oRetVal, new Property[0]);
            oFunction.exit();
            return;
        }

        eEnum = oObject.propertyNames();

        // If a property fails, the inner loop ends at that property, the catch logs it, and this
        // outer loop resumes with the next name from the same enumeration. The failed property is
        // simply left out. For example, with names a, b and c where b fails, only a and c are
        // emitted. The loop stops once the enumeration is exhausted.
        while (!bComplete)
        {
            try
            {
                while (eEnum.hasMoreElements())
                {
                    sPropertyName = (String) eEnum.nextElement();

                    if (oFunction.isTracing(classOf.Detail))
                    {
                        oFunction.print("Property being mapped to CORBA.Any = " + sPropertyName);
                    }

                    Object oPropertyValue = oObject.getProperty(sPropertyName);

                    // Values already stored as an Any are passed through unchanged;
                    // all others are converted. Attributes are only sent when the
                    // type is transferred.
                    oPropertyElement = oObject.getPropertyElement(sPropertyName);

                    // Attribute bit strings travel only with transfer type. A value that is
                    // already an Any goes in as it is, which gives the same result objectToAny
                    // would give, since objectToAny returns an Any unchanged.
                    if (bTransferType)
                    {
                        if ((oPropertyValue instanceof Any))
                        {
                            oTemp.addElement(new Property(sPropertyName, (Any) oPropertyElement.getValue(),
                                    BitSet2String(oPropertyElement.getAttributes())));
                        } else
                        {
                            oTemp.addElement(new Property(sPropertyName, objectToAny(oPropertyElement.getValue(),
                                    bTransferType), BitSet2String(oPropertyElement.getAttributes())));
                        }
                    } else if ((oPropertyValue instanceof Any))
                    {
                        oTemp.addElement(new Property(sPropertyName, (Any) oPropertyElement.getValue(), null));
                    } else
                    {
                        oTemp.addElement(new Property(sPropertyName, objectToAny(oPropertyElement.getValue(),
                                bTransferType), null));
                    }
                }
            } catch (BAD_PARAM bpex)
            {
                if (oFunction.isTracing(classOf.Error))
                {
                    oFunction.print("EXCEPTION: BAD_PARAM - Unable to map property: " + sPropertyName);
                    oFunction.print(bpex, true);
                }
            } catch (Exception oExcept)
            {
                if (oFunction.isTracing(classOf.Error))
                {
                    oFunction.print("EXCEPTION: Unknown exception. Unable to map property: " + sPropertyName);
                    oFunction.print("EXCEPTION: " + oExcept);
                    oFunction.print(oExcept, true);
                }
            }

            // Marks the end once no names remain, whether the inner loop finished normally or
            // stopped at a failing property that was the last one.
            if (!(eEnum.hasMoreElements()))
            {
                bComplete = true;
            }
        }

        // Returns null for PropertySet, PBasedModel and graphs, and for a PBasedContainer with no
        // elements. Any of these cases leads to the flat output below.
        ooArgs = (Property[][]) mapElementsToSequence(oObject, bTransferType);

        // The collected marker and properties are copied into an array of exactly the size used.
        if (ooArgs == null)
        {
            Property[] oMarshalledProperty = new Property[oTemp.size()];

            for (int j = 0; j < oMarshalledProperty.length; j++)
            {
                oMarshalledProperty[j] = ((Property) oTemp.elementAt(j));
            }

            PropertySequenceHelper.insert(oRetVal, oMarshalledProperty);
        } else
        {
            PropertySequenceListHelper.insert(oRetVal, ooArgs);
        }

        oFunction.exit();
    }

    /**
     * Returns a TYPE_MARKER property whose value is the first matching holder kind, checked in
     * this order: PropertySet, PBasedList, PBasedArray, PBasedTable, PBasedTree, PBasedGraph,
     * PBasedModel. Because the first match wins, a subtype of more than one of these gets the
     * earliest label. Any other PBased gets null.
     */
    private static Property makeTypeMarker(PBased oPBased)
    {
        Property oPropertyMap = null;
        Function oFunction = unit.entry(entryOf.NoTrace, "makeTypeMarker(PBased)");

        if ((oPBased instanceof PropertySet))
        {
            Any oAnyVal = new Any();
            oAnyVal.insert_String("PropertySet");
            oPropertyMap = new Property(TYPE_MARKER, oAnyVal, null);
        } else if ((oPBased instanceof PBasedList))
        {
            Any oAnyVal = new Any();
            oAnyVal.insert_String("PBasedList");
            oPropertyMap = new Property(TYPE_MARKER, oAnyVal, null);
        } else if ((oPBased instanceof PBasedArray))
        {
            Any oAnyVal = new Any();
            oAnyVal.insert_String("PBasedArray");
            oPropertyMap = new Property(TYPE_MARKER, oAnyVal, null);
        } else if ((oPBased instanceof PBasedTable))
        {
            Any oAnyVal = new Any();
            oAnyVal.insert_String("PBasedTable");
            oPropertyMap = new Property(TYPE_MARKER, oAnyVal, null);
        } else if ((oPBased instanceof PBasedTree))
        {
            Any oAnyVal = new Any();
            oAnyVal.insert_String("PBasedTree");
            oPropertyMap = new Property(TYPE_MARKER, oAnyVal, null);
        } else if ((oPBased instanceof PBasedGraph))
        {
            Any oAnyVal = new Any();
            oAnyVal.insert_String("PBasedGraph");
            oPropertyMap = new Property(TYPE_MARKER, oAnyVal, null);
        } else if ((oPBased instanceof PBasedModel))
        {
            Any oAnyVal = new Any();
            oAnyVal.insert_String("PBasedModel");
            oPropertyMap = new Property(TYPE_MARKER, oAnyVal, null);
        }

        return oFunction.exitFunction(oPropertyMap);
    }

    /**
     * Converts each property of the holder into a Property with a recursively converted value; the
     * attribute bit string is included only with transfer type. A PBasedSequence also gets a final
     * DATA entry holding its elements. For example, a sequence with properties a and b and three
     * elements gives three entries, the last being DATA with three Anys. A null holder throws
     * IllegalArgumentException.
     */
    public static Property[] mapPBasedToPropertySequence(PBased oPBased,
                                                         boolean bTransferType)
            throws BAD_TYPECODE
    {
        String sPropertyName = null;
        Enumeration eEnum = null;
        Function oFunction = unit.entry(entryOf.NoTrace, "mapPBasedToPropertySequence(PBased)");

        // A null holder is rejected here, before any property is read.
        if (oPBased == null)
        {
            throw new IllegalArgumentException();
        }

        PropertyElement oPropertyElement = null;
        ArrayList alMap = new ArrayList();

        if (oPBased.propertyCount() > 0)
        {
            eEnum = oPBased.propertyNames();

            while (eEnum.hasMoreElements())
            {
                sPropertyName = (String) eEnum.nextElement();

                if (oFunction.isTracing(classOf.Detail))
                {
                    oFunction.print("Property being mapped to property object = " + sPropertyName);
                }

                oPropertyElement = oPBased.getPropertyElement(sPropertyName);

                // With transfer type off, the attribute field is null and only the name and the
                // value are sent.
                if (bTransferType)
                {
                    alMap.add(new Property(sPropertyName, objectToAny(oPropertyElement.getValue(),
                            bTransferType), BitSet2String(oPropertyElement.getAttributes())));
                } else
                {
                    alMap.add(new Property(sPropertyName,
                            objectToAny(oPropertyElement.getValue(), bTransferType), null));
                }
            }
        }

        // The elements are appended after all named properties, so the DATA entry is always last
        // for a sequence.
        if ((oPBased instanceof PBasedSequence))
        {
            Any byOutputObject = new Any();
            PBasedSequence oSequence = (PBasedSequence) oPBased;

            Any[] byOutputArray = new Any[oSequence.size()];

            for (int i = 0; i < byOutputArray.length; i++)
            {
                byOutputArray[i] = objectToAny(oSequence.at(i), bTransferType);
            }

            AnySequenceHelper.insert(byOutputObject, byOutputArray);

            alMap.add(new Property(DATA, byOutputObject, null));
        }

        return oFunction.exitFunction((Property[]) alMap
                .toArray(new Property[alMap.size()]));
    }

    /**
     * Chooses the per-element mapping for a holder, or null when it should be sent as flat
     * properties. PropertySet is tested first, so a PropertySet never reaches the container
     * branch. A holder that matches none of the listed types also gets null.
     */
    private static Object mapElementsToSequence(PBased oPBased,
                                                boolean bTransferType)
            throws BAD_TYPECODE
    {
        Object oRetVal = null;

        Function oFunction = unit.entry(entryOf.NoTrace, "mapElementsToSequence_PBased(PBased)");

        if ((oPBased instanceof PropertySet))
        {
            oRetVal = null;
        } else if ((oPBased instanceof PBasedTable))
        {
            oRetVal = mapElementsToSequence((PBasedTable) oPBased, bTransferType);
        } else if ((oPBased instanceof PBasedGraph))
        {
            oRetVal = mapElementsToSequence((PBasedGraph) oPBased, bTransferType);
        } else if ((oPBased instanceof PBasedContainer))
        {
            oRetVal = mapElementsToSequence((PBasedContainer) oPBased,
                    bTransferType);
        } else if ((oPBased instanceof PBasedModel))
        {
            oRetVal = null;
        }

        return oFunction.exitFunction(oRetVal);
    }

    /**
     * Maps each PBased element to its own property sequence and returns them as a Property[][].
     * When the container is empty, the result is null, which the caller reads as "no per-element
     * data".
     */
    private static Object mapElementsToSequence(PBasedContainer oContainer,
                                                boolean bTransferType)
            throws BAD_TYPECODE
    {
        Object oRetVal = null;
        int nElementCount = 0;

        Function oFunction = unit.entry(entryOf.Public, "mapElementsToSequence(PBasedContainer)");

        Property[][] ooMappedProperties = null;

        if (oContainer.size() > 0)
        {
            ooMappedProperties = new Property[oContainer.size()][];

            Enumeration eEnumeration = oContainer.elements();

            // The counter advances for every element, including skipped ones, so a non-PBased
            // element leaves a null slot at its index. For example, three elements with a
            // non-PBased middle one give [seq, null, seq].
            for (Object oElement = null; eEnumeration.hasMoreElements(); nElementCount++)
            {
                oElement = eEnumeration.nextElement();

                if ((oElement instanceof PBased))
                {
                    ooMappedProperties[nElementCount] = mapPBasedToPropertySequence(
                            (PBased) oElement, bTransferType);
                } else if (oFunction.isTracing(classOf.Error))
                {
                    oFunction.print(
                            "PBasedContainer element not of PBased type; not being added to sequence"
                                    + oElement.getClass().getName());
                    oFunction.print("Non-PBased element found: "
                            + oElement.toString());
                }
            }
        }

        // The non-PBased case only logs when error tracing is on; either way the slot stays null.
        oRetVal = ooMappedProperties;

        return oFunction.exitFunction(oRetVal);
    }

    /**
     * The explicit Container cast makes the call resolve to the Container overload instead of
     * calling this one again.
     */
    private static Object mapElementsToSequence(Sequence oSequence,
                                                boolean bTransferType)
            throws BAD_TYPECODE
    {
        Object oRetVal = null;

        Function oFunction = unit.entry(entryOf.Public, "mapElementsToSequence(Sequence)");

        Any[] byOutputArray = (Any[]) mapElementsToSequence((Container) oSequence,
                bTransferType);
        oRetVal = byOutputArray;

        return oFunction.exitFunction(oRetVal);
    }

    /**
     * Returns an Any[] with one converted value per element. An empty container gives a
     * zero-length array, never null.
     */
    private static Object mapElementsToSequence(Container oContainer,
                                                boolean bTransferType)
            throws BAD_TYPECODE
    {
        Object oRetVal = null;

        Function oFunction = unit.entry(entryOf.Public, "mapElementsToSequence(Container)");
        // The array is sized before the fill so that the four-argument overload can write into it
        // starting at index 0.
        Any[] byOutputArray = new Any[oContainer.size()];
        oRetVal = byOutputArray;

        if (oContainer.size() > 0)
        {
            oRetVal = byOutputArray = (Any[]) mapElementsToSequence(oContainer,
                    byOutputArray, 0, bTransferType);
        }

        return oFunction.exitFunction(oRetVal);
    }

    /**
     * Converts elements into aoRetVal starting at nIndex and returns the same array. The caller
     * must size the array to at least nIndex plus the element count. For example, the table path
     * passes nIndex 1 with two rows, so slots 1 and 2 are filled.
     */
    private static Object mapElementsToSequence(Container oContainer,
                                                Any[] aoRetVal, int nIndex,
                                                boolean bTransferType)
            throws BAD_TYPECODE
    {
        Object oRetVal = null;
        int nElementCount = 0;

        Function oFunction = unit.entry(entryOf.Public, "mapElementsToSequence(Container, Any[], int)");

        if (oContainer.size() > 0)
        {
            Enumeration eEnumeration = oContainer.elements();

            // Elements are written in enumeration order; a conversion failure propagates and
            // leaves the remaining slots unfilled.
            for (nElementCount = nIndex; eEnumeration.hasMoreElements(); nElementCount++)
            {
                aoRetVal[nElementCount] = objectToAny(eEnumeration.nextElement(),
                        bTransferType);
            }
        }

        oRetVal = aoRetVal;

        return oFunction.exitFunction(oRetVal);
    }

    /**
     * Always returns null, so a graph is always sent as flat properties carrying its NODES and
     * EDGES.
     */
    private static Object mapElementsToSequence(PBasedGraph oGraph,
                                                boolean bTransferType)
    {
        Object oRetVal = null;

        Function oFunction = unit.entry(entryOf.NoTrace, "mapElementsToSequence(PBasedGraph)");

        return oFunction.exitFunction(oRetVal);
    }

    /**
     * Delegates to the Container overload, so the result is an Any[] with one entry per row.
     */
    private static Object mapElementsToSequence(PBasedTable oTable,
                                                boolean bTransferType)
    {
        Object oRetVal = null;

        Function oFunction = unit.entry(entryOf.NoTrace, "mapElementsToSequence(PBasedTable)");

        oRetVal = mapElementsToSequence((Container) oTable, bTransferType);

        return oFunction.exitFunction(oRetVal);
    }

    /**
     * Always returns null.
     */
    private static Object mapElementsToSequence(PBasedSequence oExtTable,
                                                boolean bTransferType)
    {
        Object oRetVal = null;

        Function oFunction = unit.entry(entryOf.NoTrace, "mapElementsToSequence(PBasedSequence)");

        return oFunction.exitFunction(oRetVal);
    }

    /**
     * Converts each array element to an Any and writes them as one Any sequence. Elements rejected
     * with BAD_PARAM are logged and dropped, so later elements move to lower indexes; for example,
     * three elements with an unsupported middle one give a sequence of two. A null element throws
     * NullPointerException, which is not caught here.
     */
    public static void insert_ObjectArray(Object[] oObject, Any oRetVal,
                                          boolean bTransferType)
            throws BAD_PARAM
    {
        Object oElement = null;
        Function oFunction = unit.entry(entryOf.NoTrace, "insert_ObjectArray(Object[],Any)");

        // An empty array gives a zero-length Any sequence at once.
        if (oObject.length == 0)
        {
            if (oFunction.isTracing(classOf.Detail))
            {
                oFunction.print("No objects found in Object[] argument; returning zero length any object");
            }

            AnySequenceHelper.insert(oRetVal, new Any[0]);
            oFunction.exit();
            return;
        }

        Vector oVector = new Vector(oObject.length);

        for (int x = 0; x < oObject.length; x++)
        {
            oElement = oObject[x];

            // Only BAD_PARAM is caught, so other exceptions from a nested conversion abort the
            // whole array.
            try
            {
                oVector.addElement(objectToAny(oElement, bTransferType));
            } catch (BAD_PARAM bpex)
            {
                if (oFunction.isTracing(classOf.Error))
                {
                    oFunction.print("No objectToAny map for element #" + x
                            + ", class=" + oElement.getClass());
                }
            }
        }

        // The Vector holds only the successful conversions, so the output length counts those, not
        // the input length.
        Any[] aoRetVal = new Any[oVector.size()];

        for (int x = 0; x < oVector.size(); x++)
        {
            aoRetVal[x] = ((Any) oVector.elementAt(x));
        }

        AnySequenceHelper.insert(oRetVal, aoRetVal);

        oFunction.exit();
    }

    /**
     * Builds the graph's proxy: a new PropertySet of the graph's properties plus NODES and EDGES
     * sequences. oRetVal is not written here; insert_PBased encodes the proxy afterwards. Nodes
     * are first copied into a list so that each one has a fixed index, and edges refer to their
     * endpoints by those indexes. The edge search asks getEdges for every ordered pair of distinct
     * nodes, so n nodes cost n*(n-1) calls.
     */
    public static void insert_PBasedGraph(PBasedGraph oGraph,
                                          PBasedGraph oProxyGraph, Any oRetVal,
                                          boolean bTransferType)
    {
        ArrayList aoGraphValuesCopy = null;
        GraphNodeDef[] aGraphNodeDefRetval = null;
        GraphEdgeDef[] aGraphEdgeDefRetval = null;
        GraphNodeDef oGraphNodeDef = null;
        GraphEdgeDef oGraphEdgeDef = null;

        Function oFunction = unit.entry(entryOf.NoTrace, "insert_PBasedGraph(PBasedGraph,PBasedGraph,Any)");

        PropertySet oProperties = oGraph.getProperties();
        // The proxy starts with the graph's properties so that they are encoded alongside the node
        // and edge data.
        oProxyGraph.setProperties(new PropertySet(oProperties, false));

        Vector aoGraphNodeBuffer = new Vector();
        Vector aoGraphEdgeBuffer = new Vector();

        oGraphNodeDef = null;
        oGraphEdgeDef = null;

        // A null enumeration leaves the proxy with only the copied properties, without NODES or
        // EDGES.
        Enumeration eGraphNodes = oGraph.getNodes();

        if (eGraphNodes == null)
        {
            if (oFunction.isTracing(classOf.Detail))
            {
                oFunction.print("No nodes found in PBasedGraph argument");
            }
        } else
        {
            // The snapshot fixes each node's index, which GraphEdgeDef uses to refer to endpoints,
            // and allows repeated lookups by index in the pair loop.
            aoGraphValuesCopy = new ArrayList();

            while (eGraphNodes.hasMoreElements())
            {
                aoGraphValuesCopy.add(eGraphNodes.nextElement());
            }

            Enumeration eGraphEdges = null;

            int nSize = aoGraphValuesCopy.size();

            for (int i = 0; i < nSize; i++)
            {
                Object oGraphNode = aoGraphValuesCopy.get(i);

                oGraphNodeDef = null;

                Object oId = null;
                String sType = null;

                // A PBased node takes its id from property "-1020", defaulting to its hash code in
                // hex, and its type from "-1021", defaulting to its class name.
                if ((oGraphNode instanceof PBased))
                {
                    oId = ((PBased) oGraphNode).getProperty("-1020", Integer
                            .toHexString(oGraphNode.hashCode()));
                    sType = (String) ((PBased) oGraphNode).getProperty("-1021", oGraphNode
                            .getClass().getName());
                } else
                {
                    // A non-PBased node's id is its hash code in decimal, while a non-PBased edge
                    // below uses hexadecimal.
                    oId = String.valueOf(oGraphNode.hashCode());
                    sType = oGraphNode.getClass().getName();
                }

                oGraphNodeDef = new GraphNodeDef(objectToAny(oId, bTransferType), sType,
                        objectToAny(oGraphNode, bTransferType));

                aoGraphNodeBuffer.addElement(oGraphNodeDef);

                // Skipping i == j means self-loops are never requested. For example, with 3 nodes
                // the pairs checked are (0,1), (0,2), (1,0), (1,2), (2,0) and (2,1).
                for (int j = 0; j < nSize; j++)
                {
                    if (i == j)
                    {
                        continue;
                    }
                    eGraphEdges = oGraph.getEdges(oGraphNode, aoGraphValuesCopy.get(j));

                    if (eGraphEdges == null)
                    {
                        continue;
                    }

                    while (eGraphEdges.hasMoreElements())
                    {
                        Object oGraphEdge = eGraphEdges.nextElement();

                        oGraphEdgeDef = null;

                        if ((oGraphEdge instanceof PBased))
                        {
                            oId = ((PBased) oGraphEdge).getProperty("-1020", Integer
                                    .toHexString(oGraphEdge.hashCode()));

                            sType = (String) ((PBased) oGraphEdge)
                                    .getProperty("-1021", oGraphEdge.getClass().getName());
                        } else
                        {
                            oId = Integer.toHexString(oGraphEdge.hashCode());
                            sType = oGraphEdge.getClass().getName();
                        }

                        // i and j are the positions of the source and target nodes in the node
                        // array, so an edge returned for the pair (0,2) is stored with indexes 0
                        // and 2.
                        oGraphEdgeDef = new GraphEdgeDef(i, j,
                                objectToAny(oId, bTransferType), sType,
                                objectToAny(oGraphEdge, bTransferType));

                        aoGraphEdgeBuffer.addElement(oGraphEdgeDef);
                    }
                }

            }

            aGraphNodeDefRetval = new GraphNodeDef[aoGraphNodeBuffer.size()];

            for (int i = 0; i < aoGraphNodeBuffer.size(); i++)
            {
                aGraphNodeDefRetval[i] = ((GraphNodeDef) aoGraphNodeBuffer
                        .elementAt(i));
            }

            aGraphEdgeDefRetval = new GraphEdgeDef[aoGraphEdgeBuffer.size()];

            for (int i = 0; i < aoGraphEdgeBuffer.size(); i++)
            {
                aGraphEdgeDefRetval[i] = ((GraphEdgeDef) aoGraphEdgeBuffer
                        .elementAt(i));
            }

            // Both sequences are stored even when empty; a graph whose nodes have no edges still
            // gets a zero-length EDGES sequence.
            Any aoAnyNodes = new Any();
            GraphNodeSequenceHelper.insert(aoAnyNodes, aGraphNodeDefRetval);
            oProxyGraph.putProperty(NODES, aoAnyNodes);

            Any aoAnyEdges = new Any();
            GraphEdgeSequenceHelper.insert(aoAnyEdges, aGraphEdgeDefRetval);
            oProxyGraph.putProperty(EDGES, aoAnyEdges);
        }

        oFunction.exit();
    }

    /**
     * Writes a table as one Any sequence: slot 0 holds the encoded table properties and each later
     * slot holds one row. Rows with no entries are skipped, so slot numbers after an empty row
     * shift down; for example, rows of sizes 3, 0 and 2 give a sequence of length 3. Each row
     * becomes a PBasedArray whose DATA property holds the row values in an Array.
     */
    public static void insert_PBasedTable(PBasedTable oTable, Any oRetVal,
                                          boolean bTransferType)
    {
        PBasedArray oRow = null;
        PBasedTable oTableCopy = null;

        Function oFunction = unit.entry(entryOf.NoTrace, "insert_PBasedTable(PBasedTable,Any)");

        oTableCopy = new PBasedTable();
        PropertySet oProperties = oTable.getProperties();
        oTableCopy.setProperties(new PropertySet(oProperties, false));
        // The marker is set here as a plain property because this path never calls makeTypeMarker.
        oTableCopy.putProperty(TYPE_MARKER, "PBasedTable");

        // With transfer type on, a null column value is left out; without it, the value is stored
        // as getColumns returns it.
        if (bTransferType)
        {
            if (oTable.getColumns() != null)
            {
                oTableCopy.putProperty(COLUMNS, oTable.getColumns());
            }
        } else
        {
            oTableCopy.putProperty(COLUMNS, oTable.getColumns());
        }

        if (oTable.getRowCount() > 0)
        {
            Sequence oFSequence = null;
            Array oRowData = null;

            for (int i = 0; i < oTable.getRowCount(); i++)
            {
                oFSequence = oTable.getRow(i);

                // An empty row is not added to the copy, so the copy's row count can be lower than
                // the original's.
                if (oFSequence.size() > 0)
                {
                    oRowData = new Array(oFSequence.size());

                    for (int y = 0; y < oFSequence.size(); y++)
                    {
                        oRowData.put(y, oFSequence.at(y));
                    }

                    // Each row is wrapped in a PBasedArray so that objectToAny encodes it through
                    // the PBased path, DATA property included.
                    oRow = new PBasedArray();
                    oRow.putProperty(DATA, oRowData);
                    oTableCopy.add(oRow);
                }
            }

        }

        // Slot 0 holds the table properties, the following slots hold the rows.
        Any[] aoPropertiesAndTableRows = new Any[1 + oTableCopy.getRowCount()];

        // The copy's properties are encoded as a flat sequence, which includes the TYPE_MARKER and
        // COLUMNS entries set above.
        Property[] oTableProperties = mapPBasedToPropertySequence(oTableCopy,
                bTransferType);

        Any aoTableProperties = new Any();

        PropertySequenceHelper.insert(aoTableProperties, oTableProperties);
        aoPropertiesAndTableRows[0] = aoTableProperties;

        if (oTableCopy.getRowCount() > 0)
        {
            // Filling starts at index 1 so that slot 0 keeps the properties; the array was sized
            // to 1 plus the row count of the copy.
            mapElementsToSequence(oTableCopy, aoPropertiesAndTableRows, 1,
                    bTransferType);
        }

        AnySequenceHelper.insert(oRetVal, aoPropertiesAndTableRows);

        oFunction.exit();
    }

    /**
     * Fills the proxy oNewBasedObject with the source's properties and, when the source has
     * elements, a DATA property holding them as an Any[]. An empty source gets no DATA entry.
     * oRetVal is not written here.
     */
    public static void insert_PBasedSequence(PBasedSequence oObject,
                                             PBasedSequence oNewBasedObject,
                                             Any oRetVal, boolean bTransferType)
    {
        Function oFunction = unit.entry(entryOf.NoTrace, "insert_PBasedSequence(PBasedSequence,PBasedSequence,Any)");

        PropertySet oProperties = oObject.getProperties();
        // The proxy's own properties are replaced by a set built from the source's properties.
        oNewBasedObject.setProperties(new PropertySet(oProperties, false));

        // The element array is stored as a raw Any[]; it is turned into an Any later, when
        // insert_PBased encodes the proxy's properties.
        if (oObject.size() > 0)
        {
            Any[] aoOutputArray = (Any[]) mapElementsToSequence((Sequence) oObject,
                    bTransferType);

            oNewBasedObject.putProperty(DATA, aoOutputArray);
        }

        oFunction.exit();
    }

    /**
     * Copies the event's scalar fields and converts its extra values, extraMap values and data
     * rows into Anys. Outputs are never null: extraType falls back to an empty string, and absent
     * collections become zero-length arrays. The data grid is rectangular, sized by the row count
     * and the first row's size. Every row must have at least as many entries as the first, and any
     * extra entries are left out.
     */
    public static Event mapEvent(MappedEvent oEvent, boolean bTransferType)
            throws BAD_TYPECODE
    {
        Function oFunction = unit.entry(entryOf.NoTrace, "mapEvent(Event)");

        Event oRetVal = new Event();

        oRetVal.id = oEvent.id;

        // Without a Date timestamp, the event's CTtimeStamp value is copied as it is; otherwise
        // the Date is converted through FW_Utility.
        if (oEvent.timeStamp == null)
        {
            oRetVal.timeStamp = oEvent.CTtimeStamp;
        } else
        {
            oRetVal.timeStamp = FW_Utility.ctTimeStampFromDate(oEvent.timeStamp, true);
        }

        oRetVal.type = oEvent.type;
        oRetVal.supplierId = oEvent.supplierId;
        oRetVal.sourceId = oEvent.sourceId;
        oRetVal.text = oEvent.text;
        oRetVal.stateName = oEvent.stateName;
        oRetVal.severity = oEvent.severity;
        oRetVal.extraType = oEvent.extraType;

        // extraType is normalized to an empty string so that the output field is never null.
        if (oRetVal.extraType == null)
        {
            oRetVal.extraType = "";
        }

        // Extra values are sent only when extraType is non-empty and extra has elements. extra
        // itself is not null-checked, so it must be non-null whenever extraType is non-empty.
        if ((oEvent.extraType != null) && (oEvent.extraType.length() > 0)
                && (oEvent.extra.size() > 0))
        {
            oRetVal.extra = new Any[oEvent.extra.size()];

            for (int i = 0; i < oRetVal.extra.length; i++)
            {
                oRetVal.extra[i] = objectToAny(oEvent.extra.at(i), bTransferType);
            }

        } else
        {
            oRetVal.extra = new Any[0];
        }

        // extraMap may be null; a null or empty map gives a zero-length array.
        if ((oEvent.extraMap != null) && (oEvent.extraMap.size() > 0))
        {
            oRetVal.extraMap = new Any[oEvent.extraMap.size()];

            for (int i = 0; i < oRetVal.extraMap.length; i++)
            {
                oRetVal.extraMap[i] = objectToAny(oEvent.extraMap.at(i), bTransferType);
            }

        } else
        {
            oRetVal.extraMap = new Any[0];
        }

        // The column count comes from the first row only. For example, three rows whose first row
        // has 4 entries give an Any[3][4], and an event with no rows gives Any[0][0].
        int nRows = oEvent.data.size();
        int nColumns = 0;

        if (nRows > 0)
        {
            nColumns = ((Sequence) oEvent.data.at(0)).size();
        }

        // The full grid is allocated up front; each cell is then filled by converting the matching
        // row entry, so a null entry throws NullPointerException.
        oRetVal.data = new Any[nRows][nColumns];

        for (int i = 0; i < nRows; i++)
        {
            Sequence itRow = (Sequence) oEvent.data.at(i);

            for (int j = 0; j < nColumns; j++)
            {
                oRetVal.data[i][j] = objectToAny(itRow.at(j), bTransferType);
            }
        }

        return oFunction.exitFunction(oRetVal);
    }
}
