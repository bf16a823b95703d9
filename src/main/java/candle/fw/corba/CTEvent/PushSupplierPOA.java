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

  public PushSupplier _this(ORB paramORB) {
    return PushSupplierHelper.narrow(super._this_object(paramORB));
  }

  public String[] _all_interfaces(POA paramPOA, byte[] paramArrayOfByte) {
    return __ids;
  }
  private static String[] __ids = { "IDL:candle.com/CTEvent/PushSupplier:1.0" };

  private static Dictionary _methods = new Hashtable();

  static {
    _methods.put("disconnect_push_supplier", new int[] { 0, 0 });
  }

  public OutputStream _invoke(String paramString, InputStream paramInputStream, ResponseHandler paramResponseHandler){
    int[] arrayOfInt = (int[])_methods.get(paramString);
    if (arrayOfInt == null) throw new BAD_OPERATION();
    switch (arrayOfInt[0]) {
    case 0:
      return _invoke(this, arrayOfInt[1], paramInputStream, paramResponseHandler);
    }throw new BAD_OPERATION();
  }

  public static OutputStream _invoke(PushSupplierOperations paramPushSupplierOperations, int paramInt, InputStream paramInputStream, ResponseHandler paramResponseHandler){
    Object localObject = null;
    switch (paramInt) {
    case 0:
      paramPushSupplierOperations.disconnect_push_supplier();
      localObject = paramResponseHandler.createReply();
      break;
    default:
      throw new BAD_OPERATION();
    }

    return (OutputStream)localObject;
  }
}
