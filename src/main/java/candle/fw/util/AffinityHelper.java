package candle.fw.util;

import candle.fw.FW_Utility;
import candle.fw.model.PBased;
import candle.fw.model.PBasedRequest;
import candle.fw.model.PropertySet;
import candle.fw.model.RequestFactory;
import candle.kjr.resource.BundleManager;
import candle.kjr.trace.Function;
import candle.kjr.trace.Unit;
import candle.kjr.trace.classOf;
import candle.kjr.trace.entryOf;
import candle.kjr.util.Affinity;

import com.objectspace.jgl.Array;
import com.objectspace.jgl.Pair;
import com.objectspace.jgl.SList;
import com.objectspace.jgl.Sequence;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Locale;

/**
 * Helper to retrieve the installed application codes and the affinity data
 * received from the server, and to build lookup maps from that data.
 *
 */
public class AffinityHelper
{
    public static final String copyright = "Licensed Materials-Property of ExampleSoft\n" + "5724-C04\n" + "Copyright ExampleSoft 1998,2011 All Rights Reserved\n" + "US Govt Users Restricted Rights-Use,duplication or\n" + "disclosure restricted by GSA ADP Schedule Contract w/ExampleSoft";

    //  Cached list of application codes for which there is affinity data.
    private static Array installedAppCodes = null;

    //  Cached affinity data received from the server.
    private static Array affinityData = null;

    //  Hastable of product codes, each is linked to an array of affinity
    //  strings. Used for ease of determining if we have any navigator defined
    //  affinities for a product.
    private static Hashtable productCodeDict = null;

    //  Data structure to hold information about the affinity got from attribute
    //  "-21500" on the server.
    //  This map is keyed by the affinity key of the static (or, if there is
    //  none, the dynamic) mask, and also by the dynamic mask's key when a
    //  static mask exists. Each value is an SList containing product Id,
    //  display name, group members, dynamic mask and symbol.
    private static Hashtable affinityDataDict = null;

    //  Map of dynamic affinity masks to static masks.
    private static Hashtable affinityMapDict = null;

    //  Cache of the combined affinities of all installed applications, formed
    //  by OR-ing the affinities of each application.
    private static Affinity allInstalledAppsAffinity = null;
    /**
     * Every method opens its trace Function from this unit, so the static block below must build
     * it before any static method can run.
     */
    static Unit unit = null;
    static 
    {
        // create a new unit;	    
        unit = new Unit("AffinityHelper",
                        "candle.fw.util",
                        "1.38");
    }

    //=============================
    // Installed Application Codes
    //=============================
    /** function to load the installed Application Codes from the affinity data
    */
    public static void loadInstalledApplicationCodes()
    {
        Enumeration affEnum = null;
        // This only reads affinityData and never loads it. If loadAffinityData has not succeeded
        // yet, installedAppCodes stays null and a later call builds it. Once built, the list is
        // never rebuilt.
        Function rt = unit.entry(entryOf.Public, "loadInstalledApplicationCodes()");

        // The application codes are only collected once, when the affinity data is loaded.
        if (installedAppCodes == null && affinityData != null)
        {
            installedAppCodes = new Array();
            //-------------------------------------------------
            // Then, traverse the list of application codes
            //-------------------------------------------------

            if (affinityData != null)
            {
                // Initialize the enumerator
                affEnum = affinityData.elements();

                while (affEnum.hasMoreElements())
                {
                    // Get and attribute from the attribute set

                    PBased item = (PBased) affEnum.nextElement();

                    // Application code
                    String appCode = (String) item.getProperty("-21503");

                    // Entries without an application code add nothing to the list.
                    if (appCode == null)
                    {
                        continue;
                    }

                    //-------------------------------------------------------
                    //  Ignore any applications specifically hidden from the user
                    //-------------------------------------------------------
                    if (FW_Utility.hiddenApps.contains(appCode))
                    {
                        if(rt.isTracing(classOf.Detail))
							rt.print("Application code " + appCode + " bypassed.");
                        continue;

                    }

                    // Codes are stored lowercased with Locale.ENGLISH so lookups do not depend on
                    // the default locale. Only the first occurrence of a code is kept.
                    if (!installedAppCodes.contains(appCode.toLowerCase(Locale.ENGLISH)))
                    {
                        installedAppCodes.pushBack(appCode.toLowerCase(Locale.ENGLISH));
                    }
                }
            	if(rt.isTracing(classOf.Detail))
                	rt.print("Installed Applications " + installedAppCodes);
            }
        }
        rt.exit();
    }

