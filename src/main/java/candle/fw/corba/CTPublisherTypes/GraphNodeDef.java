/*
 * Plain struct for a graph node that holds an Any id, a String type and an Any data;
 * GraphNodeDefHelper moves it on and off the wire. toString and equals each keep a per-object
 * Hashtable, created lazily and keyed by the current thread. Each marks the thread on entry and
 * clears the mark on exit, so a nested call for the same object on the same thread stops at once
 * instead of recursing.
 */
package candle.fw.corba.CTPublisherTypes;

public final class GraphNodeDef implements org.omg.CORBA.portable.IDLEntity { 

  public GraphNodeDef() {
    // The no-argument constructor sets type to the empty string and leaves id and data null.
    type = "";

  }  // ctor

  public GraphNodeDef(org.omg.CORBA.Any _id, String _type, org.omg.CORBA.Any _data) {
    id = _id;
    type = _type;
    data = _data;

  }  // ctor


public org.omg.CORBA.Any id;
public String type;
public org.omg.CORBA.Any data;

  transient private java.util.Hashtable _printMap = null;

  public String                                        // inherited user readable form
  toString() {
    StringBuffer buf = new StringBuffer("struct candle.fw.corba.CTPublisherTypes.GraphNodeDef {");

    java.lang.Thread t = Thread.currentThread();
    boolean first = false;
    if (_printMap == null) {
      synchronized(this) {
        if (_printMap == null) {
          _printMap = new java.util.Hashtable();
          first = true;
        }
      }
    }
    // If this thread is already inside toString for this object, "..." is printed in place of the
    // fields.
    if (first || _printMap.get(t) == null) {
      _printMap.put(t, this);

      buf.append("\n");
      buf.append("org.omg.CORBA.Any id="); 
      buf.append(this.id);
      buf.append(","); 
      buf.append("\n");
      buf.append("java.lang.String type="); 
      // A non-null type is printed in double quotes; a null type is printed as null.
      buf.append(((this.type != null) ? (('"' + this.type) + '"') : null));
      buf.append(","); 
      buf.append("\n");
      buf.append("org.omg.CORBA.Any data="); 
      buf.append(this.data);
      buf.append("\n");


      _printMap.remove(t);
    } else {
      buf.append("...");
    }

    buf.append("}");
    return buf.toString();
  }

  transient private java.util.Hashtable _cmpMap = null;

  public boolean equals(Object obj) {
    if (this == obj)
      return true;

    if (obj == null)
      return false;

    java.lang.Thread t = Thread.currentThread();
    boolean first = false;
    java.lang.Object aux;

    if (_cmpMap == null) {
      synchronized(this) {
        if (_cmpMap == null) {
          _cmpMap = new java.util.Hashtable();
          first = true;
        }
      }
    }
    // A nested comparison on the same thread returns true only if obj is the same object that the
    // outer call is comparing.
    if (!first) {
      aux = _cmpMap.get(t);
      if (aux != null)
        return obj == aux;
    }

    if (obj instanceof GraphNodeDef) {
      _cmpMap.put(t, obj);
    } else {
      return false;
    }

    boolean result;
    GraphNodeDef s = (GraphNodeDef)obj;
    // A field matches when both sides are the same reference (this covers both null) or both are
    // non-null and equals() holds. Once one field fails, the later fields are skipped.
    result = (this.id == s.id)
        ||(this.id != null && s.id != null && this.id.equals(s.id));
    if (result)
	    result = (this.type == s.type)

	    ||(this.type != null && s.type != null && this.type.equals(s.type));
    if (result)
	    result = (this.data == s.data)
        ||(this.data != null && s.data != null && this.data.equals(s.data));


    // The thread mark is removed so the next comparison on this thread starts fresh.
    _cmpMap.remove(t);
    return result;
  }

}  // class GraphNodeDef
