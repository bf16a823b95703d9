/*
 * Checks the client Encoder and Decoder against the full transport path. decode() writes an Any to
 * JSON text, parses and reads it back, then turns it into a Java object. trip() adds
 * Encoder.objectToAny in front, with or without type information. The tests cover primitives,
 * arrays, JGL containers, java.util and AWT values, and the PBased model family (sets, sequences,
 * tables, graphs). They also cover mapped events, CodecSerializable blobs, and the BAD_PARAM and
 * BAD_TYPECODE failures.
 */
package com.ibm.TEPS.REST.Client;

import static org.junit.jupiter.api.Assertions.*;

import candle.fw.model.*;
import com.ibm.TEPS.JSON.Any;
import com.ibm.TEPS.JSON.AnyHelper;
import com.ibm.TEPS.JSON.BAD_PARAM;
import com.ibm.TEPS.JSON.BAD_TYPECODE;
import com.ibm.TEPS.JSON.CTEvent.EventHelper;
import com.ibm.TEPS.JSON.CTProperty.Property;
import com.ibm.TEPS.JSON.CTProperty.PropertyHelper;
import com.ibm.json.java.JSON;
import com.ibm.json.java.JSONObject;
import com.objectspace.jgl.Array;
import com.objectspace.jgl.Pair;
import java.awt.Dimension;
import java.awt.Point;
import java.nio.charset.StandardCharsets;
import java.util.*;
import org.junit.jupiter.api.Test;

/** Each value goes Encoder, AnyHelper.write, serialize(), JSON.parse, AnyHelper.read, Decoder. */
public class EncoderDecoderTest
{
    private static Object decode(Any any) throws Exception
    {
        JSONObject holder = new JSONObject();
        holder.put("v", AnyHelper.write(any));
        return Decoder.anyToObject(AnyHelper.read(((JSONObject) JSON.parse(holder.serialize())).get("v")));
    }

    /**
     * withType is passed to objectToAny; the arrays test shows that without it a String array
     * comes back as a JGL Array instead of a String[].
     */
    private static Object trip(Object value, boolean withType) throws Exception
    {
        return decode(Encoder.objectToAny(value, withType));
    }

    /**
     * Properties are collected in enumeration order into a map, so the checks can compare a PBased
     * with Map.of values.
     */
    private static Map<String, Object> props(PBased p)
    {
        Map<String, Object> map = new LinkedHashMap<>();
        for (Enumeration<String> e = p.propertyNames(); e.hasMoreElements();)
        {
            String key = e.nextElement();
            map.put(key, p.getProperty(key));
        }
        return map;
    }

    private static Array array(Object... values)
    {
        Array a = new Array();
        for (Object v : values) a.add(v);
        return a;
    }

    @Test
    void primitives() throws Exception
    {
        for (Object v : new Object[] { (short) 3, 70000, true, "text", 1L << 40, 1.5f, 2.25, (byte) -7, 'x' })
            assertEquals(v, trip(v, false));
    }

    @Test
    void arrays() throws Exception
    {
        assertArrayEquals(new String[] { "a", "b" }, (String[]) trip(new String[] { "a", "b" }, true));
        assertArrayEquals(new int[] { 1, -2 }, (int[]) trip(new int[] { 1, -2 }, true));
        assertEquals(array("a", "b"), trip(new String[] { "a", "b" }, false), "without its type: a JGL Array");
        // an octet sequence carries text, read back in the default encoding
        assertEquals("grüße", trip("grüße".getBytes(StandardCharsets.UTF_8), false));
    }

    @Test
    void jglArrayAndPair() throws Exception
    {
        assertEquals(array("a", 2), trip(array("a", 2), false));
        assertEquals(new Pair("k", 5L), trip(new Pair("k", 5L), false));
    }

