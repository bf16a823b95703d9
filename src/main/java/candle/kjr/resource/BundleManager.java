package candle.kjr.resource;

import candle.kjr.trace.Function;
import candle.kjr.trace.Unit;
import candle.kjr.trace.classOf;
import candle.kjr.trace.entryOf;
import candle.kjr.util.SingletonManager;
import candle.kjr.util.ThreadSessionContext;

import com.objectspace.jgl.Array;
import com.objectspace.jgl.Pair;

import java.awt.Image;
import java.io.File;
import java.io.FilenameFilter;
import java.lang.reflect.Method;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Hashtable;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.Vector;

/**
 * Singleton manager that manages Bundle resources.
 * @see	ResourceProvider
 */
public class BundleManager
{
  public static final String IBMCopyright =
      "Licensed Materials-Property of Example Corp\n" +
      "5724-C04\n" +
      "Copyright Example Corp 1998,2011 All Rights Reserved\n" +
      "US Govt Users Restricted Rights-Use,duplication or\n" +
      "disclosure restricted by GSA ADP Schedule Contract w/Example Corp";

    static Unit unit = null;

    static
    {
      unit = new Unit("BundleManager","candle.kjr.resource","1.25");
    }

    static final String defaultBundleId = "kfw";

    static final String imageBundleId = "kfwi";

    static final long serialVersionUID = 262144L;

    /**
     * The resource provider.
     */
    private static ResourceProvider provider = null;

    /**
     * Returns the resource provider.
     */
    public static ResourceProvider getResourceProvider()
    {
	return provider;
    }

    /**
     * Sets the resource provider.
     * This will replace the currently installed resource provider.  The
     * current resource provider will be returned.  This way, the caller
     * can save the previously installed resource provider, install
     * the new resource provider, and then reset the original resource
     * provider as necessary.
     * @param newProvider	Replacement resource provider.
     * @return The previous resource provider.
     */
    public static ResourceProvider setResourceProvider(ResourceProvider newProvider)
    {
	ResourceProvider result = provider;
	provider = newProvider;
	return result;
    }

    private static Locale currentLocale;

    /**
     * Stores the classloader that was used to find the bundle resource JARS.
     * We keep a reference to that classloader to prevent it from being
     * garbage collected.
     */
    private static ClassLoader clsLdr = null;

    /**
     * Local cache of resource synonyms.
     */
    private static Hashtable bundles = new Hashtable();

    /*
     * Local cache of resource bundles that could not be dynamically loaded.
     *
     * key: String containing the bundle ID of the failed bundle
     * value: Vector containing the failed locales for the bundle
    */
    private static Hashtable missingBundles = new Hashtable();

    /**
     * This must stay below the static block that creates unit, because the constructor calls
     * unit.entry and static initializers run in source order. Placed above it, unit would still be
     * null. The instance is also what dynamicallyLoadBundle uses to create JarFilter, which is a
     * non-static inner class.
     */
    private static BundleManager self = new BundleManager();

    /**
     * Constructs the singleton instance of BundleManager.
     */
    private BundleManager()
    {
	Function unitfunc = unit.entry(entryOf.Public, "BundleManager()");

	SingletonManager.add(this);

	if (unitfunc.isTracing(classOf.Detail))
	{

		Locale defaultLocale = Locale.getDefault();

		unitfunc.print("country = " + defaultLocale.getCountry());
		unitfunc.print("language = " + defaultLocale.getLanguage());

		}

		unitfunc.exit();
    }

    /**
     * Loads the documentation bundle of the application and, if no
     * bundle is cached yet for the application ID, registers the
     * application bundle under that ID. The mnemonic identifiers
     * KCJ and KIB map to classes in the framework package:
     *    KCJ:  "candle.fw.resources.KcjBundle"
     *    KIB:  "candle.fw.resources.KibBundle"
     **/
    public static void loadApplicationIDBundle(String applicationID) {
       loadApplicationIDBundle(applicationID, getCurrentLocale());
    }

    /**
     *  Method like the above, but with locale explicitly provided.
     **/
    public static void loadApplicationIDBundle(String applicationID,
                                               Locale currentLocale){
       Function unitfunc = unit.entry(entryOf.Public,
                                      "loadApplicationIDBundle(String, Locale)");

       // The doc bundle "doc" + applicationID is loaded first. The application bundle is then
       // added under applicationID only if getBundle, including its dynamic load, finds none.
       loadApplicationBundle(applicationID, currentLocale);

       String bundleClassName = null;

       // For example, "kil" gives class "candle.kil.resources.KilBundle". An empty applicationID
       // makes substring throw StringIndexOutOfBoundsException.
       String bundleID = applicationID;
       // the kcj and kib bundles are part of the framework package
       if (applicationID.equals("kcj") || applicationID.equals("kib"))
          bundleClassName =
             "candle.fw.resources." +
             applicationID.substring(0, 1).toUpperCase()+
             applicationID.substring(1)
             + "Bundle";
       else
          bundleClassName =
             "candle." + applicationID + ".resources." +
             applicationID.substring(0, 1).toUpperCase()+
             applicationID.substring(1)
             + "Bundle";

       if (getBundle(bundleID, currentLocale) == null)
       {
          Bundle bndl = new Bundle(bundleID, bundleClassName, currentLocale);
          addBundle(bndl);

          if (unitfunc.isTracing(classOf.Detail))
          {
             unitfunc.print("Created app bundle for bundle ID:" +
                            bundleID + ", bundle name:" +
                            bundleClassName +
                            ", bundle locale: " +
                            currentLocale.toString());
          }
       }

       unitfunc.exit();
    }

    /**
     * Generates/returns an application specific Bundle
     *   @param: applicationID - the app short name (ie, kil, kb1, kcj, etc.)
     *   @return: Bundle
     **/
    public static Bundle loadApplicationBundle(String applicationID) {
       return loadApplicationBundle(applicationID, getCurrentLocale());
    }

    /**
     * Method like the above, but with explicit locale.
     **/
    public static Bundle loadApplicationBundle(String applicationID,
                                               Locale currentLocale)
    {
        Function unitfunc = unit.entry(entryOf.Public,
                                       "loadApplicationBundle("
                                       + "String, Locale)");

        Bundle appBundle = null;
        String bundleClassName = null;

        // Doc bundles are cached under "doc" + applicationID; for example, "kil" gives id "dockil"
        // and class "candle.kil.resources.DocKilBundle".
        String bundleID = "doc" + applicationID;

        if (applicationID.equals("kcj") || applicationID.equals("kib"))
          bundleClassName =
            "candle.fw.resources.Doc" +
            applicationID.substring(0, 1).toUpperCase()+
            applicationID.substring(1)
            + "Bundle";
        else
          bundleClassName =
             "candle." + applicationID + ".resources.Doc" +
             applicationID.substring(0, 1).toUpperCase()+
             applicationID.substring(1)
             + "Bundle";

        appBundle = getBundle(bundleID, currentLocale);

        if (appBundle == null)
        {
          appBundle =
              new Bundle(bundleID, bundleClassName, currentLocale);
          addBundle(appBundle);

          if (unitfunc.isTracing(classOf.Detail))
          {
             unitfunc.print("Created app bundle for bundle ID:" +
                            bundleID + ", bundle name:" + bundleClassName +
                            ", bundle locale: " + currentLocale.toString());
          }
       }

       appBundle =
         unitfunc.exitFunction(appBundle);

       return appBundle;
    }


