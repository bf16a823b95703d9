/*
 * The two consumer operations that servants extending PushConsumerPOA implement.
 */
package candle.fw.corba.CTEvent;

import org.omg.CORBA.Any;

public abstract interface PushConsumerOperations
{
  public abstract void push(Any any);

  public abstract void disconnect_push_consumer();
}
