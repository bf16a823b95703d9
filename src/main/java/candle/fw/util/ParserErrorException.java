package candle.fw.util;

/**
 * Checked exception thrown by an ExpressionParser when an expression can
 * not be parsed, its message describing the syntax error.
 */
public class ParserErrorException extends Exception
{
  /**
   * Constructor for this object.
   * @param message Message describing the syntax error
   */
  public ParserErrorException(String message)
  {
    // Only the message is kept. No position or cause is attached.
    super(message);
  }
}