    public static void loadAffinityData()
    {
        // The data is requested only while affinityData is null. Any non-null value, including an
        // empty Array, stops further requests.
        Function rt = unit.entry(entryOf.Public, "loadAffinityData()");
        if (affinityData == null)
		{
			// This empty placeholder stays as the cached value if the request returns no object,
			// so no retry happens in that case.
			affinityData = new Array();
			try
			{
				PBasedRequest attrRequest = RequestFactory.makeRequest("ATTRIBUTE_TYPE",
				       0,
				       "-1032",
				       "");

				attrRequest.execute();
				PBased objFrAttrReq = (PBased)attrRequest.getResult();
				if (objFrAttrReq != null)
				{
					// If the result has no such property, the cast yields null and the next call
					// asks the server again.
					affinityData = (Array)objFrAttrReq.getProperty("-21500");
				}
				if(rt.isTracing(classOf.Detail))
				{
					rt.print("AFFINITY DATA recieved from the server :   " + affinityData);
				}
			}
			catch (Exception e)
			{
				// The empty placeholder is dropped so a later call retries the request instead of
				// caching the failure.
				affinityData = null;
				if(rt.isTracing(classOf.Error))
					rt.print("Error loading Affinity Data: " + e);
			}
		}
		rt.exit();
	}

    //================================
    // Installed Application Map, as
    //       Array of Pair
    //================================

    /**
    * Description: Gets a static map showing all navigator defined affinities
    *        of the installed applications.
    *
    * Returns: The map, containing Array of Pairs.
    *                 Pair has 2 String elements
    *                  Key=localized application name, Value=static affinity string
    * Returns null if the installed application codes are not available.
    */
    public static Array getInstalledApplicationMap()
    {
        Array          arrMap = null;
        Function       rt       = null;   // Function Trace API

        //---------------
        // Enter function
        //---------------
        rt = unit.entry(entryOf.Public, "getInstalledApplicationMap()");
		
        //------------------------------------
        // Retrieve map of applications codes
        //------------------------------------

        loadInstalledApplicationCodes();

        if (installedAppCodes != null)
        {
        	arrMap = getApplicationMap(installedAppCodes);
        }

        return rt.exitFunction(arrMap);
    }

    //===================================================
    // Feature Mask getter
    //===================================================

    /**
    * Description: Returns the Affinity object for the given feature mask.
    *
    * Params: c = Identifier of the feature mask to retrieve.
    *
    * Returns: Affinity for the feature mask.
    */
    public static Affinity getFeatureMask(int c)
    {
        // Thin traced wrappers over Affinity. The result is exactly what Affinity returns.
        Function rt = null;    // Function Trace API

        //---------------
        // Enter function
        //---------------
        rt = unit.entry(entryOf.Public, "getFeatureMask(int)");

        //------------------------------------
        // Retrieve Affinity for Feature name
        //------------------------------------

        return (Affinity)rt.exitFunction(Affinity.getFeatureMask(c));
    }

