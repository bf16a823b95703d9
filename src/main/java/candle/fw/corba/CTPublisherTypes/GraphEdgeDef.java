/*
 * Describes one graph edge as a CORBA struct: int fields for the from and to nodes, an Any id, a
 * type string and an Any payload. toString and equals use the same per-thread, per-instance maps
 * as GraphDef, so a reference cycle reached through the Any fields ends instead of recursing. Both
 * maps are created lazily under a lock on this instance.
 */
package candle.fw.corba.CTPublisherTypes;

public final class GraphEdgeDef implements org.omg.CORBA.portable.IDLEntity
{
  /**
   * Sent as CORBA unsigned longs; the Java int carries the same 32 bits both ways, so values above
   * Integer.MAX_VALUE show up here as negative.
   */
  public int fromNode = 0;
  public int toNode = 0;
  public org.omg.CORBA.Any id = null;
  /**
   * Defaults to an empty string, while the Any fields default to null.
   */
  public String type = "";
  public org.omg.CORBA.Any data = null;

  public GraphEdgeDef ()
  {
  } // ctor

  public GraphEdgeDef (int _fromNode, int _toNode, org.omg.CORBA.Any _id, String _type, org.omg.CORBA.Any _data)
  {
    fromNode = _fromNode;
    toNode = _toNode;
    id = _id;
    type = _type;
    data = _data;
  } // ctor


  private transient java.util.Hashtable _printMap = null;

  public java.lang.String toString ()
  {
    java.lang.StringBuffer sb = new java.lang.StringBuffer("struct candle.fw.corba.CTPublisherTypes.GraphEdgeDef {");
    java.lang.Thread th = java.lang.Thread.currentThread();
    boolean firstTime = false;
    // semaphore for printMap
    if (_printMap == null)
    {
      synchronized(this)
      {
        if (_printMap == null)
        {
          firstTime = true;
          _printMap = new java.util.Hashtable();
        } // if
      } // sync
    } // if
    if (!firstTime)
    {
      if (_printMap.get(th) != null)
      {
        sb.append("...}");
        return sb.toString();
      } // if
    } // if
    _printMap.put(th, this);
    sb.append("\n");
    sb.append("int fromNode=");
    sb.append(fromNode);
    sb.append(",\n");
    sb.append("int toNode=");
    sb.append(toNode);
    sb.append(",\n");
    sb.append("org.omg.CORBA.Any id=");
    sb.append(id);
    sb.append(",\n");
    sb.append("java.lang.String type=");
      // Quotes the type string, or prints null without quotes when it is null.
      sb.append(type != null ? '"' + type + '"' : null);
    sb.append(",\n");
    sb.append("org.omg.CORBA.Any data=");
    sb.append(data);
    sb.append("\n");
    _printMap.remove(th);
    sb.append("}");
    return sb.toString();
  } // toString

  private transient java.util.Hashtable _cmpMap = null;

  public boolean equals(java.lang.Object other)
  {
    if (this == other) return true;
    if (other == null) return false;
    java.lang.Thread th = java.lang.Thread.currentThread();
    boolean firstTime = false;
    if (_cmpMap == null)
    {
      synchronized(this)
      {
        if (_cmpMap == null)
        {
          firstTime = true;
          _cmpMap = new java.util.Hashtable();
        } // if
      } // sync
    } // if
    if (!firstTime)
    {
      java.lang.Object obj = _cmpMap.get(th);
      if (obj != null)
      {
        // A re-entrant comparison on this thread is decided by identity with the partner already
        // recorded.
        return (other == obj);
      } // if
    } // if
    // The type check comes before the map entry is written, so returning false here leaves no
    // entry behind.
    if (!(other instanceof candle.fw.corba.CTPublisherTypes.GraphEdgeDef)) return false;
    _cmpMap.put(th, other);
    candle.fw.corba.CTPublisherTypes.GraphEdgeDef that = (candle.fw.corba.CTPublisherTypes.GraphEdgeDef)other;
  
    boolean _cmp = true;
  
    // Fields are compared in declaration order, stopping at the first mismatch: the two ints by
    // value, the rest with two nulls counting as equal.
    _cmp = (this.fromNode == that.fromNode);
    if( _cmp )
    {
      _cmp = (this.toNode == that.toNode);
    } // if
    if( _cmp )
    {
      _cmp = ( this.id == that.id ) || ( this.id != null && that.id != null && this.id.equals(that.id) );
    } // if
    if( _cmp )
    {
      _cmp = ( this.type == that.type ) || ( this.type != null && that.type != null && this.type.equals(that.type) );
    } // if
    if( _cmp )
    {
      _cmp = ( this.data == that.data ) || ( this.data != null && that.data != null && this.data.equals(that.data) );
    } // if
    _cmpMap.remove(th);
    return _cmp;
  } // equals

} // class GraphEdgeDef
