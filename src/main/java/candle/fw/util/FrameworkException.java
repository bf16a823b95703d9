/*
 * Checked exception that carries an integer error code alongside the usual message. The code stays
 * 0 unless a constructor taking it is used, and getErrorCode reads it back. The nested ErrorCodes
 * interface declares no constants.
 */
package candle.fw.util;

/**
 * An exception used in the Framework.
 */
public class FrameworkException extends java.lang.Exception
{
  /**
   * Error codes.
   */
  public static interface ErrorCodes
  {
  }


  public final static String copyright = "Licensed Materials-Property of IBM\n5724-C04\nCopyright IBM Corp 1998,2011 All Rights Reserved\nUS Govt Users Restricted Rights-Use,duplication or\ndisclosure restricted by GSA ADP Schedule Contract w/IBM Corp";


  private int errorCode = 0;


  public FrameworkException()
  {
    super();
  }


  public FrameworkException(String message)
  {
    super(message);
  }


  /**
   * Only the code is recorded here, so getMessage returns null.
   */
  public FrameworkException(int errorCode)
  {
    this.errorCode = errorCode;
  }


  public FrameworkException(int errorCode, String message)
  {
    super(message);
    this.errorCode = errorCode;
  }


  public int getErrorCode()
  {
    return errorCode;
  }
}