    /**
     * Adds a bundle to the cache.   The bundle's name is used as
     * the bundle ID.
     * @param bundle	Bundle to add to the cache.
     */
    public static void addBundle(Bundle bundle)
    {
	Function unitfunc = unit.entry(entryOf.Public, "addBundle(Bundle)");

	if (bundle != null)
	{
		addBundle(bundle, bundle.getId());
	}
	else
	{
		throw new NullPointerException("Required parameter 'bundle' is null");
	}

	unitfunc.exit();

    }


    /**
     * Adds a bundle to the cache.  The passed bundleID is used as
     * the bundle ID.
     * @param bundle	Bundle to add to the cache.
     * @param bundleID	Bundle ID associated with the bundle.
     */
    public static synchronized void addBundle(Bundle bundle, String bundleID)
    {
	Function unitfunc = unit.entry(entryOf.Public, "addBundle(Bundle,String)");

	if (bundle != null)
	{
	    // The cache maps bundleID to a Hashtable keyed by locale.toString(), whose values are
	    // Arrays of bundles in insertion order. Adding the same id and locale again appends rather
	    // than replaces, so getBundle keeps returning the first one. A null bundleID makes
	    // Hashtable.get throw NullPointerException.
	    Hashtable synonyms = (Hashtable)bundles.get(bundleID);

	    if (synonyms == null)
	    {
		//	Create synonyms,
		synonyms = new Hashtable();
		Array bundleArray = new Array();
		// and add bundle knowing that the hashtable will be
		// referenced by the bundle name so that if all
		// attributes of the locale object are normalized
		// (language, country, and variant),
		// we can quickly access the bundle.
		bundleArray.add(bundle);
		// The key is the bundle's locale as a string, for example "fr_FR", or "" for the empty
		// locale. getBundle and multiGetBundles build their keys the same way.
		synonyms.put(bundle.getLocale().toString(), bundleArray);

		//	and then add the synonyms to the bundle cache
		bundles.put(bundleID, synonyms);

		if (unitfunc.isTracing(classOf.Detail))
		{
	   		unitfunc.print("Added new bundle id: " + bundleID + " with new locale: " + bundle.getLocale());
		}
	    }
	    else
	    {
		Array bundleArray = (Array)synonyms.get(bundle.getLocale().toString());

		if (bundleArray == null)
		{
			//	Create synonyms,
			bundleArray = new Array();
			// and add bundle knowing that the hashtable will be
			// referenced by the bundle name so that if all
			// attributes of the locale object are normalized
			// (language, country, and variant),
			// we can quickly access the bundle.
			bundleArray.add(bundle);
			synonyms.put(bundle.getLocale().toString(), bundleArray);
			if (unitfunc.isTracing(classOf.Detail))
			{
		   		unitfunc.print("Added to bundle id: " + bundleID + ", new locale: " + bundle.getLocale());
			}

		}
		else
		{
			// Add to existing bundle array
			bundleArray.add(bundle);
			if (unitfunc.isTracing(classOf.Detail))
			{
		   		unitfunc.print("Added additional bundle to bundle id: " + bundleID + ", for locale: " + bundle.getLocale());
			}
		}
	    }
	}
	else
	{
		throw new NullPointerException("Required parameter 'bundle' is null");
	}

	unitfunc.exit();

    }


    /**
     * Returns a bundle that corresponds to the specified bundle ID.
     * The current locale is also used in trying to match a cached
     * bundle.
     * <br><br>
     * Note: If no current locale was set, then the system's default locale
     * is used.
     * @param bundleID		The bundle ID instance to return.
     * @return The bundle that matches the specified bundle name and
     *	currently installed locale.  If no bundle is found, null
     *	is returned.
     */
    public static Bundle getBundle(String bundleID)
    {
	return getBundle(bundleID, getCurrentLocale());
    }


    /**
     * Returns a bundle that corresponds to the specified bundle ID
     * and locale.  If a cached bundle cannot be found, the bundle
     * is dynamically loaded from the resource jars where possible.
     */
    public static synchronized Bundle getBundle(String bundleID,
                                                Locale locale)
    {
        Function unitfunc = unit.entry(entryOf.Public,
                        "getBundle(String, Locale)");

    	if (unitfunc.isTracing(classOf.Detail))
    	{
           unitfunc.print("getBundle for id: '" + bundleID + "', locale: '" + locale + "'");
       }

        Hashtable synonyms = (Hashtable)bundles.get(bundleID);
        Bundle bundle = null;
        // English locales are collapsed to the empty locale, whose toString() is "", so they match
        // bundles cached with an empty locale. Only the countries "UK" and "GB" keep their own
        // key. For example, en_US and en both look up "", en_GB looks up "en_GB", and fr_FR is
        // left as is. The collapsed locale is also what loadBundle receives.
        Locale loc = locale;

        // only adjust the locale if it is English
        if (locale != null && (locale.getLanguage().equals(Locale.ENGLISH.getLanguage())) &&
            ( ( !locale.getCountry().equals("UK") )  && (!locale.getCountry().equals("GB"))))
           loc = new Locale("","",""); // so that we only look at Default bundles

        if (unitfunc.isTracing(classOf.Detail))
        {
            unitfunc.print("getBundle loc: " + loc + ", value: " + synonyms);
        }

        if (synonyms != null)
        {
            if (loc != null)
            {
                Object bundleArray = synonyms.get(loc.toString());

                if (bundleArray != null && bundleArray instanceof Array)
                {
                    // When several bundles were added for this ID and locale key, only the first
                    // one added is returned here; multiGetBundles returns all of them.
                    bundle = (Bundle)((Array) bundleArray).at(0);
                }
            }
        }

        if (bundle == null && loc != null)
        {
           bundle = loadBundle(bundle, bundleID, loc);
        }

        bundle = unitfunc.exitFunction(bundle);

        return bundle;
    }


