// Stand-in for the portal server's REST data bus (a host this machine lacks): serves
// POST /TEPSREST/JSONDataBus on 127.0.0.1 as DataBusProxy calls it, from a data file.
package portal;

import com.ibm.TEPS.JSON.Any;
import com.ibm.TEPS.JSON.AnyHelper;
import com.ibm.TEPS.JSON.CTDataBus.NoMoreData;
import com.ibm.TEPS.JSON.CTDataBus.NoMoreDataHelper;
import com.ibm.TEPS.JSON.CTDataBus.ProcessingError;
import com.ibm.TEPS.JSON.CTDataBus.ProcessingErrorHelper;
import com.ibm.TEPS.JSON.CTDataBus.PublisherNotFound;
import com.ibm.TEPS.JSON.CTDataBus.PublisherNotFoundHelper;
import com.ibm.TEPS.JSON.CTProperty.Property;
import com.ibm.TEPS.JSON.CTProperty.PropertyHelper;
import com.ibm.TEPS.JSON.CTUtility.AnySequenceHelper;
import com.ibm.TEPS.REST.Client.Encoder;
import com.ibm.json.java.JSON;
import com.ibm.json.java.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import candle.fw.model.PropertySet;

/**
 * The data file is a properties file:
 * <pre>
 * user.NAME=PASSWORD            a user who may log in
 * token.LtpaToken2=VALUE        a token cookie that counts as a login (LtpaToken2 or LtpaToken)
 * pingable=TEXT                 the pingable object string the session call gives
 * table.ID.columns=A,B,C        the table that object id ID names
 * table.ID.row.1=a1,b1,c1       its rows, numbered from 1
 * table.ID.delay=MILLISECONDS   its results come only through the sync call, after this delay
 * </pre>
 * Start: java -cp ... portal.PortalServer PORT DATAFILE [KEYSTORE PASSWORD] (https with a keystore).
 */
public class PortalServer
{
  private static final String PATH = "/TEPSREST/JSONDataBus";
  private static final int QUERY_TYPE = 30;

  private final Properties data;
  private final HttpServer server;
  private final Map<String, String> sessions = Collections.synchronizedMap(new HashMap<>());
  private final Map<String, List<PropertySet>> queries = Collections.synchronizedMap(new HashMap<>());
  /** results not ready when their call returned, by call id, each with the time it is ready */
  private final Map<String, Object[]> pending = Collections.synchronizedMap(new HashMap<>());
  /** the call ids named in CALLDONE, in order */
  public final List<String> done = Collections.synchronizedList(new ArrayList<>());

  public PortalServer(int port, String dataFile, String keystore, String password) throws Exception
  {
    data = new Properties();
    try (InputStream in = new FileInputStream(dataFile))
    {
      data.load(in);
    }
    InetSocketAddress address = new InetSocketAddress(InetAddress.getLoopbackAddress(), port);
    if (keystore == null)
      server = HttpServer.create(address, 0);
    else
    {
      KeyStore keys = KeyStore.getInstance("PKCS12");
      try (InputStream in = new FileInputStream(keystore))
      {
        keys.load(in, password.toCharArray());
      }
      KeyManagerFactory factory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
      factory.init(keys, password.toCharArray());
      SSLContext context = SSLContext.getInstance("TLS");
      context.init(factory.getKeyManagers(), null, null);
      HttpsServer https = HttpsServer.create(address, 0);
      https.setHttpsConfigurator(new HttpsConfigurator(context));
      server = https;
    }
    server.createContext(PATH, this::handle);
    server.setExecutor(Executors.newCachedThreadPool());
    server.start();
  }

  public int getPort()
  {
    return server.getAddress().getPort();
  }

  public void stop()
  {
    server.stop(0);
  }

  public static void main(String[] args) throws Exception
  {
    PortalServer server = new PortalServer(Integer.parseInt(args[0]), args[1],
        args.length > 3 ? args[2] : null, args.length > 3 ? args[3] : null);
    System.out.println("portal server stand-in on 127.0.0.1:" + server.getPort());
  }

