/*
 * Wraps an Event as a Streamable so it can ride in an Any or serve as an out parameter; _read,
 * _write and _type all pass through to EventHelper.
 */
package candle.fw.corba.CTEvent;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
 * Holder class for : Event
 */
public final class EventHolder implements Streamable
{	public Event value;

	/**
	 * value stays null until it is assigned or filled by _read.
	 */
	public EventHolder() 
	{
	}

	public EventHolder(Event initial) 
	{
		value = initial;
	}
	
	public void _read(InputStream i)
	{
		value = EventHelper.read(i);
	}

	public void _write(OutputStream o)
	{
		EventHelper.write(o, value);
	}

	public TypeCode _type() 
	{
		return EventHelper.type();
	}
}
