/*
 * Runs a command-line client that opens a data bus session with the given host, port, user and
 * password. It executes one request for the object id in the fifth argument and prints each
 * returned row as name=value pairs, then removes the query and releases the session. Rows are
 * fetched in a loop that advances by the count each call returns and stops when the call reports
 * no more data.
 */
import candle.fw.model.PBased;
import com.ibm.TEPS.JSON.Any;
import com.ibm.TEPS.JSON.BooleanHolder;
import com.ibm.TEPS.JSON.CTDataBus.Query;
import com.ibm.TEPS.JSON.CTProperty.Property;
import com.ibm.TEPS.JSON.CTPublisherTypes.Request;
import com.ibm.TEPS.JSON.IntHolder;
import com.ibm.TEPS.REST.Client.DataBusProxy;
import com.ibm.TEPS.REST.Client.Decoder;
import java.util.Enumeration;

/**
 * Logs in to a portal server, executes a request for an object id, pulls all
 * its rows in pages, prints them, removes the query and logs off.
 * Usage: java -cp ... example/DataBusExample.java HOST PORT USER PASSWORD OBJECTID [http|https]
 */
public class DataBusExample
{
    public static void main(String[] args) throws Exception
    {
        // Without a sixth argument the session uses plain "http".
        String protocol = (args.length > 5) ? args[5] : "http";
        // A port that is not a number throws NumberFormatException here, before any session
        // exists.
        DataBusProxy databus = DataBusProxy.getDataBusProxy(protocol, args[0], Integer.parseInt(args[1]), args[2], args[3]);
        if (databus == null)
        {
            System.out.println("no session with " + args[0] + ":" + args[1]);
            // Exits before the try block, so release below is reached only for a proxy that was
            // actually obtained.
            System.exit(1);
        }
        try
        {
            Any objectId = new Any();
            // The object id travels as a string inside an Any.
            objectId.insert_String(args[4]);
            Query query = databus.executeRequest(new Request("Table", objectId, new Property[0], 0, "Table", new Property[0]));
            IntHolder total = new IntHolder();
            BooleanHolder more = new BooleanHolder();
            int position = 0;
            do
            {
                // The two holders are filled by the call and read after it: total for the final
                // summary, more for the loop test.
                Any[] rows = databus.pullSequence(query, position, 2, total, more);
                for (Any row : rows)
                {
                    PBased values = (PBased) Decoder.anyToObject(row);
                    StringBuilder line = new StringBuilder();
                    for (Enumeration<String> names = values.propertyNames(); names.hasMoreElements(); )
                    {
                        String name = names.nextElement();
                        // The separator is added only once the line already holds a pair, giving
                        // for example "a=1, b=2".
                        line.append(line.length() > 0 ? ", " : "").append(name).append('=').append(values.getProperty(name));
                    }
                    System.out.println(line);
                }
                // Advancing by the rows actually returned keeps the next call starting right after
                // the last printed row.
                position += rows.length;
            }
            while (more.value);
            System.out.println(position + " of " + total.value + " rows");
            databus.removeQuery(query);
        }
        finally
        {
            // Runs even when a request or pull throws, so every session opened past the null check
            // is released.
            databus.release();
        }
    }
}
