// Stand-in for ObjectSpace JGL's Sequence (not served by any registry): only the members this project calls.
package com.objectspace.jgl;

/**
 * A Container whose elements are kept in order and reached by index.
 */
public interface Sequence extends Container
{
    Object at(int index);

    void put(int index, Object object);

    void pushBack(Object object);

    boolean contains(Object object);
}
