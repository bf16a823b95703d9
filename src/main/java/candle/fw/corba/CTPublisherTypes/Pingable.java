/*
 * Adds no members; it joins the broker's CORBA Object, PingableOperations and IDLEntity.
 */
package candle.fw.corba.CTPublisherTypes;

public interface Pingable 
    extends com.inprise.vbroker.CORBA.Object, PingableOperations, org.omg.CORBA.portable.IDLEntity
{
} // interface Pingable
