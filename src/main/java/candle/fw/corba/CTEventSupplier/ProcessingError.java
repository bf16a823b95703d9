/*
 * CORBA user exception that carries one short error code; ProcessingErrorHelper supplies its
 * repository id and marshals it, and ProcessingErrorHolder carries it through streams and Anys.
 */
package candle.fw.corba.CTEventSupplier;

import org.omg.CORBA.UserException;

public final class ProcessingError extends UserException {

    public short errorCode;

    public ProcessingError() {
        super(ProcessingErrorHelper.id());
    }

    public ProcessingError(short errorCode) {
        this();
        this.errorCode = errorCode;
    }

    /**
     * The message is the repository id, a space, then the reason; with reason "disk full" it reads
     * id() + " disk full".
     */
    public ProcessingError(String reason, short errorCode) {
        super(ProcessingErrorHelper.id() + ' ' + reason);
        this.errorCode = errorCode;
    }

    public String toString() {
        StringBuffer sb = new StringBuffer(
                "exception candle.fw.corba.CTEventSupplier.ProcessingError {");

        sb.append("\n");
        sb.append("short errorCode=");
        sb.append(errorCode);
        sb.append("\n");
        sb.append("}");

        return sb.toString();
    }

    /**
     * Only errorCode is compared, so two instances with different messages but the same code are
     * equal.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (obj instanceof ProcessingError) {
            ProcessingError that = (ProcessingError) obj;
            return errorCode == that.errorCode;
        } else {
            return false;
        }
    }
}
