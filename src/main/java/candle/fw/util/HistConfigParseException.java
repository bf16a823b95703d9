/*
 * Checked exception for parse failures that carries, besides message and cause, mutable diagnostic
 * details: a numeric error code, the offending token, its context, min and max bounds as text, and
 * an arbitrary extra object. The constructors set only message and cause. A thrower fills the
 * details through the setters before throwing. Readers get null for any detail left unset, or 0
 * for the code.
 */
package candle.fw.util;

/** 
 *  Class for reporting parser exceptions from the definition of historical queries
 */
public class HistConfigParseException extends Exception
{
  private final static String IBMCopyright = "Licensed Materials-Property of IBM\n5724-C04\nCopyright IBM Corp 1998,2011 All Rights Reserved\nUS Govt Users Restricted Rights-Use,duplication or\ndisclosure restricted by GSA ADP Schedule Contract w/IBM Corp";

  /**
   * Stays 0 unless setErrorCode is called, and 0 matches none of the predefined constants below.
   */
  private int errorCode = 0;
  private String tokenValue = null;
  private String context = null;
  /**
   * Bounds are held as the text the caller supplies, and nothing checks that min is below max.
   */
  private String minValue = null;
  private String maxValue = null;
  private Object additionalData = null;

  //predefined errors that may occur during parsing
  public final static int COLUMN_NAME_TOO_LONG        = -1;
  /**
   * The predefined codes run as distinct negative values from -1 down to -14, so any non-negative
   * code, including the default 0, lies outside this set.
   */
  public final static int INVALID_NUMBER_VALUE        = -2;
  public final static int GENERIC_PARSE_ERROR         = -3;
  public final static int MULTIPLE_GROUPS_DETECTED    = -4;
  public final static int INVALID_DATE_VALUE          = -5;
  public final static int UNSUPPORTED_FUNCTION        = -6;
  public final static int INVALID_ATTRIBUTE_TABLE_COMBO = -7;
  public final static int UNQUOTED_VALUE_IN_LIST      = -8;
  public final static int INVALID_SUBSTR_START_VALUE  = -9;
  public final static int EXTRA_QUOTE_DETECTED        = -10;
  public final static int MISSING_QUOTE_DETECTED      = -11;
  public final static int VALUE_OUTSIDE_RANGE         = -12;
  public final static int STRING_VALUE_TOO_LONG       = -13;
  public final static int INVALID_GROUPS_DETECTED     = -14;

  public HistConfigParseException() 
  {
    super();
  }


  public HistConfigParseException(String s)
  {
    super(s);
  }


  public HistConfigParseException(Throwable cause)
  {
    super(cause);
  }

  public HistConfigParseException(String s, Throwable cause)
  {
    super(s, cause);
  }

  public int getErrorCode()
  {
    return errorCode;
  }

  /**
   * Accepts any int, and nothing checks it against the predefined constants.
   */
  public void setErrorCode(int code)
  {
    this.errorCode = code;
  }

  public String getTokenValue()
  {
    return tokenValue;
  }

  public void setTokenValue(String token)
  {
    this.tokenValue = token;
  }

  public String getContext()
  {
    return context;
  }

  public void setContext(String context)
  {
    this.context = context;
  }

  public String getMinValue()
  {
    return minValue;
  }

  public void setMinValue(String value)
  {
    this.minValue = value;
  }

  public String getMaxValue()
  {
    return maxValue;
  }

  public void setMaxValue(String value)
  {
    this.maxValue = value;
  }

  /**
   * The object is stored as given, and its type is left to the thrower and reader.
   */
  public void setAdditionalData(Object data)
  {
    this.additionalData = data;
  }

  public Object getAdditionalData()
  {
    return additionalData;
  }
}
