/*
 * Client proxy that carries data-bus operations (execute a request, pull result pages, remove a
 * result set, session info, status sync, logoff) as HTTP POSTs over Apache Commons HttpClient,
 * with call parameters in the URL and any request object as a JSON body. Each operation gets a
 * fresh UID as its call id, and its Query is registered in the queries map. The server may answer
 * at once under that id, or later: the caller then blocks on the Query until the StatusMonitor
 * thread's periodic sync delivers the entry and notifies it. Ids whose data has arrived collect in
 * clearedJobs and go back to the server as CALLDONE parameters on the next HTTP call.
 * getDataBusProxy must run first: bind stores the settings, and connect builds the client,
 * authenticates through login and starts the monitor; release or cleanup stop the monitor.
 */
package com.ibm.TEPS.REST.Client;

import candle.fw.corba.ORBHolder;
import candle.fw.model.ReqException;
import candle.fw.model.SystemStateMgr;
import candle.fw.util.CNPGlobalAppContext;
import candle.kjr.trace.Function;
import candle.kjr.trace.Unit;
import candle.kjr.trace.classOf;
import candle.kjr.trace.entryOf;

import com.ibm.TEPS.JSON.Any;
import com.ibm.TEPS.JSON.AnyHelper;
import com.ibm.TEPS.JSON.BAD_PARAM;
import com.ibm.TEPS.JSON.BAD_TYPECODE;
import com.ibm.TEPS.JSON.BooleanHolder;
import com.ibm.TEPS.JSON.CTDataBus.NoDataReady;
import com.ibm.TEPS.JSON.CTDataBus.NoMoreData;
import com.ibm.TEPS.JSON.CTDataBus.ProcessingError;
import com.ibm.TEPS.JSON.CTDataBus.Query;
import com.ibm.TEPS.JSON.CTProperty.Property;
import com.ibm.TEPS.JSON.CTProperty.PropertyBasedException;
import com.ibm.TEPS.JSON.CTProperty.PropertySequenceHelper;
import com.ibm.TEPS.JSON.CTUtility.AnySequenceHelper;
import com.ibm.TEPS.JSON.IntHolder;
import com.ibm.TEPS.JSON.SystemException;
import com.ibm.json.java.JSONObject;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URLEncoder;
import java.rmi.server.UID;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.apache.commons.httpclient.Cookie;
import org.apache.commons.httpclient.HostConfiguration;
import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.HttpConnectionManager;
import org.apache.commons.httpclient.MultiThreadedHttpConnectionManager;
import org.apache.commons.httpclient.ProxyHost;
import org.apache.commons.httpclient.UsernamePasswordCredentials;
import org.apache.commons.httpclient.auth.AuthScope;
import org.apache.commons.httpclient.methods.PostMethod;
import org.apache.commons.httpclient.methods.StringRequestEntity;
import org.apache.commons.httpclient.params.HttpConnectionManagerParams;
import org.apache.commons.httpclient.protocol.Protocol;
import org.apache.commons.httpclient.protocol.ProtocolSocketFactory;

public class DataBusProxy 
{
   public static final String IBMCopyright=
      "Licensed Materials-Property of Example Vendor\nAll Rights Reserved";

   /*******************************************************************
    * 
    * Trace Unit Declaration
    * 
    *******************************************************************/
   static Unit unit = null;
   
   /**
    * Read once when the class loads; call prefixes every request URL with it when it is non-empty.
    */
   private static String path = CNPGlobalAppContext.getProperty("cnp.http.url.path");
   static String refidforpull = null;
   
   static
   {
      /**
       * First initialize the trace unit
       */
	  unit = new Unit("DataBusProxy","com.ibm.TEPS.REST.Client", 
         "1.14");
   }

   /**
    * Preventing construction
    */
   private DataBusProxy() 
   { 
   }
   
   /**
    * This is the call to obtain the DataBusProxy
    */

	public static DataBusProxy getDataBusProxy(String protocol, String host, int port, String uid, String pwd) throws PropertyBasedException
	{
	
	  Function function = unit.entry(entryOf.Public, "getDataBusProxy()");
      DataBusProxy databus = null;
      try
      {
    	  databus = new DataBusProxy();
    	  
    	  // bind stores the settings, connects and logs in, so a proxy returned from here is
    	  // already authenticated and has its monitor running.
    	  databus.bind(protocol, host, port, uid, pwd);
      }
      catch(PropertyBasedException e){
    	  // Property-based failures reach the caller unchanged, such as the authentication error
    	  // that call raises on HTTP 401 during login; every other failure is only traced and
    	  // yields a null proxy.
    	  throw e;
      }
      catch (Throwable t)
      {
         if (function.isTracing(classOf.Error))
         {
            function.print("Unknown Exception from getDataBusProxy()");
            function.print(t, true);
         }
         databus = null;
      }
      return function.exitFunction(databus);
   }
   
