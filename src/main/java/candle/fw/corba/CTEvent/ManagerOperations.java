/*
 * Declares the seven operations shared by the client-side Manager interface and the ManagerPOA
 * servant, covering supplier registration and listing, consumer attach and detach, and event type
 * lookup. Each can throw ProcessingError; the attach operations and getEventTypeDescription can
 * also throw SupplierNotRegistered.
 */
package candle.fw.corba.CTEvent;

/**
 * Interface definition: ManagerOperations 
 */
public interface ManagerOperations
{
    /**
     * supplierAddressId is an out parameter: the implementation fills its value, and the skeleton
     * sends it back after the returned Channel.
     */
    public candle.fw.corba.CTEvent.Channel registerEventSupplier(org.omg.CORBA.IntHolder supplierAddressId, String propsetId, candle.fw.corba.CTProperty.Property[] properties, candle.fw.corba.CTProperty.Property[] constraints) throws candle.fw.corba.CTEvent.ProcessingError;
    public void deregisterEventSupplier(int supplierAddressId) throws candle.fw.corba.CTEvent.ProcessingError;
    public candle.fw.corba.CTProperty.Property[][] getEventSupplierList(candle.fw.corba.CTProperty.Property[] constraints) throws candle.fw.corba.CTEvent.ProcessingError;
    public candle.fw.corba.CTProperty.Property[][] attachEventConsumer(String propsetId, String rdp) throws candle.fw.corba.CTEvent.ProcessingError, candle.fw.corba.CTEvent.SupplierNotRegistered;
    public candle.fw.corba.CTProperty.Property[][] attachEventConsumerWithConstraints(String propsetId, String rdp, candle.fw.corba.CTProperty.Property[] constraints) throws candle.fw.corba.CTEvent.ProcessingError, candle.fw.corba.CTEvent.SupplierNotRegistered;
    public void detachEventConsumer(String rdp) throws candle.fw.corba.CTEvent.ProcessingError;
    public candle.fw.corba.CTProperty.Property[][] getEventTypeDescription(String propsetId) throws candle.fw.corba.CTEvent.ProcessingError, candle.fw.corba.CTEvent.SupplierNotRegistered;
} // interface ManagerOperations
