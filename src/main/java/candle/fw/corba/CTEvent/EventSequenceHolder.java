/*
 * Wraps an Event array as a Streamable for Any values and out parameters, with reading, writing
 * and the TypeCode all handed to EventSequenceHelper.
 */
package candle.fw.corba.CTEvent;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
 * Holder class for : EventSequence
 */
public final class EventSequenceHolder implements Streamable
{	public Event[] value;

	public EventSequenceHolder() 
	{
	}

	public EventSequenceHolder(Event[] initial) 
	{
		value = initial;
	}
	
	public void _read(InputStream i)
	{
		value = EventSequenceHelper.read(i);
	}

	public void _write(OutputStream o)
	{
		EventSequenceHelper.write(o, value);
	}

	public TypeCode _type() 
	{
		return EventSequenceHelper.type();
	}
}
