/*
 * Round-trips each IDL type through its generated Helper on one shared ORB. roundTrips finds the
 * Helper's insert, write, extract, read and type methods by reflection, writes an Any and then the
 * plain value to one stream, and reads both back in that order. check requires all three results
 * to equal the original, comparing arrays by content. The tests also cover equals with null array
 * fields, object references, and extract from an Any of the wrong type.
 */
package candle.fw.corba;

import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Method;
import java.util.List;

import candle.fw.corba.CTDataBus.*;
import candle.fw.corba.CTEvent.Disconnected;
import candle.fw.corba.CTEvent.DisconnectedHelper;
import candle.fw.corba.CTEvent.Event;
import candle.fw.corba.CTEvent.EventHelper;
import candle.fw.corba.CTEvent.EventSequenceHelper;
import candle.fw.corba.CTEvent.SupplierNotRegistered;
import candle.fw.corba.CTEvent.SupplierNotRegisteredHelper;
import candle.fw.corba.CTEventSupplier.Supplier;
import candle.fw.corba.CTEventSupplier.SupplierHelper;
import candle.fw.corba.CTEventSupplier._SupplierStub;
import candle.fw.corba.CTProperty.*;
import candle.fw.corba.CTPublisherTypes.*;
import candle.fw.corba.CTUtility.*;
import org.junit.jupiter.api.Test;
import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.SystemException;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
 * Each IDL type through its Helper: into an Any and out, the Any through a stream, and the value through a stream.
 */
class MarshalTest
{
    private static final ORB orb = ORB.init();

    /**
     * Picks the insert by the value's class: Integer goes in as a CORBA long, a Property through
     * its Helper, and anything else must already be an Any, which is nested.
     */
    private static Any any(Object value)
    {
        Any any = orb.create_any();
        if (value instanceof String) any.insert_string((String) value);
        else if (value instanceof Integer) any.insert_long((Integer) value);
        else if (value instanceof Double) any.insert_double((Double) value);
        else if (value instanceof Property) PropertyHelper.insert(any, (Property) value);
        else any.insert_any((Any) value);
        return any;
    }

    // the value after insert and extract, after the Any went through a stream, and after write and read
    private static List<Object> roundTrips(Class<?> helper, Object value) throws Exception
    {
        // The runtime class selects the insert and write overloads, so it must equal the declared
        // parameter type exactly: int[] finds insert(Any, int[]), while a subclass would raise
        // NoSuchMethodException.
        Class<?> type = value.getClass();
        Any any = orb.create_any();
        helper.getMethod("insert", Any.class, type).invoke(null, any, value);
        OutputStream out = orb.create_output_stream();
        // The stream holds the Any first and the raw value after it, so the reads below must come
        // in the same order.
        out.write_any(any);
        helper.getMethod("write", OutputStream.class, type).invoke(null, out, value);
        InputStream in = out.create_input_stream();
        Any back = in.read_any();
        // The type code carried through the stream must equal the Helper's own type code.
        assertTrue(back.type().equal((TypeCode) helper.getMethod("type").invoke(null)));
        assertEquals(any, back);
        Method extract = helper.getMethod("extract", Any.class);
        // Three results: extract from the original Any, extract from the streamed Any, and read of
        // the raw value, which is the last item left in the stream.
        return List.of(extract.invoke(null, any), extract.invoke(null, back), helper.getMethod("read", InputStream.class).invoke(null, in));
    }

    private static void check(Class<?> helper, Object value) throws Exception
    {
        for (Object back : roundTrips(helper, value))
        {
            // Wrapping both values in one-element arrays makes assertArrayEquals compare nested
            // arrays by content, so an Any[][] or int[] is checked element by element; the
            // Helper's simple name labels a failure.
            assertArrayEquals(new Object[] { value }, new Object[] { back }, helper.getSimpleName());
        }
    }

    @Test
    void properties() throws Exception
    {
        Property plain = new Property("key", any("value"));
        Property nested = new Property("nested", any(plain));
        check(PropertyHelper.class, nested);
        check(PropertySequenceHelper.class, new Property[] { plain, nested });
        // The empty middle row checks that a zero-length inner sequence keeps its place.
        check(PropertySequenceListHelper.class, new Property[][] { { plain }, {}, { nested, plain } });
    }

    @Test
    void utilitySequences() throws Exception
    {
        Any[] anys = { any("text"), any(-7), any(2.5), any(any("inner")) };
        check(AnySequenceHelper.class, anys);
        check(AnySequenceListHelper.class, new Any[][] { anys, {} });
        // Zero, a negative value and Integer.MAX_VALUE exercise the sign and range of a CORBA
        // long.
        check(IntegerSequenceHelper.class, new int[] { 0, -1, Integer.MAX_VALUE });
        // An empty string and characters beyond ASCII test string marshalling.
        check(StringSequenceHelper.class, new String[] { "", "a\u00e9\u4e2d" });
        check(OctetSequenceHelper.class, new byte[] { 0, -128, 127 });
        check(JavaSerializedObjectHelper.class, new byte[] { 1, 2, 3 });
    }

