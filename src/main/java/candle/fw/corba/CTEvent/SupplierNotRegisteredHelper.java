/*
 * Marshals the member-less exception as nothing but its repository id, and builds its exception
 * TypeCode once on demand. read and write must agree: write emits only the id, and read checks
 * that id before creating a fresh instance.
 */
package candle.fw.corba.CTEvent;

import org.omg.CORBA.Any;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class SupplierNotRegisteredHelper
{
  private static volatile TypeCode _type;
  private static boolean _initializing;
  static Class typeCodeClass;

  private static ORB _orb()
  {
    return ORB.init();
  }

  public static SupplierNotRegistered read(InputStream inputstream) {
    String str = inputstream.read_string();
    // Any other id means the stream holds a different exception, which is reported as MARSHAL.
    // Message text is never carried.
    if (!str.equals(id())) throw new MARSHAL("Mismatched repository id");
    return new SupplierNotRegistered();
  }

  public static void write(OutputStream outputstream, SupplierNotRegistered that) {
    outputstream.write_string(id());
  }

  public static void insert(Any any, SupplierNotRegistered that) {
    any.insert_Streamable(new SupplierNotRegisteredHolder(that));
  }

  /**
   * An Any of the com.inprise.vbroker type can hand back the stored holder. Any other Any is
   * decoded from its stream, which must start with the id.
   */
  public static SupplierNotRegistered extract(Any any) { if ((any instanceof com.inprise.vbroker.CORBA.Any)) {
      SupplierNotRegisteredHolder holder = new SupplierNotRegisteredHolder();
      ((com.inprise.vbroker.CORBA.Any)any).extract_Streamable(holder);
      return holder.value;
    }
    return read(any.create_input_stream());
  }
  public static TypeCode type(){
    if (_type == null){
      Class lock = typeCodeClass == null ? 
        (typeCodeClass = classForName("org.omg.CORBA.TypeCode")) : 
        typeCodeClass;
      synchronized (lock){
        if (_type == null) {
          // There are no members, so the exception TypeCode gets an empty array.
          StructMember[] members = new StructMember[0];
          _type = _orb().create_exception_tc(id(), 
            "SupplierNotRegistered", 
            members);
        }
      }
    }
    return _type;
  }

  public static String id() {
    return "IDL:candle.com/CTEvent/SupplierNotRegistered:1.0";
  }

  static Class classForName(String name) {
    try {
      return Class.forName(name);
    } catch (ClassNotFoundException e) {
      throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
    }
  }
}
