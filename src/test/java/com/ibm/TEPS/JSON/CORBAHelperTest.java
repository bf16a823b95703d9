/*
 * Checks that JSON transport values survive a trip to CORBA Anys through CORBAHelper.json2corba
 * and back through corba2json. Results are compared as serialized JSON text, not by object
 * equality. It covers primitives and nested values, properties and sequences, events, the
 * exception types, serialized blobs and graphs. Graph values are tested only in the corba2json
 * direction: CORBA values are built with the generated Helper.insert methods and compared with
 * their JSON twins. An unknown type code must be rejected with BAD_TYPECODE.
 */
package com.ibm.TEPS.JSON;

import static org.junit.jupiter.api.Assertions.*;

import candle.fw.corba.CTPublisherTypes.*;
import candle.fw.corba.CTUtility.JavaSerializedObjectHelper;
import candle.fw.corba.SharedORB;

import candle.fw.model.PropertySet;
import candle.fw.model.SerializablePBased;
import com.ibm.TEPS.JSON.CTDataBus.*;
import com.ibm.TEPS.JSON.CTEvent.Event;
import com.ibm.TEPS.JSON.CTProperty.Property;
import com.ibm.TEPS.JSON.CTProperty.PropertyBasedException;
import com.ibm.TEPS.JSON.CTPublisherTypes.GraphDef;
import com.ibm.TEPS.JSON.CTPublisherTypes.GraphEdgeDef;
import com.ibm.TEPS.JSON.CTPublisherTypes.GraphNodeDef;
import com.ibm.TEPS.REST.Client.Decoder;
import com.ibm.TEPS.REST.Client.Encoder;
import com.ibm.TEPS.REST.Client.EncoderDecoderTest;
import com.ibm.json.java.JSONObject;
import java.util.function.Consumer;
import org.junit.jupiter.api.Test;

/** JSON transport values through CORBAHelper.json2corba and back through corba2json, compared as written JSON. */
class CORBAHelperTest
{
    /**
     * The value is put under "v" in a holder object because AnyHelper.write can return a bare
     * value such as a String, and serialize() needs an object to write.
     */
    private static String json(Any any)
    {
        JSONObject holder = new JSONObject();
        holder.put("v", AnyHelper.write(any));
        return holder.serialize();
    }

    private static Any any(int type, Object data)
    {
        Any any = new Any();
        any.setData(data, type);
        return any;
    }

    private static Any trip(Any any)
    {
        return CORBAHelper.corba2json(CORBAHelper.json2corba(any));
    }

    /**
     * Two independently built Anys are compared, so the trip cannot pass by handing back the very
     * object it was given.
     */
    private static void same(int type, Object data)
    {
        assertEquals(json(any(type, data)), json(trip(any(type, data))), "type " + type);
    }

    @Test
    void primitivesAndNestedAny()
    {
        // Codes and values pair by index. Code 20 carries an Any that holds a double under code 7,
        // so a nested Any is exercised as well.
        int[] types = { 1, 2, 3, 4, 6, 7, 8, 9, 10, 20 };
        Object[] values = { (short) -3, 70000, true, "text", 1.5f, 2.25d, (byte) -7, 'x', new Null(), any(7, 0.5d) };
        for (int i = 0; i < types.length; i++)
            same(types[i], values[i]);
    }

    @Test
    void propertiesAndSequences()
    {
        Property p = new Property("k", any(4, "v"));
        Any[] row = { any(4, "r"), any(2, 1), any(20, any(10, new Null())) };
        // Code 25 is a single Property, 33 an array of them and 34 an array of Property arrays,
        // including an empty inner array.
        same(25, p);
        same(33, new Property[] { p, new Property("n", any(8, (byte) 1)) });
        same(34, new Property[][] { { p }, {} });
        // Code 37 is an Any sequence whose third element is nested twice (20 holding 10), and 38
        // is a sequence of such rows with an empty one.
        same(37, row);
        same(38, new Any[][] { row, {} });
        same(27, new String[] { "a", "b" });
        same(28, new int[] { 1, -2 });
        same(29, new byte[] { 0, -1, 9 });
    }

    @Test
    void eventsAndEventSequences()
    {
        Any[] row = { any(4, "a"), any(2, 1) };
        Event ev = new Event("id", "1250101120000000", "type", "sup", "src", "text", "state", 4, "extra", row, new Any[0], new Any[][] { row, row });
        same(26, ev);
        same(35, new Event[] { ev, new Event("", "", "", "", "", "", "", 0, "", new Any[0], new Any[0], new Any[0][]) });
    }

    @Test
    void exceptionsKeepTheirFields()
    {
        Property[] props = { new Property("-2105", any(4, "AUTH102")) };
        Exception[] errors = { new InvalidRequest("bad", (short) 7), new NoDataReady("wait"), new NotImplemented("no"),
            new NoMoreData("end"), new ProcessingError("failed", (short) 9), new PublisherNotFound("who"), new ServerUnavailable("down"),
            new com.ibm.TEPS.JSON.CTProperty.ProcessingError("stack", new Property[][] { props, {} }), new PropertyBasedException("login", props) };
        for (int i = 0; i < errors.length; i++)
        {
            // Exception i is sent under code 11 + i, so the nine exceptions take codes 11 to 19 in
            // array order.
            JSONObject sent = (JSONObject) AnyHelper.write(any(11 + i, errors[i]));
            JSONObject back = (JSONObject) AnyHelper.write(trip(any(11 + i, errors[i])));
            // a CORBA exception carries no reason: its message is its repository id
            assertTrue(((String) back.remove("message")).startsWith("IDL:candle.com/"));
            sent.remove("message");
            assertEquals(sent.serialize(), back.serialize(), "type " + (11 + i));
        }
    }

