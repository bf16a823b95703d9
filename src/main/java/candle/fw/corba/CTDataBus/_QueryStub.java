/*
 * Client-side CORBA stub for the CTDataBus Query interface, the object type that
 * Manager.executeRequest returns. Each method sends its arguments to the remote query and reads
 * its reply, or, when the query lives in this process, calls its QueryOperations servant directly.
 * A loop repeats the attempt after a RemarshalException, or when no local servant is handed out.
 * The pull methods return rows as CORBA Any values and report two further results through holder
 * arguments, which both paths fill. Declared user exceptions are rebuilt from the reply by
 * repository id; any other id becomes UNKNOWN.
 */
package candle.fw.corba.CTDataBus;

import candle.fw.corba.CTProperty.PropertyBasedException;
import candle.fw.corba.CTProperty.PropertyBasedExceptionHelper;
import candle.fw.corba.CTPublisherTypes.Request;
import candle.fw.corba.CTPublisherTypes.RequestHelper;
import candle.fw.corba.CTUtility.AnySequenceHelper;

import com.inprise.vbroker.CORBA.portable.ObjectImpl;

import org.omg.CORBA.Any;
import org.omg.CORBA.BooleanHolder;
import org.omg.CORBA.IntHolder;
import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA.portable.ServantObjectExt;

public class _QueryStub extends ObjectImpl implements Query {

    /**
     * Loaded once at class initialization while the cache field is still null; a missing
     * QueryOperations class makes the stub class itself fail to initialize with
     * NoClassDefFoundError.
     */
    public static final Class _opsClass = _QueryStub.queryOperationsClass == null ? (_QueryStub.queryOperationsClass = loadClass("candle.fw.corba.CTDataBus.QueryOperations"))
            : _QueryStub.queryOperationsClass;

    /**
     * The repository id reported through _ids; it must match the id of the remote Query type for
     * the ORB to treat this stub as that type.
     */
    private static String[] __ids = { "IDL:candle.com/CTDataBus/Query:1.0" };

    public String[] _ids() {
        return __ids;
    }

