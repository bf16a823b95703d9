/*
 * A user exception with no data members, identified by its repository id.
 */
package candle.fw.corba.CTEvent;

import org.omg.CORBA.UserException;

public final class SupplierNotRegistered extends UserException
{

  public SupplierNotRegistered()
  {
    super(SupplierNotRegisteredHelper.id());
  }

  /**
   * The message is the repository id, a space, then reason. toString shows neither.
   */
  public SupplierNotRegistered(String reason) { super(SupplierNotRegisteredHelper.id() + ' ' + reason); } 
  public String toString()
  {
    StringBuffer buffer = new StringBuffer("exception candle.fw.corba.CTEvent.SupplierNotRegistered {");
    buffer.append("}");
    return buffer.toString();
  }
}