   /**
    * Sends the request as call type 1. Identifiers travel as URL parameters, while parms,
    * userContext and operation are serialized into the JSON body under fixed keys. On a normal
    * reply, the server's refId becomes the query id that later pullSequence and removeQuery calls
    * use. A reply carrying a packed exception is unpacked and rethrown as its own declared type.
    */
   public Query executeRequest( com.ibm.TEPS.JSON.CTPublisherTypes.Request request) 
      throws com.ibm.TEPS.JSON.CTDataBus.PublisherNotFound,
      com.ibm.TEPS.JSON.CTDataBus.InvalidRequest,
      com.ibm.TEPS.JSON.CTDataBus.ProcessingError,
      com.ibm.TEPS.JSON.CTDataBus.ServerUnavailable,
      com.ibm.TEPS.JSON.CTDataBus.NoDataReady,
      com.ibm.TEPS.JSON.CTDataBus.NoMoreData,
      PropertyBasedException,
      com.ibm.TEPS.JSON.CTProperty.ProcessingError   
   {
	  Function function = unit.entry(entryOf.Public, "executeRequest()");
      
      // service is null until connect succeeds and again after release.
      if(this.service == null){
	      throw new SystemException("Execute called when DataBusProxy service not initialized.");
      }
      /**
       * first build the "call" parm block for database call.
       */
      
      String id = this.createId();
      
      HashMap calls = new HashMap();
      calls.put("CALLID",id);
      calls.put("CALLTYPE",new Integer(1));
      calls.put("-2003",request.objectId.extract_String());
      calls.put("-2002",request.objectType);
      calls.put("-2001",request.requestType);
      JSONObject jparmsholder = new JSONObject();
      PropertySequenceHelper.write(jparmsholder, request.parms);
      JSONObject jrequest = new JSONObject();
      jrequest.put("-2020", jparmsholder);
      JSONObject jhusctx = new JSONObject();
      PropertySequenceHelper.write(jhusctx, request.userContext);
      jrequest.put("-2011", jhusctx);
      jrequest.put("-2030", new Integer(request.operation));
      
      // The Query is registered before the HTTP call, so the monitor thread can already find a
      // receiver if a sync delivers this call's answer.
      Query q = new Query(request,id,this.sessionId);
      addJob(q);
      try{
	      JSONObject constructedreturn = call(calls,jrequest);
	      // If the reply already holds this call's entry, processReturnedData stores it in q and
	      // returns false. Otherwise the thread blocks in waitJob until a later sync delivers the
	      // entry.
	      if(processReturnedData(constructedreturn,id)){
	    	  waitJob(q);
	      }
      }
      finally
      {
    	  // Runs in finally so that a failed or interrupted call does not leave its id registered.
    	  // After an inline delivery the entry is already gone, and this removal changes nothing.
    	  removeJob(q);
      }
      Number type =  ((Number)q._data.get("KFWEXTTYPE"));
      
      // The KFWEXTTYPE value decides, through Any.isException, whether the payload is a normal
      // reply or a packed exception.
      boolean exception = Any.isException(type.intValue());
      if(!exception)
      {
    	  String refid = (String) q._data.get("refId");
    	  if(refid != null){
    		  q._queryid = refid;
    	  }
    	  else
    	  {
    		  if(function.isTracing(classOf.Error)){
    			function.print("received unknown object:"+q._data);
    		  }
    		  // A normal reply without refId is rejected, because no later pull or remove could
    		  // address it.
    		  throw new BAD_TYPECODE("received unknown object:"+q._data);
    	  }
      }
      else{
    	  // The exception payload is decoded and tested against each declared type in turn; any
    	  // other type ends in BAD_PARAM.
    	  Any e = AnyHelper.read(q._data);
   		  Object x = e.getData();
   		  if(x instanceof com.ibm.TEPS.JSON.CTDataBus.PublisherNotFound){
   			throw (com.ibm.TEPS.JSON.CTDataBus.PublisherNotFound)x;
   		  }
   		  if(x instanceof com.ibm.TEPS.JSON.CTDataBus.InvalidRequest){
   			throw (com.ibm.TEPS.JSON.CTDataBus.InvalidRequest)x;
   		  }
   		  if(x instanceof com.ibm.TEPS.JSON.CTDataBus.ProcessingError){
   			throw (com.ibm.TEPS.JSON.CTDataBus.ProcessingError)x;
   		  }
   		  if(x instanceof com.ibm.TEPS.JSON.CTDataBus.ServerUnavailable){
   			  throw (com.ibm.TEPS.JSON.CTDataBus.ServerUnavailable)x;
   		  }
   		  if(x instanceof com.ibm.TEPS.JSON.CTDataBus.NoDataReady){
   			  throw (com.ibm.TEPS.JSON.CTDataBus.NoDataReady)x;
   		  }
   		  if(x instanceof com.ibm.TEPS.JSON.CTDataBus.NoMoreData){
   			  throw (com.ibm.TEPS.JSON.CTDataBus.NoMoreData)x;
   		  }
   		  if(x instanceof PropertyBasedException){
      			throw (PropertyBasedException)x;
      	  }
   		  if(x instanceof com.ibm.TEPS.JSON.CTProperty.ProcessingError){
   			throw (com.ibm.TEPS.JSON.CTProperty.ProcessingError)x;
   		  }
   		  throw new BAD_PARAM("Bad exception type received"+x);
       }
      
      return function.exitFunction(q);
   }
   
   /**
    * Fetches a page of the server-side result named by query's id, as call type 2 under a fresh
    * call id. For example, location 0 and limit 100 are sent as position=0 and pullSize=100. The
    * reply's pullTotal and pullMore fill the holders, and pullData is converted into the returned
    * Any array.
    */
   public Any[] pullSequence(Query query, int location, int limit, IntHolder total, BooleanHolder more)
	      throws ProcessingError, NoDataReady, NoMoreData, PropertyBasedException, com.ibm.TEPS.JSON.CTProperty.ProcessingError {

	      Object data = null;
	      Function function = unit.entry(entryOf.Public, "pullSequence()");
	      
	      if(this.service == null){
		      throw new SystemException("pullSequence called when DataBusProxy service not initialized.");
	      }
	      String id = this.createId();
	      HashMap calls = new HashMap();

	      calls.put("CALLID",id);
	      calls.put("CALLTYPE",new Integer(2));
	      calls.put("refId", query.getQueryID());
	      calls.put("position",new Integer(location));
	      calls.put("pullSize",new Integer(limit));
	      
	      // The new Query reuses the original request but carries this call's id, so the reply is
	      // routed by the new id and not by the query's first call id.
	      Query q = new Query(query._request,id,this.sessionId);
	      addJob(q);
	      try{
	    	  JSONObject returneddata = call(calls, null);
		      if(processReturnedData(returneddata,id)){
					waitJob(q);
		      }
	      }
	      catch(PropertyBasedException e){
	    	  // Property-based errors pass through unchanged; any other failure, including an
	    	  // interrupted wait, becomes a SystemException.
	    	  throw e;
	      }
	      catch(Throwable t)
	      {
	    	  if(function.isTracing(classOf.Error)){
	    			function.print("pullSequence call failed");
		            function.print(t, true);
	    	  }
	    	  throw new SystemException("pullSequence call failed:"+t);
	      }
	      finally
	      {
	    	  removeJob(q);
	      }
	      
	      Number type =  ((Number)q._data.get("KFWEXTTYPE"));
	      boolean exception = Any.isException(type.intValue());
	      if(!exception)
	      {
	    	  total.value = ((Number)q._data.get("pullTotal")).intValue();
	    	  more.value = ((Boolean)q._data.get("pullMore")).booleanValue();
	    	  data = q._data.get("pullData");
	      }
	      else{
	    	  	// Same unpacking as in executeRequest, limited to the exception types a pull can
	    	  	// raise.
	    	  	Any e = AnyHelper.read(q._data);
		   		  Object x = e.getData();	  
		   		  if(x instanceof com.ibm.TEPS.JSON.CTDataBus.ProcessingError){
		   			throw (com.ibm.TEPS.JSON.CTDataBus.ProcessingError)x;
		   		  }
		   		  if(x instanceof com.ibm.TEPS.JSON.CTDataBus.NoDataReady){
		   			  throw (com.ibm.TEPS.JSON.CTDataBus.NoDataReady)x;
		   		  }
		   		  if(x instanceof com.ibm.TEPS.JSON.CTDataBus.NoMoreData){
		   			  throw (com.ibm.TEPS.JSON.CTDataBus.NoMoreData)x;
		   		  }
		   		  if(x instanceof PropertyBasedException){
	      			throw (PropertyBasedException)x;
		   		  }
		   		  if(x instanceof com.ibm.TEPS.JSON.CTProperty.ProcessingError){
		   			throw (com.ibm.TEPS.JSON.CTProperty.ProcessingError)x;
		   		  }
		   		  throw new BAD_PARAM("Bad exception type received"+x);
	        }

   		  /**
   		   * convert the returned JSON data to the local Any array
   		   * which is returned to the caller.
   		   */
   		  data = AnySequenceHelper.read((JSONObject)data);
   		  return (Any[]) function.exitFunction(data);
	      
	   }

