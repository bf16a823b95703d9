/*
 * Holds a ServerUnavailable for out and inout parameters and Any insertion. It hands marshalling
 * and its TypeCode to ServerUnavailableHelper.
 */
package candle.fw.corba.CTDataBus;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class ServerUnavailableHolder implements Streamable {

    public ServerUnavailable value;

    public ServerUnavailableHolder() {
    }

    public ServerUnavailableHolder(ServerUnavailable __arg) {
        value = __arg;
    }

    /**
     * Throws MARSHAL when the stream carries a different repository id.
     */
    public void _read(InputStream __in) {
        value = ServerUnavailableHelper.read(__in);
    }

    public void _write(OutputStream __out) {
        ServerUnavailableHelper.write(__out, value);
    }

    public TypeCode _type() {
        return ServerUnavailableHelper.type();
    }
}
