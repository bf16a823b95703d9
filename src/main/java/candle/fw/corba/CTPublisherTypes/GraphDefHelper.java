/*
 * Converts GraphDef to and from CORBA streams and Any values and builds its struct TypeCode. read
 * and write handle the five fields in one fixed order, id, nodes, edges, data, properties, and
 * hand the arrays to the sequence helpers. That order must match the member order in type, or
 * peers will misread the bytes. insert wraps the value in a GraphDefHolder; extract uses such a
 * holder when the Any is the ORB-specific subclass tested there, and otherwise parses the Any's
 * input stream with read.
 */
package candle.fw.corba.CTPublisherTypes;

final public class GraphDefHelper
{
  private static boolean _inited = false;

  private static boolean _initing = false;
  /**
   * Built once and then shared; volatile so the unsynchronized first null check in type sees a
   * fully published value.
   */
  private static volatile org.omg.CORBA.TypeCode _type;
  /**
   * True while type is building the struct TypeCode, so a call back into type during member
   * construction gets a recursive TypeCode instead of looping.
   */
  private static boolean _initializing;

  private static  org.omg.CORBA.ORB _orb ()
  {
      // The no-argument ORB.init returns the process-wide singleton ORB, used here only as a
      // TypeCode factory.
      return org.omg.CORBA.ORB.init();
    
  } // orb

  public GraphDefHelper ()
  {
  } // ctor

  public static candle.fw.corba.CTPublisherTypes.GraphDef read (org.omg.CORBA.portable.InputStream i)
  {
    // Starts from the no-argument constructor; every field is then overwritten in wire order.
    candle.fw.corba.CTPublisherTypes.GraphDef that = new candle.fw.corba.CTPublisherTypes.GraphDef();
    that.id = i.read_any();
    that.nodes = candle.fw.corba.CTPublisherTypes.GraphNodeSequenceHelper.read (i);
    that.edges = candle.fw.corba.CTPublisherTypes.GraphEdgeSequenceHelper.read (i);
    that.data = i.read_any();
    that.properties = candle.fw.corba.CTProperty.PropertySequenceHelper.read (i);
    return that;
  } // read

  public static void write (org.omg.CORBA.portable.OutputStream o, candle.fw.corba.CTPublisherTypes.GraphDef that)
  {
    // The struct itself must be non-null, since its fields are read directly.
    o.write_any(that.id);
    candle.fw.corba.CTPublisherTypes.GraphNodeSequenceHelper.write (o, that.nodes);
    candle.fw.corba.CTPublisherTypes.GraphEdgeSequenceHelper.write (o, that.edges);
    o.write_any(that.data);
    candle.fw.corba.CTProperty.PropertySequenceHelper.write (o, that.properties);
  } // write

  public static void insert (org.omg.CORBA.Any a, candle.fw.corba.CTPublisherTypes.GraphDef that)
  {
    a.insert_Streamable (new candle.fw.corba.CTPublisherTypes.GraphDefHolder (that));
  } // insert

  public static candle.fw.corba.CTPublisherTypes.GraphDef extract (org.omg.CORBA.Any a)
  {
    // Only this Any subclass can hand its contents to a Streamable directly; any other Any is
    // decoded from its input stream.
    if (a instanceof com.inprise.vbroker.CORBA.Any)
    {
      candle.fw.corba.CTPublisherTypes.GraphDefHolder result= new candle.fw.corba.CTPublisherTypes.GraphDefHolder();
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
      // Locks on the shared TypeCode class object, so every helper using that lock builds its type
      // code one at a time.
      synchronized(org.omg.CORBA.TypeCode.class)
      {
        if (_type == null)
        {
          if (_initializing)
          {
            return _orb ().create_recursive_tc (id()); // phony
          } // if
          _initializing = true;
          org.omg.CORBA.StructMember[] _members = new org.omg.CORBA.StructMember[5];
          org.omg.CORBA.TypeCode _tcOf_members = _orb ().get_primitive_tc (org.omg.CORBA.TCKind.tk_any);
          _members[0] = new org.omg.CORBA.StructMember ("id", _tcOf_members, null);
          _tcOf_members = candle.fw.corba.CTPublisherTypes.GraphNodeSequenceHelper.type ();
          _members[1] = new org.omg.CORBA.StructMember ("nodes", _tcOf_members, null);
          _tcOf_members = candle.fw.corba.CTPublisherTypes.GraphEdgeSequenceHelper.type ();
          _members[2] = new org.omg.CORBA.StructMember ("edges", _tcOf_members, null);
          _tcOf_members = _orb ().get_primitive_tc (org.omg.CORBA.TCKind.tk_any);
          _members[3] = new org.omg.CORBA.StructMember ("data", _tcOf_members, null);
          _tcOf_members = candle.fw.corba.CTProperty.PropertySequenceHelper.type ();
          _members[4] = new org.omg.CORBA.StructMember ("properties", _tcOf_members, null);
          // Member names and order here must mirror read and write.
          _type = _orb ().create_struct_tc (candle.fw.corba.CTPublisherTypes.GraphDefHelper.id (), "GraphDef", _members);
          _initializing = false;
        } // if
      } // synchronized
    } // if
    return _type;
  } // type

  public static String id ()
  {
    return "IDL:candle.com/CTPublisherTypes/GraphDef:1.0";
  } // id

} // class GraphDefHelper