	   /**
	    * Asks the server to discard the result set named by query._queryid, as call type 3. The
	    * reply is decoded only to check it. A packed exception is traced and otherwise ignored, a
	    * Property must have the key CALLDONE, and anything else raises BAD_PARAM.
	    */
	   public void removeQuery(Query query) throws ReqException{
	      Function function = unit.entry(entryOf.Public, "removeRequest()");
	      if(this.service == null){
		      throw new SystemException("remove called when service not initialized");
	      }
	      String id = this.createId();
	      HashMap calls = new HashMap();
	      calls.put("CALLID",id);
	      calls.put("CALLTYPE",new Integer(3));
	      calls.put("refId", query._queryid);
	      Query q = new Query(query._request,id,this.sessionId);
	      addJob(q);
	      try{
	    	  JSONObject returneddata = call(calls,null);
			  if(processReturnedData(returneddata,id)){
					waitJob(q);
			  }
	      }
	      catch(Throwable t){
	    	  // Unlike pullSequence, every failure here, property-based ones included, is rethrown
	    	  // as SystemException.
	    	  if(function.isTracing(classOf.Error)){
	    		  function.print("remove call failed");
		    	  function.print(t, true);
	    	  }
		      throw new SystemException("remove call failed:"+t);
	      }
	      finally
	      {
	    	  removeJob(q);
	      }
		  Any x = AnyHelper.read(q._data);
		  Object r = x.getData();
		  /**
		   * we are ignoring the return data for this call but check if
		   * data is correct format
		   */
		  if(r instanceof Exception)
		  {
			  if(function.isTracing(classOf.Error)){
				  function.print("remove call received Exception:"+r);
			  }
		  }
		  else if(r instanceof Property)
		  {
			  Property property = (Property)r;
			  if(!property.key.equals("CALLDONE"))
			  {
				  throw new BAD_PARAM("removal CALL_DONE expected for:"+query._queryid);
			  }
	      }
		  else{
			  throw new BAD_PARAM("Bad return data received from remove:"+r);
		  }
	     function.exit();
	   }

   /**
    * Call type 0 with no body. The monitor passes a null id, so only CALLTYPE and any pending
    * CALLDONE ids are sent; a non-null id is added as CALLID. The raw reply is returned for
    * processReturnedData to route.
    */
   public JSONObject syncStatus(String id) throws SystemException {
	      Function function = unit.entry(entryOf.Public, "syncStatus()");
	      if(this.service == null){
	    	  if(function.isTracing(classOf.Error)){
	    		  function.print("syncStatus when service not initialized");
	    	  }
		      throw new SystemException("syncStatus when service not initialized");
	      }
	      HashMap calls = new HashMap();
	      calls.put("CALLTYPE", new Integer(0));
	      if(id != null)
	      {
	    	  calls.put("CALLID", id);
	      }
	      try{
	    	  return function.exitFunction(call(calls,null));
	      }
	      catch (SystemException s){
	    	  // A SystemException from call passes unchanged. Other failures,
	    	  // PropertyBasedException included, become a SystemException that names the
	    	  // parameters sent.
	    	  throw s;
	      }
	      catch(Throwable t){
	    	  if (function.isTracing(classOf.Error))
	          {
	            function.print("Unknown Exception from synStatus()");
	            function.print(t, true);
	          }
	    	  throw new SystemException("syncStatus failed with:"+calls.toString());
	      }
	   }
   
   /**
    * Call type 4. login reads the entry under the empty key of this reply. Property-based errors
    * such as a 401 propagate; other failures are traced and return null, which login and
    * _non_existent treat as having no session.
    */
   public JSONObject sessionInfo() throws SystemException , PropertyBasedException
   {
      Function function = unit.entry(entryOf.Public, "sessionInfo()");
      if(this.service == null){
    	  if(function.isTracing(classOf.Error)){
    		  function.print("sessionInfo when service not initialized");
    	  }
	      throw new SystemException("sessionInfo when service not initialized");
      }
      HashMap calls = new HashMap();
      calls.put("CALLTYPE", new Integer(4));
      try{
    	  return call(calls,null);
      } 
      catch(PropertyBasedException e){
    	  throw e;
      }
      catch(Throwable t){
    	  if (function.isTracing(classOf.Error))
          {
           function.print("exception in session call");
           function.print(t, true);
          }
    	  return null;
      }
   }
   

