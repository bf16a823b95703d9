/*
 * Operation contract shared by the client stub and the servant base class.
 */
package candle.fw.corba.CTEventSupplier;

import org.omg.CORBA.Any;

public interface SupplierOperations {
    void sendEvent(Any event);
}
