// Stand-in for the host ORB runtime's bind options, which the generated Helpers hand on to ORB.bind.
package com.inprise.vbroker.CORBA;

public class BindOptions
{
}