   /**
    * Stops the monitor before the logoff (call type 5), so no sync call runs alongside it. A
    * failed logoff is only traced, and the client is dropped regardless. After that, is_bound
    * returns false and the call methods throw SystemException.
    */
   public void
   release()
   {
      Function function = unit.entry(entryOf.Public, "release()");
      if(this.service == null){
    	  if(function.isTracing(classOf.Error)){
    		  function.print("release called when service is null");
    	  }
      }
      else{
    	  if(this.collector != null)
    	  { 
    		  this.collector.stopMonitor();
    	  }
    	  /**
    	   * log off the server for cleanup the server resources
    	   */
    	  HashMap calls = new HashMap();
          calls.put("CALLTYPE", new Integer(5));
          try{
        	  call(calls,null);
          }
          catch(Throwable t){
        	  if (function.isTracing(classOf.Error))
              {
               function.print("exception in logoff");
               function.print(t, true);
              }
          }
    	  this.service = null;
      }
      function.exit();
   }

   
   private void addJob(Query query)
   {
      Function function = unit.entry(entryOf.Public, "addJob()");
      // The map is locked because caller threads and the monitor thread both read and remove
      // entries in processReturnedData.
      synchronized(this.queries)
      {
         this.queries.put(query.getCallID(), query);
      }
      function.exit();      
   }

   private void removeJob(Query query)
   {
      Function function = unit.entry(entryOf.Public, "removeJob()");
      synchronized(this.queries)
      {
         this.queries.remove(query.getCallID());
      }
      function.exit();      
   }   

	/**
	 * The _data check and the wait happen under the query's monitor. processReturnedData holds the
	 * same lock while it sets _data and calls notifyAll, so data that lands between the HTTP reply
	 * and the wait is not missed. agitate(3) makes the monitor poll at the minimum interval for
	 * its next cycles, so the answer is fetched quickly.
	 */
	private JSONObject waitJob(Query query)
	{
		Function function = unit.entry(entryOf.Public, "waitJob()");
		try
		{
			synchronized(query)
			{
				if(query._data == null){
					this.collector.agitate(3);
					query.wait();
				}
			}
		}
		catch(Throwable t)
		{
			if(function.isTracing(classOf.Error)){
       	    	function.print("exception in waitJob");
	            function.print(t, true);
	        }
			if(t instanceof InterruptedException){
				// Restores the interrupt flag before wrapping, so code further up the stack can
				// still see that the thread was interrupted.
				Thread.currentThread().interrupt();
			}
			throw new SystemException("waitJob failed:"+t);
		}
		return function.exitFunction(query._data);
	}

	/**
	  * this method will process the returned data from the server where
	  *     multiple entries could be returned.
	  * 
	  * @param js a json object parsed from server
	  * @param key the current call id, or null when no call is waiting
	  * @return false if the data for the current call id was present in the json object,
	  *         true if the caller still has to wait for it
	  */
   private boolean processReturnedData(JSONObject js, String key){
	      Function function = unit.entry(entryOf.Public, "processReturnedData()");
	      // Recording the reply time lets the monitor measure its next sync delay from this
	      // moment.
	      this.collector.setReturnTime();
	      boolean mustWait = true;
	      Set entries = js.entrySet();
	      for(Iterator it = entries.iterator();it.hasNext();)
	      {
	        Map.Entry mapEntry = (Map.Entry)it.next();
	        String calln = (String) mapEntry.getKey();
	        if(function.isTracing(classOf.Detail)){
	      	  function.print("return data received for:"+calln);
	        }
	        // The current caller's own entry may come under its call id or under the empty key.
	        // With a null key, as from the monitor, entries under the empty key are skipped.
	        // Example: key "A" and reply {"A":…, "B":…} deliver A inline, wake B's waiter, add
	        // both ids to clearedJobs and return false.
	        if(calln.equals("") || calln.equals(key))
	        {
	      	  if(key != null)
	      	  {
					synchronized(this.queries)
					{
		            	// The entry is removed rather than read, so a later sync carrying the same
		            	// id finds no receiver. The calling thread is the receiver and reads
		            	// q._data itself, so nothing is notified.
		            	Query qu = (Query) this.queries.remove(key);
		            	if(qu == null){
		           		   if(function.isTracing(classOf.Error)){
		             	    	function.print("returned current job has not receiver:"+key);
		        	       }
		                }
		       	        else
		       	        {
		       	        	qu._data = (JSONObject) mapEntry.getValue();
		       	        	mustWait = false;
		       	        	/**
		       	        	 * save the clearedJobs for informing server that
		       	        	 *   those jobs are done and cleared from client
		       	        	 */
		       	        	synchronized(this.clearedJobs)
		       	        	{
		       	        		// Recorded ids are sent as CALLDONE parameters on the next HTTP
		       	        		// call, and that call empties the list.
		       	        		this.clearedJobs.add(qu.getCallID());
		       	        	}
		       	        }
		           }
	      	  }
	      	   
	        }
	  	    else
	  	    {
	  	  	      Query q;
	  	  	      synchronized(this.queries)
	      	      {
	  	  	    	// Entries for other ids belong to threads blocked in waitJob. Their Query is
	  	  	    	// only read here and stays in the map until that thread's own removeJob.
	  	  	    	q = (Query) this.queries.get(calln);
	  	  	      }
			  	    if(q != null)
			  	    {
			  		   // Setting _data and notifying under the query's lock pairs with the check
			  		   // in waitJob.
			  		   synchronized(q){
			  	    	   q._data = (JSONObject) mapEntry.getValue();
			  	    	   q.notifyAll();
			      	    }
			  	       /**
			  	        * save the clearedJobs for informing server that
			  	        *   those jobs are done and cleared from client
			  	        */
			  	       synchronized(this.clearedJobs)
			  	       {
			  	    	    this.clearedJobs.add(q.getCallID());
			   	       }
			  	    }
			  	    else
			  	    {
			  	    	if(function.isTracing(classOf.Error)){
	    		       	    	function.print("returned job has not receiver:"+calln);
	    	               }
	    	        }
	          }
	      }
	      function.exit();
	      return mustWait;
   }
   
	/**
	  * This method is to check if the proxy is contactable.
	  * 
	  * @return false if the object is contactable 
	  */   
	   public boolean _non_existent(){
	      // Starts at true, so any exception, a null session reply or a null serialization all
	      // report the proxy as not contactable.
	      boolean bret = true;
	      Function function = unit.entry(entryOf.Public, "_non_existent()");
	      try{
	          if(this.sessionInfo() != null){
		          String jobj = this.sessionInfo().serialize();
		          if(function.isTracing(classOf.Detail)){
		        	  function.print("sessionInfo:"+jobj);
		          }
		          if (jobj != null)
		         	 bret = false;
	          }
	      }
	      catch(Throwable t){
       	    	if(function.isTracing(classOf.Error)){
  	             function.print("sessionInfo failed");
  	             function.print(t, true);
  	         }
          }
	      function.exit();
	      return bret;
	   }

