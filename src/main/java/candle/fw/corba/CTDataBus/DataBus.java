/*
 * Supplies one process-wide DataBus, the request evaluator whose subclasses execute, copy, cancel
 * and destroy PBasedRequest objects. make builds it on first use, choosing the CORBA or REST
 * implementation from the tep.connection.protocol property, and registers it with
 * SingletonManager. When no client.version property is set, make also adds a JVM shutdown hook.
 * getDataBus wraps make for callers that can take a null result, and shutDownDataBus tears the
 * instance down and clears it so a later make builds a new one. make and shutDownDataBus both lock
 * the class, so creation and teardown never overlap.
 */
package candle.fw.corba.CTDataBus;

import candle.fw.corba.CorbaDataBus;
import candle.fw.model.PBased;
import candle.fw.model.PBasedRequest;
import candle.fw.model.RequestEvaluator;
import candle.fw.model.RequestException;
import candle.fw.util.CNPGlobalAppContext;
import candle.kjr.trace.Function;
import candle.kjr.trace.Unit;
import candle.kjr.trace.classOf;
import candle.kjr.trace.entryOf;
import candle.kjr.util.SingletonManager;

import com.ibm.TEPS.REST.Client.RestDataBus;

public abstract class DataBus implements RequestEvaluator
{
	public static final String IBMCopyright = 
		"Licensed Materials-Property of Sample Vendor\n"
		+ "5724-C04\n"
		+ "Copyright Sample Vendor Corp 1998,2011 All Rights Reserved\n"
		+ "US Govt Users Restricted Rights-Use,duplication or\n"
		+ "disclosure restricted by GSA ADP Schedule Contract w/Sample Vendor Corp";

	/**
	 * Trace unit set once by the static initializer; each public method opens its trace Function
	 * from it.
	 */
	static Unit unit = null;
	
	public static final String CMS_AVAILABILITY_OBJECT_ID = "HEARTBEATSECONDS";
	
	public static final String HUB_TIME = "LOCALTIME.SYSTIME";
	
	/**
	 * Null until make succeeds and again after shutDownDataBus; the shutdown hook and getDataBus
	 * test it to decide whether any work is needed.
	 */
	public static DataBus singleton = null;
	
	static 
	{
		unit = new Unit("DataBus", "candle.fw.corba.CTDataBus", "1.66");
	}
	
	public static synchronized DataBus make() throws InstantiationException
	{
		Function f = unit.entry(entryOf.Public, "make()");
		
		//
		//	Create the instance only on first use
		//
		if (singleton == null)
		{
			try
			{
				// Defaults to IIOP when unset; the test ignores case, so iiop also selects CORBA
				// and every other value selects REST.
				String protocol = CNPGlobalAppContext.getProperty("tep.connection.protocol", "IIOP");

				if (protocol.equalsIgnoreCase("IIOP"))
				{
					singleton = (DataBus)CorbaDataBus.makeImpl();
				}
				else
				{
					singleton = (DataBus)RestDataBus.makeImpl();
				}
				
				//
				//	Register the singleton with the SingletonManager
				//
				SingletonManager.add(singleton);
				
				//	Check to see if this is a non-TEP client
				//
				if (CNPGlobalAppContext.getProperty("client.version") == null)
				{
					if (f.isTracing(classOf.Detail))
					{
						f.print("DataBus execution context servicing non-TEP client");
						f.print(
							"JVM shutdown hook will be registered to ensure proper DataBus shutdown");
					}
									
					//	Add a JVM shutdown hook to ensure that the DataBus is properly shutdown when /
					//	if the JVM terminates
					//
					try
					{
						Runtime.getRuntime().addShutdownHook(
							new Thread()
							{
								public void run()
								{
									if (DataBus.singleton != null)
									{
										DataBus.shutDownDataBus();
									}
								}
							}
						);
					}
					catch (Exception t)
					{
				 		// A failed hook registration is only traced; make still returns the new
				 		// instance.
				 		if (f.isTracing(classOf.Error))
			 			{
				 			f.print(
				 				"EXCEPTION: Unable to add JVM shutdown hook: " + t.toString());
				 			f.print(t, true);
			 			}
					}
				}
			}
			catch (Exception t)
			{
		 		if (f.isTracing(classOf.Error))
	 			{
		 			f.print(
		 				"EXCEPTION: Unable to create DataBus object: " + t.toString());
		 			f.print(t, true);
	 			}
		 						
				// The original cause is only traced, not attached to this exception.
				throw new InstantiationException();
			}
		}
		
		return f.exitFunction(singleton);
	}
	
	

	
	public static DataBus getDataBus()
	{
		Function f = unit.entry(entryOf.Public, "getDataBus()");
		
		if (singleton == null)
		{
			try
			{
				make();
			} 
			catch (Exception t)
			{
				// ignored; a null singleton is returned
			}
		}
		
		return f.exitFunction(singleton);
	}
	
	abstract public void killQuery(PBasedRequest request);
	
	abstract public void requestDestroyed(PBasedRequest request) throws RequestException;
			
	abstract public void requestCopied(PBasedRequest request);
		
	abstract public void executeRequest(PBasedRequest request, PBased parent) throws RequestException;				
	
	abstract public void executeRequest(PBasedRequest request, boolean notifyJSM) throws RequestException;
	
	/**
	 * Order matters: the implementation shuts down, then cleans up, then leaves SingletonManager
	 * before the field is cleared, which turns the shutdown hook into a no-op and lets make start
	 * over.
	 */
	public static synchronized void shutDownDataBus()
	{
		Function f = unit.entry(entryOf.Public, "shutDownDataBus()");
		
		if (singleton != null)
		{
			singleton.shutDownDataBusImpl();
			singleton.cleanup();
			SingletonManager.remove(singleton);
			singleton = null;
		}
		
		f.exit();
	}
	
	abstract public void shutDownDataBusImpl();
	
	abstract public void releaseServer();
	
	abstract public void cleanup();
	
	abstract public void finalize();

}
