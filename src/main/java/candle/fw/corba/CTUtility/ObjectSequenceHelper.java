/*
 * Marshals an unbounded sequence of CORBA object references. write emits the count and then one
 * reference at a time, and read rebuilds the array with one read_Object per element. insert and
 * extract go through ObjectSequenceHolder inside an Any, and type builds the alias over tk_objref
 * once, guarded by the same TypeCode.class lock the other helpers take.
 */
package candle.fw.corba.CTUtility;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class ObjectSequenceHelper
{
  public static final org.omg.CORBA.Object[] EMPTY_LIST;

  private static ORB _orb()
  {
    return ORB.init();
  }
  public static org.omg.CORBA.Object[] read(InputStream istream) {
    int len = istream.read_long();
     // An empty sequence is returned as the shared EMPTY_LIST
     // instead of a newly allocated array.
     if (len != 0) {
       if (len < 0) {
         throw new MARSHAL("Invalid sequence length: " + len);
       }
       // The first allocation is capped at 1024 and grows by doubling, clamped to len. For len
       // 1100 the array goes 1024 then 1100, and each element is filled with its own read_Object
       // call.
       org.omg.CORBA.Object[] tmp = new org.omg.CORBA.Object[Math.min(len, 1024)];
       for (int i = 0; i < len; i++) {
         if (i == tmp.length) {
           org.omg.CORBA.Object[] grown = new org.omg.CORBA.Object[(int) Math.min((long) len, 2L * tmp.length)];
           System.arraycopy(tmp, 0, grown, 0, i);
           tmp = grown;
         }
         // Elements are decoded in wire order, so each index matches its position in the sequence
         // that write produced.
         tmp[i] = istream.read_Object();
       }
       return tmp;
     } else {
       return EMPTY_LIST;
     }
  }
  public static void write(OutputStream ostream, org.omg.CORBA.Object[] s) {
    if (s == null) {
      throw new BAD_PARAM("Null parameter");
    }
    ostream.write_long(s.length);
    for (int i = 0; i < s.length; i++) {
      // References are written one at a time after the count, matching read's one read_Object per
      // element.
      ostream.write_Object(s[i]);
    }
  }
  private static volatile TypeCode _type;
  private static boolean _initializing;
  public static void insert(Any any, org.omg.CORBA.Object[] s) {
    any.type(type());
    any.insert_Streamable(new ObjectSequenceHolder(s));
  }
  public static org.omg.CORBA.Object[] extract(Any any) {
    // The ORB-specific Any fills a fresh holder directly; for any other Any the contents are
    // decoded by read with no type code check.
    if (any instanceof com.inprise.vbroker.CORBA.Any) {
      ObjectSequenceHolder h = new ObjectSequenceHolder();
      ((com.inprise.vbroker.CORBA.Any) any).extract_Streamable(h);
      return h.value;
    } else {
      InputStream istream = any.create_input_stream();
      return read(istream);
    }
  }
  public static TypeCode type() {
    // Double-checked lazy init on the volatile _type; a thread that finds it non-null returns it
    // without taking the lock.
    if (_type == null) {
      synchronized (TypeCode.class) {
        if (_type == null) {
          TypeCode sequenceType = _orb().create_sequence_tc(0, _orb().get_primitive_tc( TCKind.tk_objref ));
          _type = _orb().create_alias_tc(id(), "ObjectSequence", sequenceType);
        }
      }
    }
    return _type;
  }
  public static String id() {
    return "IDL:candle.com/CTUtility/ObjectSequence:1.0";
  }

static {
EMPTY_LIST = new org.omg.CORBA.Object[0];
}
}
