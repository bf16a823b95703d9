package candle.fw.corba.CTEvent;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class PushSupplierHolder
  implements Streamable { public PushSupplier value;

  public PushSupplierHolder() {
  }

  public PushSupplierHolder(PushSupplier paramPushSupplier) { value = paramPushSupplier;
  }

  public void _read(InputStream paramInputStream) {
    value = PushSupplierHelper.read(paramInputStream);
  }

  public void _write(OutputStream paramOutputStream) {
    PushSupplierHelper.write(paramOutputStream, value);
  }

  public TypeCode _type() {
    return PushSupplierHelper.type();
  }
}
