package candle.fw.model;

import candle.fw.resources.KfwBundle;
import candle.fw.util.CNPAppContextMgr;
import candle.kjr.resource.BundleManager;
import candle.kjr.trace.Function;
import candle.kjr.trace.Unit;
import candle.kjr.trace.classOf;
import candle.kjr.trace.entryOf;
import candle.kjr.util.Affinity;

import com.objectspace.jgl.Sequence;

/**
 * Turns rows of an application support event table into ApplicationSupportEvent objects and passes
 * each one to the event handler.
 */
public class ApplicationSupportEventObserver extends EventObserver {
    /**
     * The following are represented by indexes in a KTable row
     */
    public interface ApplicationSupportEventMap {
	/**
	 * Column indexes into each row Sequence, read with at() and cast to String. The AFFINITY
	 * column holds the agent affinity string.
	 */
	public final static int APPLICATION = 0;
	public final static int AFFINITY = 1;
	public final static int VERSION = 2;
	public final static int COMPONENT = 3;
    }
    
    //copyright string
    private static final String IBMCopyright =
    "Licensed Materials-Property of IBM\n" +
    "5724-C04\n" +
    "Copyright IBM Corp 1998,2011 All Rights Reserved\n" +
    "US Govt Users Restricted Rights-Use,duplication or\n" +
    "disclosure restricted by GSA ADP Schedule Contract w/IBM Corp";
    /**
     * Instance of trace unit
     */
    static Unit unit = null;    
    static {
	unit = new Unit("ApplicationSupportEventObserver", "candle.fw.model", "1.5"); 	//invoke factory; set package name and version
    }

    /*************************************************************
     * Construct an ApplicationSupportEventObserver and hook it into 
     * the chain.
     *************************************************************/
    public ApplicationSupportEventObserver(EventHandler eventHandler)
    {
        super(
              eventHandler, 
              false);
        
        Function function = unit.entry(entryOf.Public, "ApplicationSupportEventObserver(EventHandler)");

	if (function.isTracing(classOf.Detail)) {
	    function.print("Constructing ApplicationSupportEventObserver");
	}

        function.exit();
    }

    /*************************************************************
     *
     * Determines if this observer will process the passed in row
     * 
     * @param row   value of attributes and application support event in a PBasedTable
     *
     * @return		flag indicating whether this observer will process 
     * 			the given row or not
     *************************************************************/       
    public boolean willProcess(PBasedTable row)
    {
        Function function = unit.entry(entryOf.Public, "willProcess(PBasedTable)");
        boolean result = false;
	// Property "-1025" carries the MappedEvent. A row without it, or with a different event type,
	// is not processed.
	MappedEvent myMappedEvent = (MappedEvent)row.getProperty("-1025");
	if ( (myMappedEvent != null) && ( myMappedEvent.type.equals("APPLICATIONSUPPORTEVENT")) )
	{
	    result = true;
	}
	return function.exitFunction(result);
    }
    
     
    /*************************************************************
     * Process an application support event.  We will determine 
     * if this table represented an application support event, and if so
     * forward to the event handler.
     * 
     * @param applicationSupportEventRow value of attributes and application support event in a PBasedTable
     *************************************************************/   
   
    public void dispatchEvents(PBasedTable applicationSupportEventRow)
       