   /**
    * Makes one session call, then walks reply[""]["-2011"]["-12001"]. A string found there is kept
    * in pingableObjectIORString and also published to ORBHolder's static field. A missing user
    * context or ping string is only traced, and login still succeeds. A reply without the
    * empty-key entry, or no reply at all, throws SystemException.
    */
   private void login() throws SystemException, PropertyBasedException {
      Function function = unit.entry(entryOf.Public, "login()");
      /**
       * first do the authentication with a session call
       */
      JSONObject js = null;
      try
      {
    	  js = this.sessionInfo();
      }
      catch(PropertyBasedException e){
    	  // Authentication failures from call's 401 handling surface here unchanged; other
    	  // failures leave js null and end in "Login failed".
    	  throw e;
      }
      catch(Throwable t){
    	  if (function.isTracing(classOf.Error))
          {
	  	     function.print("Login failed");
	  	     function.print(t, true);
          }
      }
          if(js != null)
          {
            JSONObject jsession = (JSONObject) js.get("");
            if(jsession != null)
            {
              JSONObject jusrctx = (JSONObject) jsession.get("-2011");
              if(jusrctx != null)
              {
            	Object pstr = jusrctx.get("-12001");
      	    	if(pstr != null)
      	    	{
      	    		// The cast requires the value under this key to be a String.
      	    		this.pingableObjectIORString = (String) jusrctx.get("-12001");
    	  		    ORBHolder.pingableObjectIORString = this.pingableObjectIORString;
      	    	}
      	    	else{
      	    		if(function.isTracing(classOf.Error)){
    	   	             function.print("Session call did not return PINGSTRING");
    	   	         }
      	    	}
              }
              else
              {
      	    	  if (function.isTracing(classOf.Error))
  	              {
  		  	      	  function.print("Session call did not return usercontext");
  	              }
              }
              function.exit();
              return;
            }
            if (function.isTracing(classOf.Error))
            {
	    	   	function.print("Login failed with wrong data");
            }
            throw new SystemException("Login failed with wrong data");
          }
      if (function.isTracing(classOf.Error))
      {
	   	function.print("Login failed");
	   }
       throw new SystemException("Login failed");
   }
    
   /**
    * Stops and discards the status monitor thread.
	 */
	public void cleanup()
	{
		Function function = unit.entry(entryOf.Public, "cleanup()");
		if (this.collector != null)
		{
			this.collector.stopMonitor();
			this.collector.interrupt();
			// connect starts a new monitor when this field is null.
			this.collector = null;
		}
		function.exit();
	}
	public boolean is_bound()
    {
  	  return (this.service != null);
    }

	/**
     * Stores the connection settings, registers the https protocol
     * and connects to the server.
	 * @throws PropertyBasedException 
*/
   private void bind(String p, String h, int pt, String u, String pw) throws PropertyBasedException
   {
      Function function = unit.entry(entryOf.Public, "bind()");
      if(function.isTracing(classOf.Error))
      {
     	   function.print("****************connecting to server*************************");
      }
      
      // The fields are set before connect, because connect reads host, port, protocol and
      // credentials from them.
      this.protocol = p;
      this.host = h;
      this.port = pt;
      this.uid  = u;
      this.pwd  = pw;
      
      // These are process-wide security properties, so they select the SSL socket factory
      // implementations for the whole JVM, not only for this proxy.
      java.security.Security.setProperty("ssl.SocketFactory.provider",
              "com.ibm.jsse2.SSLSocketFactoryImpl");

      java.security.Security.setProperty("ssl.ServerSocketFactory.provider",
              "com.ibm.jsse2.SSLServerSocketFactoryImpl");
      
      // Registering replaces the https scheme handler in HttpClient globally, so every https
      // connection in this JVM uses HTTPClientSSLHandlerFactory, with default port 443.
      Protocol.registerProtocol("https", new Protocol("https",(ProtocolSocketFactory) new HTTPClientSSLHandlerFactory(), 443));
      
      this.connect();
      
      // Matching is by case-insensitive prefix, and HTTPS is tested first because "HTTP" is also a
      // prefix of it. The flag is only set after connect has succeeded.
      if(p.toUpperCase().startsWith("HTTPS")){
    	  CNPGlobalAppContext.putProperty("cnp.ssl.active", "Y");
      }else if (p.toUpperCase().startsWith("HTTP")){
    	  CNPGlobalAppContext.putProperty("cnp.ssl.active", "N");
      }else{
    	  if(function.isTracing(classOf.Error)){
        	  function.print("unknown URL protocol:"+p);
    	  }
      }
      
      
      function.exit(); 
   }
   