    /**
     * Sends an operation with no arguments and reads no result. No user exception is declared, so
     * any ApplicationException turns into UNKNOWN.
     */
    public void removeInternal() {
        while (true) {
            if (!_is_local()) {
                InputStream _input = null;
                try {
                    // With nothing to marshal, the output stream carries only the operation header
                    // that _request builds.
                    OutputStream _output = _request("removeInternal", true);
                    _input = _invoke(_output);
                    return;
                } catch (ApplicationException _ex) {
                    _input = _ex.getInputStream();
                    String _id = _ex.getId();
                    throw new UNKNOWN("Unexpected User Exception: " + _id);
                } catch (RemarshalException _rm) {
                } finally {
                    // Releases the reply stream even though nothing is read from it, so the ORB
                    // can reuse its buffer.
                    _releaseReply(_input);
                }
                // Only a RemarshalException leads here; the request is rebuilt and sent again,
                // with no limit on how many times this repeats.
                continue;
            }
            ServantObject _so = _servant_preinvoke("removeInternal", _opsClass);
            // A null servant sends control back to the top of the loop, where _is_local is asked
            // again.
            if (_so == null)
                continue;
            try {
                ((QueryOperations) _so.servant).removeInternal();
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
     * Same wire shape as removeInternal but under its own operation name, so a different servant
     * method runs on the receiving side.
     */
    public void remove() {
        while (true) {
            if (!_is_local()) {
                InputStream _input = null;
                try {
                    OutputStream _output = _request("remove", true);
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
            ServantObject _so = _servant_preinvoke("remove", _opsClass);
            if (_so == null)
                continue;
            try {
                ((QueryOperations) _so.servant).remove();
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
     * Takes no arguments and returns a count sent as an IDL long. Its declared failures are the
     * two ProcessingError types, NotImplemented and PropertyBasedException.
     */
    public int pullElementCount() throws ProcessingError, NotImplemented, PropertyBasedException, candle.fw.corba.CTProperty.ProcessingError {
        while (true) {
            if (!_is_local()) {
                InputStream _input = null;
                try {
                    OutputStream _output = _request("pullElementCount", true);
                    _input = _invoke(_output);
                    int _result = _input.read_long();
                    return _result;
                } catch (ApplicationException _ex) {
                    _input = _ex.getInputStream();
                    String _id = _ex.getId();
                    // Ids are tested in declaration order, and the first match is rebuilt from the
                    // reply stream and thrown.
                    if (_id.equals(ProcessingErrorHelper.id()))
                        throw ProcessingErrorHelper.read(_input);
                    if (_id.equals(NotImplementedHelper.id()))
                        throw NotImplementedHelper.read(_input);
                    if (_id.equals(PropertyBasedExceptionHelper.id()))
                        throw PropertyBasedExceptionHelper.read(_input);
                    // The CTProperty variant must be named with its full package because the
                    // unqualified ProcessingError here is the CTDataBus one.
                    if (_id.equals(candle.fw.corba.CTProperty.ProcessingErrorHelper.id()))
                        throw candle.fw.corba.CTProperty.ProcessingErrorHelper.read(_input);
                    // An undeclared id cannot be rethrown as a checked exception, so it is wrapped
                    // in UNKNOWN with the id in the message.
                    throw new UNKNOWN("Unexpected User Exception: " + _id);
                } catch (RemarshalException _rm) {
                } finally {
                    _releaseReply(_input);
                }
                continue;
            }
            ServantObject _so = _servant_preinvoke("pullElementCount", _opsClass);
            if (_so == null)
                continue;
            try {
                // Locally the servant computes the count itself; no marshalling or id matching
                // takes place on this path.
                int _result = ((QueryOperations) _so.servant).pullElementCount();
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
     * Writes start, end and timeout as three IDL longs in this order. It then reads the reply in
     * the order the server writes it: the Any sequence, then the int for remainder, then the flag
     * for moreData.
     */
    public Any[] pullSequenceWithTimeout(int positionStart, int positionEnd, int timeout, IntHolder remainder, BooleanHolder moreData) throws ProcessingError, NoDataReady, NoMoreData, PropertyBasedException, candle.fw.corba.CTProperty.ProcessingError {
        while (true) {
            if (!_is_local()) {
                InputStream _input = null;
                try {
                    OutputStream _output = _request("pullSequenceWithTimeout", true);
                    // The receiving side reads these by position, so the write order of start, end
                    // and timeout is part of the contract.
                    _output.write_long(positionStart);
                    _output.write_long(positionEnd);
                    _output.write_long(timeout);
                    _input = _invoke(_output);
                    // AnySequenceHelper reads a length-prefixed sequence in which each element
                    // carries its own type code.
                    Any[] _result = AnySequenceHelper.read(_input);
                    // The holders are set only after the whole sequence has been read. If the
                    // reply ends in a user exception, they keep whatever values the caller put in.
                    remainder.value = _input.read_long();
                    moreData.value = _input.read_boolean();
                    return _result;
                } catch (ApplicationException _ex) {
                    _input = _ex.getInputStream();
                    String _id = _ex.getId();
                    if (_id.equals(ProcessingErrorHelper.id()))
                        throw ProcessingErrorHelper.read(_input);
                    // NoDataReady and NoMoreData are checked ahead of PropertyBasedException; the
                    // order changes nothing as long as the repository ids differ.
                    if (_id.equals(NoDataReadyHelper.id()))
                        throw NoDataReadyHelper.read(_input);
                    if (_id.equals(NoMoreDataHelper.id()))
                        throw NoMoreDataHelper.read(_input);
                    if (_id.equals(PropertyBasedExceptionHelper.id()))
                        throw PropertyBasedExceptionHelper.read(_input);
                    if (_id.equals(candle.fw.corba.CTProperty.ProcessingErrorHelper.id()))
                        throw candle.fw.corba.CTProperty.ProcessingErrorHelper.read(_input);
                    throw new UNKNOWN("Unexpected User Exception: " + _id);
                } catch (RemarshalException _rm) {
                } finally {
                    _releaseReply(_input);
                }
                continue;
            }
            // The operation name given here also selects the servant method the ORB prepares for
            // on the local path.
            ServantObject _so = _servant_preinvoke("pullSequenceWithTimeout", _opsClass);
            if (_so == null)
                continue;
            try {
                // Locally the caller's own holder objects go to the servant, which sets their
                // values directly instead of through marshalling.
                Any[] _result = ((QueryOperations) _so.servant).pullSequenceWithTimeout(positionStart, positionEnd, timeout, remainder, moreData);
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
     * Same as the timeout form without the third long. Start and end go out, and the reply is read
     * as sequence, remainder and moreData, in that order.
     */
    public Any[] pullSequence(int positionStart, int positionEnd, IntHolder remainder, BooleanHolder moreData) throws ProcessingError, NoDataReady, NoMoreData, PropertyBasedException, candle.fw.corba.CTProperty.ProcessingError {
        while (true) {
            if (!_is_local()) {
                InputStream _input = null;
                try {
                    OutputStream _output = _request("pullSequence", true);
                    _output.write_long(positionStart);
                    _output.write_long(positionEnd);
                    // After _invoke the output stream is not used again; the reply arrives on the
                    // returned input stream.
                    _input = _invoke(_output);
                    Any[] _result = AnySequenceHelper.read(_input);
                    // The int read here is stored in the caller's holder, so a caller reads it
                    // from remainder.value after the call returns.
                    remainder.value = _input.read_long();
                    moreData.value = _input.read_boolean();
                    return _result;
                } catch (ApplicationException _ex) {
                    _input = _ex.getInputStream();
                    String _id = _ex.getId();
                    if (_id.equals(ProcessingErrorHelper.id()))
                        throw ProcessingErrorHelper.read(_input);
                    if (_id.equals(NoDataReadyHelper.id()))
                        throw NoDataReadyHelper.read(_input);
                    if (_id.equals(NoMoreDataHelper.id()))
                        throw NoMoreDataHelper.read(_input);
                    if (_id.equals(PropertyBasedExceptionHelper.id()))
                        throw PropertyBasedExceptionHelper.read(_input);
                    if (_id.equals(candle.fw.corba.CTProperty.ProcessingErrorHelper.id()))
                        throw candle.fw.corba.CTProperty.ProcessingErrorHelper.read(_input);
                    throw new UNKNOWN("Unexpected User Exception: " + _id);
                } catch (RemarshalException _rm) {
                } finally {
                    _releaseReply(_input);
                }
                continue;
            }
            ServantObject _so = _servant_preinvoke("pullSequence", _opsClass);
            if (_so == null)
                continue;
            try {
                // The local servant receives exactly the caller's arguments and holders, so
                // callers see the same contract on both paths.
                Any[] _result = ((QueryOperations) _so.servant).pullSequence(positionStart, positionEnd, remainder, moreData);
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
     * Fetches a single element at one position with a timeout. The reply holds one Any read with
     * read_any instead of a sequence, followed by the same two holder values.
     */
    public Any pullElementWithTimeout(int position, int timeout, IntHolder remainder, BooleanHolder moreData) throws ProcessingError, NoDataReady, NoMoreData, PropertyBasedException, candle.fw.corba.CTProperty.ProcessingError {
        while (true) {
            if (!_is_local()) {
                InputStream _input = null;
                try {
                    OutputStream _output = _request("pullElementWithTimeout", true);
                    // Position is written before timeout; swapping them would be read correctly
                    // only if the receiver swapped them too.
                    _output.write_long(position);
                    _output.write_long(timeout);
                    _input = _invoke(_output);
                    // read_any takes the value together with its type code from the reply, so the
                    // caller gets a self-describing Any.
                    Any _result = _input.read_any();
                    remainder.value = _input.read_long();
                    moreData.value = _input.read_boolean();
                    return _result;
                } catch (ApplicationException _ex) {
                    _input = _ex.getInputStream();
                    String _id = _ex.getId();
                    if (_id.equals(ProcessingErrorHelper.id()))
                        throw ProcessingErrorHelper.read(_input);
                    if (_id.equals(NoDataReadyHelper.id()))
                        throw NoDataReadyHelper.read(_input);
                    if (_id.equals(NoMoreDataHelper.id()))
                        throw NoMoreDataHelper.read(_input);
                    if (_id.equals(PropertyBasedExceptionHelper.id()))
                        throw PropertyBasedExceptionHelper.read(_input);
                    if (_id.equals(candle.fw.corba.CTProperty.ProcessingErrorHelper.id()))
                        throw candle.fw.corba.CTProperty.ProcessingErrorHelper.read(_input);
                    throw new UNKNOWN("Unexpected User Exception: " + _id);
                } catch (RemarshalException _rm) {
                } finally {
                    _releaseReply(_input);
                }
                continue;
            }
            ServantObject _so = _servant_preinvoke("pullElementWithTimeout", _opsClass);
            if (_so == null)
                continue;
            try {
                Any _result = ((QueryOperations) _so.servant).pullElementWithTimeout(position, timeout, remainder, moreData);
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
     * Single-element form without the timeout: one long goes out, then an Any, an int and a
     * boolean are read back in that order.
     */
    public Any pullElement(int position, IntHolder remainder, BooleanHolder moreData) throws ProcessingError, NoDataReady, NoMoreData, PropertyBasedException, candle.fw.corba.CTProperty.ProcessingError {
        while (true) {
            if (!_is_local()) {
                InputStream _input = null;
                try {
                    OutputStream _output = _request("pullElement", true);
                    _output.write_long(position);
                    _input = _invoke(_output);
                    Any _result = _input.read_any();
                    // As in the sequence methods, the holders change only once the element itself
                    // has been read successfully.
                    remainder.value = _input.read_long();
                    moreData.value = _input.read_boolean();
                    return _result;
                } catch (ApplicationException _ex) {
                    _input = _ex.getInputStream();
                    String _id = _ex.getId();
                    if (_id.equals(ProcessingErrorHelper.id()))
                        throw ProcessingErrorHelper.read(_input);
                    if (_id.equals(NoDataReadyHelper.id()))
                        throw NoDataReadyHelper.read(_input);
                    if (_id.equals(NoMoreDataHelper.id()))
                        throw NoMoreDataHelper.read(_input);
                    if (_id.equals(PropertyBasedExceptionHelper.id()))
                        throw PropertyBasedExceptionHelper.read(_input);
                    if (_id.equals(candle.fw.corba.CTProperty.ProcessingErrorHelper.id()))
                        throw candle.fw.corba.CTProperty.ProcessingErrorHelper.read(_input);
                    throw new UNKNOWN("Unexpected User Exception: " + _id);
                } catch (RemarshalException _rm) {
                } finally {
                    _releaseReply(_input);
                }
                continue;
            }
            ServantObject _so = _servant_preinvoke("pullElement", _opsClass);
            if (_so == null)
                continue;
            try {
                Any _result = ((QueryOperations) _so.servant).pullElement(position, remainder, moreData);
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
     * Sends three ints in the order newSerialNumber, remainder, skip. Here remainder is a plain
     * input int, not the holder the pull methods use, and nothing is read back.
     */
    public void setSerialNumber(int newSerialNumber, int remainder, int skip) {
        while (true) {
            if (!_is_local()) {
                InputStream _input = null;
                try {
                    OutputStream _output = _request("setSerialNumber", true);
                    // All three values are written as IDL longs, the 32-bit type that matches Java
                    // int.
                    _output.write_long(newSerialNumber);
                    _output.write_long(remainder);
                    _output.write_long(skip);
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
            ServantObject _so = _servant_preinvoke("setSerialNumber", _opsClass);
            if (_so == null)
                continue;
            try {
                ((QueryOperations) _so.servant).setSerialNumber(newSerialNumber, remainder, skip);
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
     * Takes no arguments and returns the int the server reads back as an IDL long, with no user
     * exceptions declared.
     */
    public int getSerialNumber() {
        while (true) {
            if (!_is_local()) {
                InputStream _input = null;
                try {
                    OutputStream _output = _request("getSerialNumber", true);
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
            ServantObject _so = _servant_preinvoke("getSerialNumber", _opsClass);
            if (_so == null)
                continue;
            try {
                // The local servant's value is returned as is, with no conversion.
                int _result = ((QueryOperations) _so.servant).getSerialNumber();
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
     * Returns the string the server sends, read with read_string; any ApplicationException becomes
     * UNKNOWN since none is declared.
     */
    public String clientIOR() {
        while (true) {
            if (!_is_local()) {
                InputStream _input = null;
                try {
                    OutputStream _output = _request("clientIOR", true);
                    _input = _invoke(_output);
                    String _result = _input.read_string();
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
            ServantObject _so = _servant_preinvoke("clientIOR", _opsClass);
            if (_so == null)
                continue;
            try {
                String _result = ((QueryOperations) _so.servant).clientIOR();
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
     * Reads back a Request struct through RequestHelper, the same helper Manager.executeRequest
     * uses to send one, so both calls share one wire layout for Request.
     */
    public Request getRequest() {
        while (true) {
            if (!_is_local()) {
                InputStream _input = null;
                try {
                    OutputStream _output = _request("getRequest", true);
                    _input = _invoke(_output);
                    // The struct is rebuilt field by field from the reply, so the caller gets its
                    // own Request object, not a reference to the server's.
                    Request _result = RequestHelper.read(_input);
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
            ServantObject _so = _servant_preinvoke("getRequest", _opsClass);
            if (_so == null)
                continue;
            try {
                Request _result = ((QueryOperations) _so.servant).getRequest();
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
     * Static cache read once by the initializer of _opsClass and shared by every stub instance.
     */
    static Class queryOperationsClass;

    /**
     * Wraps ClassNotFoundException as NoClassDefFoundError with the original as its cause, so the
     * field initializer above needs no exception handling.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
        }
    }
}
