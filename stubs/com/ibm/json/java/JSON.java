// Stand-in for the JSON4J library's JSON (the maker's own, served by no registry): parsing handed to json-simple.
package com.ibm.json.java;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import org.json.simple.parser.ContainerFactory;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

/**
 * Parses JSON text into JSONObject, JSONArray, String, Boolean, Long, Double or null.
 */
public class JSON
{
    private static final ContainerFactory containers = new ContainerFactory()
    {
        public Map createObjectContainer()
        {
            return new JSONObject();
        }

        public List creatArrayContainer()
        {
            return new JSONArray();
        }
    };

    public static Object parse(String str) throws IOException
    {
        try
        {
            return new JSONParser().parse(str, containers);
        }
        catch (ParseException e)
        {
            throw new IOException("JSON parse error: " + e, e);
        }
    }
}
