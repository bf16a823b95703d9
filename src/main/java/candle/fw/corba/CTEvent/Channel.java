/*
 * Remote channel reference type joining ORB object behaviour with the channel operations.
 */
package candle.fw.corba.CTEvent;

import org.omg.CORBA.portable.IDLEntity;

public interface Channel
	extends com.inprise.vbroker.CORBA.Object,
			candle.fw.corba.CTEvent.ChannelOperations,
			IDLEntity
{
} // interface Channel
