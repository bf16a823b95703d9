// Stand-in for ObjectSpace JGL's ArrayIterator (not served by any registry): only the members this project calls.
package com.objectspace.jgl;

/**
 * An iterator over the elements of an Array, by index.
 */
public class ArrayIterator implements BidirectionalIterator
{
    private final Array array;
    private int index;

    public ArrayIterator(Array array, int index)
    {
        this.array = array;
        this.index = index;
    }

    public boolean atEnd()
    {
        return index >= array.size();
    }

    public Object get()
    {
        return array.at(index);
    }

    public void advance()
    {
        index++;
    }

    public void retreat()
    {
        index--;
    }

    public boolean hasMoreElements()
    {
        return !atEnd();
    }

    public Object nextElement()
    {
        return array.at(index++);
    }
}
