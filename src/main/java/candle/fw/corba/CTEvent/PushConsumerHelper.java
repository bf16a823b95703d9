package candle.fw.corba.CTEvent;

import com.inprise.vbroker.CORBA.BindOptions;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;

public final class PushConsumerHelper
{
  private static volatile TypeCode _type;
  private static boolean _initializing;
  static Class pushConsumerStubClass;
  static Class typeCodeClass;

  public static PushConsumer narrow(org.omg.CORBA.Object paramObject)
  {
    return narrow(paramObject, false); 
  }

  public static PushConsumer unchecked_narrow(org.omg.CORBA.Object paramObject)
  {
    return narrow(paramObject, true);
  }

  private static PushConsumer narrow(org.omg.CORBA.Object paramObject, boolean paramBoolean){
    if (paramObject == null)
      return null;
    if ((paramObject instanceof PushConsumer)){
      return (PushConsumer)paramObject;
    }

    if ((!paramBoolean) && (!paramObject._is_a(id())))
      throw new BAD_PARAM();
    ObjectImpl localObjectImpl = (ObjectImpl)paramObject;
    _PushConsumerStub local_PushConsumerStub = new _PushConsumerStub();
    local_PushConsumerStub._set_delegate(localObjectImpl._get_delegate());
    return local_PushConsumerStub;
  }

  public static PushConsumer bind(ORB paramORB) {
    return bind(paramORB, null, null, null); }

  public static PushConsumer bind(ORB paramORB, String paramString) {
    return bind(paramORB, paramString, null, null); }

  public static PushConsumer bind(ORB paramORB, String paramString1, String paramString2, BindOptions paramBindOptions){
    if (!(paramORB instanceof com.inprise.vbroker.CORBA.ORB)) throw new BAD_PARAM();
    org.omg.CORBA.Object localObject = ((com.inprise.vbroker.CORBA.ORB)paramORB)
      .bind(id(), paramString1, paramString2, paramBindOptions);
    return narrow(localObject, true);
  }

  public static PushConsumer bind(ORB paramORB, String paramString, byte[] paramArrayOfByte) {
    return bind(paramORB, paramString, paramArrayOfByte, null, null); }

  public static PushConsumer bind(ORB paramORB, String paramString1, byte[] paramArrayOfByte, String paramString2, BindOptions paramBindOptions){
    if (!(paramORB instanceof com.inprise.vbroker.CORBA.ORB)) throw new BAD_PARAM();
    org.omg.CORBA.Object localObject = ((com.inprise.vbroker.CORBA.ORB)paramORB)
      .bind(paramString1, paramArrayOfByte, paramString2, paramBindOptions);
    return narrow(localObject, true);
  }

  public Object read_Object(InputStream paramInputStream) {
    return read(paramInputStream);
  }
  public void write_Object(OutputStream paramOutputStream, Object paramObject) {
    if (!(paramObject instanceof PushConsumer)) throw new BAD_PARAM();
    write(paramOutputStream, (PushConsumer)paramObject);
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

  public static PushConsumer read(InputStream paramInputStream) {
    return narrow(
      paramInputStream.read_Object(pushConsumerStubClass == null ? 
      (pushConsumerStubClass = classForName("candle.fw.corba.CTEvent._PushConsumerStub")) : 
      pushConsumerStubClass), true);
  }

  public static void write(OutputStream paramOutputStream, PushConsumer paramPushConsumer) {
    if ((paramPushConsumer != null) && (!(paramPushConsumer instanceof ObjectImpl))) throw new BAD_PARAM();
    paramOutputStream.write_Object(paramPushConsumer);
  }

  public static void insert(Any paramAny, PushConsumer paramPushConsumer) {
    paramAny.insert_Object(paramPushConsumer, type());
  }

  public static PushConsumer extract(Any paramAny) {
    return narrow(paramAny.extract_Object());
  }

  public static TypeCode type(){
    if (_type == null){
      Class localClass = typeCodeClass == null ? 
        (typeCodeClass = classForName("org.omg.CORBA.TypeCode")) : 
        typeCodeClass;
      synchronized (localClass){
        if (_type == null)
          _type = _orb().create_interface_tc(id(), "PushConsumer");
      }
    }
    return _type;
  }

  public static String id() {
    return "IDL:candle.com/CTEvent/PushConsumer:1.0";
  }

  static Class classForName(String paramString) {
    try {
      return Class.forName(paramString);
    } catch (ClassNotFoundException localClassNotFoundException) {
      throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(localClassNotFoundException);
    }
  }
}
