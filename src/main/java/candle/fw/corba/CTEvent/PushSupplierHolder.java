/*
 * Holds one PushSupplier for out and inout parameters. Reading, writing and its TypeCode all go
 * through PushSupplierHelper.
 */
package candle.fw.corba.CTEvent;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class PushSupplierHolder
  implements Streamable { public PushSupplier value;

  public PushSupplierHolder() {
  }

  public PushSupplierHolder(PushSupplier initial) { value = initial;
  }

  public void _read(InputStream i) {
    value = PushSupplierHelper.read(i);
  }

  public void _write(OutputStream o) {
    PushSupplierHelper.write(o, value);
  }

  public TypeCode _type() {
    return PushSupplierHelper.type();
  }
}
