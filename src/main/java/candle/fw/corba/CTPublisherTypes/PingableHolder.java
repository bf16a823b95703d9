/*
 * Wraps a Pingable reference in a mutable Streamable so it can be passed as an out or inout
 * argument or placed in an Any. Reading, writing and the TypeCode all come from PingableHelper.
 */
package candle.fw.corba.CTPublisherTypes;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class PingableHolder implements Streamable {
    public Pingable value;

    public PingableHolder() {
    }

    public PingableHolder(Pingable value) {
        this.value = value;
    }

    public void _read(InputStream stream) {
        this.value = PingableHelper.read(stream);
    }

    public void _write(OutputStream stream) {
        PingableHelper.write(stream, this.value);
    }

    public TypeCode _type() {
        return PingableHelper.type();
    }
}
