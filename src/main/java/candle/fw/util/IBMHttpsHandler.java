/*
 * Https stream handler that opens each connection through the inherited handler and casts it to
 * HttpsURLConnection. It then records the URL on the shared factory and installs the factory's SSL
 * socket factory on the connection before returning it.
 */
package candle.fw.util;

import candle.kjr.trace.Unit;

import com.ibm.net.ssl.www2.protocol.https.Handler;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;

import javax.net.ssl.HttpsURLConnection;

public class IBMHttpsHandler extends Handler
{
  static Unit unit = null;
  /** unit initialization */
  static 
  { 
    unit = new Unit("IBMHttpsHandler", "candle.fw.util", "1.2");
  }

  public final static String IBMCopyright = "Licensed Materials-Property of IBM\n5724-C04\nCopyright IBM Corp 1998,2011 All Rights Reserved\nUS Govt Users Restricted Rights-Use,duplication or\ndisclosure restricted by GSA ADP Schedule Contract w/IBM Corp";

  /**
   * If this is null, openConnection throws NullPointerException after the connection is opened.
   */
  TepURLStreamHandlerFactory handlerFactory;


  public IBMHttpsHandler(TepURLStreamHandlerFactory f)
  {
    this.handlerFactory = f;
  }


  protected URLConnection openConnection(URL u) throws IOException
  {
    HttpsURLConnection c = (HttpsURLConnection)super.openConnection(u);
    // The domain is recorded before getSocketFactory is called, so the factory holds this URL when
    // it supplies the socket factory.
    this.handlerFactory.setCurrentDomain(u);
    c.setSSLSocketFactory(this.handlerFactory.getSocketFactory());
    return c;
  }
}
