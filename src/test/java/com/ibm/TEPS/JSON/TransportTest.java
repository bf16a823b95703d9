/*
 * Checks the JSON wire form of transport Anys. Each value is written with AnyHelper.write,
 * serialized to text, parsed back with JSON.parse and read with AnyHelper.read. trip() requires
 * that the type code, the objectType and the rewritten JSON all survive, then returns the read
 * value for type-specific checks. The tests cover primitive codes, properties with attributes,
 * sequences, nested Anys, events, graphs and typed exceptions. The last test makes sure helpers
 * reject JSON or Anys whose type code does not match what they expect.
 */
package com.ibm.TEPS.JSON;

import static org.junit.jupiter.api.Assertions.*;

import com.ibm.TEPS.JSON.CTDataBus.*;
import com.ibm.TEPS.JSON.CTEvent.Event;
import com.ibm.TEPS.JSON.CTEvent.EventHelper;
import com.ibm.TEPS.JSON.CTEvent.EventSequenceHelper;
import com.ibm.TEPS.JSON.CTProperty.*;
import com.ibm.TEPS.JSON.CTPublisherTypes.*;
import com.ibm.TEPS.JSON.CTUtility.*;
import com.ibm.json.java.JSON;
import com.ibm.json.java.JSONObject;
import org.junit.jupiter.api.Test;

/** Every value goes through AnyHelper.write, serialize(), JSON.parse and AnyHelper.read. */
class TransportTest
{
    /**
     * The holder object goes through real text so that numbers and strings come back as the JSON
     * parser produces them, not as the original Java objects.
     */
    private static Any trip(Any any) throws Exception
    {
        JSONObject holder = new JSONObject();
        holder.put("v", AnyHelper.write(any));
        Any back = AnyHelper.read(((JSONObject) JSON.parse(holder.serialize())).get("v"));
        assertEquals(any.getType(), back.getType());
        assertEquals(any.objectType, back.objectType);
        // Comparing the rewritten JSON catches fields that are read back with a different value
        // even when the type code matches.
        assertEquals(AnyHelper.write(any), AnyHelper.write(back), "the value read writes the same JSON");
        return back;
    }

    /**
     * objectType travels alongside the data; null is used where no Java class name is attached.
     */
    private static Any any(int type, Object data, String objectType)
    {
        Any any = new Any();
        any.setData(data, type);
        any.objectType = objectType;
        return any;
    }

    private static Any str(String s)
    {
        Any any = new Any();
        any.insert_String(s);
        return any;
    }

    @Test
    void primitivesKeepTheirJavaType() throws Exception
    {
        // The value at index i is sent with code i + 1: short 1, int 2, boolean 3, string 4, long
        // 5, float 6, double 7, byte 8, char 9. getData() must then return the same boxed Java
        // type.
        Object[] values = { (short) -3, 70000, true, "text", 1L << 40, 1.5f, 2.25d, (byte) -7, 'x' };
        for (int i = 0; i < values.length; i++)
            assertEquals(values[i], trip(any(i + 1, values[i], null)).getData());
        assertTrue(trip(any(10, new Null(), null)).getData() instanceof Null);
        // A string Any is written as the bare JSON string with no type wrapper, and a boolean as
        // the bare Boolean.
        assertEquals("text", AnyHelper.write(str("text")), "strings are raw JSON values");
        assertEquals(Boolean.FALSE, AnyHelper.write(any(3, false, null)));
    }

    @Test
    void sequencesPropertiesAndNestedValues() throws Exception
    {
        Property plain = new Property("-2102", str("plain"));
        // The third constructor argument is the attribute, "0101", which must come back unchanged.
        Property marked = new Property("-2105", any(2, 5, null), "0101");
        assertArrayEquals(new String[] { "a", "b" }, (String[]) trip(any(27, new String[] { "a", "b" }, "[Ljava.lang.String;")).getData());
        assertArrayEquals(new int[] { 1, -2 }, (int[]) trip(any(28, new int[] { 1, -2 }, "[I")).getData());
        assertArrayEquals(new byte[] { 0, -1, 9 }, (byte[]) trip(any(29, new byte[] { 0, -1, 9 }, null)).getData());
        Property p = (Property) trip(any(25, marked, null)).getData();
        assertEquals("-2105", p.key);
        assertEquals("0101", p.attribute);
        assertEquals(5, p.value.extract_Int());
        // Codes 33 and 21 both carry a Property array; the element order on return is not relied
        // on, so the marked property is found by its key.
        for (int type : new int[] { 33, 21 })
        {
            Property[] ps = (Property[]) trip(any(type, new Property[] { plain, marked }, "java.awt.Point")).getData();
            assertEquals(2, ps.length);
            Property back = ps[0].key.equals("-2105") ? ps[0] : ps[1];
            assertEquals("0101", back.attribute, "attribute of type " + type);
        }
        trip(any(34, new Property[][] { { plain }, { marked } }, "candle.fw.model.PBasedList"));
        Any[] row = { str("r"), any(7, 0.5, null), any(20, str("inner"), null) };
        // AnyHelper.extract unwraps the code 20 element to reach the inner string Any.
        assertEquals("inner", AnyHelper.extract(((Any[]) trip(any(37, row, "java.util.Vector")).getData())[2]).extract_String());
        trip(any(38, new Any[][] { row, {} }, null));
    }

