/*
 * Declares the four channel operations shared by the Channel reference type and the ChannelPOA
 * skeleton, plus a property name constant.
 */
package candle.fw.corba.CTEvent;

public interface ChannelOperations {
	public static final java.lang.String KEEP_LAST_EVENTS = "KEEP_LAST_EVENTS";
	void destroy();
	void setChannelProperties(candle.fw.corba.CTProperty.Property[] props);
	void setPushConsumer(java.lang.String consumerName);
	void push(org.omg.CORBA.Any any);
} // interface ChannelOperations
