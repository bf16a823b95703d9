/*
 * Wraps a ProcessingError as a Streamable, so it can be carried inside an Any or as an out value.
 * Reading, writing and the TypeCode are all delegated to ProcessingErrorHelper.
 */
package candle.fw.corba.CTEvent;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
 * Holder class for : ProcessingError
 */
public final class ProcessingErrorHolder implements Streamable
{	public ProcessingError value;

	public ProcessingErrorHolder() 
	{
	}

	public ProcessingErrorHolder(ProcessingError initial) 
	{
		value = initial;
	}
	
	public void _read(InputStream i)
	{
		value = ProcessingErrorHelper.read(i);
	}

	public void _write(OutputStream o)
	{
		ProcessingErrorHelper.write(o, value);
	}

	public TypeCode _type() 
	{
		return ProcessingErrorHelper.type();
	}
}