   /**
    * Builds a fresh HttpClient over a pooled multi-threaded connection manager, so caller threads
    * and the monitor can send requests at the same time. It then authenticates, with basic
    * credentials when uid is non-empty and with preset cookies otherwise, and in both cases login
    * makes a session call to validate them. PropertyBasedException passes through; any other
    * failure is wrapped in a RuntimeException.
    */
   public void connect() throws PropertyBasedException{
	   Function function = unit.entry(entryOf.Public, "connect()");
      try
      {
    	 this.connectionManager = new MultiThreadedHttpConnectionManager();
         HttpConnectionManagerParams params =  new HttpConnectionManagerParams();
         // Both limits are 50, so a single host may use the whole pool.
         params.setDefaultMaxConnectionsPerHost(50);
         params.setMaxTotalConnections(50);
         this.connectionManager.setParams(params);
         this.service = new HttpClient(this.connectionManager);
         // The compatibility policy lets the client keep and return the server's session cookie,
         // which call reads back as sessionId.
         this.service.getParams().setCookiePolicy("compatibility");
         this.hostConfiguration = new HostConfiguration();
         this.hostConfiguration.setHost(this.host,this.port,this.protocol);
         /**
          * checking proxy settings here
          */
         String proxyHost = CNPGlobalAppContext.getProperty("http.proxyHost");
         // A missing port or one that fails to parse leaves proxyPort at 0, and the proxy is then
         // set by host alone. For example, "8080" gives setProxy(host, 8080), while "abc" gives a
         // ProxyHost built from the host only.
         if(proxyHost != null)
         {
        	 int proxyPort = 0;
        	 String sPort = CNPGlobalAppContext.getProperty("http.proxyPort");
        	 if(sPort != null)
        	 {
        		 try
        		 {
        			 proxyPort = Integer.valueOf(sPort).intValue();
        		 }
        		 catch(NumberFormatException nfe)
        		 {
        			 //nothing much here just skip the port number check
        			 if(function.isTracing(classOf.Error))
		             {
			       	   function.print("ERROR: http.proxyPort parameter contains non-numeric data");
        			 }
        		 }
        	 }
        	 if(proxyPort != 0)
        	 {
        		 this.hostConfiguration.setProxy(proxyHost, proxyPort);
        	 }
        	 else
        	 {
        		 this.hostConfiguration.setProxyHost(new ProxyHost(proxyHost));
        	 }
         }
         /**
          * setting host config done, the follow logic is to see webseal sessionid
          *    is provided, if yes, then it shall be used to create a cookie
          *    set into the service state
          */
         String domain = "vendor.example";
         domain = CNPGlobalAppContext.getProperty("cnp.cookie.domain");
         
         // A missing or empty domain property falls back to the default domain; any other value is
         // trimmed.
         if(domain==null||domain.length()<=0)
         {
        	 domain = "vendor.example";
         }else{
        	 domain = domain.trim();
         }
         
         boolean cookiepresent = false;
         /**
          * check for webseal cookie
          */
         String propName;
         String webSealSessionCookie = CNPGlobalAppContext.getProperty("webseal.sessionid");
         // A non-empty session id property becomes a cookie whose name comes from the companion
         // property. It also counts as a token for the check below.
         if(webSealSessionCookie != null && (webSealSessionCookie.length() > 0))
         { 
        	 propName = CNPGlobalAppContext.getProperty("webseal.sessionid.cookie");
       	     Cookie cook = new Cookie(domain,propName,webSealSessionCookie,"/",null,false);
       	     this.service.getState().addCookie(cook);
       	     cookiepresent = true;
         }
         if(this.uid != null && (this.uid.length() > 0))
         {
        	 // The credentials are scoped to this host and port only. login then makes the first
        	 // request, so a 401 surfaces here as PropertyBasedException.
        	 this.service.getState().setCredentials(new AuthScope(this.host, this.port),new UsernamePasswordCredentials(this.uid,this.pwd));
        	 this.login();
         }
         else
         {
        	 String LtpaToken = CNPGlobalAppContext.getProperty("LtpaToken2");
        	 if(LtpaToken != null && ( LtpaToken.length() > 0))
             {
           	     Cookie cook = new Cookie(domain,"LtpaToken2",LtpaToken,"/",null,false);
           	     this.service.getState().addCookie(cook);
           	     cookiepresent = true;
             }
        	 // Both token cookies may be set at once; each one that is present marks a cookie as
        	 // present.
        	 LtpaToken = CNPGlobalAppContext.getProperty("LtpaToken");
        	 if(LtpaToken != null && ( LtpaToken.length() > 0))
             {
           	     Cookie cook = new Cookie(domain,"LtpaToken",LtpaToken,"/",null,false);
           	     this.service.getState().addCookie(cook);
           	     cookiepresent = true;
             }
        	 // With no uid and none of the three cookies, connecting fails before any request is
        	 // sent.
        	 if(!cookiepresent){
        		throw new SystemException("Neither credential nor token was provided"); 
        	 }
        	 /**
        	  * Force the session call to explicitly check for the token
        	  */
        	 this.login();
         }
         // A monitor that is missing or has been asked to stop is replaced; a running one is kept,
         // so reconnecting does not start a second thread.
         if(this.collector == null || this.collector.stopping)
         {
        	 this.collector = new StatusMonitor();
        	 this.collector.start();
         }
      }
      catch(PropertyBasedException e){
    	  throw e;
      }
	  catch (Throwable t)
	  {
          if(function.isTracing(classOf.Error))
          {
        	   function.print("binding to WebService failed.");
        	   function.print(t, true);
          }
          throw new RuntimeException("binding to WebService failed.",t);
      }
      function.exit(); 
   }
   

   
   	/**
   	 * Every server operation passes through here. The URL is the path prefix plus
   	 * /TEPSREST/JSONDataBus with URL-encoded parameters, and jrequest, if present, is sent as a
   	 * UTF-8 JSON body. The whole response body is read and parsed into a JSONObject, while an HTTP
   	 * 401 status throws PropertyBasedException instead.
   	 */
   	private JSONObject call(HashMap calls,JSONObject jrequest) throws SystemException, PropertyBasedException
	{
		Function function = unit.entry(entryOf.Public, "call()");
		/**
		 * the call parameters are passed in the URL query string of a POST,
		 * the request object, if any, is sent as the JSON body
		 */
		/**
		 * build URL
		 */
		StringBuffer sb=new StringBuffer();
		
		// With a null or empty prefix, the URL path is just /TEPSREST/JSONDataBus.
		if((path != null)&&(path.length()>0))
		{
			sb.append(path);
		}
		sb.append("/TEPSREST/JSONDataBus");

		boolean first = true;
		ArrayList done = null;
		try
		{
			for(Iterator it = calls.entrySet().iterator();it.hasNext();)
			{
				// The first parameter gets '?' and each later one gets '&'. HashMap order is
				// unspecified, so for CALLTYPE=2, CALLID=x and a pending id a the query string is
				// ?CALLTYPE=2&CALLID=x&CALLDONE=a, with the first two in either order.
				if(!first){
					sb.append("&");
				}else{
					sb.append("?");
					first = false;
				}
				Map.Entry entry = (Map.Entry)it.next();
				sb.append(URLEncoder.encode(entry.getKey().toString(), "UTF-8"));
				sb.append("=");
				sb.append(URLEncoder.encode(entry.getValue().toString(), "UTF-8"));
			}
			
			/**
			 * add all the completed but not being cleared data so
			 * this batch could be cleared at the server side
			 */
			
			synchronized(clearedJobs)
			{
				// The snapshot is taken before clearing so the ids can be put back if the request
				// fails. Both steps run under the lock that processReturnedData also takes, so no
				// id added in between is lost.
				done = new ArrayList(this.clearedJobs);
				for(Iterator it = this.clearedJobs.iterator();it.hasNext();)
				{
					if(!first){
						sb.append("&");
					}else{
						sb.append("?");
						first = false;
					}
					String id = (String) it.next();
					sb.append(URLEncoder.encode("CALLDONE", "UTF-8"));
					sb.append("=");
					sb.append(URLEncoder.encode(id, "UTF-8"));
				}
				this.clearedJobs.clear();
			}
		}
		catch(Throwable t)
		{		
			if(function.isTracing(classOf.Error)){
				function.print("HTTP URL parm encoding failed");
				function.print(t, true);
			}
			throw new SystemException("HTTP URL parm encoding failed");
		}
		
		PostMethod postMethod = new PostMethod(sb.toString());
		String result = null;
		try
		{
			
			if(jrequest != null)
			{
				StringRequestEntity xmlrequestEntity = new StringRequestEntity(jrequest.serialize(false),"application/json","UTF-8");
				postMethod.setRequestEntity(xmlrequestEntity);
			}
			// Allows HttpClient to answer an authentication challenge with the credentials stored
			// by connect.
			postMethod.setDoAuthentication(true);
			if(function.isTracing(classOf.Detail)){
				function.print("HTTP request is:"+sb.toString()+(jrequest==null?"":jrequest.serialize()));
			}
			int responseCode = this.service.executeMethod(this.hostConfiguration,postMethod);
			if(function.isTracing(classOf.Detail)){
				function.print("HTTP response code:"+responseCode);
			}
			// A 401 becomes a PropertyBasedException with a fixed property set. The public methods
			// pass it on rather than wrapping it.
			if(responseCode == 401)
			{
				throw new PropertyBasedException("Failed HTTP authentication",new Property[]
				   {
				    		new Property("-2101a", Encoder.objectToAny(new Integer("-12000"))),
				    		new Property("-2102", Encoder.objectToAny("Login validation failed")),
				    		new Property("-2104", Encoder.objectToAny("")),
							new Property("-2105", Encoder.objectToAny("AUTH102")) 
				   });
			}
			else
			{
				StringBuffer sbIn = new StringBuffer();
				// Lines are joined, each followed by a newline, before the text is parsed as JSON.
				BufferedReader httpIn = new BufferedReader(new InputStreamReader(postMethod.getResponseBodyAsStream(), "UTF-8"));
				for (String aLine = httpIn.readLine(); aLine != null; aLine = httpIn.readLine()) {
					sbIn.append(aLine);
					sbIn.append("\n");
				}
				result = sbIn.toString();
				if(function.isTracing(classOf.Detail)){
					function.print("HTTP response is:"+result);
				}
				/**
				 * first time get, we need to get the JSESSIONID from cookie
				 */
				if(this.sessionId == null){
		            Cookie[] refreshedcookies = this.service.getState().getCookies();
		            for(int i=0;i<refreshedcookies.length;i++){
		            	if(refreshedcookies[i].getName().equals("JSESSIONID")){
		            		this.sessionId = refreshedcookies[i].getValue();
		            		break;
		            	}
		            }
				}
				// A response that is not a JSON object fails the cast and ends in the
				// SystemException below.
				return (JSONObject) function.exitFunction(com.ibm.json.java.JSON.parse(result));
			}
		}
		catch(PropertyBasedException e){
			throw e;
		}
		catch(Throwable t)
		{		
			if(function.isTracing(classOf.Error)){
				function.print("HTTP access failed");
				function.print(t, true);
			}
			/**
			 * the server was not told of the completed jobs, keep them for the next call
			 */
			synchronized(clearedJobs)
			{
				// The server was not told of these completed jobs, so they are sent again with the
				// next call.
				this.clearedJobs.addAll(done);
			}
			throw new SystemException("HTTP access failed");
		}
		finally
		{
			// Returns the connection to the pool on every path, including the 401 throw.
			postMethod.releaseConnection();
		}
	}


