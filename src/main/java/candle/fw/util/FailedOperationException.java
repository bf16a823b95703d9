package candle.fw.util;

/**
 * RuntimeException used to indicate that an operation has taken
 * place, but failed during execution.
 */
public class FailedOperationException extends RuntimeException
{
  public final static String copyright = "Licensed Materials-Property of IBM\n5724-C04\nCopyright IBM Corp 1998,2011 All Rights Reserved\nUS Govt Users Restricted Rights-Use,duplication or\ndisclosure restricted by GSA ADP Schedule Contract w/IBM Corp";


  /**
   * Kept apart from the Throwable cause. The constructors never pass it to super, so getCause()
   * returns null and callers must use getOriginatingException.
   */
  private Exception originatingException = null;


  /**
   * Constructor for this object.
   */
  public FailedOperationException(){}


  /**
   * Constructor for this object.
   * @param message description about the failed operation
   */
  public FailedOperationException(String message)
  {
    super(message);
  }


    /**
   * Constructor for this object.  Used to encapsulate the originating
   * exception.
   * @param message description about the failed operation
   * @param e exception this one is wrapping
   */
  public FailedOperationException(String message, Exception e)
  {
    // Only the message reaches the superclass; e is stored separately.
    super(message);
    originatingException = e;
  }


  public Exception getOriginatingException()
  {
    return originatingException;
  }
}
