// Stand-in for the host ORB runtime's ORB class: the bind calls of the generated Helpers.
package com.inprise.vbroker.CORBA;

public abstract class ORB extends org.omg.CORBA_2_3.ORB
{
    /**
     * Finds an object by its repository id and, if given, its name.
     */
    public abstract org.omg.CORBA.Object bind(String repositoryId, String name, String host, BindOptions options);

    /**
     * Finds the object a POA holds under an object id.
     */
    public abstract org.omg.CORBA.Object bind(String poaName, byte[] objectId, String host, BindOptions options);
}
