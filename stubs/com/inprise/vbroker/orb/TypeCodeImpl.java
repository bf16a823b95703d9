// Stand-in for the host ORB runtime's TypeCodes: the kinds its ORB creates, compared as the OMG API says.
package com.inprise.vbroker.orb;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.TypeCodePackage.BadKind;
import org.omg.CORBA.TypeCodePackage.Bounds;

/**
 * Holds a TypeCode's kind and parameters in plain fields, and differs from the OMG TypeCode API in
 * these ways. The union, fixed and value accessors throw BadKind for every kind, including the
 * union, fixed and value kinds the API answers them for. get_compact_typecode gives this same
 * object with its names kept, where the API strips the optional names. length throws BadKind for
 * tk_array, which the API accepts.
 */
public class TypeCodeImpl extends TypeCode
{
    private final TCKind kind;              // null for a recursive placeholder
    private final String id;
    private final String name;
    private final String[] memberNames;
    private final TypeCode[] memberTypes;
    private final TypeCode content;
    private final int length;
    private TypeCodeImpl bound;             // the struct or exception a recursive placeholder stands for

    TypeCodeImpl(TCKind kind, String id, String name, String[] memberNames, TypeCode[] memberTypes, TypeCode content, int length)
    {
        this.kind = kind;
        this.id = id;
        this.name = name;
        this.memberNames = memberNames;
        this.memberTypes = memberTypes;
        this.content = content;
        this.length = length;
        if (memberTypes != null)
        {
            for (TypeCode member : memberTypes)
            {
                resolve(member);
            }
        }
    }

    /**
     * The TypeCode of a kind that takes no parameters; tk_objref gives the one of CORBA::Object.
     */
    public static TypeCodeImpl primitive(TCKind kind)
    {
        if (kind.value() == TCKind._tk_objref)
        {
            return new TypeCodeImpl(kind, "IDL:omg.org/CORBA/Object:1.0", "Object", null, null, null, 0);
        }
        return new TypeCodeImpl(kind, null, null, null, null, null, 0);
    }

    /**
     * A placeholder for the struct or exception with this id, bound when that type is made around it.
     */
    static TypeCodeImpl recursive(String id)
    {
        return new TypeCodeImpl(null, id, null, null, null, null, 0);
    }

    boolean isRecursive()
    {
        return kind == null;
    }

    // binds the placeholders for this type found inside the given member type
    private void resolve(TypeCode type)
    {
        if (!(type instanceof TypeCodeImpl))
        {
            return;
        }
        TypeCodeImpl member = (TypeCodeImpl) type;
        if (member.kind == null)
        {
            if (member.bound == null && member.id.equals(id))
            {
                member.bound = this;
            }
            return;
        }
        if (member.content != null)
        {
            resolve(member.content);
        }
        if (member.memberTypes != null)
        {
            for (TypeCode inner : member.memberTypes)
            {
                resolve(inner);
            }
        }
    }

    private TypeCodeImpl real()
    {
        if (kind != null)
        {
            return this;
        }
        if (bound == null)
        {
            throw new BAD_TYPECODE("Recursive TypeCode not bound: " + id);
        }
        return bound;
    }

    public TCKind kind() { return real().kind; }

    public String id() throws BadKind
    {
        if (kind == null)
        {
            return id;
        }
        return check(id);
    }

    public String name() throws BadKind { return check(real().name); }

    public int member_count() throws BadKind { return check(real().memberNames).length; }

    public String member_name(int index) throws BadKind, Bounds
    {
        String[] names = check(real().memberNames);
        if (index < 0 || index >= names.length)
        {
            throw new Bounds();
        }
        return names[index];
    }

    public TypeCode member_type(int index) throws BadKind, Bounds
    {
        TypeCode[] types = check(real().memberTypes);
        if (index < 0 || index >= types.length)
        {
            throw new Bounds();
        }
        return types[index];
    }

    public TypeCode content_type() throws BadKind { return check(real().content); }

    public int length() throws BadKind
    {
        int k = kind().value();
        if (k != TCKind._tk_sequence && k != TCKind._tk_string && k != TCKind._tk_wstring)
        {
            throw new BadKind();
        }
        return real().length;
    }

    private static <T> T check(T property) throws BadKind
    {
        if (property == null)
        {
            throw new BadKind();
        }
        return property;
    }

    public boolean equal(TypeCode other) { return same(this, other, false); }

    public boolean equivalent(TypeCode other) { return same(this, other, true); }

    // equal compares every parameter; equivalent looks through aliases and, for named types, at the ids alone
    private static boolean same(TypeCode a, TypeCode b, boolean loose)
    {
        try
        {
            while (loose && a.kind().value() == TCKind._tk_alias)
            {
                a = a.content_type();
            }
            while (loose && b.kind().value() == TCKind._tk_alias)
            {
                b = b.content_type();
            }
            int k = a.kind().value();
            if (k != b.kind().value())
            {
                return false;
            }
            boolean named = k == TCKind._tk_objref || k == TCKind._tk_struct || k == TCKind._tk_except
                    || k == TCKind._tk_enum || k == TCKind._tk_alias;
            if (named && (loose || isRecursive(a) || isRecursive(b)))
            {
                return a.id().equals(b.id());
            }
            if (named && !(a.id().equals(b.id()) && a.name().equals(b.name())))
            {
                return false;
            }
            if (k == TCKind._tk_struct || k == TCKind._tk_except || k == TCKind._tk_enum)
            {
                if (a.member_count() != b.member_count())
                {
                    return false;
                }
                for (int i = 0; i < a.member_count(); i++)
                {
                    if (!a.member_name(i).equals(b.member_name(i))
                            || k != TCKind._tk_enum && !same(a.member_type(i), b.member_type(i), loose))
                    {
                        return false;
                    }
                }
            }
            if (k == TCKind._tk_sequence)
            {
                return a.length() == b.length() && same(a.content_type(), b.content_type(), loose);
            }
            // Strings and wide strings reach here with their bounds never compared, so two of
            // different bounds count as equal, whereas the OMG API treats the bound as a parameter
            // that equal must match.
            return k != TCKind._tk_alias || same(a.content_type(), b.content_type(), loose);
        }
        catch (BadKind | Bounds e)
        {
            return false;
        }
    }

    private static boolean isRecursive(TypeCode type)
    {
        return type instanceof TypeCodeImpl && ((TypeCodeImpl) type).isRecursive();
    }

    public TypeCode get_compact_typecode() { return this; }

    public Any member_label(int index) throws BadKind { throw new BadKind(); }

    public TypeCode discriminator_type() throws BadKind { throw new BadKind(); }

    public int default_index() throws BadKind { throw new BadKind(); }

    public short fixed_digits() throws BadKind { throw new BadKind(); }

    public short fixed_scale() throws BadKind { throw new BadKind(); }

    public short member_visibility(int index) throws BadKind { throw new BadKind(); }

    public short type_modifier() throws BadKind { throw new BadKind(); }

    public TypeCode concrete_base_type() throws BadKind { throw new BadKind(); }
}
