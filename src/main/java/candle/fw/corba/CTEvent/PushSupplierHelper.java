/*
 * Turns generic references into PushSupplier references and carries them through streams and Any
 * values. narrow either returns the object unchanged when it already is a PushSupplier, or builds
 * a _PushSupplierStub over its delegate. bind and read both rely on the unchecked form. type()
 * creates one interface TypeCode, which insert and PushSupplierHolder reuse.
 */
package candle.fw.corba.CTEvent;

import com.inprise.vbroker.CORBA.BindOptions;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;

public final class PushSupplierHelper
{
  /**
   * Stays null until the first type() call. volatile publishes the finished TypeCode to readers
   * that skip the lock.
   */
  private static volatile TypeCode _type;
  private static boolean _initializing;
  static Class pushSupplierStubClass;
  static Class typeCodeClass;

  public static PushSupplier narrow(org.omg.CORBA.Object obj)
  {
    return narrow(obj, false); 
  }

  public static PushSupplier unchecked_narrow(org.omg.CORBA.Object obj)
  {
    return narrow(obj, true);
  }

  /**
   * With unchecked false, _is_a must confirm id() or BAD_PARAM follows. Either way the stub shares
   * the delegate of obj instead of creating a new connection.
   */
  private static PushSupplier narrow(org.omg.CORBA.Object obj, boolean unchecked){
    if (obj == null)
      return null;
    if ((obj instanceof PushSupplier)){
      return (PushSupplier)obj;
    }

    
    if ((!unchecked) && (!obj._is_a(id())))
      throw new BAD_PARAM();
    ObjectImpl impl = (ObjectImpl)obj;
    _PushSupplierStub stub = new _PushSupplierStub();
    stub._set_delegate(impl._get_delegate());
    return stub;
  }

  public static PushSupplier bind(ORB orb) {
    return bind(orb, null, null, null); }

  public static PushSupplier bind(ORB orb, String name) {
    return bind(orb, name, null, null); }

  /**
   * Throws BAD_PARAM unless orb is the com.inprise.vbroker ORB. A null name or hostname is passed
   * straight to that ORB's bind.
   */
  public static PushSupplier bind(ORB orb, String name, String hostname, BindOptions options){
    if (!(orb instanceof com.inprise.vbroker.CORBA.ORB)) throw new BAD_PARAM();
    org.omg.CORBA.Object obj = ((com.inprise.vbroker.CORBA.ORB)orb)
      .bind(id(), name, hostname, options);
    return narrow(obj, true);
  }

  public static PushSupplier bind(ORB orb, String name, byte[] key) {
    return bind(orb, name, key, null, null); }

  /**
   * Locates the object by name and object key instead of by repository id. The result is still
   * narrowed unchecked.
   */
  public static PushSupplier bind(ORB orb, String name, byte[] key, String hostname, BindOptions options){
    if (!(orb instanceof com.inprise.vbroker.CORBA.ORB)) throw new BAD_PARAM();
    org.omg.CORBA.Object obj = ((com.inprise.vbroker.CORBA.ORB)orb)
      .bind(name, key, hostname, options);
    return narrow(obj, true);
  }

  public Object read_Object(InputStream inputstream) {
    return read(inputstream);
  }
  public void write_Object(OutputStream outputstream, Object obj) {
    if (!(obj instanceof PushSupplier)) throw new BAD_PARAM();
    write(outputstream, (PushSupplier)obj);
  }
  public String get_id() {
    return id();
  }
  public TypeCode get_type() {
    return type();
  }

  private static ORB _orb() {
    return ORB.init();
  }

  /**
   * The stub class is cached after its first lookup, so the stream can create the proxy as a
   * _PushSupplierStub.
   */
  public static PushSupplier read(InputStream inputstream) {
    return narrow(
      inputstream.read_Object(pushSupplierStubClass == null ? 
      (pushSupplierStubClass = classForName("candle.fw.corba.CTEvent._PushSupplierStub")) : 
      pushSupplierStubClass), true);
  }

  public static void write(OutputStream outputstream, PushSupplier supplier) {
    // Null passes through as a null reference. A non-null supplier that is not an ObjectImpl gives
    // BAD_PARAM.
    if ((supplier != null) && (!(supplier instanceof ObjectImpl))) throw new BAD_PARAM();
    outputstream.write_Object(supplier);
  }

  public static void insert(Any any, PushSupplier supplier) {
    any.insert_Object(supplier, type());
  }

  /**
   * Applies the checked narrow to the stored reference.
   */
  public static PushSupplier extract(Any any) {
    return narrow(any.extract_Object());
  }

  /**
   * The lock is the TypeCode class object. Re-testing inside the lock stops two threads from both
   * creating the TypeCode.
   */
  public static TypeCode type(){
    if (_type == null){
      Class lock = typeCodeClass == null ? 
        (typeCodeClass = classForName("org.omg.CORBA.TypeCode")) : 
        typeCodeClass;
      synchronized (lock){
        if (_type == null)
          _type = _orb().create_interface_tc(id(), "PushSupplier");
      }
    }
    return _type;
  }

  public static String id() {
    return "IDL:candle.com/CTEvent/PushSupplier:1.0";
  }

  /**
   * A missing class surfaces as NoClassDefFoundError, with the lookup failure kept as its cause.
   */
  static Class classForName(String name) {
    try {
      return Class.forName(name);
    } catch (ClassNotFoundException e) {
      throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
    }
  }
}
