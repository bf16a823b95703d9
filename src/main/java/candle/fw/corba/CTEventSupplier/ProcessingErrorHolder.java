/*
 * Streamable holder that lets a ProcessingError travel as an out parameter or inside an Any;
 * reading, writing and the type code all delegate to ProcessingErrorHelper.
 */
package candle.fw.corba.CTEventSupplier;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class ProcessingErrorHolder implements Streamable {

    public ProcessingError value;

    /**
     * With this constructor, value stays null until it is assigned or _read fills it.
     */
    public ProcessingErrorHolder() {}

    public ProcessingErrorHolder(ProcessingError initial) {
        value = initial;
    }

    public void _read(InputStream _is) {
        value = ProcessingErrorHelper.read(_is);
    }

    public void _write(OutputStream _os) {
        ProcessingErrorHelper.write(_os, value);
    }

    public TypeCode _type() {
        return ProcessingErrorHelper.type();
    }
}
