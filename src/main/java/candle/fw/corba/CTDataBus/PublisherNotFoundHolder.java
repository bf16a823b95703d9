/*
 * Holds a PublisherNotFound for out and inout parameters and Any insertion. It hands marshalling
 * and its TypeCode to PublisherNotFoundHelper.
 */
package candle.fw.corba.CTDataBus;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class PublisherNotFoundHolder implements Streamable {

    public PublisherNotFound value;

    public PublisherNotFoundHolder() {
    }

    public PublisherNotFoundHolder(PublisherNotFound __arg) {
        value = __arg;
    }

    /**
     * Throws MARSHAL if the stream starts with a different repository id.
     */
    public void _read(InputStream __in) {
        value = PublisherNotFoundHelper.read(__in);
    }

    public void _write(OutputStream __out) {
        PublisherNotFoundHelper.write(__out, value);
    }

    public TypeCode _type() {
        return PublisherNotFoundHelper.type();
    }
}
