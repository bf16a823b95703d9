/*
 * Marshals OperationType as a CORBA enum: write sends the int code as a long, and read turns a
 * long back into the shared instance through from_int. For the broker's own Any subclass, insert
 * and extract use its enum methods with this TypeCode. For any other Any, insert writes the value
 * to a scratch stream, and extract reads from the Any's input stream. type builds an enum TypeCode
 * of twenty names on first use and caches it.
 */
package candle.fw.corba.CTPublisherTypes;

public final class OperationTypeHelper
{
  private static org.omg.CORBA.ORB _orb()
  {
    return org.omg.CORBA.ORB.init();
  }

  public static void insert(org.omg.CORBA.Any any, OperationType that) {
    if (any instanceof com.inprise.vbroker.CORBA.Any) {
      ((com.inprise.vbroker.CORBA.Any) any).insert_enum(that.value(), type());
    } else {
      org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
      write(out, that);
      // Reading the scratch stream back gives the Any both the encoded value and this enum
      // TypeCode.
      any.read_value(out.create_input_stream(), type());
    }
  }

  public static OperationType extract(org.omg.CORBA.Any any) {
    if (any instanceof com.inprise.vbroker.CORBA.Any) {
      return OperationType.from_int(((com.inprise.vbroker.CORBA.Any) any).extract_enum(type()));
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
          // Index i must hold the name of the constant whose code is i, for example _members[10]
          // is "Create" for code 0xA.
          String _members[] = new String[20];
        _members[0] = "Restore"; 
        _members[1] = "Save"; 
        _members[2] = "Remove"; 
        _members[3] = "Command"; 
        _members[4] = "Refresh"; 
        _members[5] = "Open"; 
        _members[6] = "Close"; 
        _members[7] = "Start"; 
        _members[8] = "Stop"; 
        _members[9] = "Reserved_1"; 
        _members[10] = "Create"; 
        _members[11] = "Register"; 
        _members[12] = "Deregister"; 
        _members[13] = "Reserved_5"; 
        _members[14] = "Reserved_6"; 
        _members[15] = "Reserved_7"; 
        _members[16] = "Reserved_8"; 
        _members[17] = "Reserved_9"; 
        _members[18] = "Debug"; 
        _members[19] = "Unknown"; 

          _type = 
          _orb().create_enum_tc(OperationTypeHelper.id(), "OperationType", _members);
        }
      }
    }
    return _type;
  }

  public static void write(org.omg.CORBA.portable.OutputStream out, OperationType that) {
    // A null value throws BAD_PARAM before anything is written.
    if (that == null)
      throw new org.omg.CORBA.BAD_PARAM("Invalid array length");

    out.write_long(that.value());
  }

  public static String id() { return "IDL:candle.com/CTPublisherTypes/OperationType:1.0"; }

  /**
   * A long outside 0 through 19 makes from_int throw BAD_PARAM.
   */
  public static OperationType read(org.omg.CORBA.portable.InputStream in) {
    return OperationType.from_int(in.read_long());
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