    /**
     * True only when this id has a failure recorded for exactly locale.toString(); other locales
     * of the same id may still be loaded. missingBundles is only read here.
     */
    private static boolean bundleAlreadyMissing(String bundleID, Locale locale)
    {
       Function unitfunc = unit.entry(entryOf.Public,
                          "bundleAlreadyMissing(String, Locale)");

       boolean bundleAlreadyMissing = false;

       java.util.Vector localeList =
                     (Vector) missingBundles.get(bundleID);

       if (localeList != null)
       {
          if (unitfunc.isTracing(classOf.Detail))
          {
              unitfunc.print("Bundle ID FOUND in missingBundles hash, " +
                             "going to check if locale exists");
          }
          if (localeList.contains(locale.toString()))
          {
              if (unitfunc.isTracing(classOf.Detail))
              {
                  unitfunc.print("locale FOUND in missingBundles hash, " +
                                 "dont allow dynamic load");
              }

              bundleAlreadyMissing = true;
          }
          else
          {
              if (unitfunc.isTracing(classOf.Detail))
              {
                  unitfunc.print("locale NOT FOUND in missingBundles hash, " +
                                 "allow dynamic load");
              }
          }

       }
       else
       {
              if (unitfunc.isTracing(classOf.Detail))
              {
                  unitfunc.print("Bundle ID NOT FOUND in missingBundles hash, " +
                                 "allow dynamic load");
              }
       }

       bundleAlreadyMissing =
           unitfunc.exitFunction(bundleAlreadyMissing);

       return bundleAlreadyMissing;
    }


    /**
     *  The purpose of this static method is to keep
     *  a tracked list of all the bundles that we failed
     *  to find so that on consecutive calls we dont
     *  continously full search our hard disk looking for
     *  something that we cant find.
     *
     *  Bundle IDs that are tracked here are bundles that failed
     *  to be put in our bundle cache (synonyms hashtable), so
     *  on consecutive calls for the same bundle ID/locale
     *  combo we can tell quickly whether we can do a dynamic load
     *  of the bundle hierarchy, or do a lookup in our static bundle
     *  cache.
     */
    private static void addMissingBundle(String bundleID, Locale locale,
                                         String resourceID)
    {
       Function unitfunc = unit.entry(entryOf.Public,
                          "addMissingBundle(String,Locale,String)");

       // Locales are stored as strings, each at most once per id, and the first failure for an id
       // creates its list. resourceID appears only in the trace and may be null.
       Vector localeList = (Vector) missingBundles.get(bundleID);

       if (localeList != null)
       {
          if (!localeList.contains(locale.toString()))
          {
             localeList.add(locale.toString());

             if (unitfunc.isTracing(classOf.Detail))
             {
                unitfunc.print("***** ***** ***** *****");
                unitfunc.print("ERROR: Resource bundle '" + bundleID +
                               "' could not be loaded for locale'" +
                               locale.toString() + "'");
                unitfunc.print("resource id '" + resourceID + "' can not be resolved");
                unitfunc.print("***** ***** ***** *****");
             }
          }
       }
       else
       {
          Vector locales = new Vector(1);
          locales.add(locale.toString());

          missingBundles.put(bundleID, locales);

          if (unitfunc.isTracing(classOf.Detail))
          {
             unitfunc.print("***** ***** ***** *****");
             unitfunc.print("ERROR: Resource bundle '" + bundleID +
                            "' could not be loaded for locale'" +
                            locale.toString() + "'");
             unitfunc.print("resource id '" + resourceID + "' can not be resolved");
              unitfunc.print("***** ***** ***** *****");
          }

       }

       unitfunc.exit();
    }


    /**
     * Returns the loader from the most recent dynamic load that found jars, or null if there has
     * been none.
     */
    public static ClassLoader getClassLoader ()
    {
       return clsLdr;
    }



    /**
     * Selects resource jars by bundle id and locale suffix. Being a non-static inner class, it is
     * created through the singleton instance.
     */
    public class JarFilter implements FilenameFilter
    {
       String loc;
       String id;

       public JarFilter(String sID, String sLoc)
       {
          loc = sLoc;
          id  = sID;
       }

       public boolean accept(File dir, String name)
       {
          // Without a locale suffix only the exact base jar is accepted; for example, id "kfw"
          // accepts only "kfw_resources.jar". Names starting with "lp" are rejected here.
          if (loc.equals(""))
          {
             if (name.startsWith("lp"))
             {
                return false;
             }

             return name.equals(id + "_resources.jar");
          }
          else
          {
             // With a suffix, any jar whose name contains the id and "<suffix>.jar" is accepted.
             // For example, id "lp" with suffix "fr_FR" accepts "lp_x_fr_FR.jar". Both checks are
             // substring matches.
             return (name.endsWith(".jar") &&
                     name.indexOf(id) != -1 &&
                     name.indexOf(loc + ".jar") != -1);
          }

       }
    }



