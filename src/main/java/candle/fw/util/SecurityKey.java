package candle.fw.util;

import candle.kjr.trace.Function;
import candle.kjr.trace.Unit;
import candle.kjr.trace.classOf;
import candle.kjr.trace.entryOf;

import java.io.FileInputStream;
import java.io.InputStream;
import java.net.URL;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Decides which server certificates are trusted: those the JVM's trust
 * store trusts, and those held in the keystore that the setting
 * <code>cnp.ssl.keystore</code> names (its password in
 * <code>cnp.ssl.keystore.password</code>, its type in
 * <code>cnp.ssl.keystore.type</code>, PKCS12 by default).
 */
public class SecurityKey
{
  public static final String KEYSTORE = "cnp.ssl.keystore";
  public static final String KEYSTORE_PASSWORD = "cnp.ssl.keystore.password";
  public static final String KEYSTORE_TYPE = "cnp.ssl.keystore.type";

  static Unit unit = new Unit("SecurityKey", "candle.fw.util", "1.0");


  /**
   * Accepts the certificate of a server, or refuses it.
   * @param certificate the server's certificate
   * @param domain the server's URL, null when not known
   * @throws CertificateException when neither the JVM's trust store nor the named keystore trusts it
   */
  public static void acceptCertificate(X509Certificate certificate, URL domain) throws CertificateException
  {
    Function function = unit.entry(entryOf.Public, "acceptCertificate()");
    try
    {
      // Initialising with a null KeyStore makes the factory use the JVM's default trust store.
      TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
      factory.init((KeyStore) null);
      // Only the first X509TrustManager is asked. When it refuses, checkServerTrusted throws
      // CertificateException and control falls through to the keystore check.
      for (TrustManager manager : factory.getTrustManagers())
      {
        if (manager instanceof X509TrustManager)
        {
          ((X509TrustManager) manager).checkServerTrusted(new X509Certificate[] {certificate}, "RSA");
          function.exit();
          return;
        }
      }
    }
    catch (CertificateException notInTrustStore)
    {
      // try the named keystore
    }
    catch (Exception e)
    {
      // Other failures, such as a missing algorithm, are traced, and the keystore check still
      // runs.
      if (function.isTracing(classOf.Error))
        function.print(e, true);
    }
    String path = CNPGlobalAppContext.getProperty(KEYSTORE);
    // With no keystore setting, a certificate the trust store refuses is refused.
    if (path != null)
    {
      try (InputStream in = new FileInputStream(path))
      {
        KeyStore keystore = KeyStore.getInstance(CNPGlobalAppContext.getProperty(KEYSTORE_TYPE, "PKCS12"));
        String password = CNPGlobalAppContext.getProperty(KEYSTORE_PASSWORD);
        // A missing password setting passes null to load.
        keystore.load(in, (password == null) ? null : password.toCharArray());
        // Trust here needs this exact certificate to be stored in the keystore. No chain is built
        // to a certificate held there.
        if (keystore.getCertificateAlias(certificate) != null)
        {
          function.exit();
          return;
        }
      }
      catch (Exception e)
      {
        // A keystore that cannot be opened or loaded is traced and counts as not trusting the
        // certificate.
        if (function.isTracing(classOf.Error))
          function.print(e, true);
      }
    }
    if (function.isTracing(classOf.Error))
      function.print("certificate not trusted: " + certificate.getSubjectX500Principal() + " for " + domain);
    // Reached only when neither check returned.
    throw new CertificateException("certificate not trusted: " + certificate.getSubjectX500Principal());
  }
}