    /**
    * Description: Getter for an Affinity from an affinity string, that
    *              contains resolved dynamic values of a Navigator
    *              Defined Affinity.
    *
    * Params: s = The text or string, of an affinity
    *
    * Returns: Affinity for the given string
    */
    public static Affinity getAffinityMask(String s)
    {
        Function rt = null;    // Function Trace API

        //---------------
        // Enter function
        //---------------
        rt = unit.entry(entryOf.Public, "getAffinityMask(String)");


        return (Affinity)rt.exitFunction(Affinity.getAffinityMask(s));
    }

    /**
    * Description: Returns the appropriate CMS affinity object.
    *
    * Params: None
    *
    * Returns: Affinity, the CMS affinity
    */
    public static Affinity getCMSAffinity()
    {
        Function rt = null;    // Function Trace API

        //---------------
        // Enter function
        //---------------
        rt = unit.entry(entryOf.Public, "getCMSAffinity()");

        return (Affinity)rt.exitFunction(Affinity.getCMSAffinity());
    }

    /**
     * Description: Returns the display name of an affinity.
     * Tries the resource id first, then the resource "kfwa:" + affText,
     * then the named attribute text "affAppl:affDef", and
     * returns affText if none of these resolve.
     *
     * @param affText the non-localized affinity text
     * @param affResId the resource id of the display name
     * @param affAppl the application code
     * @param affDef the affinity mask
     * @return the resolved display name
     */
    public static String resolveAffinityDisplayName(String affText, 
                                                    String affResId, 
                                                    String affAppl, 
                                                    String affDef)
    {
        String affDisplayName = null;
        String idname = null;
        Function fnTrace = unit.entry(entryOf.Public,"resolveAffinityDisplayName(String, String, String, String)");
        if(fnTrace.isTracing(classOf.Detail))
            fnTrace.print("affText: "+affText);
        if(fnTrace.isTracing(classOf.Detail))
            fnTrace.print("affResId: "+affResId);
        if(fnTrace.isTracing(classOf.Detail))
            fnTrace.print("affAppl: "+affAppl);
        if(fnTrace.isTracing(classOf.Detail))
            fnTrace.print("affDef: "+affDef);



        affDisplayName = null;
        
        // The order of the steps matters. First the resource id is tried, then "kfwa:" + affText,
        // then the named attribute text, and last affText itself.
        if (affResId != null)
        	affDisplayName = BundleManager.getString(affResId);
        
        // An empty result, or one equal to affText, counts as unresolved. For example, a null
        // affResId goes straight to the "kfwa:" key.
        if((affDisplayName == null)||(affDisplayName.length() == 0) ||(affDisplayName.equals(affText)))
        {
        	if(fnTrace.isTracing(classOf.Detail))
            	fnTrace.print("didnt resolve,  try to resolve id kfa:"+affText);
            idname ="kfwa:"+ affText;
            affDisplayName = BundleManager.getString(idname);
        }
        
        // A bundle result equal to the key it was asked for is treated as not found. idname is
        // non-null only when the previous step ran, so this step only follows the "kfwa:" lookup.
        if((affDisplayName != null) && affDisplayName.equals(idname) )
        {
        	if(fnTrace.isTracing(classOf.Detail))
            	fnTrace.print("didnt resolve,  try to resolve id: "+affAppl+":"+affDef);
            // The key joins the application code and the mask with a colon, e.g. "ab" and "M1"
            // give "ab:M1".
            affDisplayName = NamedAttributeHelper.resolveText(affAppl+":"+affDef);
        }

        // affText is the last fallback, and it may itself be null.
        if (   affDisplayName == null
            || affDisplayName.length() == 0 )
        {
        	if(fnTrace.isTracing(classOf.Detail))
            	fnTrace.print("didnt resolve, returning afftext");
        	affDisplayName = affText;
        }
        if(fnTrace.isTracing(classOf.Detail))
        	fnTrace.print("returning resolved: "+affDisplayName);
        if (   affDisplayName == null
            || affDisplayName.length() == 0 )
        	affDisplayName = affText;
        return fnTrace.exitFunction(affDisplayName);
    }

