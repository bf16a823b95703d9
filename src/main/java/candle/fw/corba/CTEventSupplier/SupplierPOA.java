/*
 * Server-side base class for Supplier servants. The POA calls _invoke with an operation name,
 * which is looked up in a static table and passed to the static _invoke. That method unmarshals
 * the Any argument, calls the subclass's sendEvent and returns an empty reply. _this narrows the
 * servant's own reference to Supplier.
 */
package candle.fw.corba.CTEventSupplier;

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

public abstract class SupplierPOA extends Servant implements InvokeHandler,
        SupplierOperations {

    public Supplier _this() {
        return SupplierHelper.narrow(_this_object());
    }

    public Supplier _this(ORB orb) {
        return SupplierHelper.narrow(_this_object(orb));
    }

    public String[] _all_interfaces(POA poa, byte[] objectId) {
        return __ids;
    }

    private static String[] __ids = { "IDL:candle.com/CTEventSupplier/Supplier:1.0" };

    /**
     * Each entry maps a name to {interface index, method index}: the first picks the case in the
     * instance _invoke, the second the case in the static _invoke.
     */
    private static Dictionary _methods = new Hashtable();
    static {
        _methods.put("sendEvent", new int[] { 0, 0 });
    }

    public OutputStream _invoke(String opName, InputStream _input,
            ResponseHandler rh) {
        int[] op = (int[]) _methods.get(opName);
        if (op == null)
            throw new BAD_OPERATION();

        switch (op[0]) {
        case 0:
            return _invoke(this, op[1], _input, rh);
        }
        throw new BAD_OPERATION();
    }

    public static OutputStream _invoke(SupplierOperations obj, int methodId,
            InputStream _input, ResponseHandler rh) {
        switch (methodId) {
        case 0:
            obj.sendEvent(_input.read_any());
            return rh.createReply();
        }
        throw new BAD_OPERATION();
    }
}
