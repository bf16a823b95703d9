/*
 * A CORBA struct that pairs a string key with an Any value. toString and equals each keep a lazily
 * created per-instance Hashtable keyed by the current thread. A nested call on the same instance
 * from the same thread can therefore stop early instead of recursing, for example when printing or
 * comparing the value reaches this Property again.
 */
package candle.fw.corba.CTProperty;

public final class Property implements org.omg.CORBA.portable.IDLEntity {
    public java.lang.String key = "";
    public org.omg.CORBA.Any value = null;

    public Property () {
    }

    public Property (java.lang.String _key, org.omg.CORBA.Any _value) {
        key = _key;
        value = _value;
    }

    /**
     * Maps a thread to this instance while that thread is inside toString. It is transient, so it
     * is not serialized.
     */
    private transient java.util.Hashtable _printMap = null;

    public java.lang.String toString() {
        java.lang.StringBuffer s = new java.lang.StringBuffer("struct candle.fw.corba.CTProperty.Property {");
        java.lang.Thread thread = java.lang.Thread.currentThread();
        boolean first = false;
        // Only the thread that creates the map skips the re-entry check below, because the map was
        // empty when it was created.
        if(_printMap == null)
            synchronized(this) {
                if(_printMap == null) {
                    first = true;
                    _printMap = new java.util.Hashtable();
                }
            }
        if(!first) {
            // A thread already printing this instance appends "...}" and returns, so a cycle
            // through value ends after one level.
            if(_printMap.get(thread) != null) {
                s.append("...}");
                return s.toString();
            }
        }
        _printMap.put(thread, this);
        s.append("\n");
        s.append("java.lang.String key=");
        // The key is printed in double quotes. A null key prints as null.
        s.append(key != null ? '"' + key + '"' : null);
        s.append(",\n");
        s.append("org.omg.CORBA.Any value=");
        s.append(value);
        s.append("\n");
        _printMap.remove(thread);
        s.append("}");
        return s.toString();
    }

    /**
     * Maps a thread to the object this instance is currently being compared with on that thread.
     */
    private transient java.util.Hashtable _cmpMap = null;

    public boolean equals(java.lang.Object o) {
        Property that = null;
        boolean isEqual = true;
        if (this == o)
          return true;
        if (o == null)
          return false;
        // Check to see if we have been compared before.
        // This is checked before we check the type below.

        java.lang.Thread thread = java.lang.Thread.currentThread();
        boolean first = false;
        if(_cmpMap == null)
            synchronized(this) {
                if(_cmpMap == null) {
                    first = true;
                    _cmpMap = new java.util.Hashtable();
                }
            }
        if(!first) {
            java.lang.Object test = _cmpMap.get(thread);
            // A re-entrant comparison on the same thread returns true only when it is against the
            // same object as the outer call. This treats the cycle as equal, and the outer call
            // settles the final result.
            if(test != null)
                return test == o;
        }
        // But since we haven't, let's now check the type
        // of the object we were passed.

        if (o instanceof Property) {
            // The entry is recorded before the fields are compared, so a nested equals reached
            // through value sees it. It is removed once both fields are checked.
            _cmpMap.put(thread, o);
            that = (Property)o;
        } else {
            return false;
        }

        isEqual = true;
        // Key and value comparisons are null-safe. Both null counts as equal, and exactly one null
        // counts as unequal.
        isEqual = isEqual && (key == that.key || (key != null && that.key != null && key.equals(that.key)));
        isEqual = isEqual && (value == that.value || (value != null && that.value != null && value.equals(that.value)));
        _cmpMap.remove(thread);
        return isEqual;
    }
}
