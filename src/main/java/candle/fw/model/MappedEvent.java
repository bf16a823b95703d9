package candle.fw.model;

import com.objectspace.jgl.Array;
import com.objectspace.jgl.Sequence;

import java.util.Date;

/**
 * An event as the client holds it: the fields of the transport's Event, its
 * time stamp both as a Date and as the CT time stamp text (CYYMMDDHHMMSSmmm),
 * and its values in Sequences, data being a Sequence of rows.
 */
public class MappedEvent
{
    public String id;
    public Date timeStamp;
    public String CTtimeStamp;
    public String type;
    public String supplierId;
    public String sourceId;
    public String text;
    public String stateName;
    /**
     * Zero until set.
     */
    public int severity;
    public String extraType;
    /**
     * The sequences start empty rather than null, so readers can enumerate them without a null
     * check.
     */
    public Sequence extra = new Array();
    public Sequence extraMap = new Array();
    public Sequence data = new Array();
}
