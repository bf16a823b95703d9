package candle.fw.model;

import com.objectspace.jgl.BinaryPredicate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;

/**
 * A graph model: nodes, in the order they were added, and directed edges
 * between them. An edge is the object that tells it apart from the other
 * edges between the same two nodes.
 */
public class PBasedGraph extends PBasedModel
{
    /**
     * A list, so duplicate nodes are kept. Edges don't require their nodes to have been added.
     */
    private final ArrayList<Object> nodes = new ArrayList<>();
    private final ArrayList<Edge> edges = new ArrayList<>();

    private static final class Edge
    {
        final Object from;
        final Object to;
        final Object edge;

        Edge(Object from, Object to, Object edge)
        {
            this.from = from;
            this.to = to;
            this.edge = edge;
        }
    }

    /**
     * @return this graph
     */
    public PBasedGraph addNode(Object node)
    {
        nodes.add(node);
        return this;
    }

    /**
     * Adds an edge from one node to another.
     * @param pred the edge, telling it apart from other edges between the two nodes
     * @param comp ordering predicate of the edges; the graph keeps them in the order added
     * @param direction direction of the edge; null for the outgoing direction
     * @param value value attached to the edge; not kept
     * @return the edge
     */
    public Object addEdge(Object from, Object to, Object pred, BinaryPredicate comp,
                          Integer direction, Object value)
    {
        // Only from, to and pred are kept. comp, direction and value have no effect.
        edges.add(new Edge(from, to, pred));
        return pred;
    }

    public Enumeration getNodes()
    {
        return Collections.enumeration(nodes);
    }

    /**
     * @return the edges from one node to the other, in the order they were added
     */
    public Enumeration getEdges(Object from, Object to)
    {
        // Returns a copy, so adding edges while enumerating the result is allowed.
        ArrayList<Object> found = new ArrayList<>();

        for (Edge edge : edges)
        {
            // Matched by equals, not identity. An edge stored with a null from or to makes this
            // throw NullPointerException.
            if (edge.from.equals(from) && edge.to.equals(to))
            {
                found.add(edge.edge);
            }
        }
        return Collections.enumeration(found);
    }
}
