/*
 * Plain data holder for an event sent over the JSON transport, with EventHelper reading and
 * writing every field. With the no-argument constructor, the string fields start as empty strings,
 * severity starts at zero and the three Any arrays start as null. The full constructor stores each
 * argument as given, arrays by reference, so nulls passed in replace those defaults.
 */
package com.ibm.TEPS.JSON.CTEvent;

import com.ibm.TEPS.JSON.Any;

//--------------------------------------------------------------------------
/**
	An event of the JSON transport, with the fields of its CORBA twin.
*
*/
//--------------------------------------------------------------------------
public final class Event
{
	public String id = "";
	public String timeStamp = "";
	public String type = "";
	public String supplierId = "";
	public String sourceId = "";
	public String text = "";
	public String stateName = "";
	public int severity;
	public String extraType = "";
	public Any[] extra;
	public Any[] extraMap;
	public Any[][] data;
	//----------------------------------------------------------------------
	public Event()
	{
	}
	//----------------------------------------------------------------------
	public Event(String id, String timeStamp, String type, String supplierId, String sourceId, String text,
				 String stateName, int severity, String extraType, Any[] extra, Any[] extraMap, Any[][] data)
	{
		this.id = id;
		this.timeStamp = timeStamp;
		this.type = type;
		this.supplierId = supplierId;
		this.sourceId = sourceId;
		this.text = text;
		this.stateName = stateName;
		this.severity = severity;
		this.extraType = extraType;
		this.extra = extra;
		this.extraMap = extraMap;
		this.data = data;
	}
}