    //=====================================================================================
    // Getter for list of static affinities corresponding to the specified
    // application code.
    //=====================================================================================
    /**
    * Description: Returns the affinity strings of the given product code.
    *
    * Params: productCode = the product code
    *
    * Returns: Array containing a list of affinity strings for the
    * given product code. NULL if no navigator defined affinities are known for that product.
    */
    public static Array getAffinitiesForProduct(String productCode)
    {
        Array arrRtn = null;
        Function               rt       = null;   // Function Trace API

        rt = unit.entry(entryOf.Public, "getAffinitiesForProduct(String)");

        // The dictionary is built lazily and stays null while affinityData is not loaded, which
        // makes this return null.
        if (productCodeDict == null)
        {
        	createProductDict();
        }
        if (productCodeDict != null)
        	arrRtn = (Array)productCodeDict.get(productCode.toLowerCase(Locale.ENGLISH).trim());

        return rt.exitFunction(arrRtn);
    }

    //=====================================================================================
    // Getter for the combined affinity string of the specified application code.
    //=====================================================================================
    /**
    * Description: Returns the string form of the combined affinity of the given product code.
    *
    * Params: productCode = the product code
    *
    * Returns: String form of the combined affinity for the given product code.
    */
    public static String getCombinedAffintyStringForProduct(String productCode)
    {
        // getCombinedAffinityForProduct always returns an Affinity object, empty at worst, so
        // toString is never called on null.
        return unit.entry(entryOf.Public, "getCombinedAffinityStringForProduct(String)").exitFunction(getCombinedAffinityForProduct(productCode).toString());
    }

    //=====================================================================================
    // Getter for the combined affinity of the specified application code.
    //=====================================================================================
    /**
    * Description: Combines (OR) all the navigator defined affinity strings
    *              for the given product code.
    *
    * Params: productCode = the product code
    *
    * Returns: the combined affinity; empty if no affinities are known.
    */
    public static Affinity getCombinedAffinityForProduct(String productCode)
    {
        Function _trace = unit.entry(entryOf.Public, "getCombinedAffinityForProduct()");
        // The result starts empty and is a new object on every call, so callers may change it.
        Affinity retAffinity = new Affinity();

        productCode = productCode.toLowerCase(Locale.ENGLISH);
        Array productAffinities = getAffinitiesForProduct(productCode);

        if (productAffinities != null)
        {
            Enumeration pAffinityEnum = productAffinities.elements();
            String pAffinity = "";
            while (pAffinityEnum.hasMoreElements())
            {
            	pAffinity = (String)pAffinityEnum.nextElement();
                // A string that cannot be parsed is skipped. The remaining affinities are still
                // OR-ed in.
                try
                {
                	retAffinity.or(new Affinity(pAffinity));
                }
                catch (Exception e)
                {
                	if(_trace.isTracing(classOf.Error))
						_trace.print("Could not convert: "+pAffinity+" to an Affinity Object, skipping");
                }
            }
        }
        return _trace.exitFunction(retAffinity);
    }