    @Test
    void javaUtilAndAwtValues() throws Exception
    {
        // The Hashtable mixes String and Integer keys and values, so both key types must survive.
        Hashtable<Object, Object> table = new Hashtable<>(Map.of("k", 1, 2, "v"));
        BitSet bits = new BitSet();
        bits.set(1);
        bits.set(3);
        // Each value must come back equal to the original, including an empty BitSet and a Date
        // given to the millisecond.
        for (Object v : new Object[] { new ArrayList<>(List.of("a", 2)), new Vector<>(List.of(1.5)), table,
                new Date(1700000000000L), bits, new BitSet(), new Dimension(3, 4), new Point(5, 6) })
            assertEquals(v, trip(v, false));
    }

    @Test
    void propertySetKeepsAttributeBits() throws Exception
    {
        PropertySet set = new PropertySet();
        BitSet attribute = new BitSet();
        attribute.set(2);
        // Bit 2 of the attribute BitSet must survive, while a property added with putProperty
        // comes back with null attributes.
        set.putPropertyElement(new PropertyElement("-2105", "val", attribute));
        set.putProperty("n", 7);
        PropertySet back = (PropertySet) trip(set, true);
        assertEquals(Map.of("-2105", "val", "n", 7), props(back));
        assertEquals(attribute, back.getPropertyElement("-2105").getAttributes());
        assertNull(back.getPropertyElement("n").getAttributes());
        // a PBased of none of the listed types keeps its properties, read back as a PropertySet
        PBased other = (PBased) java.lang.reflect.Proxy.newProxyInstance(PBased.class.getClassLoader(),
            new Class<?>[] { PBased.class }, (proxy, method, args) -> method.invoke(set, args));
        assertEquals(Map.of("-2105", "val", "n", 7), props((PBased) trip(other, false)));
    }

    @Test
    void pBasedArrayAndList() throws Exception
    {
        PropertySet element = new PropertySet();
        element.putProperty("a", "b");
        // The same contents go through both sequence classes, and each must come back as its own
        // class.
        for (PBasedSequence seq : new PBasedSequence[] { new PBasedArray(), new PBasedList() })
        {
            seq.putProperty("name", "s");
            seq.add("x");
            seq.add(3L);
            seq.add(element);
            PBasedSequence back = (PBasedSequence) trip(seq, true);
            assertSame(seq.getClass(), back.getClass());
            assertEquals(Map.of("name", "s"), props(back), "no TYPE_MARKER");
            // Elements keep their order and types: a String, a Long and a nested PBased whose
            // properties survive.
            assertEquals(List.of("x", 3L), List.of(back.at(0), back.at(1)));
            assertEquals(Map.of("a", "b"), props((PBased) back.at(2)));
        }
    }

    @Test
    void pBasedTableWithAndWithoutItsType() throws Exception
    {
        PBasedTable table = new PBasedTable();
        table.putProperty("name", "t");
        table.setColumns(array("c1", "c2"));
        table.add(new PBasedArray(1, "row", array("a", 1)));
        table.add(new PBasedArray()); // an empty row is left out
        table.add(new PBasedArray(2, "row", array("b", 2)));
        for (boolean withType : new boolean[] { false, true })
        {
            PBasedTable back = (PBasedTable) trip(table, withType);
            assertEquals(Map.of("name", "t"), props(back), "no TYPE_MARKER");
            assertEquals(array("c1", "c2"), back.getColumns());
            // Only the two non-empty rows remain, so getRow(1) is the third row added.
            assertEquals(2, back.getRowCount());
            assertEquals(List.of("b", 2), List.of(back.getRow(1).at(0), back.getRow(1).at(1)));
        }
    }

