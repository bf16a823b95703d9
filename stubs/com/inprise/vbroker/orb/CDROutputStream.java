// Stand-in for the host ORB runtime's marshalling output stream: values written as bytes in memory.
package com.inprise.vbroker.orb;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.TypeCodePackage.BadKind;
import org.omg.CORBA.TypeCodePackage.Bounds;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
 * Numbers go big-endian, strings as a length and UTF-8 bytes, TypeCodes as their kind and parameters.
 * Object references stay in memory: the stream keeps them in a table and writes their index.
 */
public class CDROutputStream extends OutputStream
{
    private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    private final List<Object> objects = new ArrayList<>();

    /**
     * A stream that reads back what was written so far.
     */
    public InputStream create_input_stream()
    {
        return new CDRInputStream(bytes.toByteArray(), new ArrayList<>(objects));
    }

    /**
     * Writes big-endian with no alignment padding and no byte-order flag, unlike CDR.
     */
    private void put(long value, int size)
    {
        for (int i = size - 1; i >= 0; i--)
        {
            bytes.write((int) (value >>> (8 * i)));
        }
    }

    public void write_boolean(boolean value) { put(value ? 1 : 0, 1); }

    public void write_char(char value) { put(value, 2); }

    public void write_wchar(char value) { put(value, 2); }

    public void write_octet(byte value) { put(value, 1); }

    public void write_short(short value) { put(value, 2); }

    public void write_ushort(short value) { put(value, 2); }

    public void write_long(int value) { put(value, 4); }

    public void write_ulong(int value) { put(value, 4); }

    public void write_longlong(long value) { put(value, 8); }

    public void write_ulonglong(long value) { put(value, 8); }

    public void write_float(float value) { put(Float.floatToIntBits(value), 4); }

    public void write_double(double value) { put(Double.doubleToLongBits(value), 8); }

    /**
     * No terminating null follows, unlike CDR, and a wstring is written the same way rather than
     * in a wide encoding.
     */
    public void write_string(String value)
    {
        byte[] utf8 = value.getBytes(StandardCharsets.UTF_8);
        write_long(utf8.length);
        bytes.write(utf8, 0, utf8.length);
    }

    public void write_wstring(String value) { write_string(value); }

    public void write_boolean_array(boolean[] value, int offset, int length)
    {
        for (int i = offset; i < offset + length; i++) write_boolean(value[i]);
    }

    public void write_char_array(char[] value, int offset, int length)
    {
        for (int i = offset; i < offset + length; i++) write_char(value[i]);
    }

    public void write_wchar_array(char[] value, int offset, int length)
    {
        for (int i = offset; i < offset + length; i++) write_wchar(value[i]);
    }

    public void write_octet_array(byte[] value, int offset, int length)
    {
        bytes.write(value, offset, length);
    }

    public void write_short_array(short[] value, int offset, int length)
    {
        for (int i = offset; i < offset + length; i++) write_short(value[i]);
    }

    public void write_ushort_array(short[] value, int offset, int length)
    {
        for (int i = offset; i < offset + length; i++) write_ushort(value[i]);
    }

    public void write_long_array(int[] value, int offset, int length)
    {
        for (int i = offset; i < offset + length; i++) write_long(value[i]);
    }

    public void write_ulong_array(int[] value, int offset, int length)
    {
        for (int i = offset; i < offset + length; i++) write_ulong(value[i]);
    }

    public void write_longlong_array(long[] value, int offset, int length)
    {
        for (int i = offset; i < offset + length; i++) write_longlong(value[i]);
    }

    public void write_ulonglong_array(long[] value, int offset, int length)
    {
        for (int i = offset; i < offset + length; i++) write_ulonglong(value[i]);
    }

    public void write_float_array(float[] value, int offset, int length)
    {
        for (int i = offset; i < offset + length; i++) write_float(value[i]);
    }

    public void write_double_array(double[] value, int offset, int length)
    {
        for (int i = offset; i < offset + length; i++) write_double(value[i]);
    }

    /**
     * Writes only the table index and keeps the reference itself, unlike CDR, which writes an IOR.
     */
    public void write_Object(org.omg.CORBA.Object value)
    {
        write_long(objects.size());
        objects.add(value);
    }

    public void write_any(Any value)
    {
        write_TypeCode(value.type());
        value.write_value(this);
    }

    public void write_any_array(Any[] value, int offset, int length)
    {
        for (int i = offset; i < offset + length; i++) write_any(value[i]);
    }

    /**
     * Writes the kind, then the parameters of the kinds the ORB creates; a recursive placeholder goes as -1 and its id.
     */
    public void write_TypeCode(TypeCode type)
    {
        try
        {
            // Unlike the CDR indirection, which carries an offset, a recursive placeholder goes as
            // -1 and its id; all parameters are written inline, without encapsulation.
            if (type instanceof TypeCodeImpl && ((TypeCodeImpl) type).isRecursive())
            {
                write_long(-1);
                write_string(type.id());
                return;
            }
            int kind = type.kind().value();
            write_long(kind);
            switch (kind)
            {
            case TCKind._tk_objref:
                write_string(type.id());
                write_string(type.name());
                break;
            case TCKind._tk_struct:
            case TCKind._tk_except:
            case TCKind._tk_enum:
                write_string(type.id());
                write_string(type.name());
                write_long(type.member_count());
                for (int i = 0; i < type.member_count(); i++)
                {
                    write_string(type.member_name(i));
                    if (kind != TCKind._tk_enum)
                    {
                        write_TypeCode(type.member_type(i));
                    }
                }
                break;
            case TCKind._tk_alias:
                write_string(type.id());
                write_string(type.name());
                write_TypeCode(type.content_type());
                break;
            case TCKind._tk_sequence:
                write_long(type.length());
                write_TypeCode(type.content_type());
                break;
            // Other kinds write only their kind, so a string's bound, for one, is not written as
            // it is in CDR.
            default:
                break;
            }
        }
        catch (BadKind | Bounds e)
        {
            throw new BAD_TYPECODE(e.toString());
        }
    }

    /**
     * Equal when the same bytes and the same object references were written.
     */
    public boolean equals(Object other)
    {
        return other instanceof CDROutputStream && Arrays.equals(bytes.toByteArray(), ((CDROutputStream) other).bytes.toByteArray())
                && objects.equals(((CDROutputStream) other).objects);
    }

    public int hashCode()
    {
        return Arrays.hashCode(bytes.toByteArray());
    }
}
