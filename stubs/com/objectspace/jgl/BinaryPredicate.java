// Stand-in for ObjectSpace JGL's BinaryPredicate (not served by any registry).
package com.objectspace.jgl;

/**
 * A test of two objects.
 */
public interface BinaryPredicate extends java.io.Serializable
{
    boolean execute(Object first, Object second);
}
