/*
 * Base for supplier servants. The ORB hands _invoke an operation name, the name is resolved
 * through a table to an index, and the index is run on this servant. Subclasses only implement
 * disconnect_push_supplier.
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

public abstract class PushSupplierPOA extends Servant
  implements InvokeHandler, PushSupplierOperations
{
  public PushSupplier _this() { return PushSupplierHelper.narrow(super._this_object()); }

  public PushSupplier _this(ORB orb) {
    return PushSupplierHelper.narrow(super._this_object(orb));
  }

  public String[] _all_interfaces(POA poa, byte[] objectId) {
    return __ids;
  }
  private static String[] __ids = { "IDL:candle.com/CTEvent/PushSupplier:1.0" };

  /**
   * Maps an operation name to {group, index}. An unknown name makes _invoke throw BAD_OPERATION.
   */
  private static Dictionary _methods = new Hashtable();

  static {
    _methods.put("disconnect_push_supplier", new int[] { 0, 0 });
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
   * Usable with any PushSupplierOperations implementation. The reply is created only after
   * disconnect_push_supplier returns, so a thrown exception leaves no reply behind.
   */
  public static OutputStream _invoke(PushSupplierOperations impl, int methodId, InputStream in, ResponseHandler rh){
    OutputStream out = null;
    switch (methodId) {
    case 0:
      impl.disconnect_push_supplier();
      out = rh.createReply();
      break;
    default:
      throw new BAD_OPERATION();
    }

    return out;
  }
}
