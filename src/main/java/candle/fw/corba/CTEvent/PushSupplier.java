package candle.fw.corba.CTEvent;

import org.omg.CORBA.portable.IDLEntity;

/**
 * Remote supplier reference type, joining the vbroker object interface with the supplier
 * operations.
 */
public abstract interface PushSupplier extends com.inprise.vbroker.CORBA.Object, PushSupplierOperations, IDLEntity{}