    @Test
    void pBasedGraph() throws Exception
    {
        PBasedGraph graph = new PBasedGraph();
        graph.putProperty("name", "g");
        PBasedModel from = new PBasedModel("n1", "AGENT"), to = new PBasedModel("n2", "AGENT");
        graph.addNode(from).addNode(to);
        // The nulls fill the addEdge arguments this test does not exercise.
        graph.addEdge(from, to, new PBasedModel("e1", "LINK"), null, null, null);
        PBasedGraph back = (PBasedGraph) trip(graph, false);
        assertEquals(Map.of("name", "g"), props(back), "no TYPE_MARKER");
        List<?> nodes = Collections.list(back.getNodes());
        // Key "-1020" holds the first PBasedModel constructor argument, so the second node reads
        // back "n2".
        assertEquals("n2", ((PBased) nodes.get(1)).getProperty("-1020"));
        List<?> edges = Collections.list(back.getEdges(nodes.get(0), nodes.get(1)));
        assertEquals("e1", ((PBased) edges.get(0)).getProperty("-1020"));
        // The edge must be found in exactly one direction between the two nodes.
        assertEquals(1, edges.size() + Collections.list(back.getEdges(nodes.get(1), nodes.get(0))).size());
    }

    @Test
    void mappedEventThroughMapEvent() throws Exception
    {
        MappedEvent event = new MappedEvent();
        event.id = "E1";
        event.timeStamp = new Date(1700000000123L);
        event.type = "T";
        event.text = "txt";
        event.severity = 3;
        event.extraType = "X";
        event.extra.add("ex");
        event.data.add(array("c", 1.5));
        Any any = new Any();
        // The event goes through Encoder.mapEvent and EventHelper.insert, not objectToAny, so
        // decode receives a code for an Event.
        EventHelper.insert(any, Encoder.mapEvent(event, false));
        MappedEvent back = (MappedEvent) decode(any);
        assertEquals(event.timeStamp, back.timeStamp);
        // The decoded event keeps the Date with its milliseconds and also carries the CT form of
        // that time as a string.
        assertEquals("1231114221320123", back.CTtimeStamp);
        assertEquals(List.of("E1", "T", "txt", 3, "X"), List.of(back.id, back.type, back.text, back.severity, back.extraType));
        assertEquals(array("ex"), back.extra);
        assertEquals(array(array("c", 1.5)), back.data);
    }

    /**
     * Public and static so that CORBAHelperTest can reuse it; its whole state goes out and comes
     * back as a PropertySet with one "name" entry.
     */
    public static class Codec implements CodecSerializable
    {
        public String name;

        public PropertySet exportSerializedData()
        {
            PropertySet data = new PropertySet();
            data.putProperty("name", name);
            return data;
        }

        public void importSerializedData(PropertySet data)
        {
            name = (String) data.getProperty("name");
        }
    }

    @Test
    void codecSerializableThroughCreateBlobAny() throws Exception
    {
        Codec codec = new Codec();
        codec.name = "hello";
        assertEquals("hello", ((Codec) decode(Encoder.createBlobAny(codec))).name);
    }

    @Test
    void unmappableObjectGivesBadParam()
    {
        // A plain Object and a Serializable StringBuilder both have no mapping; createBlobAny
        // accepts only CodecSerializable values, so a String is refused.
        assertThrows(BAD_PARAM.class, () -> Encoder.objectToAny(new Object()));
        assertThrows(BAD_PARAM.class, () -> Encoder.objectToAny(new StringBuilder("serializable, not mapped")));
        assertThrows(BAD_PARAM.class, () -> Encoder.createBlobAny("not CodecSerializable"));
    }

    @Test
    void unknownTypeGivesBadTypecode() throws Exception
    {
        Any property = new Any();
        PropertyHelper.insert(property, new Property("k", Encoder.objectToAny("v")));
        assertThrows(BAD_TYPECODE.class, () -> decode(property), "type code 25 is not decoded");
        // The raw JSON names code 21 and a class that does not exist, so Decoder cannot build the
        // object.
        Object unknownClass = JSON.parse("{\"KFWEXTTYPE\":21,\"KFWEXTOT\":\"no.such.Type\",\"k\":\"v\"}");
        assertThrows(BAD_TYPECODE.class, () -> Decoder.anyToObject(AnyHelper.read(unknownClass)));
    }
}
