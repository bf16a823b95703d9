/*
 * Holds one graph node as public fields: an id and data of any type and a type string, filled by
 * the constructor and converted by GraphNodeDefHelper.
 */
package com.ibm.TEPS.JSON.CTPublisherTypes;

import com.ibm.TEPS.JSON.Any;

//--------------------------------------------------------------------------
/**
	A node of a graph.
*
*/
//--------------------------------------------------------------------------
public final class GraphNodeDef
{
	public Any id;
	public String type;
	public Any data;
	//----------------------------------------------------------------------
	public GraphNodeDef(Any id, String type, Any data)
	{
		this.id = id;
		this.type = type;
		this.data = data;
	}
}
