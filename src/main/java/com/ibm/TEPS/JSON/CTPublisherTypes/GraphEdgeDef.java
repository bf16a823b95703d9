package com.ibm.TEPS.JSON.CTPublisherTypes;

import com.ibm.TEPS.JSON.Any;

//--------------------------------------------------------------------------
/**
	An edge of a graph, from and to the nodes at the given indexes.
*
*/
//--------------------------------------------------------------------------
public final class GraphEdgeDef
{
	/**
	 * fromNode and toNode are positions in the nodes array of the enclosing graph; nothing here
	 * checks that they are in range.
	 */
	public int fromNode;
	public int toNode;
	public Any id;
	public String type;
	public Any data;
	//----------------------------------------------------------------------
	public GraphEdgeDef(int fromNode, int toNode, Any id, String type, Any data)
	{
		this.fromNode = fromNode;
		this.toNode = toNode;
		this.id = id;
		this.type = type;
		this.data = data;
	}
}
