/*
 * Client-side CORBA stub for the CTDataBus Manager interface. Each method either marshals its
 * arguments into a request to a remote object or, when the object lives in this process, calls the
 * servant's ManagerOperations implementation directly. Both paths sit in an endless loop that
 * repeats after a RemarshalException, or when the ORB hands out no local servant. User exceptions
 * from the remote side are matched by repository id to the method's declared exception types, and
 * any other id becomes UNKNOWN.
 */
package candle.fw.corba.CTDataBus;

import candle.fw.corba.CTProperty.PropertyBasedException;
import candle.fw.corba.CTProperty.PropertyBasedExceptionHelper;
import candle.fw.corba.CTPublisherTypes.Request;
import candle.fw.corba.CTPublisherTypes.RequestHelper;

import com.inprise.vbroker.CORBA.portable.ObjectImpl;

import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA.portable.ServantObjectExt;

public class _ManagerStub extends ObjectImpl implements Manager {

    /**
     * Resolved once at class initialization. The cache field declared below is still null at that
     * point, so the operations class is loaded by name, and a missing class surfaces as
     * NoClassDefFoundError. _servant_preinvoke receives it to check that a colocated servant
     * implements ManagerOperations.
     */
    public static final Class _opsClass = _ManagerStub.managerOperationsClass == null ? (_ManagerStub.managerOperationsClass = loadClass("candle.fw.corba.CTDataBus.ManagerOperations"))
            : _ManagerStub.managerOperationsClass;

    /**
     * The single repository id this stub reports through _ids; the ORB uses it to identify the
     * object's type.
     */
    private static String[] __ids = { "IDL:candle.com/CTDataBus/Manager:1.0" };

    public String[] _ids() {
        return __ids;
    }

    /**
     * Sends one string and reads back one boolean. No user exception is declared, so any
     * ApplicationException is turned into UNKNOWN.
     */
    public boolean isDuringRemoval(String publisherId) {
        while (true) {
            // The remote path is taken whenever the ORB reports the target is not in this process;
            // otherwise the call goes straight to the servant further down.
            if (!_is_local()) {
                InputStream _input = null;
                try {
                    // The true flag asks for a reply, which _invoke waits for and returns as the
                    // input stream.
                    OutputStream _output = _request("isDuringRemoval", true);
                    _output.write_string(publisherId);
                    _input = _invoke(_output);
                    boolean _result = _input.read_boolean();
                    return _result;
                } catch (ApplicationException _ex) {
                    _input = _ex.getInputStream();
                    String _id = _ex.getId();
                    // The reply stream is kept in _input only so the finally block can release it
                    // before the exception propagates.
                    throw new UNKNOWN("Unexpected User Exception: " + _id);
                } catch (RemarshalException _rm) {
                } finally {
                    // Runs after success, exception or remarshal alike, handing the reply stream
                    // back to the ORB; it receives null when _invoke never returned.
                    _releaseReply(_input);
                }
                // Reached only after a RemarshalException, which the empty catch swallows. The
                // loop then rebuilds and resends the request from scratch, first re-checking
                // whether the target has become local.
                continue;
            }
            // Asks the ORB for the colocated servant, checked against _opsClass. A null result
            // means local dispatch is not possible now, so the loop returns to the top and tries
            // again.
            ServantObject _so = _servant_preinvoke("isDuringRemoval", _opsClass);
            if (_so == null)
                continue;
            try {
                boolean _result = ((ManagerOperations) _so.servant).isDuringRemoval(publisherId);
                // Only the extended servant object form is told how the call ended; a plain
                // ServantObject gets just the postinvoke below.
                if (_so instanceof ServantObjectExt)
                    ((ServantObjectExt) _so).normalCompletion();
                return _result;
            } catch (Throwable _e) {
                if (_so instanceof ServantObjectExt)
                    ((ServantObjectExt) _so).exceptionalCompletion(_e);
                // The same Throwable is rethrown unchanged, so the caller sees exactly the
                // servant's exception. This compiles because only the servant call's declared and
                // unchecked exceptions can reach this point.
                throw _e;
            } finally {
                // Pairs with each _servant_preinvoke that returned a servant, including when the
                // servant throws.
                _servant_postinvoke(_so);
            }
        }
    }

