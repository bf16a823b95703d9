// Stand-in for ObjectSpace JGL's BidirectionalIterator (not served by any registry): only the members this project calls.
package com.objectspace.jgl;

import java.util.Enumeration;

/**
 * An iterator that moves forward and back over a Container.
 */
public interface BidirectionalIterator extends Enumeration
{
    boolean atEnd();

    Object get();

    void advance();

    void retreat();
}
