package candle.fw.util;

import com.objectspace.jgl.BidirectionalIterator;
import com.objectspace.jgl.BinaryPredicate;
import com.objectspace.jgl.Container;

import java.util.Enumeration;

/**
 * In a Graph directions are introduced which will be referred to as outgoing and incoming.
 * Nodes can be seen as terminal points of edges. Since the edges are denoted as a pair
 * of nodes, the existence of multiple edges between two nodes is achieved by using
 * a predicate which discriminates between the two edges.
 *
 * @see com.objectspace.jgl.BinaryPredicate
 */
public interface Graph extends Container
{
  /**
   * Nodes are looked up by equals() in getNode, containsNode, findNode and replaceNode. Several
   * edges between the same two nodes are told apart only by the discriminating predicate given to
   * addEdge or setEdge. Direction is OUTGOING or INCOMING. It is passed as an Integer to addEdge
   * and setEdge, and as an int to removeAllEdges and edgeCount. setEdge returns the old value when
   * the edge existed and the new edge otherwise, so callers must know which case applied before
   * using the result. removeEdge removes only the first matching edge, while removeAllEdges
   * returns how many were removed. Root nodes have no predecessor and leaf nodes have no
   * successor, so an isolated node counts as both.
   */
  public final static String copyright = "Licensed Materials-Property of IBM\n5724-C04\nCopyright IBM Corp 1998,2011 All Rights Reserved\nUS Govt Users Restricted Rights-Use,duplication or\ndisclosure restricted by GSA ADP Schedule Contract w/IBM Corp";


  /**
   * Serialization version, to allow the Serializable class to evolve.
   */
  public static final long serialVersionUID = 262144;

  /** Specifies the outgoing direction of an edge */
  public static final int OUTGOING = 1;

  /** Specifies the incoming direction of an edge */
  public static final int INCOMING = 2;
  

  /**
   * DEPTH_FIRST and BREADTH_FIRST share the values 1 and 2 with OUTGOING and INCOMING. The
   * compiler does not catch one passed where the other is meant.
   */
  public interface Iterator extends BidirectionalIterator 
  {
    /** Iterate in depth first mode */
    public static final int DEPTH_FIRST  = 1;
    /** Iterate in breadth first mode */
    public static final int BREADTH_FIRST = 2;
  }
  
  /**
   * Extend this Graph by one node. 
   * @param node node to add to graph.
   * @return this Graph to allow "adder" syntax.
   */
  Graph addNode(Object node);
  
  /**
   * Remove the specified node from this Graph.
   * @param node node to remove from graph.
   * @return the removed node.
   */
  Object removeNode(Object node);
  
  /**
   * Remove all nodes from this Graph.
   * @return number of nodes removed.
   */
  int removeAllNodes();

  /**
   *  Swaps a node.
   *  If a node in the graph is equal() to <code>oldNode</code> it 
   *  is replaced by <code>newNode</code>.
   *  @param oldNode node to be replaced.
   *  @param newNode node to replace oldNode.
   *  @return old node that has been replaced.
   */
  Object replaceNode(Object oldNode, Object newNode);
  
  /**
   * Access a node of a graph.
   * @param node node to find in the graph.
   * @return Node in graph that is equal to the parameter node.
   */
  Object getNode(Object node);
  
  /**
   * Check if a node exists in a graph.
   * @param node node to find in the graph.
   * @return true if graph has node, false otherwise.
   */
  boolean containsNode(Object node);  
  
  /**
   * Allow random access to all nodes of the graph.
   * @param node node to find in the graph.
   * @return enumeration containing all nodes in graph equal to parameter node.
   */
  Enumeration findNode(Object node);
  
  /**
   * Allow linear access to all nodes of the graph
   * @return all nodes in graph.
   */
  Enumeration nodes();
  
  /**
   * Gets the number of nodes in the graph.
   * @return number of nodes in the graph.
   */
  int nodeCount();

  /**
   * Allow linear access to all root nodes(having no predecessor) of the graph
   * @return enumeration containing all root nodes in graph.
   */
  Enumeration rootNodes();
  
  /**
   * Gets the number of root nodes in the graph(having no predecessor).
   * @return number of root nodes in the graph.
   */
  int rootNodeCount();
  
   /**
   * Allow linear access to all leaf nodes(having no successor) of the graph
   * @return enumeration containing all leaf nodes in graph.
   */
  Enumeration leafNodes();
  
  /**
   * Gets the number of leaf nodes in the graph(having no successor).
   * @return number of leaf nodes in the graph.
   */
  int leafNodeCount();

  /**
   * Add an edge between nodes <code>from</code> to <code>to</code>
   * with a given value.
   * @param from first node of edge to add to graph.
   * @param to second node of edge to add to graph.
   * @param value value attached to the edge.
   * @return edge added to the graph.
   * @see #setEdge
   */  
  Object addEdge(Object from, Object to, Object value);