    /**
     * Marshals the query object reference with QueryHelper and returns the int the server sends
     * back as an IDL long.
     */
    public int addQuery(Query query) {
        while (true) {
            if (!_is_local()) {
                InputStream _input = null;
                try {
                    OutputStream _output = _request("addQuery", true);
                    // For a local target the same Query reference is passed to the servant as is,
                    // without marshalling.
                    QueryHelper.write(_output, query);
                    _input = _invoke(_output);
                    int _result = _input.read_long();
                    return _result;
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
            ServantObject _so = _servant_preinvoke("addQuery", _opsClass);
            if (_so == null)
                continue;
            try {
                int _result = ((ManagerOperations) _so.servant).addQuery(query);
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
     * The query is written before the int, so the receiving side must read them in that order.
     */
    public void removeQuery(Query query, int hashCode) {
        while (true) {
            if (!_is_local()) {
                InputStream _input = null;
                try {
                    OutputStream _output = _request("removeQuery", true);
                    QueryHelper.write(_output, query);
                    _output.write_long(hashCode);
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
            ServantObject _so = _servant_preinvoke("removeQuery", _opsClass);
            if (_so == null)
                continue;
            try {
                ((ManagerOperations) _so.servant).removeQuery(query, hashCode);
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
     * Same shape as isDuringRemoval but with no result to read: returning right after _invoke
     * means the reply arrived without error.
     */
    public void release(String publisherId) {
        while (true) {
            if (!_is_local()) {
                InputStream _input = null;
                try {
                    OutputStream _output = _request("release", true);
                    _output.write_string(publisherId);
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
            ServantObject _so = _servant_preinvoke("release", _opsClass);
            if (_so == null)
                continue;
            try {
                ((ManagerOperations) _so.servant).release(publisherId);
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
     * The only Manager operation with user exceptions. The request struct goes out through
     * RequestHelper, and a Query reference comes back through QueryHelper.
     */
    public Query executeRequest(Request request) throws PublisherNotFound, InvalidRequest, ProcessingError, ServerUnavailable, NoDataReady, NoMoreData, PropertyBasedException, candle.fw.corba.CTProperty.ProcessingError {
        while (true) {
            if (!_is_local()) {
                InputStream _input = null;
                try {
                    OutputStream _output = _request("executeRequest", true);
                    RequestHelper.write(_output, request);
                    _input = _invoke(_output);
                    Query _result = QueryHelper.read(_input);
                    return _result;
                } catch (ApplicationException _ex) {
                    _input = _ex.getInputStream();
                    String _id = _ex.getId();
                    // Each declared exception is compared by exact repository id string, and the
                    // first match is rebuilt from the reply stream and thrown.
                    if (_id.equals(PublisherNotFoundHelper.id()))
                        throw PublisherNotFoundHelper.read(_input);
                    if (_id.equals(InvalidRequestHelper.id()))
                        throw InvalidRequestHelper.read(_input);
                    if (_id.equals(ProcessingErrorHelper.id()))
                        throw ProcessingErrorHelper.read(_input);
                    if (_id.equals(ServerUnavailableHelper.id()))
                        throw ServerUnavailableHelper.read(_input);
                    if (_id.equals(NoDataReadyHelper.id()))
                        throw NoDataReadyHelper.read(_input);
                    if (_id.equals(NoMoreDataHelper.id()))
                        throw NoMoreDataHelper.read(_input);
                    if (_id.equals(PropertyBasedExceptionHelper.id()))
                        throw PropertyBasedExceptionHelper.read(_input);
                    // Two ProcessingError types are declared, this one from CTProperty and the
                    // unqualified one from CTDataBus; their distinct repository ids keep them
                    // apart.
                    if (_id.equals(candle.fw.corba.CTProperty.ProcessingErrorHelper.id()))
                        throw candle.fw.corba.CTProperty.ProcessingErrorHelper.read(_input);
                    // Any id outside the declared set ends as a system exception carrying that id
                    // in its message.
                    throw new UNKNOWN("Unexpected User Exception: " + _id);
                } catch (RemarshalException _rm) {
                } finally {
                    _releaseReply(_input);
                }
                continue;
            }
            ServantObject _so = _servant_preinvoke("executeRequest", _opsClass);
            if (_so == null)
                continue;
            try {
                Query _result = ((ManagerOperations) _so.servant).executeRequest(request);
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
     * Static cache for the loaded operations class, shared by every stub instance.
     */
    static Class managerOperationsClass;

    /**
     * Turns the checked ClassNotFoundException into an Error with the original as its cause, so
     * the static initializer above can call it without a throws clause.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
        }
    }
}
