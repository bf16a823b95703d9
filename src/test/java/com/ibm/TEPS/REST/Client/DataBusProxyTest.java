/*
 * Runs DataBusProxy against an in-process PortalServer that shares the test class. The server
 * listens on port 0, so the tests read the chosen port back from getPort(). The tests log in over
 * HTTP, then cover the example program, session release and reconnect, failed and token-based
 * logins, paged result pulls and results that arrive late. Each test that logs in releases its
 * proxy, and the server is stopped once after all tests.
 */
package com.ibm.TEPS.REST.Client;

import static org.junit.jupiter.api.Assertions.*;

import candle.fw.corba.ORBHolder;
import candle.fw.util.CNPGlobalAppContext;
import com.ibm.TEPS.JSON.Any;
import com.ibm.TEPS.JSON.BooleanHolder;
import com.ibm.TEPS.JSON.CTDataBus.PublisherNotFound;
import com.ibm.TEPS.JSON.CTDataBus.Query;
import com.ibm.TEPS.JSON.CTProperty.Property;
import com.ibm.TEPS.JSON.CTProperty.PropertyBasedException;
import com.ibm.TEPS.JSON.CTPublisherTypes.Request;
import com.ibm.TEPS.JSON.IntHolder;
import com.ibm.TEPS.JSON.SystemException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import portal.PortalServer;

class DataBusProxyTest
{
    static PortalServer server;

    @BeforeAll
    static void start() throws Exception
    {
        // Set before the server is created, so it is in place for everything that follows.
        System.setProperty("tep.sync.interval", "1");
        server = new PortalServer(0, "example/portal.properties", null, null);
    }

    @AfterAll
    static void stop()
    {
        server.stop();
    }

    static DataBusProxy login(String user, String password) throws Exception
    {
        return DataBusProxy.getDataBusProxy("http", "127.0.0.1", server.getPort(), user, password);
    }

    /**
     * The object id goes in a string Any as the request's id; the other request fields are fixed
     * for a "Table" request with no properties.
     */
    static Query execute(DataBusProxy databus, String objectId) throws Exception
    {
        Any id = new Any();
        id.insert_String(objectId);
        return databus.executeRequest(new Request("Table", id, new Property[0], 0, "Table", new Property[0]));
    }

    @Test
    void readmeExamplePrintsTheRows() throws Exception
    {
        // The child JVM needs the built classes plus the dependency list in target/classpath.txt,
        // joined with ':' as the path separator.
        String cp = "target/classes:" + Files.readString(Path.of("target/classpath.txt")).trim();
        // The example runs as a single source file with host, port, user, password and object id
        // as arguments; the check expects its output to report all five rows.
        Process p = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(), "-cp", cp,
            "example/DataBusExample.java", "localhost", "" + server.getPort(), "sysadmin", "tivoli1", "Agents").start();
        String out = new String(p.getInputStream().readAllBytes());
        assertEquals(0, p.waitFor());
        assertTrue(out.contains("Status=OFFLINE, Product=Linux OS, Name=host2:LZ") && out.contains("5 of 5 rows"), out);
    }

    @Test
    @Timeout(60)
    void loginSessionAndRelease() throws Exception
    {
        DataBusProxy databus = login("sysadmin", "tivoli1");
        assertTrue(databus.is_bound());
        assertFalse(databus._non_existent());
        assertEquals("PINGABLE:portal-standin", ORBHolder.pingableObjectIORString);
        // The status monitor thread is found by its class name, so the test can check that
        // release() stops it.
        Thread monitor = Thread.getAllStackTraces().keySet().stream()
            .filter(t -> t.getClass().getName().endsWith("StatusMonitor")).findFirst().get();
        databus.release();
        monitor.join(5000);
        assertFalse(monitor.isAlive());
        assertFalse(databus.is_bound());
        databus.connect();
        // After release() and connect(), a request for a result that arrives late must still yield
        // a query id.
        assertNotNull(execute(databus, "Situations").getQueryID(), "a late result after release and connect");
        databus.release();
        // A second server is started only long enough to get a bound proxy, then stopped, so
        // _non_existent() sees the endpoint gone.
        PortalServer other = new PortalServer(0, "example/portal.properties", null, null);
        DataBusProxy gone = DataBusProxy.getDataBusProxy("http", "127.0.0.1", other.getPort(), "sysadmin", "tivoli1");
        other.stop();
        assertTrue(gone._non_existent(), "server unreachable");
        gone.release();

        // With empty user and password and no token in the app context, getDataBusProxy returns
        // null.
        assertNull(login("", ""), "neither credential nor token");
        CNPGlobalAppContext.putProperty("cnp.cookie.domain", "127.0.0.1");
        CNPGlobalAppContext.putProperty("LtpaToken2", "ltpa-example-token");
        try
        {
            DataBusProxy token = login("", "");
            assertTrue(token.is_bound());
            token.release();
        }
        finally
        {
            // The token is reset to empty so later calls to login("", "") again find no token.
            CNPGlobalAppContext.putProperty("LtpaToken2", "");
        }
    }

    @Test
    void wrongPasswordGivesAuth102() throws Exception
    {
        PropertyBasedException e = assertThrows(PropertyBasedException.class, () -> login("sysadmin", "wrong"));
        // The rejection reason comes as an error property whose value decodes to "AUTH102".
        assertTrue(Arrays.stream(e.errorProperties).anyMatch(p -> "AUTH102".equals(Decoder.anyToObject(p.value))));
    }

    @Test
    void requestPullAndRemove() throws Exception
    {
        DataBusProxy databus = login("sysadmin", "tivoli1");
        try
        {
            assertThrows(PublisherNotFound.class, () -> execute(databus, "Nope"));
            Query query = execute(databus, "Agents");
            IntHolder total = new IntHolder();
            BooleanHolder more = new BooleanHolder();
            // pullSequence takes a start and a count and fills total and more. Pulling 2 from 0
            // out of 5 rows leaves more set; pulling from 4 reaches the total of 5, so more is
            // cleared.
            assertEquals(2, databus.pullSequence(query, 0, 2, total, more).length);
            assertTrue(more.value);
            Any[] last = databus.pullSequence(query, 4, 2, total, more);
            assertEquals(5, total.value);
            assertFalse(more.value);
            assertEquals("HUB_host1", ((candle.fw.model.PBased) Decoder.anyToObject(last[0])).getProperty("Name"));
            databus.removeQuery(query);
        }
        finally
        {
            databus.release();
        }
    }

    @Test
    void lateResultComesThroughSync() throws Exception
    {
        DataBusProxy databus = login("sysadmin", "tivoli1");
        try
        {
            // The thread is interrupted before the call. The request fails with SystemException,
            // and Thread.interrupted() then shows the flag was kept and clears it for the next
            // request.
            Thread.currentThread().interrupt();
            assertThrows(SystemException.class, () -> execute(databus, "Situations"), "interrupted while waiting");
            assertTrue(Thread.interrupted(), "the interrupt is kept");
            Query query = execute(databus, "Situations");
            assertNotNull(query.getQueryID());
            // The call id is marked done on the server only when removeQuery is called, not when
            // the rows are pulled.
            assertFalse(server.done.contains(query.getCallID()));
            assertEquals(2, databus.pullSequence(query, 0, 10, new IntHolder(), new BooleanHolder()).length);
            databus.removeQuery(query);
            assertTrue(server.done.contains(query.getCallID()));
        }
        finally
        {
            databus.release();
        }
    }
}
