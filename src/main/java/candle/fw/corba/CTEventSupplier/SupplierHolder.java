/*
 * Streamable holder for a Supplier reference, used for out parameters and Anys; every operation
 * delegates to SupplierHelper.
 */
package candle.fw.corba.CTEventSupplier;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class SupplierHolder implements Streamable {

    public Supplier value;

    public SupplierHolder() {}

    public SupplierHolder(Supplier initial) {
        value = initial;
    }

    public void _read(InputStream _is) {
        // This replaces value with a stub that is narrowed without an _is_a check.
        value = SupplierHelper.read(_is);
    }

    public void _write(OutputStream _os) {
        SupplierHelper.write(_os, value);
    }

    public TypeCode _type() {
        return SupplierHelper.type();
    }
}