    /**
    *     @param String bundID   = the bundleID Name that was trying to be loaded
    *     @param Locale locale   = the locale of the specific bundle to load
    *     @return boolean         = was the dynamic load successful or not
    */
    private static synchronized boolean
          dynamicallyLoadBundle(String bundID, Locale locale)
    {
       // Returns false when no jar matched or when loading the class threw. This runs under the
       // class lock already held by loadBundle. Java locks are reentrant, so a bundle class that
       // calls addBundle from its getBundle on this thread does not block.
       Function unitfunc = unit.entry(entryOf.Public,
                                      "dynamicallyLoadBundle(String,Locale)");

       boolean successful = true;
       String  className = null;
       String bundleID = bundID;
       String fullLocale = getFullLoc( locale );

       if (unitfunc.isTracing(classOf.Detail))
       {
          unitfunc.print("fullLoc: " + fullLocale);
       }

       // Only the jar search uses the stripped id. getCName is given the original bundID, so
       // "dockil" searches jars by "kil" but builds a Doc class name.
       if (bundleID.startsWith("doc"))
          bundleID = bundleID.substring(3);  //the first 3 characters are removed, i.e. doc in "docKBB".

       /*
        *  Framework bundle ids are searched in the lp jars when a specific
        *  locale is requested, otherwise in the kfw resources jar.
       */
       if ( bundleID.startsWith("kib") || bundleID.startsWith("kfw") || bundleID.startsWith("kcj") ||
            bundleID.startsWith("kfwa"))
       {
          // Ids starting with kib, kfw or kcj are searched in jars named by "lp" when a locale
          // suffix exists, and by "kfw" otherwise. This compares references, which works because
          // getFullLoc returns the literal "" when there is no suffix. The checks against "" on
          // className and in getCName rely on the same rule.
          if ( fullLocale != "" )
          {
             bundleID = "lp";
          }
          else
          {
             bundleID = "kfw";
          }
       }

       String separator = System.getProperty("file.separator");
       // The directory comes from KFW_RESOURCES_DIR, then KDH_HOME, then KFW_DATA, each used only
       // when non-null and non-empty. dataLocUsed records that one of the last two was taken.
       String filename = System.getenv("KFW_RESOURCES_DIR"); // USE THIS ENV VAR FIRST PRIOR TO TRYING other valid env vars
       boolean dataLocUsed = false;

       if (unitfunc.isTracing(classOf.Detail))
       {
          unitfunc.print("KFW_RESOURCES_DIR: " + System.getenv("KFW_RESOURCES_DIR"));
          unitfunc.print("KDH_HOME: " + System.getenv("KDH_HOME"));
          unitfunc.print("KFW_DATA: "  + System.getenv("KFW_DATA"));
       }

       if ( filename != null && !filename.equals("") )
       {
          if (unitfunc.isTracing(classOf.Detail))
          {
             unitfunc.print("using KFW_RESOURCES_DIR to set directory path");
          }
       }
       else
       {
          filename = System.getenv("KDH_HOME");
          dataLocUsed = true;
       }

       if ( filename != null && !filename.equals("") )
       {
          if (unitfunc.isTracing(classOf.Detail))
          {
             unitfunc.print("using KDH_HOME to set directory path");
          }
       }
       else
       {
          filename = System.getenv("KFW_DATA");
          dataLocUsed = true;

          if (unitfunc.isTracing(classOf.Detail))
          {
             unitfunc.print("using KFW_DATA to set directory path");
          }
       }

       java.io.File directory = null;

       // The path is rewritten only on a '/' separator with a fallback variable; otherwise the
       // jars are read from its "classes" subdirectory. For example, a fallback of
       // "/opt/app/cq/bin" becomes "/opt/app/cw/classes/", while the same value from
       // KFW_RESOURCES_DIR gives "/opt/app/cq/bin/classes".
       if ( ! dataLocUsed || !separator.equals("/") )
       {
          directory = new java.io.File( filename, "classes" );
       }
       else
       {
          // resources under a /cq/ path are taken from the matching /cw directory
          int indexOfVersionPath = filename.indexOf("/cq/");

          if ( indexOfVersionPath != -1 )
          {
             String pathPrefix = filename.substring(0, indexOfVersionPath);
             filename = pathPrefix + "/cw";
          }

          directory = new java.io.File( filename + "/classes/" );
       }

       if (unitfunc.isTracing(classOf.Detail))
       {
          unitfunc.print("Dir path: " + directory.getPath());
          unitfunc.print("going to create filter using id: " + bundleID + ", fullLoc: " + fullLocale);
       }

       JarFilter filter = self.new JarFilter(bundleID, fullLocale);

       if (unitfunc.isTracing(classOf.Detail))
       {
          unitfunc.print("filter loc: " + filter.loc);
          unitfunc.print("filter id: " + filter.id);
       }

       // File.list returns null when the path is not a readable directory. That case and an empty
       // match both count as failure.
       String children[] = directory.list(filter);
       ClassLoader classLoader;

       if (children != null && children.length > 0)
       {
          if (unitfunc.isTracing(classOf.Detail))
          {
             unitfunc.print("children count in the directory: [" + children.length + "]");

             for (int idx=0; idx < children.length; idx++)
             {
                unitfunc.print("...child[" + idx + "]: " + children[idx]);
             }
          }

          // Each URL is the absolute path of a matched jar. A name that cannot be turned into a
          // URL leaves a null entry.
          URL[] childURLs = new URL[children.length];

          if (unitfunc.isTracing(classOf.Detail))
          {
             unitfunc.print("url count: " + childURLs.length);
          }

          for (int idx=0; idx < children.length; idx++)
          {
             String jarFilePath = children[idx];

             if (unitfunc.isTracing(classOf.Detail))
             {
                unitfunc.print("adding to path jarFileName: " + jarFilePath);
             }

             childURLs[idx] =
                convertFileToURL( directory.getAbsolutePath() +
                                  separator + jarFilePath);
          }

          if (unitfunc.isTracing(classOf.Detail))
          {
             unitfunc.print("URLs to add to classpath:");

             for (int idx=0; idx < childURLs.length; idx++)
             {
                unitfunc.print("...url[" + idx + "]: " + childURLs[idx]);
             }
          }

          // The new loader delegates to this class's own loader first, so classes visible there
          // take precedence over those in the jars. Each successful listing replaces clsLdr, so
          // the field keeps only the latest loader reachable.
          classLoader =
            new URLClassLoader(childURLs,
                                self.getClass().getClassLoader());

          clsLdr = classLoader;

          if (unitfunc.isTracing(classOf.Detail))
          {
             URL[] classpaths = ((URLClassLoader) clsLdr).getURLs();

             unitfunc.print("CLASSPATH urls:");

             for (int idx=0; idx < classpaths.length; idx++)
             {
                unitfunc.print("...url[" + idx + "]: " + classpaths[idx]);
             }
          }

          // The class name comes from the original id plus the locale suffix, not from the "lp" or
          // "kfw" id used to pick jars.
          className = getCName(bundID, fullLocale);

          if (unitfunc.isTracing(classOf.Detail))
          {
             unitfunc.print("going to execute getBundle for classname: " +
                            className);
          }

          try
          {
             if (className != null && className != "")
             {
                 // Initializing the class runs its static initializers. The class must have a
                 // public static no-argument getBundle method. The Bundle it returns is not kept
                 // here, so the class has to add itself to this cache for loadBundle to find it.
                 // Any Throwable, including a missing class or method, counts as failure.
                 Class invokeClass = Class.forName(className, true, classLoader);

                 if (invokeClass != null)
                 {
                    Class[] noArgs = null;
                    Object[] noArguments = null;
                    Method fcnToInvoke = invokeClass.getMethod("getBundle", noArgs);

                    Bundle bndl = (Bundle) fcnToInvoke.invoke(null, noArguments);

                    if (unitfunc.isTracing(classOf.Detail))
                    {
                       unitfunc.print("getBundle successful for classname: " + className);
                    }
                }
                 else
                 {
                    successful = false;

                    if (unitfunc.isTracing(classOf.Detail))
                    {
                       unitfunc.print("class.forName failed for classname: " + className);
                    }
                 }

             } // className != null
          }  // try
          catch (Throwable t)
          {
             successful = false;

             if (unitfunc.isTracing(classOf.Detail))
             {
                unitfunc.print("getBundle failed for classname: " + className);
             }
          }

       } // end if directory has files in it
       else // no children files in the specified directory
       {
          successful = false;

          if (unitfunc.isTracing(classOf.Detail))
          {
             unitfunc.print("no children files in the specified directory");
          }
       }

       successful = unitfunc.exitFunction(successful);

       return successful;
    }