    //=====================================================================================
    // Getter for an affinity object that contains all of the combined navigator defined
    // affinities for all installed products
    //=====================================================================================
    /**
    * Description: Getter for an affinity object that contains all of the combined navigator defined
    *              affinities for all installed products.  Note: does not include hidden agents
    *
    * Params: None
    *
    * Returns: a copy of the combined affinity, or null if it could not be created.
    */
    public static Affinity getCombinedAffinityForInstalledProducts()
    {
        Function _trace = unit.entry(entryOf.Public, "getCombinedAffinityForInstalledProducts()");
        try
        {
            // The combined value is built once and then cached. The catch below resets it to null,
            // so a failed build is retried on the next call.
            if (allInstalledAppsAffinity == null)
            {

                allInstalledAppsAffinity = new Affinity();
                if (productCodeDict == null) createProductDict();

                // Throwing here sends control to the catch, which clears the half-built cache.
                if (productCodeDict == null) throw new Exception("Product code dictionary failed to be created");

                // This point is reached only when affinityData exists, so installedAppCodes is
                // non-null afterwards. Hidden applications never enter that list, so they are left
                // out of the result.
                loadInstalledApplicationCodes();

                for (int i = 0; i< installedAppCodes.size(); i++)
                {
                	Affinity tempA =
                    getCombinedAffinityForProduct(((String)installedAppCodes.at(i)).toLowerCase(Locale.ENGLISH));

                    allInstalledAppsAffinity.or(tempA);
                }
            }
        }
        catch (Exception e)
        {
            //Unable to construct an Affinity Object
        	allInstalledAppsAffinity = null;
		if(_trace.isTracing(classOf.Error))
        		_trace.print(e,true);
        }

        // A clone is returned so callers cannot alter the cached combined affinity.
        return _trace.exitFunction(allInstalledAppsAffinity == null ? null : (Affinity)allInstalledAppsAffinity.clone());
    }

    //=======================================================================================
    // Getter for the map of application display names and static affinities
    //=======================================================================================
    /**
     * Description: This function creates a list of content of applications name map
     *  Params: arr = An array of installed application codes; if null, no entry is filtered out
     *  Returns: APP MAP, an Array of Pairs of display name and affinity string.
     *           Map is empty but not null if there are no matching applications.
     *
     */
    private static Array getApplicationMap(Array arr)
    {
        Enumeration affEnum = null;
        Function    fn      = null;
        //---------------
        // Enter function
        //---------------
        fn = unit.entry(entryOf.Public, "getApplicationMap(Array)");

        // The map is always non-null, even when affinityData is missing.
        Array applMap = new Array();

        //-----------------------
        // Collect applications
        //-----------------------
        if (affinityData != null)
        {

            // Initialize the enumerator
            affEnum = affinityData.elements();

            while (affEnum.hasMoreElements())
            {
                String        app     = null;
                String        affString        = null;
                String        appCode = null;
                boolean add = true;
                PBased   item    = (PBased)affEnum.nextElement();

                // Extract the application name
                app = (String)item.getProperty("-21504");
                // Extract the resource id.
                String resId = (String)item.getProperty("-21508");

                String affVal = null;
                // Extract the affinity value
                if(item.containsProperty("-21502"))
                	affVal = (String)item.getProperty("-21502");
                else
                	affVal = (String)item.getProperty("-21501"); // extract dynamic if no static.
                
                //  Extract the application code, for checking if there is an
                //  installed application for this affinity.
                appCode = (String)item.getProperty("-21503");
                // Lowercased so the contains check below matches installedAppCodes, which holds
                // lowercase codes.
                if (appCode != null)
                    appCode = appCode.toLowerCase(Locale.ENGLISH);

                // Resolve new app name, only if there is a name or resource id.
                if ((app != null) || (resId != null))
                    app = AffinityHelper.resolveAffinityDisplayName(app,resId,appCode,affVal);

                // With a null arr, nothing is filtered: hidden applications and the global mask
                // entry are included too.
                if (arr != null)
                {
                    // Is the entry inside arr?
                    if (!arr.contains(appCode)) add = false;

                    // Is the application hidden?
                    if (add && FW_Utility.hiddenApps.contains(appCode)) add = false;
                    //Bypass global mask
                    if (add && affVal.equals(Affinity.globalAffinity().toString())) add = false;

                    if(!add)
                        if(fn.isTracing(classOf.Detail))
                        	fn.print("***   Application: " + affVal + " ( "+appCode+" ), not installed or hidden");
                }

				if(add)
				{
					try
					{
					    // The affinity is normalised through Affinity parsing. If parsing fails,
					    // the raw string is kept.
					    affString = new Affinity(affVal).toString();
					}
					catch(Exception affE)
					{
					    affString = affVal;
					}
					applMap.add(new Pair(new String(app), new String(affString)));
				}
            }
        }
        else
			if(fn.isTracing(classOf.Error))
				fn.print("Affinity data is not Available");

        //-------------------------------------------
        // The map contains copies of the strings,
        // so it is okay for the caller to modify
        // the returned map
        //-------------------------------------------
        if(fn.isTracing(classOf.Detail))
        	fn.print("Installed application map is " + applMap);
        return fn.exitFunction(applMap);
    }

