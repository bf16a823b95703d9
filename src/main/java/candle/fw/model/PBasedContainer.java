package candle.fw.model;

import com.objectspace.jgl.Container;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;

/**
 * A model that also holds elements, in the order they were added.
 */
public abstract class PBasedContainer extends PBasedModel implements Container
{
    /**
     * Package-private so that PBasedSequence and PBasedTable can index it directly.
     */
    final ArrayList<Object> elements = new ArrayList<>();

    public PBasedContainer()
    {
    }

    public PBasedContainer(Object id, String type)
    {
        super(id, type);
    }

    public int size()
    {
        return elements.size();
    }

    public boolean isEmpty()
    {
        return elements.isEmpty();
    }

    public Enumeration elements()
    {
        // Backed by the live list, so adding or clearing during enumeration makes the next read
        // throw ConcurrentModificationException.
        return Collections.enumeration(elements);
    }

    /**
     * Adds the object at the end.
     * @return null, as the object is always added
     */
    public Object add(Object object)
    {
        elements.add(object);
        return null;
    }

    public void clear()
    {
        elements.clear();
    }
}
