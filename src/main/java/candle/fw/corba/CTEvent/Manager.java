package candle.fw.corba.CTEvent;

import org.omg.CORBA.portable.IDLEntity;

/**
 * Interface for : Manager 
 */
public interface Manager
    extends com.inprise.vbroker.CORBA.Object, ManagerOperations, IDLEntity
{

}
