/*
 * Converts GraphEdgeDef to and from CORBA streams and Any values and builds its struct TypeCode.
 * read and write move the five fields in the order fromNode, toNode, id, type, data, and type
 * lists the members in that same order, which peers need in order to decode the bytes. insert
 * wraps the edge in a GraphEdgeDefHolder; extract either fills such a holder from the ORB-specific
 * Any subclass or decodes any other Any's stream with read.
 */
package candle.fw.corba.CTPublisherTypes;

final public class GraphEdgeDefHelper
{
  private static boolean _inited = false;

  private static boolean _initing = false;
  /**
   * Built once under the lock and then shared; volatile so the unlocked null check sees a complete
   * value.
   */
  private static volatile org.omg.CORBA.TypeCode _type;
  /**
   * Marks that type is already building this struct's TypeCode.
   */
  private static boolean _initializing;

  private static  org.omg.CORBA.ORB _orb ()
  {
      // Uses the singleton ORB only as a TypeCode factory.
      return org.omg.CORBA.ORB.init();
    
  } // orb

  public GraphEdgeDefHelper ()
  {
  } // ctor

  public static candle.fw.corba.CTPublisherTypes.GraphEdgeDef read (org.omg.CORBA.portable.InputStream i)
  {
    candle.fw.corba.CTPublisherTypes.GraphEdgeDef that = new candle.fw.corba.CTPublisherTypes.GraphEdgeDef();
    // Node numbers are read as unsigned 32-bit values into Java ints, bit for bit.
    that.fromNode = i.read_ulong();
    that.toNode = i.read_ulong();
    that.id = i.read_any();
    that.type = i.read_string();
    that.data = i.read_any();
    return that;
  } // read

  public static void write (org.omg.CORBA.portable.OutputStream o, candle.fw.corba.CTPublisherTypes.GraphEdgeDef that)
  {
    o.write_ulong(that.fromNode);
    o.write_ulong(that.toNode);
    o.write_any(that.id);
    o.write_string(that.type);
    o.write_any(that.data);
  } // write

  public static void insert (org.omg.CORBA.Any a, candle.fw.corba.CTPublisherTypes.GraphEdgeDef that)
  {
    a.insert_Streamable (new candle.fw.corba.CTPublisherTypes.GraphEdgeDefHolder (that));
  } // insert

  public static candle.fw.corba.CTPublisherTypes.GraphEdgeDef extract (org.omg.CORBA.Any a)
  {
    // Only this Any subclass can fill a Streamable holder directly; other Anys are parsed from
    // their input stream.
    if (a instanceof com.inprise.vbroker.CORBA.Any)
    {
      candle.fw.corba.CTPublisherTypes.GraphEdgeDefHolder result= new candle.fw.corba.CTPublisherTypes.GraphEdgeDefHolder();
      ((com.inprise.vbroker.CORBA.Any)a).extract_Streamable(result);
      return result.value;
    } // if
    else
    {
      org.omg.CORBA.portable.InputStream is = a.create_input_stream();
      return read (is);
    } // else
  } // extract

  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null)
    {
      synchronized(org.omg.CORBA.TypeCode.class)
      {
        if (_type == null)
        {
          // Reached when type is re-entered while this struct is being built; returns a recursive
          // TypeCode that refers to this struct's repository id.
          if (_initializing)
          {
            return _orb ().create_recursive_tc (id()); // phony
          } // if
          _initializing = true;
          org.omg.CORBA.StructMember[] _members = new org.omg.CORBA.StructMember[5];
          org.omg.CORBA.TypeCode _tcOf_members = _orb ().get_primitive_tc (org.omg.CORBA.TCKind.tk_ulong);
          _members[0] = new org.omg.CORBA.StructMember ("fromNode", _tcOf_members, null);
          _tcOf_members = _orb ().get_primitive_tc (org.omg.CORBA.TCKind.tk_ulong);
          _members[1] = new org.omg.CORBA.StructMember ("toNode", _tcOf_members, null);
          _tcOf_members = _orb ().get_primitive_tc (org.omg.CORBA.TCKind.tk_any);
          _members[2] = new org.omg.CORBA.StructMember ("id", _tcOf_members, null);
          _tcOf_members = _orb ().get_primitive_tc (org.omg.CORBA.TCKind.tk_string);
          _members[3] = new org.omg.CORBA.StructMember ("type", _tcOf_members, null);
          _tcOf_members = _orb ().get_primitive_tc (org.omg.CORBA.TCKind.tk_any);
          _members[4] = new org.omg.CORBA.StructMember ("data", _tcOf_members, null);
          // Member names and order here must stay aligned with read and write.
          _type = _orb ().create_struct_tc (candle.fw.corba.CTPublisherTypes.GraphEdgeDefHelper.id (), "GraphEdgeDef", _members);
          _initializing = false;
        } // if
      } // synchronized
    } // if
    return _type;
  } // type

  public static String id ()
  {
    return "IDL:candle.com/CTPublisherTypes/GraphEdgeDef:1.0";
  } // id

} // class GraphEdgeDefHelper
