/*
 * Object reference type that joins the vendor CORBA object interface with QueryOperations.
 */
package candle.fw.corba.CTDataBus;

import org.omg.CORBA.portable.IDLEntity;

public interface Query extends 
		com.inprise.vbroker.CORBA.Object,
		QueryOperations,
		IDLEntity {
}