    /**
     * Returns the suffix used in jar and class names. It is "" for en, en_US and the empty locale.
     * Otherwise it is language_country, or just the language when there is no country or the
     * country equals the language ignoring case. For example, fr_CA gives "fr_CA", de_DE gives
     * "de", ja gives "ja" and en_GB gives "en_GB". The variant is ignored.
     */
    private static String getFullLoc( Locale locale )
    {

       Function unitfunc = unit.entry(entryOf.Public, "getFullLoc(Locale)");

       String fullLoc = "";

       // no locale suffix for English
       if (!(locale.toString().equals("en")) && !(locale.toString().equals("en_US")) &&
           !(locale.toString().equals("")))
       {
          String localeLang = locale.getLanguage();
          String localeCtry = locale.getCountry();

          if (unitfunc.isTracing(classOf.Detail))
          {
             unitfunc.print("locale: " + locale);
             unitfunc.print("localeLang: " + localeLang);
             unitfunc.print("localeCtry: " + localeCtry);
          }

          if ( localeCtry.length() > 0 && !localeLang.equalsIgnoreCase( localeCtry ) )
          {
             fullLoc = localeLang +
                     "_" +
                     localeCtry;
          }
          else // if they are equal or there is no country, then just use the language (ie, en/en_EN == en)
             fullLoc = localeLang;

          if (unitfunc.isTracing(classOf.Detail))
          {
             unitfunc.print("returning fullLoc: " + fullLoc);
          }
       }

       fullLoc = unitfunc.exitFunction(fullLoc);

       return fullLoc;
    }


    /**
     * Builds the bundle class name from the id and the locale suffix. For example, "kil" with
     * "fr_FR" gives "candle.kil.resources.KilBundle_fr_FR", and "dockcj" with "" gives
     * "candle.fw.resources.DocKcjBundle".
     */
    private static String getCName(String bundID, String fullLoc)
    {
       Function unitfunc = unit.entry(entryOf.Public,
                                      "getCName(String,String)");

       String cName = null;

       if (unitfunc.isTracing(classOf.Detail))
       {
          unitfunc.print("need to build classname for id: " + bundID +
                         ", fullLoc: " + fullLoc);
       }

       try
       {
          if (bundID.startsWith("doc"))
          {
             String tempID = bundID.substring(3); // TRIM OFF THE 'doc'
             if ( tempID.equals("kcj") || tempID.equals("kib") )
             {
                cName = "candle.fw.resources.Doc" +
                        tempID.substring(0, 1).toUpperCase()+
                        tempID.substring(1) + "Bundle";

             }
             else if ( tempID.equals("zkfw") )
             {
                cName = "";
                // never try to load a class for zkfw
             }
             else
             {
                cName = "candle." + tempID + ".resources.Doc" +
                        tempID.substring(0, 1).toUpperCase()+
                        tempID.substring(1)
                        + "Bundle";
             }
          }
          else  // not a doc attribute/model bundle
          {
             if ( bundID.equals("kcj") || bundID.equals("kib") || bundID.equals("kfw"))
             {
                cName = "candle.fw.resources." +
                        bundID.substring(0, 1).toUpperCase()+
                        bundID.substring(1) + "Bundle";
             }
             else if (bundID.equals("zkfw"))
             {
                cName = "";
                // never try to load a class for zkfw
             }
             else if (bundID.equals("kfwa"))
             {
               // Only the first three characters of the id are kept, so "kfwa" gives
               // "candle.fw.resources.KfwAffinityBundle". The kfwtopo and kfwt branches likewise
               // give KfwTopologyBundle and KfwTimeFormatsBundle.
               cName = "candle.fw.resources." +
                       bundID.substring(0, 1).toUpperCase() +
                       bundID.substring(1,3) + "AffinityBundle";

             } // end kfwa
             //kfwtopo
             else if (bundID.equals("kfwtopo"))
             {
               cName = "candle.fw.resources." +
                       bundID.substring(0, 1).toUpperCase() +
                       bundID.substring(1,3) + "TopologyBundle";

             }  //end kfwtopo
             // time formatters
             else if (bundID.equals("kfwt"))
             {
               cName = "candle.fw.resources." +
                       bundID.substring(0, 1).toUpperCase() +
                       bundID.substring(1,3) + "TimeFormatsBundle";

             }  //end kfwt
             else
             {
                cName = "candle." + bundID + ".resources."
                        + bundID.substring(0, 1).toUpperCase() +
                        bundID.substring(1) + "Bundle";
             }

          } // classname built w/o fullloc see below for later

          if (unitfunc.isTracing(classOf.Detail))
          {
             unitfunc.print("classname to use for getBundle call: " + cName);
          }

          // append the locale suffix used by the bundle classes inside the resource jars;
          // if fullLoc == "" then we already have the full name

          if (fullLoc != "")
          {
             cName = cName + "_" + fullLoc;
          }
       } // end try{}

       catch (Exception e)
       {
          // An id too short for substring, such as "doc" alone or "", throws
          // StringIndexOutOfBoundsException in the branches above, and the method then returns
          // null.
          cName = null;

          if (unitfunc.isTracing(classOf.Detail))
          {
             unitfunc.print("ERROR occurred trying to generate the cName to lookup, " +
                            "cName: " + cName);
          }
       }

       cName = unitfunc.exitFunction(cName);

       return cName;
    }

   /**
    * Returns null, rather than throwing, when the path cannot form a URL.
    */
   private static URL convertFileToURL(String filePath)
   {
      Function unitfunc = unit.entry(entryOf.Public,
                                     "convertFileToURL(String)");

      File file;

      try
      {
         file = new File(filePath);

         if (unitfunc.isTracing(classOf.Detail))
         {
            unitfunc.print("file to URL: " + file.toURI().toURL());
         }

         return unitfunc.exitFunction(file.toURI().toURL());
      }
      catch (MalformedURLException e)
      {
         if (unitfunc.isTracing(classOf.Detail))
         {
            unitfunc.print("error converting path to file URL: " + filePath);
         }

         return unitfunc.exitFunction(null);
      }
   }


    /**
     * Returns the locale currently installed.
     * When a session is active, the locale related to the session
     * is returned.
     * @return The current session locale or, if no locale has been set,
     *	the system's default locale.
     */
    public static Locale getCurrentLocale()
    {
	// A locale bound to the current thread's session takes precedence over the shared one.
	Locale sessionLocale = ThreadSessionContext.getLocale();
	if ( sessionLocale != null )
		return sessionLocale;
	// The JVM default is read once and then kept in currentLocale. setCurrentLocale(null) makes
	// the next call read it again.
	if ( currentLocale == null )
		currentLocale = Locale.getDefault();
	return currentLocale;
    }

    /**
     * Sets the locale currently installed.
     * @param newLocale The Locale to install
     */
    public static void setCurrentLocale(Locale newLocale)
    {
    Function unitfunc = unit.entry(entryOf.Public, "setCurrentLocale(Locale)");

	currentLocale = newLocale;

	if (unitfunc.isTracing(classOf.Detail))
	{
		if (newLocale != null)
			unitfunc.print("locale = " + newLocale.toString());
		else
			unitfunc.print("locale was null");
	}

	unitfunc.exit();
    }

