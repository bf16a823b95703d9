package com.ibm.TEPS.JSON.CTPublisherTypes;

import com.ibm.TEPS.JSON.Any;
import com.ibm.TEPS.JSON.CTProperty.Property;

//--------------------------------------------------------------------------
/**
	A data request: what is asked for (request type, object type and id),
its parameters, the user context and the operation.
*
*/
//--------------------------------------------------------------------------
public final class Request
{
	/**
	 * Fields are stored as given, with no copying or checking. operation is a bare int whose
	 * values are not limited by this class.
	 */
	public String requestType;
	public Any objectId;
	public Property[] userContext;
	public int operation;
	public String objectType;
	public Property[] parms;
	//----------------------------------------------------------------------
	public Request(String requestType, Any objectId, Property[] userContext, int operation, String objectType, Property[] parms)
	{
		this.requestType = requestType;
		this.objectId = objectId;
		this.userContext = userContext;
		this.operation = operation;
		this.objectType = objectType;
		this.parms = parms;
	}
}
