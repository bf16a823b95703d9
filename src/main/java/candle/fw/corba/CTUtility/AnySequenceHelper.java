/*
 * Marshals an unbounded sequence of Any values: a long count followed by the elements, read and
 * written in bulk through the ORB's CDR stream classes. insert and extract move the array into and
 * out of an Any through AnySequenceHolder. type lazily builds the alias type code over tk_any,
 * which AnySequenceListHelper also nests inside its own type.
 */
package candle.fw.corba.CTUtility;

import com.inprise.vbroker.orb.CDRInputStream;
import com.inprise.vbroker.orb.CDROutputStream;

import org.omg.CORBA.Any;
import org.omg.CORBA.AnySeqHolder;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class AnySequenceHelper
{
  public static final Any[] EMPTY_LIST;

  private static ORB _orb()
  {
    return ORB.init();
  }
  public static Any[] read(InputStream istream) {
    int len = istream.read_long();
     // An empty sequence is returned as the shared EMPTY_LIST
     // instead of a newly allocated array.
     if (len != 0) {
       if (len < 0) {
         throw new MARSHAL("Invalid sequence length: " + len);
       }
       // Capacity starts at min(len, 1024) and at most doubles, clamped to len. For len 2500 it
       // reads 1024 elements, then 1024 more into a 2048 array, then the last 452 into a 2500
       // array.
       Any[] tmp = new Any[Math.min(len, 1024)];
       AnySeqHolder holder = new AnySeqHolder();
       int off = 0;
       while (off < len) {
         if (off == tmp.length) {
           Any[] grown = new Any[(int) Math.min((long) len, 2L * tmp.length)];
           System.arraycopy(tmp, 0, grown, 0, off);
           tmp = grown;
         }
         int n = tmp.length - off;
         // The bulk read works through the holder, so the current array goes in first and tmp is
         // taken back from whatever array the call leaves in holder.value.
         holder.value = tmp;
         ((CDRInputStream) istream).read_any_array(holder, off, n);
         tmp = holder.value;
         off += n;
       }
       return holder.value;
     } else {
       return EMPTY_LIST;
     }
  }
  public static void write(OutputStream ostream, Any[] s) {
    if (s == null) {
      throw new BAD_PARAM("Null parameter");
    }
    ostream.write_long(s.length);
    ((CDROutputStream) ostream).write_any_array(s, 0, s.length);
  }
  private static volatile TypeCode _type;
  private static boolean _initializing;
  public static void insert(Any any, Any[] s) {
    any.type(type());
    any.insert_Streamable(new AnySequenceHolder(s));
  }
  public static Any[] extract(Any any) {
    if (any instanceof com.inprise.vbroker.CORBA.Any) {
      AnySequenceHolder h = new AnySequenceHolder();
      ((com.inprise.vbroker.CORBA.Any) any).extract_Streamable(h);
      return h.value;
    } else {
      InputStream istream = any.create_input_stream();
      return read(istream);
    }
  }
  public static TypeCode type() {
    if (_type == null) {
      synchronized (TypeCode.class) {
        if (_type == null) {
          // Bound 0 makes the sequence unbounded; the alias ties it to id() and the name
          // AnySequence.
          TypeCode sequenceType = _orb().create_sequence_tc(0, _orb().get_primitive_tc( TCKind.tk_any ));
          _type = _orb().create_alias_tc(id(), "AnySequence", sequenceType);
        }
      }
    }
    return _type;
  }
  public static String id() {
    return "IDL:candle.com/CTUtility/AnySequence:1.0";
  }

static {
EMPTY_LIST = new Any[0];
}
}
