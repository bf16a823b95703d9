/*
 * Client proxy for a remote PushConsumer. push sends one Any, and disconnect_push_consumer sends
 * no arguments. Each operation marshals a two-way request and sends it through the ORB, or calls
 * the servant directly when it lives in this process. The loop runs again on a remarshal request
 * or when no local servant is available. Neither operation declares a user exception, so any user
 * exception in a reply becomes UNKNOWN.
 */
package candle.fw.corba.CTEvent;

import com.inprise.vbroker.CORBA.portable.ObjectImpl;

import org.omg.CORBA.Any;
import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA.portable.ServantObjectExt;

public class _PushConsumerStub extends ObjectImpl implements PushConsumer {

    /**
     * Set when the class initialises and passed to _servant_preinvoke as the type the local
     * servant must implement.
     */
    public static final Class _opsClass = _PushConsumerStub.pushConsumerOperationsClass == null ? (_PushConsumerStub.pushConsumerOperationsClass = loadClass("candle.fw.corba.CTEvent.PushConsumerOperations"))
            : _PushConsumerStub.pushConsumerOperationsClass;

    /**
     * The single repository id this stub reports through _ids.
     */
    private static String[] __ids = { "IDL:candle.com/CTEvent/PushConsumer:1.0" };

    public String[] _ids() {
        return __ids;
    }

    /**
     * Returns once the consumer has replied. The value goes as an Any carrying its own TypeCode.
     */
    public void push(Any any) {
        while (true) {
            if (!_is_local()) {
                InputStream _input = null;
                try {
                    OutputStream _output = _request("push", true);
                    _output.write_any(any);
                    _input = _invoke(_output);
                    return;
                } catch (ApplicationException _ex) {
                    _input = _ex.getInputStream();
                    String _id = _ex.getId();
                    // push declares no user exceptions, so any id in an exception reply is
                    // reported as UNKNOWN.
                    throw new UNKNOWN("Unexpected User Exception: " + _id);
                } catch (RemarshalException _rm) {
                } finally {
                    _releaseReply(_input);
                }
                // Reached only after a RemarshalException, so the Any is written again into a
                // fresh request.
                continue;
            }
            ServantObject _so = _servant_preinvoke("push", _opsClass);
            if (_so == null)
                continue;
            try {
                ((PushConsumerOperations) _so.servant).push(any);
                if (_so instanceof ServantObjectExt)
                    ((ServantObjectExt) _so).normalCompletion();
                return;
            } catch (Throwable _e) {
                if (_so instanceof ServantObjectExt)
                    ((ServantObjectExt) _so).exceptionalCompletion(_e);
                throw _e;
            } finally {
                _servant_postinvoke(_so);
            }
        }
    }

    /**
     * Sends a request with no arguments and returns when the empty reply arrives.
     */
    public void disconnect_push_consumer() {
        while (true) {
            if (!_is_local()) {
                InputStream _input = null;
                try {
                    // Only the operation name is marshalled.
                    OutputStream _output = _request("disconnect_push_consumer", true);
                    _input = _invoke(_output);
                    return;
                } catch (ApplicationException _ex) {
                    _input = _ex.getInputStream();
                    String _id = _ex.getId();
                    throw new UNKNOWN("Unexpected User Exception: " + _id);
                } catch (RemarshalException _rm) {
                } finally {
                    _releaseReply(_input);
                }
                continue;
            }
            ServantObject _so = _servant_preinvoke("disconnect_push_consumer", _opsClass);
            // A null ServantObject sends the loop round again, where _is_local decides whether to
            // go remote instead.
            if (_so == null)
                continue;
            try {
                ((PushConsumerOperations) _so.servant).disconnect_push_consumer();
                if (_so instanceof ServantObjectExt)
                    ((ServantObjectExt) _so).normalCompletion();
                return;
            } catch (Throwable _e) {
                if (_so instanceof ServantObjectExt)
                    ((ServantObjectExt) _so).exceptionalCompletion(_e);
                throw _e;
            } finally {
                // Pairs with every non-null _servant_preinvoke, whatever the outcome of the local
                // call.
                _servant_postinvoke(_so);
            }
        }
    }

    static Class pushConsumerOperationsClass;

    /**
     * Wraps ClassNotFoundException in NoClassDefFoundError, with the cause kept.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
        }
    }
}
