// Stand-in for ObjectSpace JGL's LessCollator (not served by any registry): hands on to java.text.Collator.
package com.objectspace.jgl.predicates;

import com.objectspace.jgl.BinaryPredicate;
import java.text.Collator;

/**
 * True when the first object's text sorts before the second's under the default locale's Collator.
 */
public class LessCollator implements BinaryPredicate
{
    private static final long serialVersionUID = 1L;

    public boolean execute(Object first, Object second)
    {
        return Collator.getInstance().compare(first.toString(), second.toString()) < 0;
    }
}
