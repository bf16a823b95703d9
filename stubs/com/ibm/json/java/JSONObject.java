// Stand-in for the JSON4J library's JSONObject (the maker's own, served by no registry): a HashMap printed by json-simple.
package com.ibm.json.java;

import java.util.HashMap;

import org.json.simple.JSONValue;

/**
 * A JSON object: names to JSON values (JSONObject, JSONArray, String, Boolean, Number or null).
 */
public class JSONObject extends HashMap<String, Object>
{
    private static final long serialVersionUID = 1L;

    public String serialize()
    {
        return serialize(false);
    }

    /** The compact JSON text; json-simple prints no indented form, so verbose gives the same text. */
    public String serialize(boolean verbose)
    {
        return JSONValue.toJSONString(this);
    }
}
