/*
 * Server-side skeleton for Manager: the ORB calls _invoke with an operation name, the name maps to
 * a method index, and the static _invoke decodes arguments in IDL order, calls a ManagerOperations
 * implementation, and writes the reply. A declared user exception becomes an exception reply
 * written by its helper. An unknown name or index raises BAD_OPERATION. Subclasses supply the
 * seven operations.
 */
package candle.fw.corba.CTEvent;

import candle.fw.corba.CTProperty.PropertySequenceHelper;
import candle.fw.corba.CTProperty.PropertySequenceListHelper;

/**
 * Interface definition: Manager 
 */
public abstract class ManagerPOA
        extends org.omg.PortableServer.Servant
    implements org.omg.CORBA.portable.InvokeHandler, ManagerOperations
{
    public Manager _this()
    {
        // _this_object activates or looks up this servant's reference, and the checked narrow
        // turns it into a Manager.
        return ManagerHelper.narrow(super._this_object());
    }

    public Manager _this(org.omg.CORBA.ORB orb)
    {
        return ManagerHelper.narrow(super._this_object(orb));
    }

    public String[] _all_interfaces(org.omg.PortableServer.POA poa, byte[] objectId)
    {
        // Every POA and object id gets the same single repository id.
        return __ids;
    }

    /**
     * Must list the same repository id as ManagerHelper.id() for _is_a checks to succeed.
     */
    private static java.lang.String[] __ids = {
        "IDL:candle.com/CTEvent/Manager:1.0"
    };

    // operation name -> {interface index, method index}
    private static java.util.Dictionary _methods = new java.util.Hashtable();
    static
    {
        _methods.put("registerEventSupplier", new int[]{0, 0});
        _methods.put("deregisterEventSupplier", new int[]{0, 1});
        _methods.put("getEventSupplierList", new int[]{0, 2});
        _methods.put("attachEventConsumer", new int[]{0, 3});
        _methods.put("attachEventConsumerWithConstraints", new int[]{0, 4});
        _methods.put("detachEventConsumer", new int[]{0, 5});
        _methods.put("getEventTypeDescription", new int[]{0, 6});
    }

    public org.omg.CORBA.portable.OutputStream _invoke(java.lang.String name, org.omg.CORBA.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler rh)
    {
        // The Hashtable is filled once in the static block and only read afterwards.
        int[] method = (int[])_methods.get(name);
        if (method == null){
            throw new org.omg.CORBA.BAD_OPERATION();
        }

        org.omg.CORBA.portable.OutputStream out = null;
        // Index 0 is the only interface; any other value is refused.
        switch (method[0])
        {
        case 0: // Manager
            out = _invoke(this, method[1], in, rh);
            break;
        default:
            throw new org.omg.CORBA.BAD_OPERATION();
        }

        return out;
    }

    /**
     * Static so any ManagerOperations can be served through it, not only a subclass of this
     * servant.
     */
    public static org.omg.CORBA.portable.OutputStream _invoke(ManagerOperations impl, int methodId, org.omg.CORBA.portable.InputStream _input, org.omg.CORBA.portable.ResponseHandler rh)
    {
        org.omg.CORBA.portable.OutputStream out = null;
        switch (methodId)
        {
        case 0: // registerEventSupplier
        {
            try
            {
                // The out parameter is not read from the request; it starts at 0 and the
                // implementation sets it.
                org.omg.CORBA.IntHolder supplierAddressId = new org.omg.CORBA.IntHolder();
                java.lang.String propsetId = _input.read_string();
                candle.fw.corba.CTProperty.Property[] properties = PropertySequenceHelper.read(_input);
                candle.fw.corba.CTProperty.Property[] constraints = PropertySequenceHelper.read(_input);
                candle.fw.corba.CTEvent.Channel _result = impl.registerEventSupplier(supplierAddressId, propsetId, properties, constraints);
                // The reply stream is created only after the call succeeds, so a thrown user
                // exception gets an exception reply in its place.
                out = rh.createReply();
                ChannelHelper.write(out, _result);
                // Out parameters follow the return value in the reply, so this write must stay
                // after the Channel.
                out.write_ulong(supplierAddressId.value);
            }
            catch (candle.fw.corba.CTEvent.ProcessingError _except)
            {
                out = rh.createExceptionReply();
                ProcessingErrorHelper.write(out, _except);
            }
            break;
        }
        case 1: // deregisterEventSupplier
        {
            try
            {
                // The ulong arrives in a Java int, so a value above 2147483647 shows up negative,
                // for example 4294967295 becomes -1.
                int supplierAddressId = _input.read_ulong();
                impl.deregisterEventSupplier(supplierAddressId);
                // A void operation replies with an empty body.
                out = rh.createReply();
            }
            catch (candle.fw.corba.CTEvent.ProcessingError _except)
            {
                out = rh.createExceptionReply();
                ProcessingErrorHelper.write(out, _except);
            }
            break;
        }
        case 2: // getEventSupplierList
        {
            try
            {
                candle.fw.corba.CTProperty.Property[] constraints = PropertySequenceHelper.read(_input);
                candle.fw.corba.CTProperty.Property[][] _result = impl.getEventSupplierList(constraints);
                out = rh.createReply();
                PropertySequenceListHelper.write(out, _result);
            }
            catch (candle.fw.corba.CTEvent.ProcessingError _except)
            {
                out = rh.createExceptionReply();
                ProcessingErrorHelper.write(out, _except);
            }
            break;
        }
        case 3: // attachEventConsumer
        {
            try
            {
                java.lang.String propsetId = _input.read_string();
                java.lang.String rdp = _input.read_string();
                candle.fw.corba.CTProperty.Property[][] _result = impl.attachEventConsumer(propsetId, rdp);
                out = rh.createReply();
                PropertySequenceListHelper.write(out, _result);
            }
            catch (candle.fw.corba.CTEvent.ProcessingError _except)
            {
                out = rh.createExceptionReply();
                ProcessingErrorHelper.write(out, _except);
            }
            catch (candle.fw.corba.CTEvent.SupplierNotRegistered _except)
            {
                out = rh.createExceptionReply();
                SupplierNotRegisteredHelper.write(out, _except);
            }
            break;
        }
        case 4: // attachEventConsumerWithConstraints
        {
            try
            {
                java.lang.String propsetId = _input.read_string();
                java.lang.String rdp = _input.read_string();
                // The arguments are read in declaration order: propsetId, rdp, then the constraint
                // sequence.
                candle.fw.corba.CTProperty.Property[] constraints = PropertySequenceHelper.read(_input);
                candle.fw.corba.CTProperty.Property[][] _result = impl.attachEventConsumerWithConstraints(propsetId, rdp, constraints);
                out = rh.createReply();
                PropertySequenceListHelper.write(out, _result);
            }
            catch (candle.fw.corba.CTEvent.ProcessingError _except)
            {
                out = rh.createExceptionReply();
                ProcessingErrorHelper.write(out, _except);
            }
            catch (candle.fw.corba.CTEvent.SupplierNotRegistered _except)
            {
                out = rh.createExceptionReply();
                SupplierNotRegisteredHelper.write(out, _except);
            }
            break;
        }
        case 5: // detachEventConsumer
        {
            try
            {
                java.lang.String rdp = _input.read_string();
                impl.detachEventConsumer(rdp);
                out = rh.createReply();
            }
            catch (candle.fw.corba.CTEvent.ProcessingError _except)
            {
                out = rh.createExceptionReply();
                ProcessingErrorHelper.write(out, _except);
            }
            break;
        }
        case 6: // getEventTypeDescription
        {
            try
            {
                java.lang.String propsetId = _input.read_string();
                candle.fw.corba.CTProperty.Property[][] _result = impl.getEventTypeDescription(propsetId);
                out = rh.createReply();
                PropertySequenceListHelper.write(out, _result);
            }
            catch (candle.fw.corba.CTEvent.ProcessingError _except)
            {
                out = rh.createExceptionReply();
                ProcessingErrorHelper.write(out, _except);
            }
            catch (candle.fw.corba.CTEvent.SupplierNotRegistered _except)
            {
                out = rh.createExceptionReply();
                SupplierNotRegisteredHelper.write(out, _except);
            }
            break;
        }
        default:
            // Reached only if the table maps a name to an index past 6.
            throw new org.omg.CORBA.BAD_OPERATION();
        }

        return out;
    }

}
