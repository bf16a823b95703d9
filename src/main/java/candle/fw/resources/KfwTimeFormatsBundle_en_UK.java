/*
 * Holds UK English date and time patterns, with the day before the month, as a ListResourceBundle
 * keyed by message ID. On first use, getBundle builds one Bundle for the base name with the locale
 * it is given, registers it, and returns that cached object from then on.
 */
package candle.fw.resources;

import candle.kjr.resource.Bundle;
import candle.kjr.resource.BundleManager;
import candle.kjr.util.IntegerVersion;
import candle.kjr.util.SingletonManager;
import candle.kjr.util.Versioned;

import java.util.ListResourceBundle;
import java.util.Locale;

public class KfwTimeFormatsBundle_en_UK extends ListResourceBundle implements KfwIds, Versioned 
	{
	public final static String IBMCopyright  = "Licensed Materials-Property of Example Corp\n5724-C04\nCopyright Example Corp 1998,2011 All Rights Reserved\nUS Govt Users Restricted Rights-Use,duplication or\ndisclosure restricted by GSA ADP Schedule Contract w/Example Corp";
	public static  String     revisionNumber = "%I%";

	private static final String BUNDLE_ID   = "kfwt";      
	/**
	 * Base name without the _en_UK suffix, so the Bundle reaches this class through its locale.
	 */
	private static final String BUNDLE_NAME = "candle.fw.resources.KfwTimeFormatsBundle";  

	private static final IntegerVersion version = new IntegerVersion(100); 
	/**
	 * In SimpleDateFormat letters, KFW0093 gives a two-digit day, month and year, then the time
	 * down to milliseconds. KFW010 and KFW011 end with " - ", so any text joined after them
	 * follows that separator.
	 */
	private final static Object[][] contents = {
		{ "KFW009", "EE, dd/MM/yyyy HH:mm" },
		{ "KFW0091", "dd/MM/yyyy HH:mm" },
		{ "KFW0092", "dd/MM/yy HH:mm:ss" },                
		{ "KFW0093", "dd/MM/yy HH:mm:ss.SSS" },                
		{ "KFW010", "dd/MM HH:mm - " },
		{ "KFW011", "dd/MM/yy HH:mm - " }
    	};

	private static Bundle bundle = null;

	public static final Bundle getBundle() 
		{
			return getBundle(BundleManager.getCurrentLocale());
		}

// This method assures the bundle is looked up in the correct locale
	
	public static final Bundle getBundle(Locale locale) 
		{
			// The locale matters only on the first call; after that, the cached bundle is returned
			// whatever locale is passed.
			if (bundle == null) 
				{
					bundle = new Bundle(BUNDLE_ID,BUNDLE_NAME, locale); 


					BundleManager.addBundle(bundle);
					SingletonManager.add(bundle);
				} 
		return bundle;
		}

// Each bundle must include this method to return an Object[][] containing the bundle contents

		public Object[][] getContents() 
			{
			return contents;
			}

		public Object getVersion() 
				{
				return version.getVersion();
				}

		public int compareVersion(Object bundleVersion) 
				{
				return version.compareVersion(bundleVersion);
				}
	}
