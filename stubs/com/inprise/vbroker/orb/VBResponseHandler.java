// Stand-in for the host ORB runtime's response handler: hands a servant the streams its reply is written to.
package com.inprise.vbroker.orb;

import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;

public class VBResponseHandler implements ResponseHandler
{
    private final OutputStream reply;
    private final OutputStream exceptionReply;

    private VBResponseHandler(OutputStream reply, OutputStream exceptionReply)
    {
        this.reply = reply;
        this.exceptionReply = exceptionReply;
    }

    /**
     * A handler whose normal reply goes to the first stream and whose exception reply goes to the second.
     */
    public static VBResponseHandler getResponseHandler(OutputStream reply, OutputStream exceptionReply)
    {
        return new VBResponseHandler(reply, exceptionReply);
    }

    public OutputStream createReply()
    {
        return reply;
    }

    public OutputStream createExceptionReply()
    {
        return exceptionReply;
    }
}
