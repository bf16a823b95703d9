/*
 * Holds a ProcessingError for out and inout parameters and Any insertion, and hands marshalling
 * and its TypeCode to ProcessingErrorHelper.
 */
package candle.fw.corba.CTDataBus;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class ProcessingErrorHolder implements Streamable {

    public ProcessingError value;

    public ProcessingErrorHolder() {
    }

    public ProcessingErrorHolder(ProcessingError __arg) {
        value = __arg;
    }

    /**
     * Reads the repository id and then the short. A wrong id throws MARSHAL and leaves value
     * unchanged.
     */
    public void _read(InputStream __in) {
        value = ProcessingErrorHelper.read(__in);
    }

    public void _write(OutputStream __out) {
        ProcessingErrorHelper.write(__out, value);
    }

    public TypeCode _type() {
        return ProcessingErrorHelper.type();
    }
}