    /**
     * Returns a string from a bundle for the specified resource ID.
     * @param resourceID	Resource ID to retrieve.
     * @return A string for the specified resource ID.
     */
    public static String getString(String resourceID)
    {
	Function unitfunc = unit.entry(entryOf.Public, "getString(String)");

	String result = null;

	// Ids without a prefix use the "kfw" bundle. The result stays null when no bundle can be
	// found.
	Pair resourcePair = splitId(resourceID, defaultBundleId);

	if (resourcePair != null)
	{
		if (unitfunc.isTracing(classOf.Detail))
		{
	   		unitfunc.print("Created pair with bundle id: " + ((Bundle)resourcePair.first).getId() +
               ", bundle locale: " + ((Bundle)resourcePair.first).getLocale() +
	       			", resource id: " + resourcePair.second);
		}

		result = ((Bundle)resourcePair.first).getString((String)resourcePair.second);

		if (unitfunc.isTracing(classOf.Detail))
		{
	   		unitfunc.print("getString returning result: " + result);
		}
	}

	result = unitfunc.exitFunction(result);

	return result;
    }

    /**
     * Returns a string from a bundle for the specified resource ID and the specified
     * set of string parameters.
     * @param resourceID	Resource ID to retrieve.
     * @param msgArg 	Object to pass to the MessageFormat rule specifier that matches the index,
     *			where 0 is the first index.
     * @return A string for the specified resource ID and the specified
     * set of string parameters.
     */
    public static String getString(String resourceID, Object msgArg)
    {
	Function unitfunc = unit.entry(entryOf.Public, "getString(String,Object)");

	String result = null;

	Pair resourcePair = splitId(resourceID, defaultBundleId);

	if (resourcePair != null)
	{
		result = ((Bundle)resourcePair.first).getString((String)resourcePair.second,
                                                          msgArg);
	}

	result = unitfunc.exitFunction(result);

	return result;
    }

    public static String getString(String resourceID, Object msgArg1, Object msgArg2)
    {
	Function unitfunc = unit.entry(entryOf.Public, "getString(String,Object,Object)");

	String result = null;

	Pair resourcePair = splitId(resourceID, defaultBundleId);

	if (resourcePair != null)
	{
		result = ((Bundle)resourcePair.first).getString((String)resourcePair.second,
                                                       msgArg1, msgArg2);
	}

	result = unitfunc.exitFunction(result);

	return result;
    }

    public static String getString(String resourceID, Object msgArg1, Object msgArg2, Object msgArg3)
    {
	Function unitfunc = unit.entry(entryOf.Public, "getString(String,Object,Object,Object)");

	String result = null;

	Pair resourcePair = splitId(resourceID, defaultBundleId);

	if (resourcePair != null)
	{
		result = ((Bundle)resourcePair.first).getString((String)resourcePair.second,
                                                       msgArg1, msgArg2, msgArg3);
	}

	result = unitfunc.exitFunction(result);

	return result;
    }

    public static String getString(String resourceID, Object msgArg1, Object msgArg2, Object msgArg3, Object msgArg4)
    {
	Function unitfunc = unit.entry(entryOf.Public, "getString(String,Object,Object,Object,Object)");

	String result = null;

	Pair resourcePair = splitId(resourceID, defaultBundleId);

	if (resourcePair != null)
	{
		result = ((Bundle)resourcePair.first).getString((String)resourcePair.second,
                                                       msgArg1, msgArg2, msgArg3, msgArg4);
	}

	result = unitfunc.exitFunction(result);

	return result;
    }

    public static String getString(String resourceID, Object[] msgArg)
    {
	Function unitfunc = unit.entry(entryOf.Public, "getString(String,Object[])");

	String result = null;
	Pair resourcePair = splitId(resourceID, defaultBundleId);

	if (resourcePair != null)
	{
		result = ((Bundle)resourcePair.first).getString((String)resourcePair.second,
                                                          msgArg);
	}

	result = unitfunc.exitFunction(result);

	return result;
    }

    /**
     * Returns an image from a bundle for the specified resource ID.
     * @param resourceID	Resource ID to retrieve.
     * @return An image for the specified resource ID.
     */
    public static Image getImage(String resourceID)
    {
	Function unitfunc = unit.entry(entryOf.Public, "getImage(String)");

	Image result = null;

	// Image ids without a prefix use the "kfwi" bundle instead of "kfw".
	Pair resourcePair = splitId(resourceID, imageBundleId);

	if (resourcePair != null)
		result = ((Bundle)resourcePair.first).getImage((String)resourcePair.second);

	result = unitfunc.exitFunction(result);
	return result;
    }

    /**
     * Splits the specified id into a pair containing a bundle and resource ID,
     * where the bundle is the one cached that matches the name portion of the
     * specified id.
     * @param id	Id to split into components.
     * @param defaultBundle	Default bundle to use if the ID does not have a bundle specifier.
     * @return A pair containing the bundle and resource ID, as in
     *	{Bundle bundle, String resourceID}.
     */

    public static Pair splitId(String id, String defaultBundle)
    {
	Function unitfunc = unit.entry(entryOf.Public, "splitId(String, String)");

	Pair resourcePair = null;

        Pair pair = getResourceId(id, defaultBundle);

        String bundleID = (String) pair.first;
        String resourceID = (String) pair.second;

        // Now we have bundle ID string and resource ID string

	Bundle bundle = null;

	bundle = getBundle(bundleID, getCurrentLocale());

	if (unitfunc.isTracing(classOf.Detail))
	{
		unitfunc.print("getBundles returned bundl: " + bundle);
	}

	if (bundle != null)
	{
	    	if (unitfunc.isTracing(classOf.Detail))
		{
			unitfunc.print("getBundle returned bundle with bundleId:" + bundle.getId() +
				", locale: " + bundle.getLocale());
	   		unitfunc.print("Create pair using bundle: " + bundle.getId() + ", basename: " + bundle.getBaseName() + ", resourceId: " + resourceID);
		}
		resourcePair = new Pair(bundle, resourceID);
        }
	else
	{
	    	if (unitfunc.isTracing(classOf.Detail))
		{
			unitfunc.print("getBundle FAILED to return bundle for bundleId:" + bundleID +
				", locale: " + getCurrentLocale());
		}

                // splitId then returns null, so the getString and getImage methods return null for
                // this id.
                addMissingBundle(bundleID,
                                 getCurrentLocale(),
                                 resourceID);
	}

	resourcePair = unitfunc.exitFunction(resourcePair);

	return resourcePair;
    }


/*
 *  Extracts the bundle id and the resource id from the given id.
 *  A two character bundle id prefix gets a leading 'k'.
 */
    public static Pair getResourceId(String id, String defaultBundle)
    {
	Function unitfunc = unit.entry(entryOf.Public, "getResourceId(String, String)");

	if (unitfunc.isTracing(classOf.Detail))
	{
		unitfunc.print("getResourceId id = '" + id + "'");
	}

	String bundleID = null;
	String resourceID = null;

	// The id is split at the first colon, and the resource ID keeps any later colons. A null id
	// throws NullPointerException.
	int index = id.indexOf(':');

	if (index != -1)
	{
	    	if (unitfunc.isTracing(classOf.Detail))
		{
			unitfunc.print("Resource id has two parts, lets split " +
				"it up into a bundle id and resource id");
		}

            // A two-character prefix gets a leading "k", and every prefix is lowercased. For
            // example, "FW:title" gives bundle "kfw" and resource "title", "kil:x" gives "kil",
            // and ":x" gives an empty bundle ID.
            if (index == 2)
            {
               bundleID = "k" + (id.substring(0,index)).toLowerCase();
            }
            else
            {
                bundleID = (id.substring(0,index)).toLowerCase();
            }

	    resourceID = id.substring(index+1);	// the rest of the resource ID
	}
	else
	{
		    // no bundle ID given, use the default bundle
		    if (unitfunc.isTracing(classOf.Detail))
		    {
				unitfunc.print("ERROR: Resource id does not contain a " +
					"resource bundle id prefix, assuming " + defaultBundle);
		    }

		    bundleID = defaultBundle;
		    resourceID = id;
	}

	if (unitfunc.isTracing(classOf.Detail))
	{
	    unitfunc.print("Returning pair using: bundleId:" + bundleID +
			    ", locale: " + getCurrentLocale());
	}
        Pair resPair = new Pair(bundleID, resourceID);

        resPair = unitfunc.exitFunction(resPair);

	return resPair;

    }

