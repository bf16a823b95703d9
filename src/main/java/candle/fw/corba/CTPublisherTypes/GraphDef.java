/*
 * Carries one graph as a CORBA struct: two Any values for its id and payload, arrays of node and
 * edge definitions, and a Property array, all public and null until set. toString and equals walk
 * every field and call each element's own toString or equals. Each method keeps a per-instance,
 * per-thread map, so a reference cycle that leads back to an object already being printed or
 * compared on the same thread ends instead of recursing forever. Both maps are created lazily
 * under a lock on this instance, and a walk removes its entry when it finishes.
 */
package candle.fw.corba.CTPublisherTypes;

public final class GraphDef implements org.omg.CORBA.portable.IDLEntity
{
  public org.omg.CORBA.Any id = null;
  public candle.fw.corba.CTPublisherTypes.GraphNodeDef[] nodes = null;
  public candle.fw.corba.CTPublisherTypes.GraphEdgeDef[] edges = null;
  public org.omg.CORBA.Any data = null;
  public candle.fw.corba.CTProperty.Property[] properties = null;

  public GraphDef ()
  {
  } // ctor

  /**
   * Stores the given references directly, so later changes the caller makes to these arrays show
   * through in this struct.
   */
  public GraphDef (org.omg.CORBA.Any _id, candle.fw.corba.CTPublisherTypes.GraphNodeDef[] _nodes, candle.fw.corba.CTPublisherTypes.GraphEdgeDef[] _edges, org.omg.CORBA.Any _data, candle.fw.corba.CTProperty.Property[] _properties)
  {
    id = _id;
    nodes = _nodes;
    edges = _edges;
    data = _data;
    properties = _properties;
  } // ctor


  /**
   * Maps each thread currently inside toString to this object; transient so it is not serialized
   * with the struct.
   */
  private transient java.util.Hashtable _printMap = null;

  public java.lang.String toString ()
  {
    java.lang.StringBuffer sb = new java.lang.StringBuffer("struct candle.fw.corba.CTPublisherTypes.GraphDef {");
    java.lang.Thread th = java.lang.Thread.currentThread();
    // Set only by the thread that creates the map, which cannot already be printing this object,
    // so that thread skips the cycle check.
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
      // A hit means this thread re-entered toString on this object through a nested field, so it
      // prints an ellipsis and stops.
      if (_printMap.get(th) != null)
      {
        sb.append("...}");
        return sb.toString();
      } // if
    } // if
    _printMap.put(th, this);
    sb.append("\n");
    sb.append("org.omg.CORBA.Any id=");
    sb.append(id);
    sb.append(",\n");
    sb.append("candle.fw.corba.CTPublisherTypes.GraphNodeDef[] nodes=");
    sb.append("{");
    // A null array prints as {null}, while an empty array prints as {}.
    if (this.nodes == null)
    {
      sb.append(this.nodes);
    } // if
    else
    {
      for (int i=0; i<this.nodes.length; i++)
      {
        sb.append(this.nodes[i]);
        // Commas go only between elements, so three nodes print as {a,b,c}.
        if (i<this.nodes.length-1) sb.append(",");
      }; // for i
    } // if
    sb.append("}");
    sb.append(",\n");
    sb.append("candle.fw.corba.CTPublisherTypes.GraphEdgeDef[] edges=");
    sb.append("{");
    if (this.edges == null)
    {
      sb.append(this.edges);
    } // if
    else
    {
      for (int i=0; i<this.edges.length; i++)
      {
        sb.append(this.edges[i]);
        if (i<this.edges.length-1) sb.append(",");
      }; // for i
    } // if
    sb.append("}");
    sb.append(",\n");
    sb.append("org.omg.CORBA.Any data=");
    sb.append(data);
    sb.append(",\n");
    sb.append("candle.fw.corba.CTProperty.Property[] properties=");
    sb.append("{");
    if (this.properties == null)
    {
      sb.append(this.properties);
    } // if
    else
    {
      for (int i=0; i<this.properties.length; i++)
      {
        sb.append(this.properties[i]);
        if (i<this.properties.length-1) sb.append(",");
      }; // for i
    } // if
    sb.append("}");
    sb.append("\n");
    _printMap.remove(th);
    sb.append("}");
    return sb.toString();
  } // toString

  /**
   * Per-thread record of the object this instance is currently being compared with, used to cut
   * recursive comparisons short.
   */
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
      // If this thread is already comparing this instance, the nested call answers by identity
      // with the recorded partner instead of recursing.
      java.lang.Object obj = _cmpMap.get(th);
      if (obj != null)
      {
        return (other == obj);
      } // if
    } // if
    // The type check comes before the map entry is written, so a false return here leaves no entry
    // behind.
    if (!(other instanceof candle.fw.corba.CTPublisherTypes.GraphDef)) return false;
    _cmpMap.put(th, other);
    candle.fw.corba.CTPublisherTypes.GraphDef that = (candle.fw.corba.CTPublisherTypes.GraphDef)other;
  
    boolean _cmp = true;
  
    // Two null ids count as equal; a null and a non-null never do.
    _cmp = ( this.id == that.id ) || ( this.id != null && that.id != null && this.id.equals(that.id) );
    if( _cmp )
    {
      // Lengths must match before elements are compared pairwise, stopping at the first mismatch.
      // Two null arrays pass the identity test and skip the loop, so they are equal, but null
      // against an empty array is not.
      _cmp = (this.nodes == that.nodes) || (this.nodes != null && that.nodes != null && this.nodes.length == that.nodes.length);
      for(int __i=0; _cmp && this.nodes != null && __i<this.nodes.length; __i++)
      {
        _cmp = ( this.nodes[__i] == that.nodes[__i] ) || ( this.nodes[__i] != null && that.nodes[__i] != null && this.nodes[__i].equals(that.nodes[__i]) );
      } // for
    } // if
    if( _cmp )
    {
      _cmp = (this.edges == that.edges) || (this.edges != null && that.edges != null && this.edges.length == that.edges.length);
      for(int __i=0; _cmp && this.edges != null && __i<this.edges.length; __i++)
      {
        _cmp = ( this.edges[__i] == that.edges[__i] ) || ( this.edges[__i] != null && that.edges[__i] != null && this.edges[__i].equals(that.edges[__i]) );
      } // for
    } // if
    if( _cmp )
    {
      _cmp = ( this.data == that.data ) || ( this.data != null && that.data != null && this.data.equals(that.data) );
    } // if
    if( _cmp )
    {
      _cmp = (this.properties == that.properties) || (this.properties != null && that.properties != null && this.properties.length == that.properties.length);
      for(int __i=0; _cmp && this.properties != null && __i<this.properties.length; __i++)
      {
        _cmp = ( this.properties[__i] == that.properties[__i] ) || ( this.properties[__i] != null && that.properties[__i] != null && this.properties[__i].equals(that.properties[__i]) );
      } // for
    } // if
    // Clearing the entry lets later comparisons on this thread run the full check.
    _cmpMap.remove(th);
    return _cmp;
  } // equals

} // class GraphDef
