package candle.fw.corba;

/**
 * Holds what the process knows of the server's ORB objects.
 */
public class ORBHolder
{
  /**
   * The string form of the server's pingable object, as the session call gave it.
   */
  public static String pingableObjectIORString = null;
}
