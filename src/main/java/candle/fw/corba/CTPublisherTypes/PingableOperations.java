/*
 * Declares no operations, so implementers have no methods to supply.
 */
package candle.fw.corba.CTPublisherTypes;

public interface PingableOperations 
{


} // interface PingableOperations
