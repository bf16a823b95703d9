package candle.fw.corba.CTEvent;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class SupplierNotRegisteredHolder
  implements Streamable { public SupplierNotRegistered value;

  public SupplierNotRegisteredHolder() {
  }

  public SupplierNotRegisteredHolder(SupplierNotRegistered paramSupplierNotRegistered) { value = paramSupplierNotRegistered;
  }

  public void _read(InputStream paramInputStream) {
    value = SupplierNotRegisteredHelper.read(paramInputStream);
  }

  public void _write(OutputStream paramOutputStream) {
    SupplierNotRegisteredHelper.write(paramOutputStream, value);
  }

  public TypeCode _type() {
    return SupplierNotRegisteredHelper.type();
  }
}
