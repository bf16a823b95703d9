package candle.fw.corba.CTDataBus;

import org.omg.CORBA.portable.IDLEntity;

/*
IDL:candle.com/CTDataBus/Manager:1.0
*/
public interface Manager extends com.inprise.vbroker.CORBA.Object, ManagerOperations, IDLEntity
{
} // interface Manager
