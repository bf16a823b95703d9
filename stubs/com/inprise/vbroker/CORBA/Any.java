// Stand-in for the host ORB runtime's Any: a TypeCode with its value marshalled in memory, or the Streamable put in.
package com.inprise.vbroker.CORBA;

import java.io.Serializable;

import com.inprise.vbroker.orb.CDROutputStream;
import com.inprise.vbroker.orb.TypeCodeImpl;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.NO_IMPLEMENT;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.TypeCodePackage.BadKind;
import org.omg.CORBA.TypeCodePackage.Bounds;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public class Any extends org.omg.CORBA.Any
{
    private TypeCode type = TypeCodeImpl.primitive(TCKind.tk_null);
    private CDROutputStream value = new CDROutputStream();
    private Streamable streamable;

    public TypeCode type()
    {
        return type;
    }

    /**
     * Sets the type and drops the value.
     */
    public void type(TypeCode type)
    {
        this.type = type;
        value = new CDROutputStream();
        streamable = null;
    }

    private OutputStream put(TypeCode type)
    {
        type(type);
        return value;
    }

    private OutputStream put(TCKind kind)
    {
        return put(TypeCodeImpl.primitive(kind));
    }

    private InputStream get(TCKind kind)
    {
        if (type.kind().value() != kind.value())
        {
            throw new BAD_OPERATION("The Any holds kind " + type.kind().value() + ", not " + kind.value());
        }
        return create_input_stream();
    }

    private InputStream get(TypeCode expected)
    {
        if (!type.equivalent(expected))
        {
            throw new BAD_OPERATION("The Any holds another type (kind " + type.kind().value() + ")");
        }
        return create_input_stream();
    }

    public InputStream create_input_stream()
    {
        if (streamable == null)
        {
            return value.create_input_stream();
        }
        CDROutputStream out = new CDROutputStream();
        streamable._write(out);
        return out.create_input_stream();
    }

    public OutputStream create_output_stream()
    {
        return new CDROutputStream();
    }

    public void read_value(InputStream in, TypeCode type)
    {
        copy(type, in, put(type));
    }

    public void write_value(OutputStream out)
    {
        copy(type, create_input_stream(), out);
    }

    // copies one value of the given type from a stream to another
    private static void copy(TypeCode type, InputStream in, OutputStream out)
    {
        try
        {
            switch (type.kind().value())
            {
            case TCKind._tk_null:
            case TCKind._tk_void:
                break;
            case TCKind._tk_short: out.write_short(in.read_short()); break;
            case TCKind._tk_ushort: out.write_ushort(in.read_ushort()); break;
            case TCKind._tk_long: out.write_long(in.read_long()); break;
            case TCKind._tk_ulong: out.write_ulong(in.read_ulong()); break;
            case TCKind._tk_enum: out.write_long(in.read_long()); break;
            case TCKind._tk_longlong: out.write_longlong(in.read_longlong()); break;
            case TCKind._tk_ulonglong: out.write_ulonglong(in.read_ulonglong()); break;
            case TCKind._tk_float: out.write_float(in.read_float()); break;
            case TCKind._tk_double: out.write_double(in.read_double()); break;
            case TCKind._tk_boolean: out.write_boolean(in.read_boolean()); break;
            case TCKind._tk_char: out.write_char(in.read_char()); break;
            case TCKind._tk_wchar: out.write_wchar(in.read_wchar()); break;
            case TCKind._tk_octet: out.write_octet(in.read_octet()); break;
            case TCKind._tk_string: out.write_string(in.read_string()); break;
            case TCKind._tk_wstring: out.write_wstring(in.read_wstring()); break;
            case TCKind._tk_any: out.write_any(in.read_any()); break;
            case TCKind._tk_TypeCode: out.write_TypeCode(in.read_TypeCode()); break;
            case TCKind._tk_objref: out.write_Object(in.read_Object()); break;
            case TCKind._tk_except: // the repository id, then the members as in a struct
                out.write_string(in.read_string());
                // fall through
            case TCKind._tk_struct:
                for (int i = 0; i < type.member_count(); i++)
                {
                    copy(type.member_type(i), in, out);
                }
                break;
            case TCKind._tk_sequence:
                int length = in.read_long();
                out.write_long(length);
                for (int i = 0; i < length; i++)
                {
                    copy(type.content_type(), in, out);
                }
                break;
            case TCKind._tk_alias:
                copy(type.content_type(), in, out);
                break;
            // Unions, arrays, fixed, value types and the other unlisted kinds throw NO_IMPLEMENT
            // in this stub, unlike a full ORB's Any, which marshals any IDL type.
            default:
                throw new NO_IMPLEMENT("No marshalling for TypeCode kind " + type.kind().value());
            }
        }
        catch (BadKind | Bounds e)
        {
            throw new BAD_OPERATION(e.toString());
        }
    }

    /**
     * Equal when the types are equal and the values marshal alike.
     */
    public boolean equal(org.omg.CORBA.Any other)
    {
        return type.equal(other.type()) && marshal(this).equals(marshal(other));
    }

    private static CDROutputStream marshal(org.omg.CORBA.Any any)
    {
        CDROutputStream out = new CDROutputStream();
        any.write_value(out);
        return out;
    }

    public boolean equals(java.lang.Object other)
    {
        return other instanceof org.omg.CORBA.Any && equal((org.omg.CORBA.Any) other);
    }

    public int hashCode()
    {
        return type.kind().value();
    }

    public void insert_Streamable(Streamable value)
    {
        type(value._type());
        streamable = value;
    }

    /**
     * Reads the value into the holder; the holder's type must be the Any's.
     */
    public void extract_Streamable(Streamable holder)
    {
        holder._read(get(holder._type()));
    }

    public void insert_enum(int value, TypeCode type) { put(type).write_long(value); }

    public int extract_enum(TypeCode type) { return get(type).read_long(); }

    public short extract_short() { return get(TCKind.tk_short).read_short(); }

    public void insert_short(short v) { put(TCKind.tk_short).write_short(v); }

    public int extract_long() { return get(TCKind.tk_long).read_long(); }

    public void insert_long(int v) { put(TCKind.tk_long).write_long(v); }

    public long extract_longlong() { return get(TCKind.tk_longlong).read_longlong(); }

    public void insert_longlong(long v) { put(TCKind.tk_longlong).write_longlong(v); }

    public short extract_ushort() { return get(TCKind.tk_ushort).read_ushort(); }

    public void insert_ushort(short v) { put(TCKind.tk_ushort).write_ushort(v); }

    public int extract_ulong() { return get(TCKind.tk_ulong).read_ulong(); }

    public void insert_ulong(int v) { put(TCKind.tk_ulong).write_ulong(v); }

    public long extract_ulonglong() { return get(TCKind.tk_ulonglong).read_ulonglong(); }

    public void insert_ulonglong(long v) { put(TCKind.tk_ulonglong).write_ulonglong(v); }

    public float extract_float() { return get(TCKind.tk_float).read_float(); }

    public void insert_float(float v) { put(TCKind.tk_float).write_float(v); }

    public double extract_double() { return get(TCKind.tk_double).read_double(); }

    public void insert_double(double v) { put(TCKind.tk_double).write_double(v); }

    public boolean extract_boolean() { return get(TCKind.tk_boolean).read_boolean(); }

    public void insert_boolean(boolean v) { put(TCKind.tk_boolean).write_boolean(v); }

    public char extract_char() { return get(TCKind.tk_char).read_char(); }

    public void insert_char(char v) { put(TCKind.tk_char).write_char(v); }

    public char extract_wchar() { return get(TCKind.tk_wchar).read_wchar(); }

    public void insert_wchar(char v) { put(TCKind.tk_wchar).write_wchar(v); }

    public byte extract_octet() { return get(TCKind.tk_octet).read_octet(); }

    public void insert_octet(byte v) { put(TCKind.tk_octet).write_octet(v); }

    public org.omg.CORBA.Any extract_any() { return get(TCKind.tk_any).read_any(); }

    public void insert_any(org.omg.CORBA.Any v) { put(TCKind.tk_any).write_any(v); }

    public String extract_string() { return get(TCKind.tk_string).read_string(); }

    public void insert_string(String v) { put(TCKind.tk_string).write_string(v); }

    public String extract_wstring() { return get(TCKind.tk_wstring).read_wstring(); }

    public void insert_wstring(String v) { put(TCKind.tk_wstring).write_wstring(v); }

    public TypeCode extract_TypeCode() { return get(TCKind.tk_TypeCode).read_TypeCode(); }

    public void insert_TypeCode(TypeCode v) { put(TCKind.tk_TypeCode).write_TypeCode(v); }

    public org.omg.CORBA.Object extract_Object() { return get(TCKind.tk_objref).read_Object(); }

    public void insert_Object(org.omg.CORBA.Object v) { put(TCKind.tk_objref).write_Object(v); }

    public void insert_Object(org.omg.CORBA.Object v, TypeCode type) { put(type).write_Object(v); }

    /**
     * All three Value methods throw NO_IMPLEMENT in this stub, unlike a CORBA 2.3 ORB, which
     * stores and returns valuetypes in an Any.
     */
    public Serializable extract_Value() { throw new NO_IMPLEMENT(); }

    public void insert_Value(Serializable v) { throw new NO_IMPLEMENT(); }

    public void insert_Value(Serializable v, TypeCode type) { throw new NO_IMPLEMENT(); }
}
