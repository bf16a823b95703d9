// Stand-in for the host ORB runtime's marshalling input stream: reads back what a CDROutputStream wrote.
package com.inprise.vbroker.orb;

import java.nio.charset.StandardCharsets;
import java.util.List;

import org.omg.CORBA.AnySeqHolder;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;

public class CDRInputStream extends InputStream
{
    private final byte[] bytes;
    private final List<Object> objects;
    private int position;

    CDRInputStream(byte[] bytes, List<Object> objects)
    {
        this.bytes = bytes;
        this.objects = objects;
    }

    /**
     * Reads big-endian with no alignment padding and no byte-order flag, unlike CDR, which aligns
     * each value to its size and reads in the sender's byte order.
     */
    private long get(int size)
    {
        if (size > bytes.length - position)
        {
            throw new MARSHAL("Read past the end of the stream");
        }
        long value = 0;
        for (int i = 0; i < size; i++)
        {
            value = (value << 8) | (bytes[position++] & 0xff);
        }
        return value;
    }

    public boolean read_boolean() { return get(1) != 0; }

    /**
     * A char takes two bytes in this stub, unlike CDR, where a narrow char is one octet.
     */
    public char read_char() { return (char) get(2); }

    public char read_wchar() { return (char) get(2); }

    public byte read_octet() { return (byte) get(1); }

    public short read_short() { return (short) get(2); }

    public short read_ushort() { return (short) get(2); }

    public int read_long() { return (int) get(4); }

    public int read_ulong() { return (int) get(4); }

    public long read_longlong() { return get(8); }

    public long read_ulonglong() { return get(8); }

    public float read_float() { return Float.intBitsToFloat((int) get(4)); }

    public double read_double() { return Double.longBitsToDouble(get(8)); }

    /**
     * A string is a byte count and UTF-8 bytes with no trailing null, unlike CDR, whose length
     * includes a terminating null; wstrings use this same form.
     */
    public String read_string()
    {
        int length = read_long();
        if (length < 0 || length > bytes.length - position)
        {
            throw new MARSHAL("Invalid string length: " + length);
        }
        position += length;
        return new String(bytes, position - length, length, StandardCharsets.UTF_8);
    }

    public String read_wstring() { return read_string(); }

    public void read_boolean_array(boolean[] value, int offset, int length)
    {
        for (int i = offset; i < offset + length; i++) value[i] = read_boolean();
    }

    public void read_char_array(char[] value, int offset, int length)
    {
        for (int i = offset; i < offset + length; i++) value[i] = read_char();
    }

    public void read_wchar_array(char[] value, int offset, int length)
    {
        for (int i = offset; i < offset + length; i++) value[i] = read_wchar();
    }

    public void read_octet_array(byte[] value, int offset, int length)
    {
        for (int i = offset; i < offset + length; i++) value[i] = read_octet();
    }

    public void read_short_array(short[] value, int offset, int length)
    {
        for (int i = offset; i < offset + length; i++) value[i] = read_short();
    }

    public void read_ushort_array(short[] value, int offset, int length)
    {
        for (int i = offset; i < offset + length; i++) value[i] = read_ushort();
    }

    public void read_long_array(int[] value, int offset, int length)
    {
        for (int i = offset; i < offset + length; i++) value[i] = read_long();
    }

    public void read_ulong_array(int[] value, int offset, int length)
    {
        for (int i = offset; i < offset + length; i++) value[i] = read_ulong();
    }

    public void read_longlong_array(long[] value, int offset, int length)
    {
        for (int i = offset; i < offset + length; i++) value[i] = read_longlong();
    }

    public void read_ulonglong_array(long[] value, int offset, int length)
    {
        for (int i = offset; i < offset + length; i++) value[i] = read_ulonglong();
    }

    public void read_float_array(float[] value, int offset, int length)
    {
        for (int i = offset; i < offset + length; i++) value[i] = read_float();
    }

    public void read_double_array(double[] value, int offset, int length)
    {
        for (int i = offset; i < offset + length; i++) value[i] = read_double();
    }

    /**
     * A reference is an index into the writer's in-memory table, not an IOR as in CDR, so it can
     * only be read back in the same process.
     */
    public org.omg.CORBA.Object read_Object()
    {
        int index = read_long();
        if (index < 0 || index >= objects.size())
        {
            throw new MARSHAL("No object reference at " + index);
        }
        return (org.omg.CORBA.Object) objects.get(index);
    }

    /**
     * Reads a reference as an instance of the given stub class, which shares the reference's delegate.
     */
    public org.omg.CORBA.Object read_Object(Class stubClass)
    {
        org.omg.CORBA.Object object = read_Object();
        if (object == null || stubClass.isInstance(object))
        {
            return object;
        }
        try
        {
            ObjectImpl stub = (ObjectImpl) stubClass.getDeclaredConstructor().newInstance();
            stub._set_delegate(((ObjectImpl) object)._get_delegate());
            return stub;
        }
        catch (ReflectiveOperationException e)
        {
            throw (MARSHAL) new MARSHAL("Cannot make a " + stubClass.getName()).initCause(e);
        }
    }

    public org.omg.CORBA.Any read_any()
    {
        TypeCode type = read_TypeCode();
        org.omg.CORBA.Any any = new com.inprise.vbroker.CORBA.Any();
        any.read_value(this, type);
        return any;
    }

    /**
     * Reads length Anys into holder.value from offset on.
     */
    public void read_any_array(AnySeqHolder holder, int offset, int length)
    {
        for (int i = offset; i < offset + length; i++) holder.value[i] = read_any();
    }

    public TypeCode read_TypeCode()
    {
        int kind = read_long();
        // Here -1 is followed by a repository id, unlike a CDR indirection, which is followed by
        // an offset; complex TypeCodes are read inline, without CDR's encapsulation.
        if (kind == -1)
        {
            return TypeCodeImpl.recursive(read_string());
        }
        TCKind tcKind = TCKind.from_int(kind);
        switch (kind)
        {
        case TCKind._tk_objref:
        {
            String id = read_string();
            return new TypeCodeImpl(tcKind, id, read_string(), null, null, null, 0);
        }
        case TCKind._tk_struct:
        case TCKind._tk_except:
        case TCKind._tk_enum:
        {
            String id = read_string();
            String name = read_string();
            String[] names = new String[read_long()];
            TypeCode[] types = kind == TCKind._tk_enum ? null : new TypeCode[names.length];
            for (int i = 0; i < names.length; i++)
            {
                names[i] = read_string();
                if (types != null)
                {
                    types[i] = read_TypeCode();
                }
            }
            return new TypeCodeImpl(tcKind, id, name, names, types, null, 0);
        }
        case TCKind._tk_alias:
        {
            String id = read_string();
            String name = read_string();
            return new TypeCodeImpl(tcKind, id, name, null, null, read_TypeCode(), 0);
        }
        case TCKind._tk_sequence:
        {
            int bound = read_long();
            return new TypeCodeImpl(tcKind, null, null, null, null, read_TypeCode(), bound);
        }
        default:
            return TypeCodeImpl.primitive(tcKind);
        }
    }
}
