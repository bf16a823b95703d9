/*
 * Checks that an HTTPS DataBusProxy works against a local PortalServer whose certificate is in the
 * client's keystore, and gives null when that keystore is missing. It makes a key pair with the
 * JDK's keytool and starts the server on it. It pulls from the "Agents" request and expects a
 * total of 5, then points the client at a keystore that does not exist.
 */
package com.ibm.TEPS.REST.Client;

import static org.junit.jupiter.api.Assertions.*;

import candle.fw.util.CNPGlobalAppContext;
import candle.fw.util.SecurityKey;
import com.ibm.TEPS.JSON.BooleanHolder;
import com.ibm.TEPS.JSON.IntHolder;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import portal.PortalServer;

class HttpsTest
{
    @Test
    void trustedCertificateOnly(@TempDir Path dir) throws Exception
    {
        String keystore = dir.resolve("portal.p12").toString();
        // keytool must exit with 0; the server and the client both load this one PKCS12 file under
        // the same password.
        Process keytool = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "keytool").toString(),
            "-genkeypair", "-alias", "portal", "-keyalg", "RSA", "-keystore", keystore, "-storetype", "PKCS12",
            "-storepass", "changeit", "-dname", "CN=localhost").inheritIO().start();
        assertEquals(0, keytool.waitFor());
        PortalServer server = new PortalServer(0, "example/portal.properties", keystore, "changeit");
        try
        {
            CNPGlobalAppContext.putProperty(SecurityKey.KEYSTORE, keystore);
            CNPGlobalAppContext.putProperty(SecurityKey.KEYSTORE_PASSWORD, "changeit");
            DataBusProxy databus = DataBusProxy.getDataBusProxy("https", "localhost", server.getPort(), "sysadmin", "tivoli1");
            IntHolder total = new IntHolder();
            databus.pullSequence(DataBusProxyTest.execute(databus, "Agents"), 0, 10, total, new BooleanHolder());
            assertEquals(5, total.value);
            databus.release();

            // none.p12 is never created in the temp directory, so this second proxy is expected to
            // come back null rather than throw.
            CNPGlobalAppContext.putProperty(SecurityKey.KEYSTORE, dir.resolve("none.p12").toString());
            assertNull(DataBusProxy.getDataBusProxy("https", "localhost", server.getPort(), "sysadmin", "tivoli1"));
        }
        finally
        {
            // Runs even when an assertion fails, so the server is not left running.
            server.stop();
        }
    }
}
