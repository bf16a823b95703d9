/*
 * Client proxy for a remote Manager's seven operations. Each marshals its in-arguments in
 * parameter order, invokes the target remotely, and unmarshals the result and any out value; when
 * the target is in this process, it calls the servant directly instead. Remarshal requests and an
 * unavailable local servant send the loop round again. A user exception in a reply is mapped by
 * repository id to ProcessingError or SupplierNotRegistered where the operation declares it, and
 * to UNKNOWN otherwise.
 */
package candle.fw.corba.CTEvent;

import candle.fw.corba.CTProperty.Property;
import candle.fw.corba.CTProperty.PropertySequenceHelper;
import candle.fw.corba.CTProperty.PropertySequenceListHelper;

import com.inprise.vbroker.CORBA.portable.ObjectImpl;

import org.omg.CORBA.IntHolder;
import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA.portable.ServantObjectExt;

public class _ManagerStub extends ObjectImpl implements Manager {

    /**
     * Loaded when the class is initialised. The local path hands it to _servant_preinvoke so that
     * only a ManagerOperations servant is called directly.
     */
    public static final Class _opsClass = _ManagerStub.managerOperationsClass == null ? (_ManagerStub.managerOperationsClass = loadClass("candle.fw.corba.CTEvent.ManagerOperations"))
            : _ManagerStub.managerOperationsClass;

    /**
     * The single repository id this stub reports through _ids.
     */
    private static String[] __ids = { "IDL:candle.com/CTEvent/Manager:1.0" };

    public String[] _ids() {
        return __ids;
    }

    /**
     * supplierAddressId is an out parameter, so nothing is sent for it. Its value comes back after
     * the Channel reference in the reply, or is set by the servant itself on the local path.
     */
    public Channel registerEventSupplier(IntHolder supplierAddressId, String propsetId, Property[] properties, Property[] constraints) throws ProcessingError {
        // Each pass decides afresh between the remote and the local path, since _is_local is asked
        // again on every attempt.
        while (true) {
            if (!_is_local()) {
                InputStream _input = null;
                try {
                    // Arguments must go in the server's order: propsetId, then properties, then
                    // constraints.
                    OutputStream _output = _request("registerEventSupplier", true);
                    _output.write_string(propsetId);
                    PropertySequenceHelper.write(_output, properties);
                    PropertySequenceHelper.write(_output, constraints);
                    _input = _invoke(_output);
                    // The return value comes first in the reply, so the Channel reference must be
                    // read before the out value.
                    Channel _result = ChannelHelper.read(_input);
                    // An IDL unsigned long is stored in a Java int, so values above 2147483647
                    // come back negative; for example, 4000000000 reads as -294967296.
                    supplierAddressId.value = _input.read_ulong();
                    return _result;
                } catch (ApplicationException _ex) {
                    _input = _ex.getInputStream();
                    String _id = _ex.getId();
                    // ProcessingErrorHelper.read reads and checks the id from this stream itself,
                    // so the stream is passed on untouched. An id that matches no declared
                    // exception becomes UNKNOWN.
                    if (_id.equals(ProcessingErrorHelper.id()))
                        throw ProcessingErrorHelper.read(_input);
                    throw new UNKNOWN("Unexpected User Exception: " + _id);
                } catch (RemarshalException _rm) {
                } finally {
                    // Releases the reply after the out value has been copied into the holder, and
                    // also before a remarshal retry.
                    _releaseReply(_input);
                }
                // Reached only after a RemarshalException, so the whole request is built and sent
                // again. The holder has not been set at this point.
                continue;
            }
            // On the local path the same holder goes straight to the servant, which writes the out
            // value into it.
            ServantObject _so = _servant_preinvoke("registerEventSupplier", _opsClass);
            if (_so == null)
                continue;
            try {
                Channel _result = ((ManagerOperations) _so.servant).registerEventSupplier(supplierAddressId, propsetId, properties, constraints);
                if (_so instanceof ServantObjectExt)
                    ((ServantObjectExt) _so).normalCompletion();
                return _result;
            } catch (Throwable _e) {
                if (_so instanceof ServantObjectExt)
                    ((ServantObjectExt) _so).exceptionalCompletion(_e);
                // A ProcessingError from a local servant passes through unchanged, with none of
                // the id mapping done on the remote path.
                throw _e;
            } finally {
                _servant_postinvoke(_so);
            }
        }
    }