  /**
   * Add an edge between nodes <code>from</code> to <code>to</code>,
   * with a given value and a discriminatory predicate.
   * @param from first node of edge to add to graph.
   * @param to second node of the edge to add to graph.
   * @param pred discriminating predicate.
   * @param value value attached to the edge.
   * @param direction direction of the edge (INCOMING or OUTGOING)
   * @return edge added to the graph.
   * @see #setEdge
   */  
  Object addEdge(Object from, Object to, Object pred, BinaryPredicate comp, Integer direction, Object value);

  /**
   * Set an edge between nodes <code>from</code> to <code>to</code>
   * with a given value.
   * <p>
   * If an edge between the specified nodes exists, the value of
   * that edge is changed to the new value, otherwise the behaviour is
   * the same as for the Graph method "addEdge". 
   * </p>
   * The returned value is the old value if the edge existed,
   * otherwise the newly added edge.
   * @param from first node of edge to set in graph.
   * @param to second node of edge to set in graph.
   * @param value value attached to the edge.
   * @return old value or newly added edge to the graph.
   * @see #addEdge
   */  
  Object setEdge(Object from, Object to, Object value);
  
  /**
   * Set an edge between nodes <code>from</code> to <code>to</code>,
   * with a given value and a discriminatory predicate.
   * <p>
   * If an edge between the specified nodes exists, the value of
   * that edge is changed to the new value, otherwise the behaviour is
   * the same as for the Graph method "addEdge". 
   * </p>
   * The returned value is the old value if the edge existed,
   * otherwise the newly added edge.
   * @param from first node of edge to set in graph.
   * @param to second node of edge to set in graph.
   * @param pred  predicate
   * @param dir   direction of traversal
   * @param value value attached to the edge.
   * @return old value or newly added edge to the graph.
   * @see #addEdge
   */  
  Object setEdge(Object from, Object to, Object pred, BinaryPredicate comp, Integer dir, Object value);
  
  /**
   * Remove the first occurrence of an edge equal to the edge
   * specified by <code>from</code>, <code>to</code> and <code>value</code>.
   * @param from first node of the edge to remove from graph.
   * @param to second node of the edge to remove from graph.
   * @param value value associated with the edge to be removed.
   * @return removed edge.
   * @see #removeAllEdges(Object,Object)
   */  
  Object removeEdge(Object from, Object to, Object value);

  /**
   * Remove all occurrences of an edge equal to the edge
   * specified by <code>from</code> and <code>to</code>.
   * @param from first node of the edge to remove from graph.
   * @param to second node of the edge to remove from graph.
   * @return number of removed edges.
   * @see #removeEdge
   * @see #removeAllEdges(Object)
   */
  int removeAllEdges(Object from, Object to);
  
  /**
   * Remove all edge that adjacent to Node.
   * @param node Node whose adjacent edges are to be removed
   * @return number of removed edges.
   * @see #removeEdge
   * @see #removeAllEdges(Object, Object)
   */
   int removeAllEdges(Object node);
  
  
   /**
   * Remove all edge that adjacent to Node in the specified direction.
   * @param node Node whose adjacent edges are to be removed
   * @param direction direction of Edges
   * @return number of removed edges.
   * @see #removeEdge
   * @see #removeAllEdges(Object, Object)
   */
   int removeAllEdges(Object node, int direction);
  
  /**
   * Access a edge of the graph.
   * @param edge to find in the graph.
   */
  Object getEdge(Object edge);
  
  /**
   * Check if an edge exists in the graph.
   * @param edge to find in the graph.
   * @return true if graph has edge, false otherwise.
   */
  boolean containsEdge(Object edge);  
  
  /**
   * Allow random access to all edges of the graph.
   * @param edge to find in the graph.
   * @return enumeration of edges equal to the parameter edge.
   */
  Enumeration findEdge(Object edge); 
 
  /**
   * Allow linear access to all edges of the graph
   * @return all edges in graph.
   */
  Enumeration edges();

  /**
   * Gets the number of edges in the graph.
   * @return number of edges in the graph.
   */
  int edgeCount();

    /**
   * Gets the number of edges in the graph adjacent to node.
   * @param node
   * @return number edges
   */
  int edgeCount(Object node);


  /**
   * Gets the number of edges in the specified direction adjacent to node.
   * @param node
   * @param direction Direction of the Edge
   * @return number edges
   */
  int edgeCount(Object node, int direction);
  
  /**
    * Gets a path between the two specified nodes.
    * @param start start
    * @param end end
    * @return enumeration describing the path between the given nodes
    */
   Enumeration path(Object start, Object end);
   
  /**
    * This method is true, iff a cycle exits between the two specified nodes
    * @param start start
    * @param end end
    * @return true, if such a cycle exists between the given nodes , otherwise false 
    */
   boolean containsCycle(Object start, Object end);
}
