/*
 * Holds one calendar entry as eight string fields, each read and written through a plain get/set
 * pair. The constructors insist on a non-null id. The other seven fields, and id after
 * construction, are stored exactly as passed. The fixed public constants are for callers and are
 * not read anywhere in this class.
 */
package candle.fw.model;

public class CalendarDefinition
{
    private String id;
    private String lstdate;
    private String lstusrprf;
    private String type;
    private String data;
    private String name;
    private String text;
    private String info;

    // hardwired values
    public static final String AUTOSTART="*YES";
    /**
     * Blank and fixed values shared with callers; nothing here reads them.
     */
    public static final String LOCFLAG=" ";
    public static final String LSTRELEASE=" ";
    public static final String QIBCLASSID="5652";
    public static final String CRON="CRON";

    /**
     * Delegates with an empty id, so every field starts as an empty string rather than null.
     */
    public CalendarDefinition()
    {
        this("");
    }

    public CalendarDefinition(String id)
    {
        // Only construction rejects a null id; setId performs no such check.
        if ( id==null ) throw new NullPointerException();

        this.id=id;
        this.lstdate="";
        this.lstusrprf="";
        this.type="";
        this.data="";
        this.name="";
        this.text="";
        this.info="";
    }

    /**
     * Copies each argument as given; only id is checked, so any other field may be null and would
     * appear as "null" in toString.
     */
    public CalendarDefinition(String id,
        String lstdate,
        String lstusrprf,
        String type,
        String data,
        String name,
        String text,
        String info)
    {
        if ( id==null ) throw new NullPointerException();

        this.id=id;
        this.lstdate=lstdate;
        this.lstusrprf=lstusrprf;
        this.type=type;
        this.data=data;
        this.name=name;
        this.text=text;
        this.info=info;
    }

    public String getId()
    {
        return id;
    }

    /**
     * Accepts null, so getId may return null even though both constructors refuse it.
     */
    public void setId(String id)
    {
        this.id=id;
    }

    public void setLastUpdate(String lstdate)
    {
        this.lstdate=lstdate;
    }

    public String getLastUpdate()
    {
        return this.lstdate;
    }

    public void setLastUserUpdate(String lstusrprf)
    {
        this.lstusrprf=lstusrprf;
    }

    public String getLastUserUpdate()
    {
        return this.lstusrprf;
    }

    public void setType(String type)
    {
        this.type=type;
    }

    public String getType()
    {
        return this.type;
    }

    public void setData(String data)
    {
        this.data=data;
    }

    public String getData()
    {
        return this.data;
    }

    public void setName(String name)
    {
        this.name=name;
    }

    public String getName()
    {
        return this.name;
    }

    /**
     * Stored in the field text, which toString labels "text" rather than "description".
     */
    public void setDescription(String text)
    {
        this.text=text;
    }

    public String getDescription()
    {
        return this.text;
    }

    public void setInfo(String info)
    {
        this.info=info;
    }

    public String getInfo()
    {
        return this.info;
    }

    public String toString()
    {
        // Uses the raw field names as labels, so new CalendarDefinition("C1") prints "id=C1,
        // lstdate=, lstusrprf=, type=, data=, name=, text=, info=".
        StringBuffer buf = new StringBuffer();

        buf.append("id=");
        buf.append(this.id);
        buf.append(", lstdate=");
        buf.append(this.lstdate);
        buf.append(", lstusrprf=");
        buf.append(this.lstusrprf);
        buf.append(", type=");
        buf.append(this.type);
        buf.append(", data=");
        buf.append(this.data);
        buf.append(", name=");
        buf.append(this.name);
        buf.append(", text=");
        buf.append(this.text);
        buf.append(", info=");
        buf.append(this.info);

        return buf.toString();
    }
}