    private static void createProductDict()
    {
        Function fnTrace = unit.entry(entryOf.Public, "createProductDict");

        // The dictionary is built only once, and only after affinityData is loaded. It does not
        // load the data itself.
        if (affinityData != null && productCodeDict==null)
        {
            productCodeDict = new Hashtable();

            for (Enumeration affEnum = affinityData.elements();
            affEnum.hasMoreElements(); )
            {
                PBased   item    = (PBased)affEnum.nextElement();
                // no product code, nothing to key the affinities by
                if (item.getProperty("-21503") == null)
                    continue;
                String  productCode = ((String)item.getProperty("-21503")).toLowerCase(Locale.ENGLISH);
                Array    affinities  = null;
                String        affString        = null;
                // Extract affinity value
                // Check if we have a static mask first
                if(item.containsProperty("-21502"))
                	affString = (String)item.getProperty("-21502");
                else // fall back to dynamic
                	affString = (String)item.getProperty("-21501");

                // Several entries with the same product code append to one list, so a product can
                // map to many affinities. Duplicates are kept.
                affinities = (Array)productCodeDict.get(productCode.trim());

                if (affinities == null)
                {
                    affinities = new Array();
                }

                try
                {
                    // The stored value is the key of the normalised, trimmed affinity. An
                    // unparsable string is stored raw and untrimmed.
                    affinities.add(Affinity.keyFromString(new Affinity(affString).toString()).trim());
                }
                catch (Exception affE)
                {
                    affinities.add(affString);
                }

                productCodeDict.put(productCode.trim(), affinities);
            }

            if (fnTrace.isTracing(classOf.Detail))
            {
                Enumeration keys = productCodeDict.keys();

                fnTrace.print("There are " + productCodeDict.size() +
                " known Product Keys." );

                while (keys.hasMoreElements())
                {
                    String nkey =  (String)keys.nextElement();
                    Array values = (Array)productCodeDict.get(nkey.trim());

                    fnTrace.print("   Product code [" + nkey + "] represents the following Affinities:");

                    for(Enumeration valueEnum = values.elements();
                    valueEnum.hasMoreElements();)
                    {
                        fnTrace.print("      " + valueEnum.nextElement().toString());
                    }
                }
            }
        }
        else
			if(fnTrace.isTracing(classOf.Error))
				fnTrace.print("Affinity data is not Available");
        fnTrace.exit();
    }

    /******************************************************************************
    ** Description: Creates a symbol map of all symbol/affinities
    **
    ** Params: None
    **
    ** Returns: Map of all symbol/static affinity key pairs.  Ex: symbol -> afffinity Key
    **
    */
    public static Hashtable  createAffinitySymbolDict()
    {
        Function     fnTrace  = unit.entry(entryOf.Public, "createAffinitySymbolDict");
        // This map is not cached: a new one is built on every call, and it is empty when
        // affinityData is not loaded.
        Hashtable     affDict   = new Hashtable();

        if (affinityData != null)
        {

            for (Enumeration affEnum = affinityData.elements();
            affEnum.hasMoreElements(); )
            {
                PBased          item          = (PBased)affEnum.nextElement();

                String          affKey        = "";

                String          affString     = "";

                //Extract symbol
                String        symbol        = (String)item.getProperty("-21506");

				// Entries with a missing or blank symbol are skipped.
				if((symbol != null)&&(symbol.trim().length() > 0 ))
				{
					// Extract static mask to use if possible
					affString = (String)item.getProperty("-21502");

					if (affString == null)
					{
					   affString = (String)item.getProperty("-21501");
					}

					if (affString != null)
					{
						// The key comes from the raw mask string, without parsing it through
						// Affinity first.
						affKey = Affinity.keyFromString(affString);
						// If two entries share a trimmed symbol, the later one replaces the
						// earlier one.
						affDict.put(symbol.trim(), affKey);  // Symbol is unique

						if (fnTrace.isTracing(classOf.Detail))
						{
							fnTrace.print("   Symbol [" + symbol +
							"] represents the following affinity: "
							+ affKey);
						}
					}
				}
            }
        }
        else
			if(fnTrace.isTracing(classOf.Error))
				fnTrace.print("Affinity data is not Available");
        return fnTrace.exitFunction(affDict);
    }

