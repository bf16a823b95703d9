/*
 * Remote Supplier reference type: a vbroker CORBA object that offers sendEvent.
 */
package candle.fw.corba.CTEventSupplier;

import org.omg.CORBA.portable.IDLEntity;

public interface Supplier extends com.inprise.vbroker.CORBA.Object,
        SupplierOperations, IDLEntity {
}
