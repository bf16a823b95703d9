/*
 * Marshals the StringSequence IDL alias, a length-prefixed array of strings. read and write handle
 * the stream form. insert and extract go through StringSequenceHolder. type builds the alias
 * TypeCode once under a lock and reuses it.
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

public final class StringSequenceHelper
{
  public static final String[] EMPTY_LIST;

  private static ORB _orb()
  {
    // Returns the singleton ORB, used here only to create TypeCodes.
    return ORB.init();
  }
  public static String[] read(InputStream istream) {
    int len = istream.read_long();
     // An empty sequence is returned as the shared EMPTY_LIST
     // instead of a newly allocated array.
     if (len != 0) {
       // A negative length can only come from corrupt input, so it is reported as MARSHAL.
       if (len < 0) {
         throw new MARSHAL("Invalid sequence length: " + len);
       }
       // The first allocation is capped at 1024 slots and doubles as strings are read, never past
       // len. With len 3000 the array grows from 1024 to 2048, then to 3000.
       String[] tmp = new String[Math.min(len, 1024)];
       for (int i = 0; i < len; i++) {
         if (i == tmp.length) {
           // The long arithmetic keeps 2 × length from overflowing int.
           String[] grown = new String[(int) Math.min((long) len, 2L * tmp.length)];
           System.arraycopy(tmp, 0, grown, 0, i);
           tmp = grown;
         }
         tmp[i] = istream.read_string();
       }
       return tmp;
     } else {
       return EMPTY_LIST;
     }
  }
  public static void write(OutputStream ostream, String[] s) {
    // A null array is rejected as BAD_PARAM before anything is written.
    if (s == null) {
      throw new BAD_PARAM("Null parameter");
    }
    // Writes the count, then each string in order, matching read.
    ostream.write_long(s.length);
    for (int i = 0; i < s.length; i++) {
      ostream.write_string(s[i]);
    }
  }
  private static volatile TypeCode _type;
  private static boolean _initializing;
  public static void insert(Any any, String[] s) {
    any.type(type());
    any.insert_Streamable(new StringSequenceHolder(s));
  }
  public static String[] extract(Any any) {
    // A VisiBroker Any returns its Streamable through the holder; others are decoded by read.
    if (any instanceof com.inprise.vbroker.CORBA.Any) {
      StringSequenceHolder h = new StringSequenceHolder();
      ((com.inprise.vbroker.CORBA.Any) any).extract_Streamable(h);
      return h.value;
    } else {
      InputStream istream = any.create_input_stream();
      return read(istream);
    }
  }
  public static TypeCode type() {
    if (_type == null) {
      // Locks on TypeCode.class, the same lock the octet helper uses; volatile _type makes the
      // built TypeCode visible to other threads.
      synchronized (TypeCode.class) {
        if (_type == null) {
          // Bound 0 gives an unbounded sequence of strings.
          TypeCode sequenceType = _orb().create_sequence_tc(0, _orb().get_primitive_tc( TCKind.tk_string ));
          _type = _orb().create_alias_tc(id(), "StringSequence", sequenceType);
        }
      }
    }
    return _type;
  }
  public static String id() {
    return "IDL:candle.com/CTUtility/StringSequence:1.0";
  }

static {
EMPTY_LIST = new String[0];
}
}
