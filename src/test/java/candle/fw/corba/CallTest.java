/*
 * Tests that remote calls made through the generated stubs reach servants activated on an
 * in-process ORB and return through marshalling intact. Servants record what they receive in the
 * shared received list, which each test compares with what it sent, in order. Interfaces with
 * generated skeletons are served by POA subclasses; the CTDataBus ones are served by serve, whose
 * handlers read arguments and write replies by hand. Other tests cover a thrown user exception,
 * bind before and after activation, and narrowing to the wrong interface.
 */
package candle.fw.corba;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import candle.fw.corba.CTDataBus.Query;
import candle.fw.corba.CTDataBus.QueryHelper;
import candle.fw.corba.CTEvent.Channel;
import candle.fw.corba.CTEvent.Manager;
import candle.fw.corba.CTEvent.ManagerHelper;
import candle.fw.corba.CTEvent.ManagerPOA;
import candle.fw.corba.CTEvent.ProcessingError;
import candle.fw.corba.CTEvent.PushConsumerPOA;
import candle.fw.corba.CTEventSupplier.SupplierHelper;
import candle.fw.corba.CTEventSupplier.SupplierPOA;
import candle.fw.corba.CTProperty.Property;
import candle.fw.corba.CTPublisherTypes.*;
import candle.fw.corba.CTUtility.AnySequenceHelper;
import org.junit.jupiter.api.Test;
import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.BooleanHolder;
import org.omg.CORBA.IntHolder;
import org.omg.CORBA.OBJECT_NOT_EXIST;
import org.omg.CORBA.ORB;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.InvokeHandler;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.Servant;

/**
 * Calls through the generated stubs reach the caller's servants, marshalled, on the in-process ORB.
 */
class CallTest
{
    private final ORB orb = ORB.init(new String[0], null); // a fresh ORB for each test: nothing is active on it
    /**
     * Filled by servants in call order and compared with a List, so every entry must support
     * equals.
     */
    private final List<Object> received = new ArrayList<>();

    private Any any(String value)
    {
        Any any = orb.create_any();
        any.insert_string(value);
        return any;
    }

    // lists the constraints back as the one supplier; no constraints is an error
    private static class EventManager extends ManagerPOA
    {
        public Property[][] getEventSupplierList(Property[] constraints) throws ProcessingError
        {
            if (constraints.length == 0) throw new ProcessingError();
            return new Property[][] { constraints };
        }

        public Channel registerEventSupplier(IntHolder id, String propsetId, Property[] properties, Property[] constraints) { return null; }
        public void deregisterEventSupplier(int id) { }
        public Property[][] attachEventConsumer(String propsetId, String rdp) { return null; }
        public Property[][] attachEventConsumerWithConstraints(String propsetId, String rdp, Property[] constraints) { return null; }
        public void detachEventConsumer(String rdp) { }
        public Property[][] getEventTypeDescription(String propsetId) { return null; }
    }

    // a servant of a CTDataBus interface, which has no generated skeleton: the handler reads and writes as the stub does
    private org.omg.CORBA.Object serve(String id, InvokeHandler handler)
    {
        // _all_interfaces reports the given repository id so the Helper's narrow accepts the
        // reference; every invocation is passed to the handler unchanged.
        class Skeleton extends Servant implements InvokeHandler
        {
            public String[] _all_interfaces(POA poa, byte[] objectId) { return new String[] { id }; }
            public OutputStream _invoke(String op, InputStream in, ResponseHandler rh) { return handler._invoke(op, in, rh); }
        }
        // Activates the skeleton on the test's ORB and returns its reference.
        return new Skeleton()._this_object(orb);
    }

    @Test
    void pushReachesTheConsumer()
    {
        new PushConsumerPOA()
        {
            public void push(Any any) { received.add(any); }
            public void disconnect_push_consumer() { }
        }._this(orb).push(any("event"));
        // A fresh Any equal to the one pushed shows that the value survived marshalling.
        assertEquals(List.of(any("event")), received);
    }

    @Test
    void eventManagerAnswersAndFails() throws Exception
    {
        Manager manager = new EventManager()._this(orb);
        Property[] constraints = { new Property("type", any("alert")) };
        assertArrayEquals(new Property[][] { constraints }, manager.getEventSupplierList(constraints));
        // The ProcessingError that the servant throws for empty constraints reaches the caller as
        // that same exception type.
        assertThrows(ProcessingError.class, () -> manager.getEventSupplierList(new Property[0]));
    }

    @Test
    void dataBusQueryPullsTheRows() throws Exception
    {
        Any[] rows = { any("a"), any("b"), any("c") };
        // Reads start and end as two longs and replies with rows[start, end), the count left after
        // end and whether any remain; for pullSequence(0, 2) on three rows that is a and b, then
        // 1, then true.
        Query query = QueryHelper.narrow(serve(QueryHelper.id(), (op, in, rh) -> {
            received.add(op);
            int start = in.read_long(), end = in.read_long();
            OutputStream out = rh.createReply();
            AnySequenceHelper.write(out, Arrays.copyOfRange(rows, start, end));
            out.write_long(rows.length - end);
            out.write_boolean(end < rows.length);
            return out;
        }));
        candle.fw.corba.CTDataBus.Manager manager = candle.fw.corba.CTDataBus.ManagerHelper.narrow(
                serve(candle.fw.corba.CTDataBus.ManagerHelper.id(), (op, in, rh) -> {
                    received.add(op);
                    // Records the request as decoded from the wire, which must equal the one sent.
                    received.add(RequestHelper.read(in));
                    OutputStream out = rh.createReply();
                    // Replies with the Query reference, so the caller's next call goes to that
                    // servant.
                    QueryHelper.write(out, query);
                    return out;
                }));
        Request request = new Request("query", any("object"), new Property[0], OperationType.Refresh, "type", new Property[0]);
        IntHolder remainder = new IntHolder();
        BooleanHolder more = new BooleanHolder();
        assertArrayEquals(Arrays.copyOf(rows, 2), manager.executeRequest(request).pullSequence(0, 2, remainder, more));
        // Both operation names and the request show that executeRequest was served before
        // pullSequence.
        assertEquals(List.of("executeRequest", request, "pullSequence"), received);
        assertEquals(1, remainder.value);
        assertTrue(more.value);
    }

    @Test
    void sendEventReachesTheSupplier()
    {
        new SupplierPOA()
        {
            public void sendEvent(Any event) { received.add(event); }
        }._this(orb).sendEvent(any("event"));
        assertEquals(List.of(any("event")), received);
    }

    @Test
    void bindFindsTheActivatedManager() throws Exception
    {
        // Nothing is active yet on this test's own ORB, so bind finds no Manager; once an
        // EventManager is activated, bind returns it.
        assertThrows(OBJECT_NOT_EXIST.class, () -> ManagerHelper.bind(orb));
        new EventManager()._this(orb);
        Property[] constraints = { new Property("type", any("alert")) };
        assertEquals(1, ManagerHelper.bind(orb).getEventSupplierList(constraints).length);
    }

    @Test
    void narrowToAnotherInterfaceFails()
    {
        // A servant of another interface; narrowing it to Supplier must be refused.
        Pingable pingable = new PingablePOA() { }._this(orb);
        assertThrows(BAD_PARAM.class, () -> SupplierHelper.narrow(pingable));
    }
}
