/*
 * Remote reference type combining the ORB object interface with PushConsumerOperations.
 */
package candle.fw.corba.CTEvent;

import org.omg.CORBA.portable.IDLEntity;

public abstract interface PushConsumer extends com.inprise.vbroker.CORBA.Object, PushConsumerOperations, IDLEntity{}
