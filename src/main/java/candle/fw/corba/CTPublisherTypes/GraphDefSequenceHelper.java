/*
 * Marshals arrays of GraphDef as a CORBA sequence: a 32-bit count followed by each element written
 * by GraphDefHelper. Its TypeCode is an alias named GraphDefSequence over an unbounded sequence of
 * the GraphDef struct type. A count of zero read from the stream yields the shared EMPTY_LIST
 * array rather than a new one.
 */
package candle.fw.corba.CTPublisherTypes;

final public class GraphDefSequenceHelper
{
  private static volatile org.omg.CORBA.TypeCode _type;
  private static boolean _initializing;

  private static  org.omg.CORBA.ORB _orb ()
  {
      return org.omg.CORBA.ORB.init();
    
  } // orb

  public GraphDefSequenceHelper ()
  {
  } // ctor

  public static candle.fw.corba.CTPublisherTypes.GraphDef[] read (org.omg.CORBA.portable.InputStream i)
  {
    candle.fw.corba.CTPublisherTypes.GraphDef theResult[] = null;
    int index;
    // The count comes straight from the stream and sizes the array before any element is read; a
    // negative count makes the allocation throw.
    int length = i.read_long();
    // For example, a count of 2 allocates two slots and reads two structs, while a count of 0
    // returns EMPTY_LIST, so every empty result is the same array object.
    if (0 != length)
      theResult = new candle.fw.corba.CTPublisherTypes.GraphDef[length];
    else
      theResult = EMPTY_LIST;
    for(index=0; index<theResult.length; index++)
    {
      theResult[index] = candle.fw.corba.CTPublisherTypes.GraphDefHelper.read (i);
    } // for
    return theResult;
  } // read

  public static void write (org.omg.CORBA.portable.OutputStream o, candle.fw.corba.CTPublisherTypes.GraphDef[] that)
  {
    int index=0;
    // Throws BAD_PARAM for a null array, and in the loop for a null element; by then the count and
    // any earlier elements are already on the stream.
    if (that == null)
    {
      throw new org.omg.CORBA.BAD_PARAM("Null parameter");
    } // if
    o.write_long(that.length);
    for(index=0; index<that.length; index++)
    {
      if (that [index] == null)
      {
        throw new org.omg.CORBA.BAD_PARAM("Invalid array length");
      } // if
      candle.fw.corba.CTPublisherTypes.GraphDefHelper.write (o, that[index]);
    } // for
  } // write

  public static void insert (org.omg.CORBA.Any a, candle.fw.corba.CTPublisherTypes.GraphDef[] that)
  {
    // Sets the alias TypeCode on the Any before inserting the holder.
    a.type (type ());
    a.insert_Streamable (new candle.fw.corba.CTPublisherTypes.GraphDefSequenceHolder (that));
  } // insert

  public static candle.fw.corba.CTPublisherTypes.GraphDef[] extract (org.omg.CORBA.Any a)
  {
    if (a instanceof com.inprise.vbroker.CORBA.Any)
    {
      candle.fw.corba.CTPublisherTypes.GraphDefSequenceHolder result= new candle.fw.corba.CTPublisherTypes.GraphDefSequenceHolder();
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
          org.omg.CORBA.TypeCode elementType = candle.fw.corba.CTPublisherTypes.GraphDefHelper.type ();
          // A bound of 0 makes the sequence unbounded.
          int bound = 0;
          org.omg.CORBA.TypeCode sequenceType = _orb ().create_sequence_tc (bound, elementType);
          _type = _orb ().create_alias_tc (candle.fw.corba.CTPublisherTypes.GraphDefSequenceHelper.id (), "GraphDefSequence", sequenceType);
        } // if
      } // synchronized
    } // if
    return _type;
  } // type

  public static String id ()
  {
    return "IDL:candle.com/CTPublisherTypes/GraphDefSequence:1.0";
  } // id

  /**
   * Zero-length array shared by every empty read.
   */
  public static final candle.fw.corba.CTPublisherTypes.GraphDef[] EMPTY_LIST = new candle.fw.corba.CTPublisherTypes.GraphDef[0];

} // class GraphDefSequenceHelper
