/*
 * Holds a Query reference for out and inout parameters. It hands reading, writing and its TypeCode
 * to QueryHelper.
 */
package candle.fw.corba.CTDataBus;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class QueryHolder implements Streamable {

    public Query value;

    public QueryHolder() {
    }

    public QueryHolder(Query __arg) {
        value = __arg;
    }

    /**
     * Reads the reference through QueryHelper.read, which narrows it without an _is_a check.
     */
    public void _read(InputStream __in) {
        value = QueryHelper.read(__in);
    }

    public void _write(OutputStream __out) {
        QueryHelper.write(__out, value);
    }

    public TypeCode _type() {
        return QueryHelper.type();
    }
}
