/*
 * Marshals arrays of GraphNodeDef as a CORBA sequence: the element count goes out as a long, then
 * each element through GraphNodeDefHelper, and read takes them back in the same order. insert sets
 * the alias TypeCode on the Any and then streams the array in through GraphNodeSequenceHolder.
 * extract uses the holder for the broker's own Any subclass and the Any's input stream otherwise.
 * type caches an alias over an unbounded sequence of GraphNodeDef.
 */
package candle.fw.corba.CTPublisherTypes;

public final class GraphNodeSequenceHelper
{
  private static org.omg.CORBA.ORB _orb()
  {
    return org.omg.CORBA.ORB.init();
  }

  public static void insert(org.omg.CORBA.Any any, GraphNodeDef[] that) {
    any.type(type());
    any.insert_Streamable(new GraphNodeSequenceHolder(that));
  }

  public static GraphNodeDef[] extract(org.omg.CORBA.Any any) {
    if (any instanceof com.inprise.vbroker.CORBA.Any) {
      GraphNodeSequenceHolder holder = new GraphNodeSequenceHolder();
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
      // concurrent first callers build only one TypeCode.
      synchronized (typeCodeClass) { 
        if (_type == null) {
          org.omg.CORBA.TypeCode _member = 
                   GraphNodeDefHelper.type();
          // The struct TypeCode for the element comes from GraphNodeDefHelper; a bound of 0 means
          // the sequence has no maximum length.
          org.omg.CORBA.TypeCode _tc = _orb().create_sequence_tc(0, _member); 
          _type = _orb().create_alias_tc(GraphNodeSequenceHelper.id(), "GraphNodeSequence", _tc);
        }
      }
    }
    return _type;
  }

  public static void write(org.omg.CORBA.portable.OutputStream out, GraphNodeDef[] that) {
    if (that == null)
      throw new org.omg.CORBA.BAD_PARAM("Null parameter");

    int length = that.length;

    out.write_long(length);

    for (int i = 0; i < length; i++) {
      // A null element throws BAD_PARAM partway through, leaving the count and any earlier
      // elements already written.
      if (that[i] == null)
        throw new org.omg.CORBA.BAD_PARAM("Invalid array length");

      GraphNodeDefHelper.write(out, that[i]);
    }
  }

  public static String id() { return "IDL:candle.com/CTPublisherTypes/GraphNodeSequence:1.0"; }

  public final static GraphNodeDef[] EMPTY_LIST= new GraphNodeDef[0];

  public static GraphNodeDef[] read(org.omg.CORBA.portable.InputStream in) {
    GraphNodeDef[] result;
    int length = in.read_long();

    // A negative count from the stream makes the array allocation throw
    // NegativeArraySizeException.
    if (length != 0) {
      result = new GraphNodeDef[length];
      for (int i = 0; i < result.length; i++) {
        result[i] = GraphNodeDefHelper.read(in);
      }
    }
    else {
      // A count of zero returns the shared EMPTY_LIST instead of allocating a new array.
      result = EMPTY_LIST;
    }

    return result;
  }

  static java.lang.Class typeCodeClass;

  static java.lang.Class loadClass(String className) {
    try {
      return java.lang.Class.forName(className);
    } catch (java.lang.ClassNotFoundException e) {
      // ClassNotFoundException is rethrown as NoClassDefFoundError, with the original exception
      // kept as its cause.
      throw (NoClassDefFoundError)new NoClassDefFoundError().initCause(e);
    }
  }

}
