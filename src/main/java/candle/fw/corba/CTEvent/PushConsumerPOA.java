/*
 * Server-side base for consumer servants. The ORB calls _invoke with an operation name, which is
 * looked up as an index and dispatched to push or disconnect_push_consumer on this servant.
 * Subclasses supply both operations.
 */
package candle.fw.corba.CTEvent;

import java.util.Dictionary;
import java.util.Hashtable;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.InvokeHandler;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.Servant;

public abstract class PushConsumerPOA extends Servant
  implements InvokeHandler, PushConsumerOperations
{
  public PushConsumer _this() { return PushConsumerHelper.narrow(super._this_object()); }

  public PushConsumer _this(ORB orb) {
    return PushConsumerHelper.narrow(super._this_object(orb));
  }

  public String[] _all_interfaces(POA poa, byte[] objectId) {
    return __ids;
  }
  private static String[] __ids = { "IDL:candle.com/CTEvent/PushConsumer:1.0" };

  /**
   * Maps each operation name to {group, index}. Only group 0 is used, and the index picks the case
   * in the static _invoke.
   */
  private static Dictionary _methods = new Hashtable();

  static {
    _methods.put("push", new int[] { 0, 0 });
    _methods.put("disconnect_push_consumer", new int[] { 0, 1 });
  }

  public OutputStream _invoke(String name, InputStream in, ResponseHandler rh){
    int[] method = (int[])_methods.get(name);
    if (method == null) throw new BAD_OPERATION();
    switch (method[0]) {
    case 0:
      return _invoke(this, method[1], in, rh);
    }throw new BAD_OPERATION();
  }

  /**
   * Static, so it can dispatch to any PushConsumerOperations, not only this servant. The reply is
   * created after the call, so an exception from the implementation propagates before any reply
   * exists.
   */
  public static OutputStream _invoke(PushConsumerOperations impl, int methodId, InputStream in, ResponseHandler rh)
  {
    OutputStream out = null;
    switch (methodId) {
    case 0:
      impl.push(in.read_any());
      out = rh.createReply();
      break;
    case 1:
      impl.disconnect_push_consumer();
      out = rh.createReply();
      break;
    default:
      throw new BAD_OPERATION();
    }

    return out;
  }
}