  private void handle(HttpExchange exchange) throws IOException
  {
    try
    {
      Map<String, String> query = new HashMap<>();
      String raw = exchange.getRequestURI().getRawQuery();
      for (String pair : (raw == null) ? new String[0] : raw.split("&"))
      {
        String[] kv = pair.split("=", 2);
        String key = URLDecoder.decode(kv[0], "UTF-8");
        String value = URLDecoder.decode(kv.length > 1 ? kv[1] : "", "UTF-8");
        if (key.equals("CALLDONE"))
        {
          done.add(value);
          pending.remove(value);
        }
        else
          query.put(key, value);
      }
      String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
      if (!"POST".equals(exchange.getRequestMethod()) || !login(exchange))
      {
        exchange.getResponseHeaders().add("WWW-Authenticate", "Basic realm=\"portal\"");
        exchange.sendResponseHeaders(401, -1);
        return;
      }
      JSONObject answer = answer(exchange, query, body.isEmpty() ? null : (JSONObject) JSON.parse(body));
      byte[] out = answer.serialize().getBytes(StandardCharsets.UTF_8);
      exchange.getResponseHeaders().add("Content-Type", "application/json; charset=UTF-8");
      exchange.sendResponseHeaders(200, out.length);
      try (OutputStream os = exchange.getResponseBody())
      {
        os.write(out);
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
      exchange.sendResponseHeaders(500, -1);
    }
    finally
    {
      exchange.close();
    }
  }

  /**
   * @return true when the request carries the session cookie, a listed token, or a user's credentials
   */
  private boolean login(HttpExchange exchange)
  {
    String user = null;
    for (String header : exchange.getRequestHeaders().getOrDefault("Cookie", List.of()))
      for (String cookie : header.split(";"))
      {
        String[] kv = cookie.trim().split("=", 2);
        if (kv.length < 2)
          continue;
        if (kv[0].equals("JSESSIONID") && sessions.containsKey(kv[1]))
          return true;
        if (kv[0].startsWith("LtpaToken") && kv[1].equals(data.getProperty("token." + kv[0])))
          user = kv[0];
      }
    String authorization = exchange.getRequestHeaders().getFirst("Authorization");
    if (user == null && authorization != null && authorization.startsWith("Basic "))
    {
      String[] credentials = new String(Base64.getDecoder().decode(authorization.substring(6)),
          StandardCharsets.UTF_8).split(":", 2);
      if (credentials.length == 2 && credentials[1].equals(data.getProperty("user." + credentials[0])))
        user = credentials[0];
    }
    if (user == null)
      return false;
    String session = UUID.randomUUID().toString();
    sessions.put(session, user);
    exchange.getResponseHeaders().add("Set-Cookie", "JSESSIONID=" + session + "; Path=/");
    return true;
  }

  private JSONObject answer(HttpExchange exchange, Map<String, String> query, JSONObject request) throws Exception
  {
    String callId = query.get("CALLID");
    JSONObject answer = new JSONObject();
    switch (Integer.parseInt(query.get("CALLTYPE")))
    {
    case 0:
      synchronized (pending)
      {
        for (Map.Entry<String, Object[]> entry : pending.entrySet())
          if ((Long) entry.getValue()[0] <= System.currentTimeMillis())
            answer.put(entry.getKey(), entry.getValue()[1]);
      }
      break;
    case 1:
      String objectId = query.get("-2003");
      String columns = data.getProperty("table." + objectId + ".columns");
      Object result;
      if (columns == null)
        result = exception(new PublisherNotFound("no table " + objectId));
      else
      {
        List<PropertySet> rows = new ArrayList<>();
        String[] names = columns.split(",");
        for (int i = 1; data.getProperty("table." + objectId + ".row." + i) != null; i++)
        {
          String[] values = data.getProperty("table." + objectId + ".row." + i).split(",", -1);
          PropertySet row = new PropertySet();
          for (int c = 0; c < names.length; c++)
            row.putProperty(names[c].trim(), (c < values.length) ? values[c].trim() : "");
          rows.add(row);
        }
        String refId = UUID.randomUUID().toString();
        queries.put(refId, rows);
        JSONObject ref = new JSONObject();
        ref.put("KFWEXTTYPE", QUERY_TYPE);
        ref.put("refId", refId);
        result = ref;
      }
      long delay = Long.parseLong(data.getProperty("table." + objectId + ".delay", "0"));
      if (delay > 0)
        pending.put(callId, new Object[] {System.currentTimeMillis() + delay, result});
      else
        answer.put(callId, result);
      break;
    case 2:
      List<PropertySet> rows = queries.get(query.get("refId"));
      int position = Integer.parseInt(query.get("position"));
      if (rows == null)
        answer.put(callId, exception(new ProcessingError("unknown query", (short) 0)));
      else if (position >= rows.size() && position > 0)
        answer.put(callId, exception(new NoMoreData()));
      else
      {
        int end = Math.min(rows.size(), position + Integer.parseInt(query.get("pullSize")));
        Any[] page = new Any[end - position];
        for (int i = position; i < end; i++)
          page[i - position] = Encoder.objectToAny(rows.get(i), false);
        JSONObject pageData = new JSONObject();
        AnySequenceHelper.write(pageData, page);
        JSONObject pull = new JSONObject();
        pull.put("KFWEXTTYPE", AnySequenceHelper.type());
        pull.put("pullTotal", rows.size());
        pull.put("pullMore", end < rows.size());
        pull.put("pullData", pageData);
        answer.put(callId, pull);
      }
      break;
    case 3:
      queries.remove(query.get("refId"));
      Any doneAny = new Any();
      PropertyHelper.insert(doneAny, new Property("CALLDONE", anyOf(query.get("refId"))));
      answer.put(callId, AnyHelper.write(doneAny));
      break;
    case 4:
      JSONObject context = new JSONObject();
      context.put("-12001", data.getProperty("pingable", ""));
      JSONObject session = new JSONObject();
      session.put("-2011", context);
      answer.put("", session);
      break;
    case 5:
      for (String header : exchange.getRequestHeaders().getOrDefault("Cookie", List.of()))
        for (String cookie : header.split(";"))
          if (cookie.trim().startsWith("JSESSIONID="))
            sessions.remove(cookie.trim().substring("JSESSIONID=".length()));
      break;
    }
    return answer;
  }

  private static Any anyOf(String text)
  {
    Any any = new Any();
    any.insert_String(text);
    return any;
  }

  private static Object exception(Exception e)
  {
    Any any = new Any();
    if (e instanceof PublisherNotFound)
      PublisherNotFoundHelper.insert(any, (PublisherNotFound) e);
    else if (e instanceof NoMoreData)
      NoMoreDataHelper.insert(any, (NoMoreData) e);
    else
      ProcessingErrorHelper.insert(any, (ProcessingError) e);
    return AnyHelper.write(any);
  }
}
