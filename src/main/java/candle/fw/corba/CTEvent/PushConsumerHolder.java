package candle.fw.corba.CTEvent;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class PushConsumerHolder
  implements Streamable { public PushConsumer value;

  public PushConsumerHolder() {
  }

  public PushConsumerHolder(PushConsumer paramPushConsumer) { value = paramPushConsumer;
  }

  public void _read(InputStream paramInputStream) {
    value = PushConsumerHelper.read(paramInputStream);
  }

  public void _write(OutputStream paramOutputStream) {
    PushConsumerHelper.write(paramOutputStream, value);
  }

  public TypeCode _type() {
    return PushConsumerHelper.type();
  }
}
