// Stand-in for the host ORB runtime's ServantObject extension (the served OMG API lacks it): told how a local call ended.
package org.omg.CORBA.portable;

public abstract class ServantObjectExt extends ServantObject
{
    public abstract void normalCompletion();

    public abstract void exceptionalCompletion(Throwable cause);
}