   private String token = null;
 
   // Min SYNC interval that is acceptable by the implementation
   private static int MIN_SYNC_INTERVAL = 1;  // in seconds
   private static int MID_SYNC_INTERVAL = 6; // in seconds
   private static int MAX_SYNC_INTERVAL = 6; // in seconds
   
   /**
    * Background thread that keeps sending sync calls and routes the returned entries to waiting
    * callers through processReturnedData. It waits until a first reply has set returnTime, then
    * spaces its syncs by syncInterval, measured from the latest reply of any call. It drops to the
    * one-second minimum while busyCounter is positive.
    */
   private class StatusMonitor extends Thread
   {
      // if startup was requested to be stopped instead of starting in the sync loop
      private volatile boolean stopping = false;
      // if in sync, starting cycle
      private volatile boolean stopped = true;
      // current sync interval
      private int syncInterval = MID_SYNC_INTERVAL;
      // sync interval for normal operations
      private int normalInterval;
      // time stamp of the last returned data
      private long returnTime = 0;
      /**
       * Cycles still to run at the minimum interval; it starts at 3, so the first cycles after
       * start poll quickly.
       */
      private int busyCounter = 3;
      
      public StatusMonitor(){
        Function function = unit.entry(entryOf.Private, "StatusMonitor()");
    	String interval = null;
		// Example values for tep.sync.interval: "10" gives 10 seconds, "0" is raised to 1, "abc"
		// falls back to 1, and a missing property gives 6.
		if((interval = CNPGlobalAppContext.getProperty("tep.sync.interval")) != null)
		{
			try {
        		int i = new Integer(interval);
        		if(i >= MIN_SYNC_INTERVAL)
        		{
        			this.normalInterval = i;
        		}
        		else{
        			this.normalInterval = MIN_SYNC_INTERVAL;
        			if(function.isTracing(classOf.Detail)){
        				function.print("Databus SYNC Interval specified: "+i+" seconds is belown the implemetation minimum: "+MIN_SYNC_INTERVAL+" seconds.");
        				function.print("...The implementation minimum interval will be used.");
        			}
        		}
        	} catch (NumberFormatException e) {
        		if(function.isTracing(classOf.Detail)){
        			function.print("Databus SYNC interval specified: "+interval+" is invalid. It must be numeric and >= "+ MIN_SYNC_INTERVAL +".");
        			function.print("Implementation default interval: "+ MIN_SYNC_INTERVAL+" seconds will be used.");
        		}
        		// use the implementation default
        		this.normalInterval = MIN_SYNC_INTERVAL;
        	}
		}else{
			this.normalInterval = MID_SYNC_INTERVAL;
		}
		if(function.isTracing(classOf.Detail)){
    		function.print("SYNC Interval = "+this.normalInterval+" seconds");
    	}
    	function.exit();
      }
      