    {

        ApplicationSupportEvent applicationSupportEvent = null;    //application support event
        String agentId = null;					//id of the agent
        String application = null;				//name of application
        String applicationVersion = null;			//version of application
		
        Function function = unit.entry(entryOf.Public, "dispatchEvents(PBasedTable)");
            
    	// Checked once per call. If the user is allowed the global affinity, every row passes and
    	// the per-agent check below is skipped.
    	boolean allowSaveAs = UserManager.getCurrentUser().isApplicationAllowed(Affinity.globalAffinity().toString());
	    	
        if (willProcess(applicationSupportEventRow))
        {       
        	// The mapped event is fetched only when detail tracing is on, so normal runs skip the
        	// lookup.
        	if (function.isTracing(classOf.Detail)) 
        	{
        		MappedEvent myMappedEvent = (MappedEvent)applicationSupportEventRow.getProperty("-1025");	
        		if (function.isTracing(classOf.Detail))
            		function.print("Mapped Event being processed: " + myMappedEvent);
        	}
 
        	// Process application attributes of each row
        	for (int rowNum = 0; rowNum < applicationSupportEventRow.size(); rowNum++)
        	{	       
        		Sequence attributeLine = applicationSupportEventRow.getRow(rowNum);
        		agentId = (String)attributeLine.at(ApplicationSupportEventMap.AFFINITY);
				
        		// Rows the user is not allowed to see are skipped one by one. The remaining rows
        		// are still dispatched.
        		if (allowSaveAs || UserManager.getCurrentUser().isApplicationAllowed(agentId))
        		{
        			// Generate and send an ApplicationSupportEvent for each row
        			application = Affinity.getApplicationId(agentId);
        			applicationVersion = (String)attributeLine.at(ApplicationSupportEventMap.VERSION);
        			// An empty or blank result counts as unknown, and the locale message below
        			// replaces it.
        			String onlineData = CNPAppContextMgr.getAppVersion(application, 0);
        			
        			// If no version is known, use a locale value depending on
        			// whether a resource bundle exists for this application
        			if (onlineData == null || onlineData.trim().length() == 0)
        			{
        				// Check to see if data exists for this appl ID
						if (BundleManager.getBundle(application) == null)
						{
							// No bundle for this application
							onlineData = KfwBundle.getBundle().getString("KFWSDA0008");
						}
						else
						{
							// Bundle exists but the version is not known
							onlineData = KfwBundle.getBundle().getString("KFWSDA0000");
						}
        			}

        			String snapshotData = Affinity.getApplicationName(agentId);
        			// When Affinity cannot name the application, the name carried in the row's
        			// APPLICATION column is used instead.
        			if ( snapshotData.equals(Affinity.UnknownApp)) {
        				snapshotData = (String)attributeLine.at(ApplicationSupportEventMap.APPLICATION);
            		}	
        			
        			String calledTableName  = (String)attributeLine.at(ApplicationSupportEventMap.COMPONENT);
        			applicationSupportEvent = new ApplicationSupportEvent( 
        					 false, 
        					 snapshotData, 
        					 onlineData, 
        					 applicationVersion,
        					 calledTableName);
        			
        			// Process the event in the handler
        			forwardEvent(applicationSupportEvent);
        		}
        		else
        		{
        			if (function.isTracing(classOf.Detail))
                                function.print("User is not authorized to see agent associated with affinity: " + agentId);
        		}
        	}
        		
        }	
        	
        
        else
        {
            // A rejected row is dropped with no error raised. It is traced only at Detail level.
            if (function.isTracing(classOf.Detail)==true)
            {
                function.print("Error: Received event has no corresponding event information or is of wrong type; event being ignored");
                function.print("Error: Received event: " + applicationSupportEventRow.toString());
            }
        }	

        function.exit();
    }  

    /***********************************************
     * Forward the ApplicationSupportEvent to our handler.
     ***********************************************/
   
    private void forwardEvent(ApplicationSupportEvent event) 
   
    {
        Function function = unit.entry(entryOf.Private, "forwardEvent(ApplicationSupportEvent)");
    
        // A handler exception is caught and traced, never rethrown. One failing event therefore
        // does not stop the rest of the rows in dispatchEvents.
        try 
        {
            eventHandler.processEvent(event);
        } 
        catch (Exception e)
        {
            if (function.isTracing(classOf.Error) == true) 
            {
                function.print("EXCEPTION: Error occurred while processing application support event in handler");
                function.print("EXCEPTION: "+e); 
                function.print("EXCEPTION: application support event being processed: " + event);
            }
        } 
            
        function.exit();    			
    } 
   
    
}  //end of class
