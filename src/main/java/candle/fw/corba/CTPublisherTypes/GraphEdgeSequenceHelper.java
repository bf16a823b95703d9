/*
 * Marshals arrays of GraphEdgeDef as a CORBA sequence: write puts the element count as a long and
 * then each element through GraphEdgeDefHelper, and read takes them back in the same order. insert
 * and extract move an array into or out of an Any. If the Any is the broker's own Any subclass,
 * they go through GraphEdgeSequenceHolder; otherwise extract reads from the Any's input stream.
 * type builds an alias TypeCode over an unbounded sequence of the element TypeCode on first use
 * and caches it.
 */
package candle.fw.corba.CTPublisherTypes;

public final class GraphEdgeSequenceHelper
{
  private static org.omg.CORBA.ORB _orb()
  {
    return org.omg.CORBA.ORB.init();
  }

  public static void insert(org.omg.CORBA.Any any, GraphEdgeDef[] that) {
    any.type(type());
    any.insert_Streamable(new GraphEdgeSequenceHolder(that));
  }

  public static GraphEdgeDef[] extract(org.omg.CORBA.Any any) {
    if (any instanceof com.inprise.vbroker.CORBA.Any) {
      GraphEdgeSequenceHolder holder = new GraphEdgeSequenceHolder();
      ((com.inprise.vbroker.CORBA.Any) any).extract_Streamable(holder);
      return holder.value;
    }
    return read(any.create_input_stream());
  }

  private static volatile org.omg.CORBA.TypeCode _type = null;

  public static org.omg.CORBA.TypeCode type() {
    if (_type == null) {
      if (typeCodeClass == null)
        typeCodeClass = loadClass("org.omg.CORBA.TypeCode");
      // The lock is taken on the TypeCode class object and _type is checked again inside it, so
      // threads that arrive together on first use build the TypeCode only once.
      synchronized (typeCodeClass) { 
        if (_type == null) {
          org.omg.CORBA.TypeCode _member = 
                   GraphEdgeDefHelper.type();
          // A bound of 0 makes the sequence unbounded.
          org.omg.CORBA.TypeCode _tc = _orb().create_sequence_tc(0, _member); 
          _type = _orb().create_alias_tc(GraphEdgeSequenceHelper.id(), "GraphEdgeSequence", _tc);
        }
      }
    }
    return _type;
  }

  public static void write(org.omg.CORBA.portable.OutputStream out, GraphEdgeDef[] that) {
    if (that == null)
      throw new org.omg.CORBA.BAD_PARAM("Null parameter");

    int length = that.length;

    out.write_long(length);

    for (int i = 0; i < length; i++) {
      // A null element throws BAD_PARAM, but by then the count and any earlier elements have
      // already gone onto the stream.
      if (that[i] == null)
        throw new org.omg.CORBA.BAD_PARAM("Invalid array length");

      GraphEdgeDefHelper.write(out, that[i]);
    }
  }

  public static String id() { return "IDL:candle.com/CTPublisherTypes/GraphEdgeSequence:1.0"; }

  public final static GraphEdgeDef[] EMPTY_LIST= new GraphEdgeDef[0];

  public static GraphEdgeDef[] read(org.omg.CORBA.portable.InputStream in) {
    GraphEdgeDef[] result;
    int length = in.read_long();

    // A negative count makes the array allocation throw NegativeArraySizeException.
    if (length != 0) {
      result = new GraphEdgeDef[length];
      for (int i = 0; i < result.length; i++) {
        result[i] = GraphEdgeDefHelper.read(in);
      }
    }
    else {
      // A count of zero returns the shared EMPTY_LIST, so every empty sequence read yields the
      // same zero-length instance.
      result = EMPTY_LIST;
    }

    return result;
  }

  static java.lang.Class typeCodeClass;

  static java.lang.Class loadClass(String className) {
    try {
      return java.lang.Class.forName(className);
    } catch (java.lang.ClassNotFoundException e) {
      // A missing class is turned into NoClassDefFoundError, with the original exception kept as
      // its cause.
      throw (NoClassDefFoundError)new NoClassDefFoundError().initCause(e);
    }
  }

}
