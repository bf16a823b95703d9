/*
 * The single operation shared by PushSupplier and PushSupplierPOA servants.
 */
package candle.fw.corba.CTEvent;

public abstract interface PushSupplierOperations
{
  public abstract void disconnect_push_supplier();
}
