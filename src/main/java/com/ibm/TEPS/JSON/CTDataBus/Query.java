package com.ibm.TEPS.JSON.CTDataBus;

import com.ibm.TEPS.JSON.CTPublisherTypes.Request;
import com.ibm.json.java.JSONObject;

//--------------------------------------------------------------------------
/**
	The client's record of one data-bus call: the request it serves, its call
id and session, the JSON answer once it has come (_data) and the server's
query reference (_queryid).
*
*/
//--------------------------------------------------------------------------
public class Query
{
	public Request _request;
	/**
	 * Stays null until the JSON answer for this call has been stored.
	 */
	public JSONObject _data = null;
	/**
	 * Null until the server hands back a query reference, so getQueryID returns null before then.
	 */
	public String _queryid = null;
	private String _callid;
	private String _sessionid;
	//----------------------------------------------------------------------
	public Query(Request request, String callId, String sessionId)
	{
		this._request = request;
		// The call and session ids are fixed at construction; nothing here changes them.
		this._callid = callId;
		this._sessionid = sessionId;
	}
	//----------------------------------------------------------------------
	public String getCallID()
	{
		return _callid;
	}
	//----------------------------------------------------------------------
	public String getQueryID()
	{
		return _queryid;
	}
}