    /**
    *
    * Description: Creates a map of all Affinity data for given affinity
    *
    * Params:
    *
    * Returns: Map of affinity data for given affinity key
    */
    public static Hashtable createAffinityDataDict()
	{
		Function fnTrace = null;

		fnTrace = unit.entry(entryOf.Public, "createAffinityDataDict()");

		// Unlike the other builders, this one loads the data first. The map is built once and the
		// same Hashtable is returned afterwards. It is null if the data could not be loaded.
		loadAffinityData();

		if (affinityData != null && affinityDataDict == null)
		{
			affinityDataDict = new Hashtable();

			for (Enumeration affEnum = affinityData.elements();
			affEnum.hasMoreElements(); )
			{
				PropertySet     item          = (PropertySet)affEnum.nextElement();
				String          affKey        = "";

				String          affString     = "";

				// The dynamic mask and the symbol are read only when a static mask exists.
				// Otherwise they stay empty strings.
				String scDynAffiName = new String();
				String affSymbol = new String();

				Sequence     groupMembers  = null;
				String[]	arrGroupMembers = null;

				if(item.containsProperty("-21502"))
				{
					//  If static affinity mask is available, use it instead of the dynamic
					//  one.
					affString = (String)item.getProperty("-21502");

					scDynAffiName= (String)item.getProperty("-21501");

					affSymbol = (String)item.getProperty("-21506");
				}
				else
					affString = (String)item.getProperty("-21501");

				String        productId     = (String)item.getProperty("-21503");
				if (productId != null)
					productId = productId.toLowerCase(Locale.ENGLISH);

				String        displayName   = (String)item.getProperty("-21504");

				// Extract the resource id.
				String resId = (String)item.getProperty("-21508");
				// If no resource id then use the display name
				if(resId == null)
					resId = displayName;

				// Resolve new app name, only if there is a name or resource id.
				if ((displayName != null) || (resId != null))
					displayName = AffinityHelper.resolveAffinityDisplayName(displayName,resId,productId,affString);

				if (item.containsProperty("-21505"))
				{
					groupMembers  =
					(Sequence)item.getProperty("-21505");
				}

				// Load the group members' affinity keys
				if (groupMembers != null)
				{

					int i=0;
					// The array has one slot per group member, and i advances once per element.
					arrGroupMembers = new String[groupMembers.size()];

					for (Enumeration affGroupMemEnum = groupMembers.elements();
					affGroupMemEnum.hasMoreElements(); )
					{
						String gStr = (String)affGroupMemEnum.nextElement();
						try
						{
							gStr = new Affinity(gStr).toString();
						}
						catch (Exception e)
						{
							// keep the unconverted string
						}
						// A member that cannot be parsed is keyed from its raw string.
						arrGroupMembers[i++] = Affinity.keyFromString(gStr);
					}
				}

				// Consumers read this list by position: 0 product id, 1 display name, 2 group
				// member keys (null if there are no members), 3 dynamic mask, 4 symbol.
				SList mapData =  new SList();

				mapData.add(productId);
				mapData.add(displayName);
				mapData.add(arrGroupMembers);
				mapData.add(scDynAffiName); // dynamic mask, if a static one exists
				mapData.add(affSymbol); // symbol, if a static mask exists
				try
				{
					affKey = new Affinity(affString).toString();
				}
				catch (Exception e1)
				{
					affKey = affString;
				}

				// The key is trimmed so lookups with trimmed keys match.
				affKey = Affinity.keyFromString(affKey).trim();

				// A later entry with the same key replaces the earlier one.
				affinityDataDict.put(affKey, mapData);

				if (fnTrace.isTracing(classOf.Detail))
				{
					// Print data
					fnTrace.print(" Affinity Data for affinity string " +
					affKey + " : ");

					fnTrace.print(" Affinity symbol       : " + affSymbol + ".");
					fnTrace.print(" Product Id            : " + productId + ".");
					fnTrace.print(" Display Name          : " + displayName + ".");
					fnTrace.print(" Affinity group members: " + arrGroupMembers +
					".");

				}
				// When a static mask exists, also key the same data by the
				// dynamic mask.
				if(item.containsProperty("-21502"))
				{
					String sAffKey = Affinity.keyFromString(scDynAffiName).trim();
					// The same SList is stored under both keys, so both lookups see one shared
					// object. This put can replace an entry stored earlier under that key.
					affinityDataDict.put(sAffKey, mapData);
					if (fnTrace.isTracing(classOf.Detail))
					{
					// Print data
					fnTrace.print(" Affinity Data for affinity string " +
					sAffKey + " : ");

					fnTrace.print(" Affinity symbol       : " +
						affSymbol + ".");
					fnTrace.print(" Product Id            : " + productId + ".");
					fnTrace.print(" Display Name          : " + displayName + "." );
					fnTrace.print(" Affinity group members: " + arrGroupMembers +
						".");
					}
				}
			}
		}
		if (    affinityData == null)
			if(fnTrace.isTracing(classOf.Error))
				fnTrace.print("Affinity data is not Available");
		return fnTrace.exitFunction(affinityDataDict);
    }