    /** Similar to the splitId method, this method is used to
     * support multiple bundles with the same 'bundle ID'
     * attributes.
     *
     * @param id	Id to split into components.
     * @param defaultBundle	Default bundle to use if the ID does not have a bundle specifier.
     * @return An Array containing a collection of pair
	 * (Bundle bundle, String resourceID) elements
     */
	public static Array
	multiSplitId(String id, String defaultBundle)
	{
	    Function unitfunc = unit.entry(
		    entryOf.Public,
		    "multiSplitId(String, String)");

	    if (unitfunc.isTracing(
		    classOf.Detail))
	    {
		unitfunc.print(
			"split id = '" +
			id + "'");
	    }

	    Pair resourcePair;

	    // This stays null, not an empty Array, when no bundle matches, so callers must check for
	    // null.
	    Array pairArray = null;

        //Extract resource key and bundle id from id.
        resourcePair =
            getResourceId(id, defaultBundle);

        String bundleID =
            (String)resourcePair.first;

        String resourceID =
            (String)resourcePair.second;

	    Array bundleArray = null;

	    //Retrieve all bundle instances corr to bundleID and locale.
	    bundleArray =
		multiGetBundles(
			    bundleID,
			    getCurrentLocale());

      if (unitfunc.isTracing(classOf.Detail))
      {
         unitfunc.print("attributeGetBundles returned bundleArray: " + bundleArray);
      }

	    if (bundleArray != null)
	    {
         if (unitfunc.isTracing(classOf.Detail))
         {
            unitfunc.print("bundleArray size: " + bundleArray.size());
         }

	    	// process all matching bundles.
	    	for (int i = 0; i < bundleArray.size(); i++)
	    	{
            //Create a pair with bundle and resource key
			Bundle currentBndl = (Bundle)bundleArray.at(i);

            if (unitfunc.isTracing(classOf.Detail))
            {
               unitfunc.print("got bundle from bundleArray: " + currentBndl);
               unitfunc.print("got bundle from bundleArray with id:" +
                              currentBndl.getId() + ", basename: " +
                              currentBndl.getBaseName() + ", locale: " +
                              currentBndl.getLocale());

               unitfunc.print("Create pair using bundle: " +
                              currentBndl.getId() + ", resourceId: " +
                              resourceID);
            }

	    		Pair tmpPair =
	    			new Pair(
		    			currentBndl,
		    			resourceID);

			if(pairArray == null)
				pairArray =
					new Array();

            pairArray.add(tmpPair);

       		if (unitfunc.isTracing(classOf.Detail))
       		{
       			unitfunc.print("Added pair to result: " + tmpPair);
            }
          }
	    }

	    else
	    {
       		if (unitfunc.isTracing(classOf.Detail))
       		{
       			unitfunc.print(
                "FAILED to find bundle for id:" + bundleID +
       				", locale: " + getCurrentLocale());
       		}

            addMissingBundle(bundleID,
                             getCurrentLocale(),
                             resourceID);

            // If bundle is null then pair need not be created.
	    }

	    pairArray = unitfunc.exitFunction(pairArray);

	    return pairArray;
	}

    /**
     * Returns every bundle cached for the id and locale key, using the same English collapse as
     * getBundle. When none is cached, it loads at most one bundle dynamically and returns it in a
     * new one-element Array, or null.
     */
    public static synchronized Array multiGetBundles(String id, Locale locale)
    {
        Function unitfunc = unit.entry(entryOf.Public, "multiGetBundles(String, Locale)");

        if (unitfunc.isTracing(classOf.Detail))
        {
           unitfunc.print("getBundles for id: '" + id + "', locale: '" + locale + "'");
       }

        Hashtable synonyms = (Hashtable) bundles.get(id);
        Array bundleArray = null;
        Locale loc = locale;

        // only adjust the locale if it is English
        if (locale != null && (locale.getLanguage().equals(Locale.ENGLISH.getLanguage())) &&
            ( ( !locale.getCountry().equals("UK") )  && (!locale.getCountry().equals("GB"))))
        loc = new Locale("","",""); // so that we only look at Default bundles

        if (unitfunc.isTracing(classOf.Detail))
        {
            unitfunc.print("getBundles loc: " + loc + ", value: " + synonyms);
        }

        if (synonyms != null && loc != null)
        {
            Object objBundles = synonyms.get(loc.toString());
            if(objBundles != null)
                    bundleArray = (Array)objBundles;
        }

        //if no locale specific bundle above, try to load one from resource jars.
        if (bundleArray == null)
        {
            if (unitfunc.isTracing(classOf.Detail))
            {
                unitfunc.print
            ("no support to dynamically load multiple bundles with the same BUNDLE_ID");

                unitfunc.print
            ("try to load the one bundle whose 'real' id matches id: " + id);
            }
        Bundle bundle = loadBundle(null, id, loc);
        if(bundle != null){
           bundleArray = new Array();
             bundleArray.add(bundle);
             if (unitfunc.isTracing(classOf.Detail)){
              unitfunc.print("got bundle with id:" + bundle.getId() + ", basename: " +
                             bundle.getBaseName() + ", locale: " +
                             bundle.getLocale());
                }
         }
         else{
              if (unitfunc.isTracing(classOf.Detail)){
             unitfunc.print("could not get bundle with id: " + id);
            }
         }
       } //end of bundleArray == null if

        bundleArray = unitfunc.exitFunction(bundleArray);

        return bundleArray;
    }

