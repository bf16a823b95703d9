/*
 * Wraps a Manager reference as a Streamable for Any values and out parameters, passing reading,
 * writing and the TypeCode through ManagerHelper, whose read narrows the reference unchecked.
 */
package candle.fw.corba.CTEvent;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
 * Holder class for : Manager 
 */
public final class ManagerHolder implements Streamable
{     public Manager value;

    public ManagerHolder()
    {
    }

    public ManagerHolder(Manager initial)
    {
        value = initial;
    }

    public void _read(InputStream i)
    {
        value = ManagerHelper.read(i);
    }

    public void _write(OutputStream o)
    {
        ManagerHelper.write(o, value);
    }

    public TypeCode _type()
    {
        return ManagerHelper.type();
    }
}
