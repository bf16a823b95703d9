/*
 * Holds one publisher request as a CORBA struct with public fields and gives it value semantics.
 * toString and equals walk every field, including arrays element by element, and use per-thread
 * maps to stop cycles: a thread that re-enters on the same object while still inside the call gets
 * a short answer instead of recursing forever. hashCode covers only the two string fields, which
 * equals also compares, so equal requests always hash alike.
 */
package candle.fw.corba.CTPublisherTypes;

import java.util.Hashtable;

import org.omg.CORBA.portable.IDLEntity;

public final class Request implements IDLEntity {
    /**
     * requestType and objectType start non-null in a default-constructed request, while the other
     * fields start null.
     */
    public java.lang.String requestType = "";
    public org.omg.CORBA.Any objectId;
    public candle.fw.corba.CTProperty.Property[] userContext;
    public candle.fw.corba.CTPublisherTypes.OperationType operation;
    public java.lang.String objectType = "";
    public candle.fw.corba.CTProperty.Property[] parms;

    public Request() {
    }

    /**
     * Stores the given references as they are, arrays included, so later changes to a passed array
     * show through this request.
     */
    public Request(java.lang.String requestType, org.omg.CORBA.Any objectId, candle.fw.corba.CTProperty.Property[] userContext, candle.fw.corba.CTPublisherTypes.OperationType operation, java.lang.String objectType, candle.fw.corba.CTProperty.Property[] parms) {
        this.requestType = requestType;
        this.objectId = objectId;
        this.userContext = userContext;
        this.operation = operation;
        this.objectType = objectType;
        this.parms = parms;
    }

    /**
     * Tracks, by thread, which threads are currently inside toString on this object. It is
     * transient, so it is not serialized.
     */
    private transient Hashtable _printMap = null;

    public String toString() {
        StringBuffer sbuf = new StringBuffer("struct candle.fw.corba.CTPublisherTypes.Request {");

        Thread curThrd = Thread.currentThread();
        boolean addElem = false;

        // The map is created lazily under the object's lock. Once created it is never cleared, so
        // a null map means no thread is mid-call, and the creating thread skips the cycle check.
        if (this._printMap == null)
            synchronized(this) {
                if (this._printMap == null) {
                    addElem = true;
                    this._printMap = new Hashtable();
                }
            }

        // A thread already in the map is printing this request further up its own stack and has
        // reached it again through a nested value, so it prints a marker instead of recursing.
        if (addElem == false && (this._printMap.get(curThrd) != null)) {
            sbuf.append("...}");
            return sbuf.toString();
        }

        // Registering before the fields are printed lets a nested value that leads back here stop
        // at the check above.
        this._printMap.put(curThrd, this);

        sbuf.append("\n");
                sbuf.append("java.lang.String requestType=");
                        sbuf.append((requestType != null ? ('\"' + requestType + '\"') : null));sbuf.append(",\n");
                                sbuf.append("org.omg.CORBA.Any objectId=");
                                        sbuf.append(objectId);sbuf.append(",\n");
                                                sbuf.append("candle.fw.corba.CTProperty.Property[] userContext=");
                                                        sbuf.append("{");
            // A null array prints as {null}. A non-null one lists its elements separated by
            // commas, so two properties p1 and p2 give {p1,p2}.
            if (userContext == null) {
                sbuf.append(userContext);
            } else {
                for (int i=0;i<userContext.length; i++) {
                                        sbuf.append(userContext[i]);
                    if (i < userContext.length-1) sbuf.append(",");
                }
            }
                        sbuf.append("}");
                                sbuf.append(",\n");
                                                sbuf.append("candle.fw.corba.CTPublisherTypes.OperationType operation=");
                                                        sbuf.append(operation);sbuf.append(",\n");
                                                                sbuf.append("java.lang.String objectType=");
                                                                        sbuf.append((objectType != null ? ('\"' + objectType + '\"') : null));sbuf.append(",\n");
                                                                                sbuf.append("candle.fw.corba.CTProperty.Property[] parms=");
                                                                                        sbuf.append("{");
            if (parms == null) {
                sbuf.append(parms);
            } else {
                for (int i=0;i<parms.length; i++) {
                                        sbuf.append(parms[i]);
                    if (i < parms.length-1) sbuf.append(",");
                }
            }
                        sbuf.append("}");
                sbuf.append("\n");

        this._printMap.remove(curThrd);

        sbuf.append("}");
        return sbuf.toString();

    }

