package candle.fw.util;

/** 
 * RuntimeException used to indicate that an identifier was not found.
 */
public class IdentifierNotFoundException extends RuntimeException
{
  /**
   * Unchecked, so methods that throw it need not declare it. The no-argument constructor leaves
   * the message null.
   */
  public final static String copyright = "Licensed Materials-Property of IBM\n5724-C04\nCopyright IBM Corp 1998,2011 All Rights Reserved\nUS Govt Users Restricted Rights-Use,duplication or\ndisclosure restricted by GSA ADP Schedule Contract w/IBM Corp";


  /**
   * Constructor for this object.
   */
  public IdentifierNotFoundException(){}


  /**
   * Constructor for this object.
   * @param message Message describing this exception
   */
  public IdentifierNotFoundException(String message)
  {
    super(message);
  }
}
