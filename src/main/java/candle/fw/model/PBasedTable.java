package candle.fw.model;

import com.objectspace.jgl.Array;
import com.objectspace.jgl.Sequence;

/**
 * A table model: its columns, and its rows as the container's elements,
 * each row a Sequence of cells.
 */
public class PBasedTable extends PBasedContainer
{
    private Sequence columns = new Array();

    public Sequence getColumns()
    {
        return columns;
    }

    public void setColumns(Sequence columns)
    {
        this.columns = columns;
    }

    public Sequence getRow(int index)
    {
        // Throws ClassCastException if the element at index is not a Sequence.
        return (Sequence) elements.get(index);
    }

    public int getRowCount()
    {
        return elements.size();
    }

    /**
     * Makes room for the given number of rows.
     */
    public void ensureRowCapacity(int rows)
    {
        // Only reserves space. The row count stays unchanged.
        elements.ensureCapacity(rows);
    }
}
