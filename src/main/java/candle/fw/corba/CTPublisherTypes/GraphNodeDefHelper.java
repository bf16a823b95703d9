/*
 * Marshals a GraphNodeDef field by field in a fixed order: id as an Any, type as a string, then
 * data as an Any. read fills a new instance from the stream in that same order, so write, read and
 * the TypeCode members must stay aligned. insert wraps the value in a GraphNodeDefHolder. extract
 * goes through the holder for the broker's own Any subclass and through the Any's input stream
 * otherwise. type builds a three-member struct TypeCode on first use and caches it.
 */
package candle.fw.corba.CTPublisherTypes;

public final class GraphNodeDefHelper
{
  /**
   * _inited is not read anywhere in this class.
   */
  private transient static boolean _inited = false;
  private transient static boolean _initing = false;
  private static org.omg.CORBA.ORB _orb()
  {
    return org.omg.CORBA.ORB.init();
  }

  public static void insert(org.omg.CORBA.Any any, GraphNodeDef that) {
    any.insert_Streamable(new GraphNodeDefHolder(that));
  }

  public static GraphNodeDef extract(org.omg.CORBA.Any any) {
    if (any instanceof com.inprise.vbroker.CORBA.Any) {
      GraphNodeDefHolder holder = new GraphNodeDefHolder();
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
      synchronized (typeCodeClass) { 
        if (_type == null) {
          // _initing marks a build in progress. A nested call on the same thread while the struct
          // TypeCode is being built gets a recursive TypeCode for this id instead of looping.
          if (_initing) return _orb().create_recursive_tc(GraphNodeDefHelper.id());
          _initing = true; 

          // The member order here has to match the field order used by write and read.
          org.omg.CORBA.StructMember _members[] = new org.omg.CORBA.StructMember[3];

          _members[0] = new org.omg.CORBA.StructMember(
                "id", 
                _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_any), 
                null);

          _members[1] = new org.omg.CORBA.StructMember(
                "type", 
                _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string), 
                null);

          _members[2] = new org.omg.CORBA.StructMember(
                "data", 
                _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_any), 
                null);


          _type = 
          _orb().create_struct_tc(GraphNodeDefHelper.id(), "GraphNodeDef", _members);
          // _initing is cleared only after _type is set, so every later call returns the cached
          // TypeCode.
          _initing = false;
        }
      }
    }
    return _type;
  }

  public static void write(org.omg.CORBA.portable.OutputStream out, GraphNodeDef that) {
    out.write_any(that.id);
    out.write_string(that.type);
    out.write_any(that.data);
  }

  public static String id() { return "IDL:candle.com/CTPublisherTypes/GraphNodeDef:1.0"; }

  /**
   * read starts from the no-argument constructor and then overwrites all three fields, so the
   * empty-string default for type does not survive.
   */
  public static GraphNodeDef read(org.omg.CORBA.portable.InputStream in) {
    GraphNodeDef result = new GraphNodeDef();
    result.id = in.read_any();
    result.type = in.read_string();
    result.data = in.read_any();
    return result;
  }

  static java.lang.Class typeCodeClass;

  static java.lang.Class loadClass(String className) {
    try {
      return java.lang.Class.forName(className);
    } catch (java.lang.ClassNotFoundException e) {
      throw (NoClassDefFoundError)new NoClassDefFoundError().initCause(e);
    }
  }

}
