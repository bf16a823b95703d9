/*
 * A CORBA user exception that carries one short error code. Its message is the repository id from
 * ProcessingErrorHelper, followed by a space and the reason when one is given.
 */
package candle.fw.corba.CTDataBus;

import org.omg.CORBA.UserException;

public final class ProcessingError extends UserException {

    public short errorCode;

    public ProcessingError() {
        super(ProcessingErrorHelper.id());
    }

    public ProcessingError(short _errorCode) {
        super(ProcessingErrorHelper.id());
        errorCode = _errorCode;
    }

    public ProcessingError(String _reason, short _errorCode) {
        super(ProcessingErrorHelper.id() + " " + _reason);
        errorCode = _errorCode;
    }

    /**
     * Shows only the error code; the reason passed to the constructor is left out.
     */
    public String toString() {
        StringBuffer str = new StringBuffer("exception candle.fw.corba.CTDataBus.ProcessingError {");
        str.append("\n");
        str.append("short errorCode=");
        str.append(errorCode);
        str.append("\n");
        str.append("}");
        return str.toString();
    }

    /**
     * Two instances are equal when their error codes match, whatever their messages say.
     */
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof ProcessingError)) {
            return false;
        }
        final ProcessingError that = (ProcessingError) obj;
        return errorCode == that.errorCode;
    }
}