    @Test
    void eventsAndGraphs() throws Exception
    {
        Any[] row = { str("a"), any(2, 1, null) };
        // The Event carries a severity of 4, two data rows and an empty Any array.
        Event ev = new Event("id", "1250101120000000", "type", "sup", "src", "text", "state", 4, "extra",
            row, new Any[0], new Any[][] { row, row });
        Event back = (Event) trip(any(26, ev, "candle.fw.model.MappedEvent")).getData();
        assertEquals(4, back.severity);
        assertEquals(2, back.data.length);
        // The second event has only empty strings and arrays, to test empty values in a code 35
        // sequence.
        trip(any(35, new Event[] { ev, new Event("", "", "", "", "", "", "", 0, "", new Any[0], new Any[0], new Any[0][]) }, null));
        GraphNodeDef[] nodes = { new GraphNodeDef(str("n1"), "node", str("d1")), new GraphNodeDef(str("n2"), "node", any(10, new Null(), null)) };
        GraphEdgeDef[] edges = { new GraphEdgeDef(0, 1, str("e"), "edge", any(33, new Property[0], null)) };
        GraphDef graph = new GraphDef(str("g"), nodes, edges, str("data"), new Property[] { new Property("k", str("v"), "1") });
        GraphDef g = (GraphDef) trip(any(22, graph, null)).getData();
        // Edge endpoints are node indexes; toNode 1 must still point at the second node after the
        // trip.
        assertEquals(1, g.edges[0].toNode);
        assertEquals("n2", g.nodes[1].id.extract_String());
        trip(any(23, edges[0], null));
        trip(any(24, nodes[0], null));
        trip(any(31, new GraphDef[] { graph }, null));
        trip(any(32, edges, null));
        trip(any(36, nodes, null));
    }

    @Test
    void exceptionsComeBackTypedWithTheirFields() throws Exception
    {
        Property[] props = { new Property("-2105", str("AUTH102")) };
        Exception[] errors = { new InvalidRequest("bad", (short) 7), new NoDataReady("wait"), new NotImplemented("no"),
            new NoMoreData("end"), new com.ibm.TEPS.JSON.CTDataBus.ProcessingError("failed", (short) 9),
            new PublisherNotFound("who"), new ServerUnavailable("down"),
            new com.ibm.TEPS.JSON.CTProperty.ProcessingError("stack", new Property[][] { props }),
            new PropertyBasedException("login", props) };
        for (int i = 0; i < errors.length; i++)
        {
            Object back = trip(any(11 + i, errors[i], null)).getData();
            // Each exception must come back as exactly the class that was sent, not a common
            // supertype.
            assertSame(errors[i].getClass(), back.getClass());
            assertEquals(errors[i].getMessage(), ((Exception) back).getMessage());
        }
        assertEquals(7, ((InvalidRequest) trip(any(11, errors[0], null)).getData()).errorCode);
        assertEquals(9, ((com.ibm.TEPS.JSON.CTDataBus.ProcessingError) trip(any(15, errors[4], null)).getData()).errorCode);
        assertEquals("AUTH102", ((PropertyBasedException) trip(any(19, errors[8], null)).getData()).errorProperties[0].value.extract_String());
        assertEquals("-2105", ((com.ibm.TEPS.JSON.CTProperty.ProcessingError) trip(any(18, errors[7], null)).getData()).stack[0][0].key);
        // Codes 11 to 19 are the only exception codes in the range 0 to 40, matching the nine
        // exceptions above.
        for (int code = 0; code <= 40; code++)
            assertEquals(code >= 11 && code <= 19, Any.isException(code), "code " + code);
    }

    @Test
    void mismatchedTypeCodesAreRejected() throws Exception
    {
        JSONObject sequence = (JSONObject) AnyHelper.write(any(33, new Property[0], null));
        // The JSON of a code 33 Property sequence is fed to readers for other types, which must
        // refuse it instead of misreading the fields.
        assertThrows(BAD_TYPECODE.class, () -> EventHelper.read(sequence));
        assertThrows(BAD_TYPECODE.class, () -> AnySequenceHelper.read(sequence));
        // With the type code overwritten to 99, even the generic AnyHelper.read has no type to map
        // it to.
        sequence.put("KFWEXTTYPE", 99L);
        assertThrows(BAD_TYPECODE.class, () -> AnyHelper.read(sequence));
        // A string Any cannot be read as an int or as an event sequence.
        assertThrows(BAD_TYPECODE.class, () -> str("s").extract_Int());
        assertThrows(BAD_TYPECODE.class, () -> EventSequenceHelper.extract(str("s")));
    }
}
