/*
 * Declared user exception for Manager operations; its message is the repository id, followed by
 * the reason when one is given.
 */
package candle.fw.corba.CTEvent;

/**
 * Exception class: ProcessingError
 */
public final class ProcessingError extends org.omg.CORBA.UserException
{
    public ProcessingError()
    {
        super(ProcessingErrorHelper.id());
    }

    public ProcessingError(String reason)
    {
        super(ProcessingErrorHelper.id() + " " + reason);
    }

    public String toString()
    {
        // Prints the fixed text with empty braces; the reason does not appear.
        return new StringBuffer("exception candle.fw.corba.CTEvent.ProcessingError {").append("}").toString();
    }

}
