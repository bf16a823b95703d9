// Stand-in for the host ORB runtime's object reference interface, which the generated interfaces extend.
package com.inprise.vbroker.CORBA;

public interface Object extends org.omg.CORBA.Object
{
}