    /**
     * Holds, per thread, the object this request is currently being compared with.
     */
    private transient Hashtable _cmpMap = null;

    public boolean equals(Object _cmp) {
        boolean _ret = false;

        if (this == _cmp) return true;

        if (_cmp == null)
            return false;

        Thread curThrd = Thread.currentThread();
        boolean addElem = false;

        if (this._cmpMap == null)
            synchronized(this) {
                if (this._cmpMap == null) {
                    addElem = true;
                    this._cmpMap = new Hashtable();
                }
            }

        // If this thread is already comparing this request, the nested comparison only asks
        // whether it reached the same partner object. This breaks cycles by treating the pair as
        // equal so far.
        if (addElem == false) {
            Object chkCmp = this._cmpMap.get(curThrd);

            if (chkCmp != null ) return (_cmp == chkCmp);
        }

        // The partner is recorded before the field checks. Each early false return removes it, so
        // later comparisons by this thread start clean.
        if (_cmp instanceof candle.fw.corba.CTPublisherTypes.Request) {
            this._cmpMap.put(curThrd, _cmp);

            candle.fw.corba.CTPublisherTypes.Request _other = (candle.fw.corba.CTPublisherTypes.Request)_cmp;
    
            _ret = (this.requestType == _other.requestType
        ||
        (this.requestType != null)
        &&
        (_other.requestType != null)
        && this.requestType.equals(_other.requestType));
            if (_ret == false) { this._cmpMap.remove(curThrd); return _ret; }

            _ret = (this.objectId == _other.objectId
        ||
        (this.objectId != null)
        &&
        (_other.objectId != null)
        && this.objectId.equals(_other.objectId));
            if (_ret == false) { this._cmpMap.remove(curThrd); return _ret; }

            // Arrays match when both are null, or when both have the same length and pairwise
            // equal elements, with null matching only null. For example {a,null} equals {a,null}
            // but not {a,b}.
            if (_ret = (this.userContext == _other.userContext || (this.userContext != null && _other.userContext != null && this.userContext.length == _other.userContext.length))) {
                for (int i=0; (_ret) && this.userContext != null && (i < this.userContext.length); i++) {
                   _ret = (this.userContext[i] == _other.userContext[i] ||
                     (this.userContext[i] != null)
                       && (_other.userContext[i] != null)
                       && this.userContext[i].equals(_other.userContext[i]));
                }
            }
            if (_ret == false) { this._cmpMap.remove(curThrd); return _ret; }

            _ret = (this.operation == _other.operation
        ||
        (this.operation != null)
        &&
        (_other.operation != null)
        && this.operation.equals(_other.operation));
            if (_ret == false) { this._cmpMap.remove(curThrd); return _ret; }

            _ret = (this.objectType == _other.objectType
        ||
        (this.objectType != null)
        &&
        (_other.objectType != null)
        && this.objectType.equals(_other.objectType));
            if (_ret == false) { this._cmpMap.remove(curThrd); return _ret; }

            if (_ret = (this.parms == _other.parms || (this.parms != null && _other.parms != null && this.parms.length == _other.parms.length))) {
                for (int i=0; (_ret) && this.parms != null && (i < this.parms.length); i++) {
                   _ret = (this.parms[i] == _other.parms[i] ||
                     (this.parms[i] != null)
                       && (_other.parms[i] != null)
                       && this.parms[i].equals(_other.parms[i]));
                }
            }

            this._cmpMap.remove(curThrd);
        } else return false;        // not same type no need to remove mapping

        return _ret;
    }

    /**
     * Requests that differ only in objectId, operation or the arrays share a hash. This is
     * consistent with equals, because equal requests always agree on these two strings.
     */
    public int hashCode() {
        return java.util.Objects.hash(requestType, objectType);
    }
}
