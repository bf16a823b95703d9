// Stand-in for ObjectSpace JGL's Pair (not served by any registry): only the members this project calls.
package com.objectspace.jgl;

import java.util.Objects;

/**
 * Two objects held together.
 */
public class Pair implements java.io.Serializable
{
    private static final long serialVersionUID = 1L;

    public Object first;
    public Object second;

    public Pair()
    {
    }

    public Pair(Object first, Object second)
    {
        this.first = first;
        this.second = second;
    }

    public boolean equals(Object other)
    {
        return other instanceof Pair && Objects.equals(first, ((Pair) other).first)
            && Objects.equals(second, ((Pair) other).second);
    }

    public int hashCode()
    {
        return Objects.hash(first, second);
    }

    public String toString()
    {
        return "Pair(" + first + ", " + second + ")";
    }
}
