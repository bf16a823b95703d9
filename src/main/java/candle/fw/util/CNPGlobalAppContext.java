package candle.fw.util;

import java.util.Hashtable;

/**
 * The application's settings, shared by the whole process. A setting that
 * the application has not put is looked up in the system properties.
 */
public class CNPGlobalAppContext
{
  /**
   * The Hashtable is shared by all threads. It holds no nulls, so putting a null name or value
   * throws NullPointerException.
   */
  private static final Hashtable properties = new Hashtable();


  /**
   * @param name the setting's name
   * @return the setting put by the application, else the system property, else null
   */
  public static String getProperty(String name)
  {
    String value = (String) properties.get(name);
    // A setting put by the application hides a system property of the same name.
    return (value != null) ? value : System.getProperty(name);
  }


  /**
   * @param name the setting's name
   * @param defaultValue the value when the setting is nowhere
   */
  public static String getProperty(String name, String defaultValue)
  {
    String value = getProperty(name);
    return (value != null) ? value : defaultValue;
  }


  public static void putProperty(String name, String value)
  {
    properties.put(name, value);
  }
}
