// Stand-in for ObjectSpace JGL's Array (not served by any registry): a Sequence kept in a java.util.ArrayList.
package com.objectspace.jgl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;

/**
 * A growable array of elements, in order.
 */
public class Array implements Sequence
{
    private static final long serialVersionUID = 1L;

    private final ArrayList<Object> elements;

    public Array()
    {
        elements = new ArrayList<>();
    }

    /**
     * Makes an Array of the given size, every element null.
     */
    public Array(int size)
    {
        elements = new ArrayList<>(Collections.nCopies(size, null));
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

    public void pushBack(Object object)
    {
        elements.add(object);
    }

    public Object at(int index)
    {
        return elements.get(index);
    }

    public void put(int index, Object object)
    {
        elements.set(index, object);
    }

    public boolean contains(Object object)
    {
        return elements.contains(object);
    }

    public void clear()
    {
        elements.clear();
    }

    /**
     * @return an iterator on the first element
     */
    public ArrayIterator begin()
    {
        return new ArrayIterator(this, 0);
    }

    public boolean equals(Object other)
    {
        return other instanceof Array && elements.equals(((Array) other).elements);
    }

    public int hashCode()
    {
        return elements.hashCode();
    }

    public String toString()
    {
        return "Array" + elements;
    }
}
