/*
 * Client proxy for Supplier. When the target is remote, sendEvent marshals the Any into a request;
 * when it is in this process, sendEvent calls the servant directly. A remote call is sent again
 * after a RemarshalException, and a local lookup that returns no servant goes back round the loop.
 * The operations interface class is loaded once and handed to _servant_preinvoke as the expected
 * type.
 */
package candle.fw.corba.CTEventSupplier;

import com.inprise.vbroker.CORBA.portable.ObjectImpl;
import com.inprise.vbroker.orb.VBResponseHandler;

import org.omg.CORBA.Any;
import org.omg.CORBA.NO_RESPONSE;
import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.InvokeHandler;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA.portable.ServantObjectExt;

public class _SupplierStub extends ObjectImpl implements Supplier {

    /**
     * The existing supplierOperationsClass is reused if set; otherwise the class is loaded and
     * also stored there.
     */
    public static final Class _opsClass = _SupplierStub.supplierOperationsClass == null ? (_SupplierStub.supplierOperationsClass = loadClass("candle.fw.corba.CTEventSupplier.SupplierOperations"))
            : _SupplierStub.supplierOperationsClass;

    private static String[] __ids = { "IDL:candle.com/CTEventSupplier/Supplier:1.0" };

    public String[] _ids() {
        return __ids;
    }

    public void sendEvent(Any event) {
        ServantObject _so;
        while (true) {
            if (!_is_local()) {
                InputStream _input = null;
                try {
                    OutputStream _output = _request("sendEvent", true);
                    _output.write_any(event);
                    _input = _invoke(_output);
                    return;
                } catch (ApplicationException _ex) {
                    // sendEvent declares no user exceptions, so any ApplicationException becomes
                    // UNKNOWN with the exception's repository id in the message.
                    String _id = _ex.getId();
                    throw new UNKNOWN("Unexpected User Exception: " + _id);
                } catch (NO_RESPONSE nr) {
                    // A NO_RESPONSE with exactly this minor code counts as a normal return; any
                    // other one is rethrown.
                    if (nr.minor == 1330446435)
                        return;
                    throw nr;
                } catch (RemarshalException _rm) {
                } finally {
                    _releaseReply(_input);
                }
                // This line is reached only after a swallowed RemarshalException, and finally has
                // already released the reply, so the request is built and sent again.
                continue;
            }
            _so = _servant_preinvoke("sendEvent", _opsClass);
            if (_so != null)
                break;
        }
        SupplierOperations _servant;
        try {
            _servant = (SupplierOperations) _so.servant;
        } catch (ClassCastException cce) {
            // servant does not implement the operations interface; dispatch through its invoke handler
            InputStream _input = null;
            try {
                // The argument is marshalled into an in-memory stream and fed to the servant's
                // _invoke as if it came off the wire. The response handler is built on two new
                // output streams, and the reply is converted to an input stream and released in
                // finally.
                OutputStream _output = _orb().create_output_stream();
                VBResponseHandler _rh = VBResponseHandler.getResponseHandler(_orb().create_output_stream(),
                        _orb().create_output_stream());
                _output.write_any(event);
                _input = ((InvokeHandler) _so.servant)
                        ._invoke("sendEvent", _output.create_input_stream(), _rh).create_input_stream();
                // On both local paths, a ServantObjectExt is told whether the call ended normally
                // or with which exception, and _servant_postinvoke runs in finally.
                if ((_so instanceof ServantObjectExt)) {
                    ((ServantObjectExt) _so).normalCompletion();
                }
            } catch (RuntimeException r) {
                if ((_so instanceof ServantObjectExt)) {
                    ((ServantObjectExt) _so).exceptionalCompletion(r);
                }
                throw r;
            } catch (Error e) {
                if ((_so instanceof ServantObjectExt)) {
                    ((ServantObjectExt) _so).exceptionalCompletion(e);
                }
                throw e;
            } finally {
                _servant_postinvoke(_so);
                _releaseReply(_input);
            }
            return;
        }
        try {
            // On this direct path, the caller's Any goes to the servant without being marshalled.
            _servant.sendEvent(event);
            if ((_so instanceof ServantObjectExt)) {
                ((ServantObjectExt) _so).normalCompletion();
            }

        } catch (RuntimeException r) {
            if ((_so instanceof ServantObjectExt)) {
                ((ServantObjectExt) _so).exceptionalCompletion(r);
            }
            throw r;
        } catch (Error e) {
            if ((_so instanceof ServantObjectExt)) {
                ((ServantObjectExt) _so).exceptionalCompletion(e);
            }
            throw e;
        } finally {
            _servant_postinvoke(_so);
        }
    }

    static Class supplierOperationsClass;

    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
        }
    }

}
