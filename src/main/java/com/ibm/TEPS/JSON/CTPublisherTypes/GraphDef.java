/*
 * Holds one graph as public fields, filled by its constructor and converted field by field by
 * GraphDefHelper.
 */
package com.ibm.TEPS.JSON.CTPublisherTypes;

import com.ibm.TEPS.JSON.Any;
import com.ibm.TEPS.JSON.CTProperty.Property;

//--------------------------------------------------------------------------
/**
	A graph of the JSON transport: its nodes, its edges, its data and properties.
*
*/
//--------------------------------------------------------------------------
public final class GraphDef
{
	public Any id;
	/**
	 * Nodes and edges are separate arrays. Edges refer to nodes by index, as described in the edge
	 * class, and nothing here checks those indexes against this array.
	 */
	public GraphNodeDef[] nodes;
	public GraphEdgeDef[] edges;
	public Any data;
	public Property[] properties;
	//----------------------------------------------------------------------
	public GraphDef(Any id, GraphNodeDef[] nodes, GraphEdgeDef[] edges, Any data, Property[] properties)
	{
		this.id = id;
		this.nodes = nodes;
		this.edges = edges;
		this.data = data;
		this.properties = properties;
	}
}
