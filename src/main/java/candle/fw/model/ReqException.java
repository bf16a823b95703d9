package candle.fw.model;

/**
 * Exception thrown when a request to a server fails.
 */
public class ReqException extends Exception
{
  public ReqException(String message)
  {
    // Only the message is kept. No cause is attached.
    super(message);
  }
}
