// Stand-in for the host ORB runtime's concrete ORB: in memory, with no network.
package com.inprise.vbroker.orb;

import java.util.Properties;

import com.inprise.vbroker.CORBA.BindOptions;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.Context;
import org.omg.CORBA.ContextList;
import org.omg.CORBA.Environment;
import org.omg.CORBA.ExceptionList;
import org.omg.CORBA.NO_IMPLEMENT;
import org.omg.CORBA.NVList;
import org.omg.CORBA.NamedValue;
import org.omg.CORBA.Request;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.UnionMember;
import org.omg.CORBA.portable.OutputStream;

/**
 * Makes Anys, TypeCodes and marshalling streams; every other operation throws NO_IMPLEMENT.
 * ORB.init() loads it through the system properties org.omg.CORBA.ORBClass and org.omg.CORBA.ORBSingletonClass.
 */
public class ORB extends com.inprise.vbroker.CORBA.ORB
{
    public Any create_any()
    {
        return new com.inprise.vbroker.CORBA.Any();
    }

    public OutputStream create_output_stream()
    {
        return new CDROutputStream();
    }

    public TypeCode get_primitive_tc(TCKind kind)
    {
        int k = kind.value();
        if (k > TCKind._tk_objref && k != TCKind._tk_string && (k < TCKind._tk_longlong || k > TCKind._tk_wstring))
        {
            throw new BAD_PARAM("Not a primitive TypeCode kind: " + k);
        }
        return TypeCodeImpl.primitive(kind);
    }

    public TypeCode create_struct_tc(String id, String name, StructMember[] members)
    {
        return members(TCKind.tk_struct, id, name, members);
    }

    public TypeCode create_exception_tc(String id, String name, StructMember[] members)
    {
        return members(TCKind.tk_except, id, name, members);
    }

    private static TypeCode members(TCKind kind, String id, String name, StructMember[] members)
    {
        String[] names = new String[members.length];
        TypeCode[] types = new TypeCode[members.length];
        for (int i = 0; i < members.length; i++)
        {
            names[i] = members[i].name;
            types[i] = members[i].type;
        }
        return new TypeCodeImpl(kind, id, name, names, types, null, 0);
    }

    public TypeCode create_enum_tc(String id, String name, String[] members)
    {
        return new TypeCodeImpl(TCKind.tk_enum, id, name, members.clone(), null, null, 0);
    }

    public TypeCode create_alias_tc(String id, String name, TypeCode original)
    {
        return new TypeCodeImpl(TCKind.tk_alias, id, name, null, null, original, 0);
    }

    public TypeCode create_interface_tc(String id, String name)
    {
        return new TypeCodeImpl(TCKind.tk_objref, id, name, null, null, null, 0);
    }

    public TypeCode create_sequence_tc(int bound, TypeCode element)
    {
        return new TypeCodeImpl(TCKind.tk_sequence, null, null, null, null, element, bound);
    }

    public TypeCode create_recursive_tc(String id)
    {
        return TypeCodeImpl.recursive(id);
    }

    // ORB.init(args, props) hands its arguments here; this ORB takes none
    protected void set_parameters(String[] args, Properties props)
    {
    }

    @SuppressWarnings("removal")
    protected void set_parameters(java.applet.Applet app, Properties props)
    {
    }

    public org.omg.CORBA.Object bind(String repositoryId, String name, String host, BindOptions options) { throw new NO_IMPLEMENT(); }

    public org.omg.CORBA.Object bind(String poaName, byte[] objectId, String host, BindOptions options) { throw new NO_IMPLEMENT(); }

    public String[] list_initial_services() { throw new NO_IMPLEMENT(); }

    public org.omg.CORBA.Object resolve_initial_references(String name) { throw new NO_IMPLEMENT(); }

    public String object_to_string(org.omg.CORBA.Object obj) { throw new NO_IMPLEMENT(); }

    public org.omg.CORBA.Object string_to_object(String ior) { throw new NO_IMPLEMENT(); }

    public NVList create_list(int count) { throw new NO_IMPLEMENT(); }

    public NamedValue create_named_value(String name, Any value, int flags) { throw new NO_IMPLEMENT(); }

    public ExceptionList create_exception_list() { throw new NO_IMPLEMENT(); }

    public ContextList create_context_list() { throw new NO_IMPLEMENT(); }

    public Context get_default_context() { throw new NO_IMPLEMENT(); }

    public Environment create_environment() { throw new NO_IMPLEMENT(); }

    public void send_multiple_requests_oneway(Request[] requests) { throw new NO_IMPLEMENT(); }

    public void send_multiple_requests_deferred(Request[] requests) { throw new NO_IMPLEMENT(); }

    public boolean poll_next_response() { throw new NO_IMPLEMENT(); }

    public Request get_next_response() { throw new NO_IMPLEMENT(); }

    public TypeCode create_union_tc(String id, String name, TypeCode discriminator, UnionMember[] members) { throw new NO_IMPLEMENT(); }

    public TypeCode create_string_tc(int bound) { throw new NO_IMPLEMENT(); }

    public TypeCode create_wstring_tc(int bound) { throw new NO_IMPLEMENT(); }

    public TypeCode create_recursive_sequence_tc(int bound, int offset) { throw new NO_IMPLEMENT(); }

    public TypeCode create_array_tc(int length, TypeCode element) { throw new NO_IMPLEMENT(); }
}
