/*
 * Carries one PushConsumer for out and inout parameters. Marshalling and the TypeCode come from
 * PushConsumerHelper, and a null value is written as a null reference.
 */
package candle.fw.corba.CTEvent;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class PushConsumerHolder
  implements Streamable { public PushConsumer value;

  public PushConsumerHolder() {
  }

  public PushConsumerHolder(PushConsumer initial) { value = initial;
  }

  public void _read(InputStream i) {
    value = PushConsumerHelper.read(i);
  }

  public void _write(OutputStream o) {
    PushConsumerHelper.write(o, value);
  }

  public TypeCode _type() {
    return PushConsumerHelper.type();
  }
}
