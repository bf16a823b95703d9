package candle.fw.model;

import com.objectspace.jgl.Array;

import java.util.Enumeration;

/**
 * A sequence model; a PBasedTable keeps its rows as PBasedArrays.
 */
public class PBasedArray extends PBasedSequence
{
    public PBasedArray()
    {
    }

    /**
     * Makes a model of the given id and type holding the elements of row.
     */
    public PBasedArray(Integer id, String type, Array row)
    {
        super(id, type);

        // The row itself isn't kept. Its elements are added in enumeration order, so later
        // additions to row don't reach this model.
        for (Enumeration e = row.elements(); e.hasMoreElements();)
        {
            add(e.nextElement());
        }
    }
}
