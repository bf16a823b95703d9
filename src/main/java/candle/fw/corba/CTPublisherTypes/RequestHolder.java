/*
 * Wraps a Request in a mutable Streamable so it can travel as an out or inout argument or inside
 * an Any. RequestHelper.insert uses it, and all marshaling goes through RequestHelper.
 */
package candle.fw.corba.CTPublisherTypes;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class RequestHolder implements Streamable {
    public Request value;

    public RequestHolder() {
    }

    public RequestHolder(Request value) {
        this.value = value;
    }

    public void _read(InputStream stream) {
        this.value = RequestHelper.read(stream);
    }

    public void _write(OutputStream stream) {
        RequestHelper.write(stream, this.value);
    }

    public TypeCode _type() {
        return RequestHelper.type();
    }
}