    /**
     * The int is sent as an unsigned long with the same bits, so a negative id such as -1 arrives
     * as 4294967295.
     */
    public void deregisterEventSupplier(int supplierAddressId) throws ProcessingError {
        while (true) {
            if (!_is_local()) {
                InputStream _input = null;
                try {
                    OutputStream _output = _request("deregisterEventSupplier", true);
                    _output.write_ulong(supplierAddressId);
                    _input = _invoke(_output);
                    return;
                } catch (ApplicationException _ex) {
                    _input = _ex.getInputStream();
                    String _id = _ex.getId();
                    // Only ProcessingError is declared here. SupplierNotRegistered, or any other
                    // id from the server, turns into UNKNOWN.
                    if (_id.equals(ProcessingErrorHelper.id()))
                        throw ProcessingErrorHelper.read(_input);
                    throw new UNKNOWN("Unexpected User Exception: " + _id);
                } catch (RemarshalException _rm) {
                } finally {
                    _releaseReply(_input);
                }
                continue;
            }
            ServantObject _so = _servant_preinvoke("deregisterEventSupplier", _opsClass);
            if (_so == null)
                continue;
            try {
                ((ManagerOperations) _so.servant).deregisterEventSupplier(supplierAddressId);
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
     * Sends one constraints sequence and gets back a list of property sequences, with one inner
     * array for each element of the reply.
     */
    public Property[][] getEventSupplierList(Property[] constraints) throws ProcessingError {
        while (true) {
            if (!_is_local()) {
                InputStream _input = null;
                try {
                    OutputStream _output = _request("getEventSupplierList", true);
                    PropertySequenceHelper.write(_output, constraints);
                    _input = _invoke(_output);
                    // The result is the whole reply; there is no out value to read after it.
                    Property[][] _result = PropertySequenceListHelper.read(_input);
                    return _result;
                } catch (ApplicationException _ex) {
                    _input = _ex.getInputStream();
                    String _id = _ex.getId();
                    if (_id.equals(ProcessingErrorHelper.id()))
                        throw ProcessingErrorHelper.read(_input);
                    throw new UNKNOWN("Unexpected User Exception: " + _id);
                } catch (RemarshalException _rm) {
                } finally {
                    _releaseReply(_input);
                }
                continue;
            }
            ServantObject _so = _servant_preinvoke("getEventSupplierList", _opsClass);
            if (_so == null)
                continue;
            try {
                Property[][] _result = ((ManagerOperations) _so.servant).getEventSupplierList(constraints);
                if (_so instanceof ServantObjectExt)
                    ((ServantObjectExt) _so).normalCompletion();
                return _result;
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
     * propsetId is written before rdp. The reply is a list of property sequences.
     */
    public Property[][] attachEventConsumer(String propsetId, String rdp) throws ProcessingError, SupplierNotRegistered {
        while (true) {
            if (!_is_local()) {
                InputStream _input = null;
                try {
                    OutputStream _output = _request("attachEventConsumer", true);
                    _output.write_string(propsetId);
                    _output.write_string(rdp);
                    _input = _invoke(_output);
                    Property[][] _result = PropertySequenceListHelper.read(_input);
                    return _result;
                } catch (ApplicationException _ex) {
                    _input = _ex.getInputStream();
                    String _id = _ex.getId();
                    // The id is tested against each declared exception in turn, ProcessingError
                    // first. Any other id falls through to UNKNOWN.
                    if (_id.equals(ProcessingErrorHelper.id()))
                        throw ProcessingErrorHelper.read(_input);
                    if (_id.equals(SupplierNotRegisteredHelper.id()))
                        throw SupplierNotRegisteredHelper.read(_input);
                    throw new UNKNOWN("Unexpected User Exception: " + _id);
                } catch (RemarshalException _rm) {
                } finally {
                    _releaseReply(_input);
                }
                continue;
            }
            ServantObject _so = _servant_preinvoke("attachEventConsumer", _opsClass);
            if (_so == null)
                continue;
            try {
                Property[][] _result = ((ManagerOperations) _so.servant).attachEventConsumer(propsetId, rdp);
                if (_so instanceof ServantObjectExt)
                    ((ServantObjectExt) _so).normalCompletion();
                return _result;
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
     * Works like attachEventConsumer, with a constraints property sequence marshalled after the
     * two strings.
     */
    public Property[][] attachEventConsumerWithConstraints(String propsetId, String rdp, Property[] constraints) throws ProcessingError, SupplierNotRegistered {
        while (true) {
            if (!_is_local()) {
                InputStream _input = null;
                try {
                    OutputStream _output = _request("attachEventConsumerWithConstraints", true);
                    _output.write_string(propsetId);
                    _output.write_string(rdp);
                    PropertySequenceHelper.write(_output, constraints);
                    _input = _invoke(_output);
                    Property[][] _result = PropertySequenceListHelper.read(_input);
                    return _result;
                } catch (ApplicationException _ex) {
                    _input = _ex.getInputStream();
                    String _id = _ex.getId();
                    if (_id.equals(ProcessingErrorHelper.id()))
                        throw ProcessingErrorHelper.read(_input);
                    if (_id.equals(SupplierNotRegisteredHelper.id()))
                        throw SupplierNotRegisteredHelper.read(_input);
                    throw new UNKNOWN("Unexpected User Exception: " + _id);
                } catch (RemarshalException _rm) {
                } finally {
                    _releaseReply(_input);
                }
                continue;
            }
            ServantObject _so = _servant_preinvoke("attachEventConsumerWithConstraints", _opsClass);
            if (_so == null)
                continue;
            try {
                Property[][] _result = ((ManagerOperations) _so.servant).attachEventConsumerWithConstraints(propsetId, rdp, constraints);
                if (_so instanceof ServantObjectExt)
                    ((ServantObjectExt) _so).normalCompletion();
                return _result;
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
     * Only the rdp string is sent, and a successful reply carries no data.
     */
    public void detachEventConsumer(String rdp) throws ProcessingError {
        while (true) {
            if (!_is_local()) {
                InputStream _input = null;
                try {
                    OutputStream _output = _request("detachEventConsumer", true);
                    _output.write_string(rdp);
                    _input = _invoke(_output);
                    return;
                } catch (ApplicationException _ex) {
                    _input = _ex.getInputStream();
                    String _id = _ex.getId();
                    // SupplierNotRegistered is not declared here, so a reply carrying it becomes
                    // UNKNOWN like any other unlisted id.
                    if (_id.equals(ProcessingErrorHelper.id()))
                        throw ProcessingErrorHelper.read(_input);
                    throw new UNKNOWN("Unexpected User Exception: " + _id);
                } catch (RemarshalException _rm) {
                } finally {
                    _releaseReply(_input);
                }
                continue;
            }
            ServantObject _so = _servant_preinvoke("detachEventConsumer", _opsClass);
            if (_so == null)
                continue;
            try {
                ((ManagerOperations) _so.servant).detachEventConsumer(rdp);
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
     * Sends propsetId and returns the reply's list of property sequences. ProcessingError and
     * SupplierNotRegistered are the user exceptions mapped back.
     */
    public Property[][] getEventTypeDescription(String propsetId) throws ProcessingError, SupplierNotRegistered {
        while (true) {
            if (!_is_local()) {
                InputStream _input = null;
                try {
                    OutputStream _output = _request("getEventTypeDescription", true);
                    _output.write_string(propsetId);
                    _input = _invoke(_output);
                    Property[][] _result = PropertySequenceListHelper.read(_input);
                    return _result;
                } catch (ApplicationException _ex) {
                    _input = _ex.getInputStream();
                    String _id = _ex.getId();
                    if (_id.equals(ProcessingErrorHelper.id()))
                        throw ProcessingErrorHelper.read(_input);
                    if (_id.equals(SupplierNotRegisteredHelper.id()))
                        throw SupplierNotRegisteredHelper.read(_input);
                    throw new UNKNOWN("Unexpected User Exception: " + _id);
                } catch (RemarshalException _rm) {
                } finally {
                    _releaseReply(_input);
                }
                continue;
            }
            ServantObject _so = _servant_preinvoke("getEventTypeDescription", _opsClass);
            // null means no local servant can be used now; the loop then re-checks _is_local and
            // may go remote.
            if (_so == null)
                continue;
            try {
                Property[][] _result = ((ManagerOperations) _so.servant).getEventTypeDescription(propsetId);
                if (_so instanceof ServantObjectExt)
                    ((ServantObjectExt) _so).normalCompletion();
                return _result;
            } catch (Throwable _e) {
                if (_so instanceof ServantObjectExt)
                    ((ServantObjectExt) _so).exceptionalCompletion(_e);
                throw _e;
            } finally {
                _servant_postinvoke(_so);
            }
        }
    }

    static Class managerOperationsClass;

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
