/*
 * Supplies the text for the "kib" bundle and builds its key-to-text map only when a lookup first
 * needs it. getBundle creates one shared Bundle for the current locale, adds a PanelLoader to it,
 * and registers it with BundleManager and SingletonManager, tracing the revision on its first
 * call. When the ResourceBundle machinery calls handleGetObject or getKeys while the static map is
 * still empty, loadMap finds the declared methods whose names start with _fwM. It invokes each one
 * and copies its key/value pairs into the map. Because the map is static, every instance shares
 * one load.
 */
package candle.fw.resources;

import candle.kjr.resource.Bundle;
import candle.kjr.resource.BundleManager;
import candle.kjr.trace.Function;
import candle.kjr.trace.Unit;
import candle.kjr.trace.classOf;
import candle.kjr.trace.entryOf;
import candle.kjr.util.IntegerVersion;
import candle.kjr.util.PanelLoader;
import candle.kjr.util.SingletonManager;
import candle.kjr.util.Versioned;

import java.lang.reflect.Method;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.ResourceBundle;

public class KibBundle extends ResourceBundle
		implements KibIds, Versioned 
		{
	public final static String IBMCopyright  = "Licensed Materials-Property of Example Corp\n5724-C04\nCopyright Example Corp 1998,2011 All Rights Reserved\nUS Govt Users Restricted Rights-Use,duplication or\ndisclosure restricted by GSA ADP Schedule Contract w/Example Corp";
	public static  String     revisionNumber = "1.11";

	private static final String BUNDLE_ID   = "kib"; 
	private static final String BUNDLE_NAME = "candle.fw.resources.KibBundle";  

    public static final String PKGVERSION = "@06230000";

	private static final IntegerVersion version = new IntegerVersion(100); 
	
	/**
	 * Trace unit for this class, created in the static block so getBundle and loadMap can open
	 * trace functions from their first call.
	 */
	static Unit unit = null;
        
	/**
	 * Set on the first getBundle call and never cleared, so the revision line is traced once per
	 * class load.
	 */
	private static boolean versionNumberDumped = false;  // prevent repetive tracing

	/**
	 * Static key-to-text map shared by all instances. An empty map means no load has added
	 * anything yet, so a load that adds nothing is retried on the next lookup.
	 */
	private static HashMap map;
    
	static
		{
		unit = new Unit("KibBundle", "candle.fw.resources", "1.0.0");
		// HashMap rounds the requested capacity of 199 up to 256 buckets, so with the default 0.75
		// load factor the table grows only after 192 entries.
		map = new HashMap(199);
		}
    
	/**
	 * Cached Bundle, returned by every getBundle call after the first.
	 */
	private static Bundle bundle = null;

	
	public static final Bundle getBundle() 
		{
		Function f = unit.entry(entryOf.Public, "getBundle()");
		
		if(versionNumberDumped == false)
			{
			versionNumberDumped = true;
			f.print("Version:  " + revisionNumber);
			}
		
		// The current locale is read only here, on the first call, so a later change of
		// BundleManager's locale does not replace the cached bundle.
		if (bundle == null) 
			{
			bundle = new Bundle(BUNDLE_ID, BUNDLE_NAME, BundleManager.getCurrentLocale());
			// The PanelLoader is added before registration, so the bundle already has it when
			// BundleManager and SingletonManager receive it.
			bundle.addResourceLoader(new PanelLoader());
			BundleManager.addBundle(bundle);
			SingletonManager.add(bundle); 
			}
	
		// Closes the trace opened at entry; getBundle has a single return path, so each entry is
		// paired with this exit.
		f.exitFunction(bundle);
		return bundle;
		}


	public Object getVersion() 
		{
		return version.getVersion();
		}

	public int compareVersion(Object bundleVersion) 
		{
		return version.compareVersion(bundleVersion);
		}
	
	// handleGetObject and getKeys cause the entire bundle map to be built
    // This is how we avoid loading the bundle until it is referenced
        
    public Object[][] _fwM1()
		{
		// Builds a fresh array on each call, which loadMap reads once. Entries are {key, text}
		// pairs: the KIB-numbered keys are message IDs, while the later entries use the English
		// text itself as the key, so a lookup of "Port" returns "Port". A key repeated here or in
		// another _fwM method replaces the earlier text in the map.
		return new Object[][] {
			
			{ "KIB1000",  "Compare Enterprise Catalogs" },
			{ "KIB1001",  "Compare the catalogs installed at every TEMS in the Enterprise." },
			{ "KIB1002",  "Compare TEMS Catalogs" },
			{ "KIB1003",  "Compare the catalogs of a particular TEMS to the Hub." },
			{ "KIB1004", "Global Location Broker Entries" },
			{ "KIB1006", "Local Location Broker Entries"	},
			{ "KIB1008", "Situation Status Detail"		},
			{ "KIB1010", "Situation Status Summary"		},
			{ "KIB1012", "TEMS Process Information" },
			{ "KIB1014", "TEMS Server Configuration" },
			{ "KIB1016", "Tivoli Enterprise Monitoring Servers" },
			{ "KIB1050", "Installed Catalogs" },
			{ "KIB1052", "Installed Catalogs - Enterprise View" },
			{ "KIB1054", "Protocols" },
			{ "KIB1056", "Situation Status" },
			{ "KIB1058", "System Information" },
			{ "KIB1060", "Monitoring Servers" },			
			{ "KIB1061",  "Hub TEMS name is denoted by an icon." },
			{ "KIB1062", "Situation Status Summary" },
			{ "KIB1064", "Situation Status Detail" },
			{ "KIB1080", "Total Number" },			
			{ "KIB1103", "Manage Tivoli Enterprise Monitoring Servers - Situation Status" },
			{ "KIB1104", "A summarized and detailed view of the situations that are running on a particular Tivoli Enterprise Monitoring Server." },
			{ "KIB1110", "Manage Tivoli Monitoring Servers - Configuration" },
			{ "KIB1111", "Manage Tivoli Enterprise Monitoring Servers - Hub Protocols" },
			{ "KIB1112", "Empty View" },
			{ "KIB1113", "Tivoli Enterprise Monitoring Servers" },	
			{ "KIB1118", "Tivoli Enterprise Monitoring Server Topology" },
			{ "KIB1122", "Manage Tivoli Enterprise Monitoring Servers" },
			{ "KIB1123", "Topological view of all Tivoli Enterprise Monitoring Servers (TEMS) in the Enterprise.  This is the central location from which all other TEMS management workspaces can be accessed.  The acting Hub TEMS is in the center of the topological view." },
			{ "KIB1141", "Installed Catalogs - Enterprise View" },
			{ "KIB1146", "Manage Tivoli Enterprise Monitoring Servers - Enterprise Catalogs" },
			{ "KIB1147", "Shows a comparison of the application catalogs that are installed on every Tivoli Enterprise Monitoring Server (TEMS) in the enterprise with the Hub TEMS." },
			{ "KIB1160", "Remote Server Catalogs" },
			{ "KIB1165", "Manage Tivoli Enterprise Monitoring Servers - Installed Catalogs" },
			{ "KIB1166", "Shows a comparison of the application catalogs that are installed on a single Tivoli Enterprise Monitoring Server (TEMS) with the Hub TEMS." },
			{ "KIB1179", "Process Information" },
			{ "KIB1184", "Server Configuration" },
			{ "KIB1189", "Manage Tivoli Enterprise Monitoring Servers - System Information" },
			{ "KIB1190", "Detailed information about the Tivoli Enterprise Monitoring Server (TEMS)  process and system configuration." },
			{ "KIB1203", "Local Communications Protocol Entries" },
			{ "KIB1208", "Global Communications Protocol Entries" },
			{ "KIB1213", "Manage Tivoli Enterprise Monitoring Servers - Protocols" },
			{ "KIB1214", "Information about the Global and Local Location Broker configuration for a Tivoli Enterprise Monitoring Server (TEMS).  Global Location Broker information is only available for the Hub TEMS." },
			{ "KIB1221", "Hub Protocols" },
			{ "KIB1222","Application catalog missing at the Hub." },
			{ "KIB1223","Hub application catalog is old." },
			{ "KIB1224","Application catalog missing or older at the remote." },
			{ "KIB1225",  "Identify Busy Tivoli Enterprise Monitoring Servers" },
			{ "KIB1226",  "Heartbeat situation" },
			{ "KIB1227",  "Evaluate situations during non-prime time on weekdays." },
			{ "KIB1228", "Evaluate situations during prime time on weekdays." },
			{ "KIB1229",  "Evaluate situations during the weekdays, regardless of the time." },
			{ "KIB1230",  "Evaluate situations on the weekend, regardless of the time" },
			{ "KIB1231",  "Identify off-line managed systems" },
			{ "KIB1232",  "Prepare the TEMS and TADDM for Proactive updates" },
			{"Send a Tivoli Application Dependency Discovery Manager Update", "Send a Tivoli Application Dependency Discovery Manager Update"},
			{"Configure Tivoli Application Dependency Discovery Manager Integration", "Configure Tivoli Application Dependency Discovery Manager Integration"},
			{"On Demand Report", "On Demand Report"},
            {"Send an e-mail", "Send an e-mail"},
			{"Tivoli Application Dependency Discovery Manager Alias", "Tivoli Application Dependency Discovery Manager Alias"},
			{"Tivoli Application Dependency Discovery Manager Server Type", "Tivoli Application Dependency Discovery Manager Server Type"},
			{"Management Software System Hostname", "Management Software System Hostname"},
			{"Tivoli Application Dependency Discovery Manager Server URL", "Tivoli Application Dependency Discovery Manager Server URL"},
			{"Protocol", "Protocol"},
			{"Host name", "Host name"},
			{"Port", "Port"},
			{"Tivoli Application Dependency Discovery Manager User Credentials", "Tivoli Application Dependency Discovery Manager User Credentials"},
			{"User Name", "User Name"},
			{"Password", "Password"},
			{"Tivoli Enterprise Portal Server URL", "Tivoli Enterprise Portal Server URL"},
			{"Enterprise", "Enterprise"},
			{"Domain", "Domain"},
			{"Request Parameters", "Request Parameters"},
			{"Key", "Key"},
			{"Value Type", "Value Type"},
			{"Value", "Value"},
			{"Operation Type", "Operation Type"},
			{"ITM Web Server URL", "ITM Web Server URL"},
			{"Host:Port", "Host:Port"},
			{"Application", "Application"},
			{"Attribute Group", "Attribute Group"},
			{"Data source", "Data source"},
			{"ITM Web Server User Credentials", "ITM Web Server User Credentials"},
			{"Attributes", "Attributes"},
			{"Filter", "Filter"},
			{"Attribute", "Attribute"},
			{"Operator", "Operator"},
			{"SMTP Server", "SMTP Server"},
			{"Sender", "Sender"},
			{"To", "To"},
			{"Subject", "Subject"},
			{"Text", "Text"},
			{"Insert Variable Data", "Insert Variable Data"},
			{"Execute request once", "Execute request once"},
			{"Execute request for each row from activity:", "Execute request for each row from activity:"},
			{"Continue processing rows on failure", "Continue processing rows on failure"},
			{"If multiple data items are returned", "If multiple data items are returned"},
			{"Request timeout", "Request timeout"},
			{"Seconds", "Seconds"},
			{"http", "http"},
			{"https", "https"},
			{"Localhost", "Localhost"},
			{"Other", "Other"},
			{"Automatic", "Automatic"},
			{"Equal to", "Equal to"},
			{"Not equal to", "Not equal to"},
			{"Less than", "Less than"},
			{"Less than or equal to", "Less than or equal to"},
			{"Greater than or equal to", "Greater than or equal to"},
			{"Greater than", "Greater than"},
			{"Like", "Like"},
			{"Create", "Create"},
			{"Update", "Update"},
			{"Move", "Move"},
			{"Delete", "Delete"},
			{"String", "String"},
			{"Array", "Array"},
			{"Object", "Object"},
			{"Boolean", "Boolean"},
			{"Number", "Number"},
			{"Null", "Null"}
			};
		}

	public Enumeration getKeys()
		{
		// Forces the load so the enumeration covers every loaded key; it lists only this map's
		// keys, not those of any parent bundle.
		if (map.isEmpty())
			{
			loadMap();
			}
		return new Enumeration()
			{
			// Each getKeys call returns a new enumeration with its own iterator over the shared
			// map's key set.
			private Iterator keyIterator = KibBundle.map.keySet().iterator();

			public boolean hasMoreElements()
				{
				return keyIterator.hasNext();
				}

			public Object nextElement()
				{
				return keyIterator.next();
				}
			};
		}

	public Object handleGetObject(String key)
		{
		// A null key throws NullPointerException, as ResourceBundle expects of handleGetObject.
		if (key == null)
			{
			throw new NullPointerException();
			}
		if (map.isEmpty())
			{
			loadMap();
			}
		// Returns null for an unknown key; ResourceBundle.getObject then tries the parent bundle
		// and throws MissingResourceException if none has it.
		return map.get(key);
		}

	// Collects the entries of every _fwM* method of this class into the map
	private void loadMap()
		{
		Function f = unit.entry(entryOf.Public, "loadMap()");
		// Scans only the methods declared on the runtime class itself, in an order the JVM does
		// not specify.
		Method[] methods = this.getClass().getDeclaredMethods();
		try
			{
			for (int i = 0; i < methods.length; i++)
				{
				Method method = methods[i];
				// Any declared method whose name starts with _fwM is invoked, so it must take no
				// parameters and return Object[][].
				if (method.getName().startsWith("_fwM"))
					{
					// A null argument array invokes a method with no parameters. A method with
					// parameters or another return type throws here, and the catch below then
					// skips the remaining methods while keeping the pairs already added.
					Object[][] entries = (Object[][]) method.invoke(this, (Object[]) null);
					for (int j = 0; j < entries.length; j++)
						{
						// put returns the previous value, so a non-null result means the key was
						// already present and the later pair replaces it. Since method order is
						// unspecified, which text survives a clash between two _fwM methods is not
						// fixed. The warning prints only at Detail trace level.
						if (map.put((String) entries[j][0], entries[j][1]) != null && f.isTracing(classOf.Detail))
							{
							f.print("WARNING:KibBundle contains duplicate key:" + entries[j][0]);
							}
						}
					}
				}
			}
		catch (Exception e)
			{
			// The failure is not rethrown: callers read whatever the map holds, and if it is still
			// empty, the next lookup attempts the whole load again.
			if (f.isTracing(classOf.Error))
				{
				f.print("EXCEPTION: Failed to successfully load map: " + e.toString());
				f.print(e, true);
				}
			}
		// Reached after either a completed loop or a caught exception, so both paths close the
		// trace entry.
		f.exitFunction(null);
		}

	}
