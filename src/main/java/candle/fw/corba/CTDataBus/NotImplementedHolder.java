/*
 * Carries a NotImplemented value for out and inout parameters and for Any insertion. It hands
 * reading, writing and its TypeCode to NotImplementedHelper.
 */
package candle.fw.corba.CTDataBus;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class NotImplementedHolder implements Streamable {

    public NotImplemented value;

    public NotImplementedHolder() {
    }

    public NotImplementedHolder(NotImplemented __arg) {
        value = __arg;
    }

    /**
     * Replaces value with a new instance, and throws MARSHAL if the stream holds another
     * repository id.
     */
    public void _read(InputStream __in) {
        value = NotImplementedHelper.read(__in);
    }

    public void _write(OutputStream __out) {
        NotImplementedHelper.write(__out, value);
    }

    public TypeCode _type() {
        return NotImplementedHelper.type();
    }
}
