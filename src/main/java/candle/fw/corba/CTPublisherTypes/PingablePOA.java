/*
 * Server-side skeleton base for Pingable servants: it reports the Pingable repository id, turns
 * the servant into a narrowed reference, and routes incoming requests by operation name through a
 * lookup table.
 */
package candle.fw.corba.CTPublisherTypes;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.portable.InvokeHandler;

public abstract class PingablePOA extends org.omg.PortableServer.Servant
    implements InvokeHandler, PingableOperations
{

    /**
     * Narrows the servant's activated reference with the checked narrow.
     */
    public Pingable _this() {
        return PingableHelper.narrow(super._this_object());
    }

    public Pingable _this(org.omg.CORBA.ORB  orb) {
        return PingableHelper.narrow(super._this_object(orb));
    }

    public String[] _all_interfaces(org.omg.PortableServer.POA poa, byte[] objid) {
        return __ids;
    }

    private static String[] __ids = new String[] {
        "IDL:candle.com/CTPublisherTypes/Pingable:1.0"};

    /**
     * Maps operation names to int pairs of interface index and method index. Nothing is added to
     * it here, so every lookup misses.
     */
    private static java.util.Dictionary _methods = new java.util.Hashtable();

    public org.omg.CORBA.portable.OutputStream _invoke(
        String opName,
        org.omg.CORBA.portable.InputStream in,
        org.omg.CORBA.portable.ResponseHandler rh)
    {
        // An unknown name gets BAD_OPERATION. While the table is empty, every name is unknown.
        int[] methodInfo = (int[]) _methods.get(opName);

        if(methodInfo == null) throw new BAD_OPERATION();

        switch(methodInfo[0]) {
            case 0: return _invoke(this, methodInfo[1], in, rh);
            default: throw new BAD_OPERATION();
        }
    }

    // The interface declares no operations, so there is nothing to dispatch.
    public static org.omg.CORBA.portable.OutputStream _invoke(
        PingableOperations target,
        int methodIndex,
        org.omg.CORBA.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler rh)
    {
        return null;
    }
}
