/*
 * Client proxy for a remote Channel. Each operation either marshals its arguments into a two-way
 * request sent through the ORB, or calls the servant directly when the target lives in this
 * process. Every operation runs the same retry loop, so a remarshal request from the ORB, or a
 * local servant that is not available, leads to another attempt instead of a failure. Channel
 * declares no user exceptions, so any user exception in a reply is turned into UNKNOWN.
 */
package candle.fw.corba.CTEvent;

import candle.fw.corba.CTProperty.Property;
import candle.fw.corba.CTProperty.PropertySequenceHelper;

import com.inprise.vbroker.CORBA.portable.ObjectImpl;

import org.omg.CORBA.Any;
import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA.portable.ServantObjectExt;

public class _ChannelStub extends ObjectImpl implements Channel {

    /**
     * Resolved once at class initialisation and passed to _servant_preinvoke as the type a local
     * servant must implement. The cache field below has no initializer, so it keeps the value
     * assigned here.
     */
    public static final Class _opsClass = _ChannelStub.channelOperationsClass == null ? (_ChannelStub.channelOperationsClass = loadClass("candle.fw.corba.CTEvent.ChannelOperations"))
            : _ChannelStub.channelOperationsClass;

    /**
     * The single repository id this stub reports through _ids.
     */
    private static String[] __ids = { "IDL:candle.com/CTEvent/Channel:1.0" };

    public String[] _ids() {
        return __ids;
    }

    /**
     * Loops until the call returns or throws. A RemarshalException on the remote path and a null
     * ServantObject on the local path both go round again, and each pass re-checks whether the
     * target is local.
     */
    public void destroy() {
        while (true) {
            if (!_is_local()) {
                InputStream _input = null;
                try {
                    // true marks the request as expecting a reply, so _invoke returns the reply
                    // stream once the server answers.
                    OutputStream _output = _request("destroy", true);
                    _input = _invoke(_output);
                    return;
                } catch (ApplicationException _ex) {
                    _input = _ex.getInputStream();
                    String _id = _ex.getId();
                    // With no declared user exceptions, every id here is unexpected. The reply
                    // stream is still kept so that finally can release it.
                    throw new UNKNOWN("Unexpected User Exception: " + _id);
                } catch (RemarshalException _rm) {
                } finally {
                    // Runs on success, on error and before a remarshal retry, returning any reply
                    // stream to the ORB.
                    _releaseReply(_input);
                }
                continue;
            }
            // Asks the ORB for the in-process servant, checked against _opsClass. null means it
            // cannot be used locally now, so the loop tries again.
            ServantObject _so = _servant_preinvoke("destroy", _opsClass);
            if (_so == null)
                continue;
            try {
                ((ChannelOperations) _so.servant).destroy();
                // Only a ServantObjectExt can be told how the local call ended. A plain
                // ServantObject gets just the postinvoke below.
                if (_so instanceof ServantObjectExt)
                    ((ServantObjectExt) _so).normalCompletion();
                return;
            } catch (Throwable _e) {
                if (_so instanceof ServantObjectExt)
                    ((ServantObjectExt) _so).exceptionalCompletion(_e);
                // Rethrowing a Throwable compiles because precise rethrow limits it to what the
                // servant call can throw, which here is unchecked exceptions and errors.
                throw _e;
            } finally {
                // Pairs with every non-null _servant_preinvoke, whether the call succeeded or
                // failed.
                _servant_postinvoke(_so);
            }
        }
    }

    public void setChannelProperties(Property[] props) {
        while (true) {
            if (!_is_local()) {
                InputStream _input = null;
                try {
                    OutputStream _output = _request("setChannelProperties", true);
                    // props is written as one property sequence. The operation has no result, so
                    // the reply is never read.
                    PropertySequenceHelper.write(_output, props);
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
            ServantObject _so = _servant_preinvoke("setChannelProperties", _opsClass);
            if (_so == null)
                continue;
            try {
                ((ChannelOperations) _so.servant).setChannelProperties(props);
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

    public void setPushConsumer(String consumerName) {
        while (true) {
            if (!_is_local()) {
                InputStream _input = null;
                try {
                    OutputStream _output = _request("setPushConsumer", true);
                    // The consumer name is the only argument and goes as an IDL string.
                    _output.write_string(consumerName);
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
            ServantObject _so = _servant_preinvoke("setPushConsumer", _opsClass);
            if (_so == null)
                continue;
            try {
                ((ChannelOperations) _so.servant).setPushConsumer(consumerName);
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

    public void push(Any any) {
        while (true) {
            if (!_is_local()) {
                InputStream _input = null;
                try {
                    OutputStream _output = _request("push", true);
                    // write_any puts the Any's TypeCode before its value, so the receiver can
                    // decode it without knowing the type in advance.
                    _output.write_any(any);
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
            ServantObject _so = _servant_preinvoke("push", _opsClass);
            if (_so == null)
                continue;
            try {
                ((ChannelOperations) _so.servant).push(any);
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

    static Class channelOperationsClass;

    /**
     * Turns a missing class into NoClassDefFoundError, with the cause kept.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
        }
    }
}
