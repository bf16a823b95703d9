/*
 * Holds one SupplierNotRegistered for streaming through SupplierNotRegisteredHelper. Only the
 * repository id is written, so _write works even when value is null. _read yields a new instance
 * or throws MARSHAL.
 */
package candle.fw.corba.CTEvent;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class SupplierNotRegisteredHolder
  implements Streamable { public SupplierNotRegistered value;

  public SupplierNotRegisteredHolder() {
  }

  public SupplierNotRegisteredHolder(SupplierNotRegistered initial) { value = initial;
  }

  public void _read(InputStream i) {
    value = SupplierNotRegisteredHelper.read(i);
  }

  public void _write(OutputStream o) {
    SupplierNotRegisteredHelper.write(o, value);
  }

  public TypeCode _type() {
    return SupplierNotRegisteredHelper.type();
  }
}
