// Stand-in for the host ORB runtime's delegate of an in-process servant and of its reference: calls go marshalled to the servant's _invoke.
package com.inprise.vbroker.orb;

import java.util.Arrays;

import org.omg.CORBA.Context;
import org.omg.CORBA.ContextList;
import org.omg.CORBA.ExceptionList;
import org.omg.CORBA.NO_IMPLEMENT;
import org.omg.CORBA.NVList;
import org.omg.CORBA.NamedValue;
import org.omg.CORBA.Request;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.InvokeHandler;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.Servant;

/**
 * A request is the operation name followed by the arguments; the reply is what the servant wrote to the response
 * handler's reply stream, or, from its exception stream, an ApplicationException for the stub to read.
 * References are not local, so stubs always take the marshalled path.
 */
class ServantDelegate extends org.omg.CORBA.portable.Delegate implements org.omg.PortableServer.portable.Delegate
{
    private final ORB orb;
    private final Servant servant;
    private final ObjectImpl reference = new ObjectImpl()
    {
        public String[] _ids()
        {
            return ids();
        }
    };

    ServantDelegate(ORB orb, Servant servant)
    {
        this.orb = orb;
        this.servant = servant;
        reference._set_delegate(this);
    }

    private String[] ids()
    {
        return servant._all_interfaces(null, null);
    }

    /**
     * Activates the servant and gives its reference.
     */
    public org.omg.CORBA.Object this_object(Servant self)
    {
        orb.activate(ids(), reference);
        return reference;
    }

    public boolean is_a(Servant self, String repositoryId)
    {
        return Arrays.asList(ids()).contains(repositoryId);
    }

    public boolean is_a(org.omg.CORBA.Object self, String repositoryId)
    {
        return is_a(servant, repositoryId);
    }

    public org.omg.CORBA.ORB orb(Servant self)
    {
        return orb;
    }

    public org.omg.CORBA.ORB orb(org.omg.CORBA.Object self)
    {
        return orb;
    }

    public OutputStream request(org.omg.CORBA.Object self, String operation, boolean responseExpected)
    {
        OutputStream out = new CDROutputStream();
        out.write_string(operation);
        return out;
    }

    public InputStream invoke(org.omg.CORBA.Object self, OutputStream request) throws ApplicationException
    {
        InputStream in = ((CDROutputStream) request).create_input_stream();
        CDROutputStream reply = new CDROutputStream();
        CDROutputStream exceptionReply = new CDROutputStream();
        OutputStream out = ((InvokeHandler) servant)._invoke(in.read_string(), in, VBResponseHandler.getResponseHandler(reply, exceptionReply));
        if (out == exceptionReply)
        {
            // the skeleton wrote the exception's repository id first, and the stub's Helper reads it again
            throw new ApplicationException(exceptionReply.create_input_stream().read_string(), exceptionReply.create_input_stream());
        }
        return reply.create_input_stream();
    }

    public void releaseReply(org.omg.CORBA.Object self, InputStream reply)
    {
    }

    /**
     * These Object operations throw NO_IMPLEMENT in this stub, while a full ORB carries out
     * duplicate, release, hash and is_equivalent on every reference.
     */
    public boolean non_existent(org.omg.CORBA.Object self) { throw new NO_IMPLEMENT(); }

    public org.omg.CORBA.Object duplicate(org.omg.CORBA.Object self) { throw new NO_IMPLEMENT(); }

    public void release(org.omg.CORBA.Object self) { throw new NO_IMPLEMENT(); }

    public boolean is_equivalent(org.omg.CORBA.Object self, org.omg.CORBA.Object other) { throw new NO_IMPLEMENT(); }

    public int hash(org.omg.CORBA.Object self, int maximum) { throw new NO_IMPLEMENT(); }

    public org.omg.CORBA.Object get_interface_def(org.omg.CORBA.Object self) { throw new NO_IMPLEMENT(); }

    public Request request(org.omg.CORBA.Object self, String operation) { throw new NO_IMPLEMENT(); }

    public Request create_request(org.omg.CORBA.Object self, Context ctx, String operation, NVList args, NamedValue result) { throw new NO_IMPLEMENT(); }

    public Request create_request(org.omg.CORBA.Object self, Context ctx, String operation, NVList args, NamedValue result,
            ExceptionList exceptions, ContextList contexts) { throw new NO_IMPLEMENT(); }

    public POA poa(Servant self) { throw new NO_IMPLEMENT(); }

    public byte[] object_id(Servant self) { throw new NO_IMPLEMENT(); }

    public POA default_POA(Servant self) { throw new NO_IMPLEMENT(); }

    public boolean non_existent(Servant self) { throw new NO_IMPLEMENT(); }

    public org.omg.CORBA.Object get_interface_def(Servant self) { throw new NO_IMPLEMENT(); }
}
