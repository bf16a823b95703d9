package candle.fw.util;

/**
 * Interface representing the expression parser.
 */
public interface ExpressionParser
{
  /**
   * Interface fields are implicitly public static final. The call sequence is setExpression,
   * parse, execute, then getResult or boolResult. parse(String) takes the expression directly.
   * After execute, boolResult is true for any expression other than a logical comparison.
   */
  public final static String copyright = "Licensed Materials-Property of IBM\n5724-C04\nCopyright IBM Corp 1998,2011 All Rights Reserved\nUS Govt Users Restricted Rights-Use,duplication or\ndisclosure restricted by GSA ADP Schedule Contract w/IBM Corp";

  /**
   * Sets the passed in expression to be evaluated when
   * parse is called.
   * @param expression The expression to be parsed.
   */
  void setExpression(String expression);

  /**
   * Turns on, or off, running of syntax checking when execute
   * is called.
   * @param syntaxCheck True indicates that syntax checking should be run, false otherwise
   */
  void setSyntaxCheck(boolean syntaxCheck);

  /**
   * Parses the expression set when setExpression is called.
   * @return True if the expression parsed successfully, false otherwise
   * @throws ParserErrorException This represents the syntax error, e.g. the location, and the bad token
   */
  boolean parse() throws ParserErrorException;

  /**
   * Parses the passed in expression.
   * @return True if the expression parsed successfully, false otherwise
   * @throws ParserErrorException This represents the syntax error, e.g. the location, and the bad token
   */
  boolean parse(String expression) throws ParserErrorException;

  /**
   * Executes the expression.
   * @return True if the execution was successful, false otherwise
   * @throws ParserErrorException If there was an error parsing the expression
   * @see #boolResult
   */
  boolean execute() throws ParserErrorException;

  /**
   * Passes an array of tokens to the expression.
   *
   * @param tokens An array of tokens to be evaluated by the
   * expression
   */
  void recurse(String[] tokens);

  /**
   * Retrieves the results of the last execution. Sequestered as
   * an Object to offer maximum flexibility. Type returned is
   * determined solely by expression being evaluated. 
   * <ul>
   * <li>
   * Math expressions will return Doubles unless the string 
   * concatenation operator is used (eg ':=')
   * </li>
   * <li>
   * Logical comparisons will return booleans
   * </li>
   * <li>
   * String functions return Strings
   * </li>
   * </ul>
   * @return The result of the expression
   * @see #execute
   */
  Object getResult();

  /**
   * Returns a boolean version of the results returned by <code>getResult()</code>
   * <ul>
   * <li>for logical comparisons, returns the comparison value</li>
   * <li>for all other expressions, returns true</li>
   * </ul>
   * @return the results of the expression execution as a boolean
   * @see #execute
   * @see #getResult
   */
  boolean boolResult();
}
