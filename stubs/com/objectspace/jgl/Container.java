// Stand-in for ObjectSpace JGL's Container (not served by any registry): only the members this project calls.
package com.objectspace.jgl;

import java.util.Enumeration;

/**
 * A collection of elements.
 */
public interface Container extends java.io.Serializable
{
    int size();

    boolean isEmpty();

    Enumeration elements();

    Object add(Object object);

    void clear();
}
