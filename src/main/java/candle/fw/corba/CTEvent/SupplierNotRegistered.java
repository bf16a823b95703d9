package candle.fw.corba.CTEvent;

import org.omg.CORBA.UserException;

public final class SupplierNotRegistered extends UserException
{

  public SupplierNotRegistered()
  {
    super(SupplierNotRegisteredHelper.id());
  }

  public SupplierNotRegistered(String paramString) { super(SupplierNotRegisteredHelper.id() + ' ' + paramString); } 
  public String toString()
  {
    StringBuffer localStringBuffer = new StringBuffer("exception candle.fw.corba.CTEvent.SupplierNotRegistered {");
    localStringBuffer.append("}");
    return localStringBuffer.toString();
  }
}
