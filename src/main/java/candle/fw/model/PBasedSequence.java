/*
 * Gives a container model access to its elements by index, working directly on the inherited
 * element list.
 */
package candle.fw.model;

import com.objectspace.jgl.Sequence;

/**
 * A container model whose elements are reached by index.
 */
public abstract class PBasedSequence extends PBasedContainer implements Sequence
{
    public PBasedSequence()
    {
    }

    public PBasedSequence(Object id, String type)
    {
        super(id, type);
    }

    public Object at(int index)
    {
        // An index outside 0 to size − 1 throws IndexOutOfBoundsException.
        return elements.get(index);
    }

    public void put(int index, Object object)
    {
        // Replaces an existing element only; it cannot extend the list.
        elements.set(index, object);
    }

    public void pushBack(Object object)
    {
        // Same effect as add: appends at the end.
        elements.add(object);
    }

    public boolean contains(Object object)
    {
        return elements.contains(object);
    }
}
