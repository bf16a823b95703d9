// Stand-in for the JSON4J library's JSONArray (the maker's own, served by no registry): an ArrayList that json-simple prints and parses into.
package com.ibm.json.java;

import java.util.ArrayList;

/**
 * A JSON array of JSON values.
 */
public class JSONArray extends ArrayList<Object>
{
    private static final long serialVersionUID = 1L;
}