    /**
     * Returns bundle unchanged when it is non-null. Otherwise, unless this id and locale were
     * already recorded as missing, it loads the bundle classes from resource jars and reads the
     * result back from the cache. A failed load is recorded so that later calls skip the search.
     * locale is dereferenced on the loading path, so it must not be null.
     */
    public static synchronized Bundle loadBundle(Bundle bundle, String id,
                                Locale locale)
    {
        Function unitfunc = unit.entry(entryOf.Public,
                                       "loadBundle(Bundle, String, Locale)");

        // only try to dynamically load bundles that arent already searched before
        if (bundle == null && !bundleAlreadyMissing(id, locale))
        {
            if (unitfunc.isTracing(classOf.Detail))
            {
                unitfunc.print("Resource bundle not found in hash, " +
                               "check to see if we can dynamically " +
                               "load bundle for: " + id + ", locale: " +
                               locale.toString());
            }

            // Dynamic loading is tried only when KFW_DATA is set and non-empty, even though
            // dynamicallyLoadBundle prefers KFW_RESOURCES_DIR and KDH_HOME when choosing the
            // directory. Because KFW_DATA is the last fallback there, this check also keeps that
            // path from being null.
            String dataDir = System.getenv("KFW_DATA");

            if ( dataDir != null && !dataDir.equalsIgnoreCase("") )
            {
               boolean successful = dynamicallyLoadBundle(id, locale);

               if (successful)
               {
                  if (unitfunc.isTracing(classOf.Detail))
                  {
                     unitfunc.print("Dynamic load bundle for: " + id +
                                    ", locale: " + locale + " was successful");
                  }

                  Hashtable synonyms =
                      (Hashtable) bundles.get(id);

                  if (synonyms != null)
                  {

                     if (unitfunc.isTracing(classOf.Detail))
                     {
                         unitfunc.print("Count of locales for id: " + id +
                                        ", is: " + synonyms.size());

                         unitfunc.print("Get from hashtable bundles for loc: '" +
                         locale + "'");

                         unitfunc.print("Bundles for loc: " + locale +
                                        ", are " + synonyms.get(locale.toString()));
                     }

                     // A successful load only means the class's getBundle ran; the bundle is read
                     // back from the cache. That call must therefore have added a bundle under
                     // this same id and exactly locale.toString(), or this lookup finds no Array.
                     bundle =
                         (Bundle) ((Array) synonyms.get(locale.toString())).at(0);
                  }

                  if (unitfunc.isTracing(classOf.Detail))
                  {
                     if (bundle != null)
                     {
                         unitfunc.print("Returning resBundle: " + bundle.getId() +
                                        ", basename: " + bundle.getBaseName() +
                                        ", locale: " + bundle.getLocale());
                     }
                     else
                     {
                         unitfunc.print("Returning null for resBundle with id: " + id +
                                        ", couldnt find bundle for locale: " + locale);
                     }
                  }
               }
               else
               {
                  if (unitfunc.isTracing(classOf.Detail))
                  {
                     unitfunc.print("Dynamic load bundle for: " + id +
                                    ", locale: " + locale.toString() +
							                      " FAILED - going to add bundle to 'MISSING' hash");
                  }

                  // Nothing ever removes entries from missingBundles, so this id and locale are
                  // not searched on disk again. Only addBundle can still make the bundle
                  // available, since getBundle checks the cache before loading.
                  addMissingBundle(id, locale, null);

               } // else dynamic load bundle not successful
            }
            else // we are in our client environment, not server (eWAS)
            {
               if (unitfunc.isTracing(classOf.Detail))
               {
                  unitfunc.print("Client environment, not server (eWAS), so dont " +
                                     "allow dynamic load");
               }

               bundle = null;
            }
         } // end if ( bundle == null )
         else  // bundle given or already known to be missing
         {
            if (unitfunc.isTracing(classOf.Detail))
            {
               unitfunc.print("Bundle exists in hash for id: " + id +
                              ", locale: " +
                              locale.toString());
            }
         }

         bundle = unitfunc.exitFunction(bundle);

         return bundle;
    }

    /**
     * Returns the first non-empty value among the bundles for the id, in the order they were
     * added.
     */
    public static String multiGetString(String id)
    {
	Function unitfunc = unit.entry(
			entryOf.Public,
			"multiGetString(String)");

	String result = null;

	Array pairArray =
		multiSplitId(id, defaultBundleId);

	if (unitfunc.isTracing(
		classOf.Detail))
	{
       unitfunc.print("Got the array of bundles for id: " + id + "=" +
                      pairArray);
	}

    boolean foundResourceId = false;

	if(pairArray != null)
	{
	    for (int i = 0; i < pairArray.size(); i++)
	    {
	    	Pair resPair = null;

	    	try
	    	{
	    		resPair = (Pair)pairArray.at(i);

            if (unitfunc.isTracing(classOf.Detail))
            {
                unitfunc.print("Bundle pair " + i + ": " + resPair);
            }

	    		// result is overwritten for each bundle that does not throw. With no non-empty
	    		// match, the method returns the last such value, which may be "" rather than null.
	    		// It is null only when every bundle threw or none was found.
	    		result =
	    		 	((Bundle)resPair.first).getString(
	    		 		(String)resPair.second);

	    			// Want to get the first match not concatenated matches.
		    		// If an exception occurs then we could not find
		    		// the resourceID and the search continues in
		    		// other bundles
	    		if ((result != null) &&
                    (result.length() > 0))
        		{
      			if (unitfunc.isTracing(classOf.Detail))
      			{
              unitfunc.print("FOUND resource id: " + id + " in this bundle: " +
                             ((Bundle)resPair.first).getBaseName() +
                             ", return the localized value: " + result);
      			}

                i=pairArray.size(); // loop will terminate on next iteration
                foundResourceId = true;
        		}
        		else
        		{
        	    	if (unitfunc.isTracing(classOf.Detail))
        			{
	                            unitfunc.print("DID NOT FIND resource id: " + id +
	                                " in this bundle: " + ((Bundle)resPair.first).getBaseName());
				}
			    }
            	}
        	catch(MissingResourceException e)
        	{
        		// Could not find resource in this bundle
        	    	if (unitfunc.isTracing(classOf.Detail))
			{
		unitfunc.print("DID NOT find resource id: " + id + " in this bundle: " +
	       				((Bundle)resPair.first).getBaseName());
			}
        	}
        }
  }

 if (!foundResourceId)
 {
          if (unitfunc.isTracing(classOf.Detail))
          {
             unitfunc.print("NEVER found the resource id: " + id +
                            " in any bundles for locale: " +
                             getCurrentLocale().toString());
         }
      }

	result = unitfunc.exitFunction(result);

	return result;
 }

    /**
     * Any colon counts, matching getResourceId, where the first colon separates the bundle prefix.
     * Null input throws NullPointerException.
     */
    public static final boolean containsID(String input)
    {

		boolean idFound = false;

    if (input.indexOf(":") != -1)
			idFound = true;

		return idFound;

    }
}