    @Test
    void events() throws Exception
    {
        // Every array field of Event is filled, including a two-level one, so each nested sequence
        // is marshalled.
        Event event = new Event("id", "1200101120000000", "type", "supplier", "source", "text", "state", 5, "extra",
                new Any[] { any(1) }, new Any[] { any("map") }, new Any[][] { { any("row"), any(2) } });
        check(EventHelper.class, event);
        check(EventSequenceHelper.class, new Event[] { event, event });
    }

    @Test
    void graphsAndRequests() throws Exception
    {
        GraphNodeDef node = new GraphNodeDef(any("n1"), "node", any(3));
        GraphEdgeDef edge = new GraphEdgeDef(0, -1, any("e1"), "edge", any(any(4)));
        Property[] props = { new Property("p", any(1.5)) };
        check(GraphNodeSequenceHelper.class, new GraphNodeDef[] { node });
        check(GraphEdgeSequenceHelper.class, new GraphEdgeDef[] { edge });
        check(GraphDefSequenceHelper.class, new GraphDef[] { new GraphDef(any("g"), new GraphNodeDef[] { node }, new GraphEdgeDef[] { edge }, any(0), props) });
        check(RequestHelper.class, new Request("query", any("object"), props, OperationType.Refresh, "type", new Property[0]));
        check(OperationTypeHelper.class, OperationType.Unknown);
    }

    @Test
    void equalsAnswersForNullArrays()
    {
        // Default constructors leave array fields null, and equals must handle them.
        assertEquals(new Event(), new Event());
        assertEquals(new GraphDef(), new GraphDef());
        Request bare = new Request(), withParms = new Request();
        withParms.parms = new Property[0];
        // An empty array is not equal to a null one; the check is made with withParms first here
        // and with bare first below.
        assertNotEquals(withParms, bare);
        assertEquals(bare, new Request());
        withParms.userContext = new Property[0];
        assertNotEquals(bare, withParms);
        assertEquals(withParms, withParms);
    }

    @Test
    void exceptions() throws Exception
    {
        Property[] props = { new Property("error", any("bad")) };
        check(InvalidRequestHelper.class, new InvalidRequest("reason", (short) 4));
        check(candle.fw.corba.CTDataBus.ProcessingErrorHelper.class, new candle.fw.corba.CTDataBus.ProcessingError((short) -2));
        check(candle.fw.corba.CTEventSupplier.ProcessingErrorHelper.class, new candle.fw.corba.CTEventSupplier.ProcessingError((short) 9));
        check(PropertyBasedExceptionHelper.class, new PropertyBasedException(props));
        check(candle.fw.corba.CTProperty.ProcessingErrorHelper.class, new candle.fw.corba.CTProperty.ProcessingError(new Property[][] { props, {} }));
        // the exceptions without fields come back as their own type
        for (Object[] row : new Object[][] { { PublisherNotFoundHelper.class, new PublisherNotFound() },
                { ServerUnavailableHelper.class, new ServerUnavailable() }, { NoDataReadyHelper.class, new NoDataReady() },
                { NoMoreDataHelper.class, new NoMoreData() }, { NotImplementedHelper.class, new NotImplemented() },
                { DisconnectedHelper.class, new Disconnected() }, { SupplierNotRegisteredHelper.class, new SupplierNotRegistered() },
                { candle.fw.corba.CTEvent.ProcessingErrorHelper.class, new candle.fw.corba.CTEvent.ProcessingError() } })
        {
            // All three round-trip results are checked, so extract from both Anys and read must
            // each rebuild the exact exception class.
            for (Object back : roundTrips((Class<?>) row[0], row[1]))
            {
                assertEquals(row[1].getClass(), back.getClass());
            }
        }
    }

    @Test
    void objectReferences()
    {
        // A bare stub that is only inserted, written and read back, never invoked.
        Supplier supplier = new _SupplierStub();
        Any any = orb.create_any();
        SupplierHelper.insert(any, supplier);
        OutputStream out = orb.create_output_stream();
        out.write_any(any);
        SupplierHelper.write(out, supplier);
        InputStream in = out.create_input_stream();
        // assertSame requires both routes to return the very object written, not an equal copy.
        assertSame(supplier, SupplierHelper.extract(in.read_any()));
        assertSame(supplier, SupplierHelper.read(in));
    }

    @Test
    void extractOfAnotherTypeFails()
    {
        // Each extract is given an Any of a different type: a long, a nested Any, a string
        // sequence and another exception.
        assertThrows(SystemException.class, () -> EventHelper.extract(any(1)));
        assertThrows(SystemException.class, () -> PropertyHelper.extract(any(any("x"))));
        Any strings = orb.create_any();
        StringSequenceHelper.insert(strings, new String[] { "a" });
        assertThrows(SystemException.class, () -> IntegerSequenceHelper.extract(strings));
        Any error = orb.create_any();
        InvalidRequestHelper.insert(error, new InvalidRequest((short) 1));
        assertThrows(SystemException.class, () -> candle.fw.corba.CTDataBus.ProcessingErrorHelper.extract(error));
    }
}