    /**
     * An empty subclass is enough to get a concrete SerializablePBased, which createBlobAny
     * handles differently from other serialized classes.
     */
    public static class Model extends PropertySet implements SerializablePBased
    {
    }

    @Test
    void serializedObjectsTravelAsJavaSerializedObject()
    {
        EncoderDecoderTest.Codec codec = new EncoderDecoderTest.Codec();
        codec.name = "hello";
        // A Codec is the CodecSerializable declared in EncoderDecoderTest, reused here so the blob
        // path is tested through CORBA too.
        Any blob = Encoder.createBlobAny(codec);
        org.omg.CORBA.Any corba = CORBAHelper.json2corba(blob);
        // On the CORBA side the blob travels under the JavaSerializedObject type.
        assertTrue(corba.type().equal(JavaSerializedObjectHelper.type()));
        assertEquals(json(blob), json(CORBAHelper.corba2json(corba)));
        // a SerializablePBased goes as its properties, its serialized copy in "-2051"
        Model model = new Model();
        model.putProperty("name", "m");
        // After the trip the model's blob comes back as a Property array, not as a blob.
        Property[] props = (Property[]) trip(Encoder.createBlobAny(model)).getData();
        assertEquals("name", props[1].key);
        assertEquals("-2051", props[2].key);
        assertEquals("m", ((Model) Decoder.anyToObject(props[2].value)).getProperty("name"));
        // other serialized classes are not read back
        org.omg.CORBA.Any file = candle.fw.corba.Encoder.createBlobAny(new java.io.File("plain"));
        // The CORBA-side Decoder throws MARSHAL when it meets a serialized class it does not
        // accept, here a plain java.io.File.
        assertThrows(org.omg.CORBA.MARSHAL.class, () -> candle.fw.corba.Decoder.anyToObject(file));
    }

    /**
     * The CORBA Any is built from scratch and filled by the given Helper insert, then corba2json's
     * output must write the same JSON as the expected transport value.
     */
    private static void same(Any expected, Consumer<org.omg.CORBA.Any> insert)
    {
        org.omg.CORBA.Any corba = SharedORB.getORB().create_any();
        insert.accept(corba);
        assertEquals(json(expected), json(CORBAHelper.corba2json(corba)));
    }

    @Test
    void graphsGoThroughCorba2json()
    {
        Any id = any(4, "n1"), data = any(2, 3);
        org.omg.CORBA.Any cid = CORBAHelper.json2corba(id), cdata = CORBAHelper.json2corba(data);
        Property[] props = { new Property("k", id) };
        GraphNodeDef[] nodes = { new GraphNodeDef(id, "node", data), new GraphNodeDef(data, "other", id) };
        GraphEdgeDef[] edges = { new GraphEdgeDef(0, 1, id, "edge", data) };
        GraphDef graph = new GraphDef(id, nodes, edges, data, props);
        candle.fw.corba.CTPublisherTypes.GraphNodeDef[] cnodes = { new candle.fw.corba.CTPublisherTypes.GraphNodeDef(cid, "node", cdata),
            new candle.fw.corba.CTPublisherTypes.GraphNodeDef(cdata, "other", cid) };
        candle.fw.corba.CTPublisherTypes.GraphEdgeDef[] cedges = { new candle.fw.corba.CTPublisherTypes.GraphEdgeDef(0, 1, cid, "edge", cdata) };
        // The CORBA graph mirrors the JSON graph field by field, with its id, data and properties
        // produced by json2corba, so each conversion below has an exact JSON twin.
        candle.fw.corba.CTPublisherTypes.GraphDef cgraph = new candle.fw.corba.CTPublisherTypes.GraphDef(cid, cnodes, cedges, cdata, CORBAHelper.json2corba(props));
        // Graph codes paired here: 24 node, 23 edge, 22 graph, 36 node sequence, 32 edge sequence,
        // 31 graph sequence.
        same(any(24, nodes[0]), c -> GraphNodeDefHelper.insert(c, cnodes[0]));
        same(any(23, edges[0]), c -> GraphEdgeDefHelper.insert(c, cedges[0]));
        same(any(22, graph), c -> GraphDefHelper.insert(c, cgraph));
        same(any(36, nodes), c -> GraphNodeSequenceHelper.insert(c, cnodes));
        same(any(32, edges), c -> GraphEdgeSequenceHelper.insert(c, cedges));
        same(any(31, new GraphDef[] { graph }), c -> GraphDefSequenceHelper.insert(c, new candle.fw.corba.CTPublisherTypes.GraphDef[] { cgraph }));
    }

    @Test
    void unknownTypeCodeGivesBadTypecode()
    {
        // Code 99 matches no transport type, so json2corba fails before touching the data.
        assertThrows(BAD_TYPECODE.class, () -> CORBAHelper.json2corba(any(99, "x")));
    }
}
