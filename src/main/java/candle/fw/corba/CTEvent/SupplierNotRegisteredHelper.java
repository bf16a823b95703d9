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

  public static SupplierNotRegistered read(InputStream paramInputStream) {
    String str = paramInputStream.read_string();
    if (!str.equals(id())) throw new MARSHAL("Mismatched repository id");
    return new SupplierNotRegistered();
  }

  public static void write(OutputStream paramOutputStream, SupplierNotRegistered paramSupplierNotRegistered) {
    paramOutputStream.write_string(id());
  }

  public static void insert(Any paramAny, SupplierNotRegistered paramSupplierNotRegistered) {
    paramAny.insert_Streamable(new SupplierNotRegisteredHolder(paramSupplierNotRegistered));
  }

  public static SupplierNotRegistered extract(Any paramAny) { if ((paramAny instanceof com.inprise.vbroker.CORBA.Any)) {
      SupplierNotRegisteredHolder localSupplierNotRegisteredHolder = new SupplierNotRegisteredHolder();
      ((com.inprise.vbroker.CORBA.Any)paramAny).extract_Streamable(localSupplierNotRegisteredHolder);
      return localSupplierNotRegisteredHolder.value;
    }
    return read(paramAny.create_input_stream());
  }
  public static TypeCode type(){
    if (_type == null){
      Class localClass = typeCodeClass == null ? 
        (typeCodeClass = classForName("org.omg.CORBA.TypeCode")) : 
        typeCodeClass;
      synchronized (localClass){
        if (_type == null) {
          StructMember[] arrayOfStructMember = new StructMember[0];
          _type = _orb().create_exception_tc(id(), 
            "SupplierNotRegistered", 
            arrayOfStructMember);
        }
      }
    }
    return _type;
  }

  public static String id() {
    return "IDL:candle.com/CTEvent/SupplierNotRegistered:1.0";
  }

  static Class classForName(String paramString) {
    try {
      return Class.forName(paramString);
    } catch (ClassNotFoundException localClassNotFoundException) {
      throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(localClassNotFoundException);
    }
  }
}