    /**
    *
    * Description: Creates a map of all Dynamic Affinity\Static Affinity pairs
    *
    * Params:
    *
    * Returns: Map of all Dynamic Affinity/static affinity key pairs.
    */
    public static Hashtable createAffinityMapDict()
    {
        Function fnTrace = unit.entry(entryOf.Public, "createAffinityMapDict()");

        loadAffinityData();

        // The map is built once and then reused. It is null if the data could not be loaded.
        if (affinityData != null && affinityMapDict == null)
        {
            affinityMapDict = new Hashtable();

            for (Enumeration affEnum = affinityData.elements();
            affEnum.hasMoreElements(); )
            {
                PropertySet  item           = (PropertySet)affEnum.nextElement();
                String  dynAffString  = (String)item.getProperty("-21501");
                String  statAffString = (String)item.getProperty("-21502");

				// Only entries that have both a non-blank static mask and a non-blank dynamic mask
				// are mapped.
				if ((statAffString != null) && (statAffString.trim().length() > 0 )
					 && (dynAffString != null)&& (dynAffString.trim().length() > 0 ))
				{
					String staticAffKey = Affinity.keyFromString(statAffString);

					// The key is the trimmed raw dynamic string, not keyFromString of it. Only the
					// value is converted to a key.
					affinityMapDict.put(dynAffString.trim(), staticAffKey);

					if (fnTrace.isTracing(classOf.Detail))
					{
					// Print data
					fnTrace.print("   Dynamic Affinity [" + dynAffString +
							"] is equivalent to static affinity: " + staticAffKey);
					}
				}
            }
        }
        else if(fnTrace.isTracing(classOf.Error))
		{
        		fnTrace.print("Affinity data is not Available");
		}
        return fnTrace.exitFunction(affinityMapDict);
    }
}