      /**
       * Synchronized because caller threads write this value while run reads it.
       */
      public synchronized void setReturnTime()
      {
    	  this.returnTime = System.currentTimeMillis();
      }
      /**
       * The counter is only raised, never lowered. For example, a counter of 1 with agitate(3)
       * becomes 3, while a counter of 3 with agitate(1) stays at 3.
       */
      public synchronized void agitate(int count)
      {
    	  if(this.busyCounter < count){
    		  this.busyCounter = count;
    	  }
      }
      public void run()
      {
         Function function = unit.entry(entryOf.Private, "StatusMonitor.run()");
         int syncfailure = 0;
         int latestSyncInterval = 0;
         stopped = false;
         
         try {
        	 while(!stopping)
             {
            	 long latestReturnTime = 0;
            	 boolean busyLooping = false;
            	 /**
            	  * If a previous databus call has not been made yet
            	  * then we should wait first before making the sync call.
            	  */
            	 do{
	            	 synchronized(this)
	            	 {
	            		 latestReturnTime = this.returnTime;
	            		 busyLooping = (this.busyCounter>0);
	            		 this.busyCounter = (this.busyCounter>1)?this.busyCounter-1:0;
	            	 }
	            	 if (latestReturnTime == 0)
	            	 {
	            		 //there has been no previous databus call, so let's set some thinking time first
		            	  try{
		            			 // Interrupts are ignored here; only stopping ends this wait.
		            			 Thread.sleep(MIN_SYNC_INTERVAL*1000);
		            	  }
		            	  catch(InterruptedException ite)
		            	  {
		            		  //do nothing
		            	  }
	            	 }
            	 } while(latestReturnTime == 0 && !stopping);
            	 if(stopping) break;
            	 this.syncInterval =  busyLooping?DataBusProxy.MIN_SYNC_INTERVAL:this.normalInterval;
                 long interval = 0;
                 long current = System.currentTimeMillis();
                 // Example with syncInterval 6: a last reply 2000 ms ago gives a 4000 ms sleep. A
                 // last reply 7000 ms ago, or a negative gap after the clock moved back, syncs at
                 // once.
                 interval = current - latestReturnTime;
                 // if clock was changed by huge amounts, we will force the sync here
                 if((interval >= 0) && !(interval > (this.syncInterval * 1000)))
                 {
                    interval = (this.syncInterval * 1000) - interval;
                 }
                 else
                 {
                	 interval = 0;
                 }
                 if(interval > 0)
                 {
	                  try
	                  {
	                	  if(function.isTracing(classOf.Detail)){
	                 		 function.print("Entering SYNC sleep interval: "+interval+" milliseconds");
	                 	  }
	                      // After waking, the loop reads returnTime again, so a reply that arrived
	                      // during the sleep pushes the next sync further out.
	                      Thread.sleep(interval);
	                      if(function.isTracing(classOf.Detail)){
	                		  function.print("SYNC Monitor wakes up");
	                	  }
	                 }
	                 catch(InterruptedException ie)
	                 {
	                	 // An interrupt during this sleep ends the thread, and finally marks it
	                	 // stopped.
	                	 if(function.isTracing(classOf.Error)){
	                		 function.print("Databus SYNC thread interrupted. Exiting");
	                	 }
	                	 function.exit();
	                     return;
	                 }
                 }
                 else 
                 {
                     try
                     {
                           /**
                         	* process the batch of returned data
                         	*/
                           JSONObject js = syncStatus(null);
                           processReturnedData(js, null);
                           syncfailure = 0;
                           // A reply with more than one entry keeps at least one more cycle at the
                           // minimum interval.
                           if(js.size() > 1){
                         	  this.agitate(1);
                           }
                      }
                      catch(Throwable t)
                      {
                    	  if(function.isTracing(classOf.Error)){
                    		 function.print("SYNC exception");
               	             function.print(t, true);
                    	  }
                          // The first failure gets a fast retry. Later failures, once the busy
                          // cycles are used up, set the server state through SystemStateMgr. A
                          // successful sync resets syncfailure.
                          if(syncfailure == 0)
                          {
                        	// override thrash on first retry only
                            syncfailure = 1;
                            this.agitate(1);
                          }
                          else
                          {
                        	  if(this.busyCounter <= 0){
                        		  SystemStateMgr.setServerState(2);
                        	  }
                          }
                     }
                     
                  }
             }
         }finally{
        	 // Set in finally, so stopMonitor's wait ends even if run exits through an exception.
        	 stopped = true;
         }
         function.exit();
      }
      /**
       * Polls once a second until run has exited. It does not interrupt, so it can wait through a
       * whole sync sleep. Before run starts, stopped is still true, and this returns at once.
       */
      public void stopMonitor()
      {
         this.stopping = true;
         while(!stopped)
         {
        	try{Thread.sleep(1000);}catch(Throwable t){/*Ignore*/}
         }
      }
   }
 
   // HTTP variables
   private HttpClient service = null;
   private HttpConnectionManager connectionManager = null;
   private HostConfiguration hostConfiguration =null;
   private StatusMonitor collector = null;
   /**
    * Maps each call id to the Query awaiting its reply; every access locks the map itself.
    */
   private HashMap queries = new HashMap();
   /**
    * Call ids whose data has arrived but whose CALLDONE has not been sent yet; every access locks
    * the list itself.
    */
   private ArrayList clearedJobs = new ArrayList();
   public String pingableObjectIORString;
   public String sessionId = null;

   private String createId() {
	      Function function = unit.entry(entryOf.Public, "createId()");
	      // java.rmi.server.UID values are unique on the host that generates them, which keeps
	      // call ids from colliding between the threads of this client.
	      return function.exitFunction( new UID().toString());
   }


   // connection variables
   private String protocol;
   private String host;
   private int port;
   private String uid;
   private String pwd;
}
