package candle.kjr.resource;

import candle.kjr.panel.CPanel;
import candle.kjr.panel.CPanelGroup;
import candle.kjr.trace.Function;
import candle.kjr.trace.Unit;
import candle.kjr.trace.classOf;
import candle.kjr.trace.entryOf;
import candle.kjr.util.FixMessageFormat;
import candle.kjr.util.MnemonicString;
import candle.kjr.util.Versioned;

import com.objectspace.jgl.Array;
import com.objectspace.jgl.Pair;

import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * The Bundle class  encapsulates access to the
 * key/object property value pairs in a ResourceBundle, and can construct
 * and assemble a variety of data types in a consistent manner.
 * <br>
 * The concept of a "resource" refers to some external data associated with a
 * resource identifier.  Objects such as panels, panel groups and images are
 * created from the named resources by the ResourceLoaderPeer delegates
 * registered with the Bundle.
 * <br>
 * The makeResID call prefixes resource names such as menu id's with the id
 * of the Bundle, so that the application does not have to keep track of the
 * code-level prefixes.
 *
 * @see BundleManager
 * @see CPanel
 */

public
class Bundle implements Versioned {

	public final static String IBMCopyright =
       	"Licensed Materials-Property of Example Corp\n" +
       	"5724-C04\n" +
       	"Copyright Example Corp 1998,2011 All Rights Reserved\n" +
       	"US Govt Users Restricted Rights-Use,duplication or\n" +
       	"disclosure restricted by GSA ADP Schedule Contract w/Example Corp";

	static Unit unit = new Unit("Bundle", "candle.kjr.resource", "1.28");
	static boolean isCJKLocale = false;
	/**
	 * Computed once when the class loads, from the JVM default locale rather than any bundle's
	 * locale, so later changes to the default locale are not seen.
	 */
	static
	{
		final Locale loc = Locale.getDefault();

		if (   loc.getLanguage().equalsIgnoreCase(Locale.CHINESE.getLanguage())
		    || loc.getLanguage().equalsIgnoreCase(Locale.JAPANESE.getLanguage())
		    || loc.getLanguage().equalsIgnoreCase(Locale.KOREAN.getLanguage()))
		{   // valid CJK locale
			isCJKLocale = true;
		 }
	 }

	private static boolean resolveText = true;
	static
	{
		// A value starting with 'n' or 'N' (for example "no") turns off text lookup for every
		// Bundle. Any other value, or no value, leaves it on.
		String prop = System.getProperty("kjr.bundle.resolve");
		if (   (prop != null)
			&& (prop.length() > 0)
			&& ((prop.charAt(0) == 'n') || (prop.charAt(0) == 'N')))
		{	// text resolution can be disabled by the property
			resolveText = false;
		 }
	 }

	private static Image UNKNOWN_IMAGE = null;
	/**
	 * getUnknownImage returns the placeholder image used when an image
	 * resource cannot be loaded.
	 * @return a placeholder image
	 */
	public static final
	Image getUnknownImage()
	{	if (UNKNOWN_IMAGE == null)
			UNKNOWN_IMAGE = Toolkit.getDefaultToolkit().getImage("");
		return UNKNOWN_IMAGE;
	 }

	/**
	 * Bundle constructor defaults the id, locale and resource base.
	 * @param baseName the name of the properties, also used as the id
	 */
	public
	Bundle(String baseName)
	{	this(null, baseName, null, null);
	 }

	/**
	 * Bundle constructor defaults the loading ClassLoader and locale.
	 * @param id the bundle identifier, also used as the name of the properties
	 * @param baseName the location of resources
	 */
	public
	Bundle(String id, String baseName)
	{	this(null, id, null, baseName);
	 }
	/**
	 * Bundle constructor defaults the loading ClassLoader and resource base.
	 * @param id the bundle identifier, also used as the name of the properties
	 * @param locale an existing locale object
	 */
	public
	Bundle(String id, Locale locale)
	{	this(null, id, locale, null);
	 }

	/**
	 * Bundle constructor defaults base name of resources.
	 * @param id the bundle identifier
	 * @param baseName the name of the properties
	 * @param locale an existing locale object
	 */
	public
	Bundle(String id, String baseName, Locale locale)
	{ this(id, baseName, locale, null);
	 }
	/**
	* Bundle constructor parameterized by arguments
	* @param id the bundle identifier
	* @param baseName the name of the properties
	* @param locale an existing locale object
	* @param resourceBase the location of resources (currently not used)
	 */
	public
	Bundle(String id, String baseName, Locale locale, String resourceBase)
	{	final Function function = unit.entry(entryOf.Public, "Bundle(String,String,Locale,String)");
		if (id == null)
			id = baseName;
		this.id = id;
		// The first character is upper-cased and the rest lower-cased, so "myAPP" becomes "Myapp".
		// An empty id throws here, and so does a null id when baseName is also null.
		normalizedId = this.id.toUpperCase().substring(0, 1)
		               + this.id.toLowerCase().substring(1);

		// Everything before the last dot, with dots as slashes: "candle.kjr.res.Labels" gives
		// "candle/kjr/res". A baseName with no dot gives an empty string.
		if (resourceBase == null && baseName != null)
		{	resourceBase = baseName.substring(0, Math.max(0, baseName.lastIndexOf('.'))).replace('.', '/');
		 }
		this.resourceBase = resourceBase;
		this.baseName = baseName;
		loaders = new Vector();
		try
		{	if  (locale == null)
				locale = BundleManager.getCurrentLocale();
			// A class loader set on BundleManager wins, then the ResourceProvider's, and only then
			// the loader of this class.
			ClassLoader classLoader = BundleManager.getClassLoader();
			if (classLoader == null)
			{	final ResourceProvider rp = BundleManager.getResourceProvider();
				if (rp != null)
					classLoader = rp.getResourceClassLoader( id, locale );
				if (classLoader == null)  // allow client to specify
					classLoader = this.getClass().getClassLoader();
			 }

			// if language is English, and country is not UK or GB
			// create empty locale.  otherwise language and country remain

			if (   locale.getLanguage().equals(Locale.ENGLISH.getLanguage())
			    && (   (!locale.getCountry().equals("UK"))
			        && (!locale.getCountry().equals("GB"))
				    ))
			{
				locale = new Locale("", "", "");
			 }
			this.locale = locale;
			// If this throws, bundle stays null and every later lookup returns null or an empty
			// string instead of failing.
			bundle = ResourceBundle.getBundle(baseName, locale, classLoader);
		 }
		catch  (MissingResourceException ex)
		{	function.print("ERROR: baseName: " + baseName + " for locale " + locale + " could not be loaded");
		 }

		if (bundle != null)
		{	String s = null;
		    if (bundle.getLocale() != null)
		    	s = bundle.getLocale().toString();
		    if(s == null || s.trim().length() == 0)
		        s = "<default>";
		    function.print("Actually loaded resource bundle:  " +
		    		           "id = " + id + ", " +
		    		           "basename = " + baseName + ", " +
		    		           "actual locale used: " + s);
		 }

		function.exit();
	 }

	/**
	* Bundle constructor parameterized by arguments and ResourceBundle
	* @param id the bundle identifier
	* @param baseName the name of the properties
	* @param locale an existing locale object
	* @param resourceBase the location of resources (currently not used)
	* @param rb the pre-constructed resource bundle
	 */
	public
	Bundle(String id, String baseName, Locale locale, String resourceBase, ResourceBundle rb)
	{	final Function function = unit.entry(entryOf.Public, "Bundle(String,String,Locale,String,ResourceBundle)");
		if (id == null)
			id = baseName;
		this.id = id;
		// Unlike the other full constructor, the locale is stored exactly as given. It is not
		// defaulted or mapped to the root locale, so it may be null.
		normalizedId = this.id.toUpperCase().substring(0, 1)
		               + this.id.toLowerCase().substring(1);

		if (resourceBase == null && baseName != null)
		{	resourceBase = baseName.substring(0, Math.max(0, baseName.lastIndexOf('.'))).replace('.', '/');
		 }
		this.resourceBase = resourceBase;
		this.baseName = baseName;
		loaders = new Vector();

		// Used as given. A null rb makes every lookup behave as if the key were missing.
		bundle = rb;
		this.locale = locale;

		if (bundle != null)
		{	String s = null;
		    if (bundle.getLocale() != null)
		    	s = bundle.getLocale().toString();
		    if(s == null || s.trim().length() == 0)
		        s = "<default>";
		    function.print("Actually loaded resource bundle:  " +
		    		           "id = " + id + ", " +
		    		           "basename = " + baseName + ", " +
		    		           "actual locale used: " + s);
		 }

		function.exit();
	 }

	public static
	void setResolveText(boolean resolve)
	{	resolveText = resolve;
	 }

	public static
	boolean getResolveText()
	{	return resolveText;
	 }

	public String getId()
	{	return id;
	 }

	public String getResourceBase()
	{	return resourceBase;
	 }

	public Locale getLocale()
	{	return locale;
	 }

	public String getBaseName()
	{	return baseName;
	 }
	/**
	 * addResourceLoader adds the specified loader to the list of delegates for
	 * loading resources represented by this bundle.  Objects of class
	 * ResourceLoaderPeer are called upon request by the client application and
	 * in turn can invoke their own algorithms for generating objects from the
	 * named resources.
	 * @param peer an object implementing the ResourceLoaderPeer interface
	 */
	public
	void addResourceLoader(ResourceLoaderPeer peer)
	{  if (peer != null)
			loaders.addElement(peer);
	 }

	/**
	 * loadResource invokes the loaders that were registered for this Bundle,
	 * until one returns a non-null object.
	 * <br>
	 * Objects can call the ResourceLoaderPeer implementation directly as well
	 * if their resource data requirements can be met by either the object
	 * handle or the Bundle.
	 * @param handle handle to object representing resource
	 * @param resClass class of resource desired
	 * @return loaded object, or null if no loader provided one
	 */
	public
	Object loadResource(Object handle, Class resClass)
	{  Object result = null;
		// Loaders are asked in the order they were added, and the first non-null result wins. An
		// exception from a loader ends the search and reaches the caller.
		Enumeration e = loaders.elements();
		while (e.hasMoreElements() && (result == null))
		{	// call them until resource found
		    ResourceLoaderPeer r = (ResourceLoaderPeer)e.nextElement();
		    result = r.load(this, handle, resClass);
		 }
		return result;
	 }
	/**
	 * Return an object from this bundle with the provided key.
	 * @param key key to object
	 * @return  Object, or null if it is missing
	 */
	public
	Object getObject(String key)
	{	final Function function = unit.entry(entryOf.Public, "getObject(String)");
		Object result = null;
		// A missing key, or a bundle that failed to load, both give null. The warning appears only
		// when Detail tracing is on.
		if (bundle != null)
		try
		{   result = bundle.getObject(key);
	 	 }
		catch (MissingResourceException e)
		{	if (function.isTracing(classOf.Detail))
				function.print("WARNING: Resource: <" + key + ">"
								 + " could not be found"
								 + ", in bundle id: " + id
								 + ", basename: " + baseName
								 + ", locale: " + locale
								 + ", exception: " + e );
		 }
		return function.exitFunction(result);
	 }

	/**
	 * getPanel loads a panel from Properties value for key
	 * @param key framing key used to retrieve framed panel
	 * @param opaque true if panel should be opaque
	 * @return a panel
	 * @see candle.kjr.panel.CPanel
	 */
	public
	CPanel getPanel(String key, boolean opaque)
	{	final Function function = unit.entry(entryOf.Public, "getPanel(String,boolean)");
		CPanel panel = null;
		Object o = getObject(key);
		// A loader gets a Pair of the looked-up value (or the raw key) and a Boolean for opacity.
		// It must recognise this handle shape.
		if (o == null)  // if error or missing, use orig key
			o = key;
		try
		{	panel = (CPanel)loadResource(new Pair(o, (opaque ? Boolean.TRUE : Boolean.FALSE)), CPanel.class);
		 }
		catch (Exception e)
		{	if (function.isTracing(classOf.Detail))
				function.print("WARNING: Resource "
								 + o
								 + " could not be found"
								 + ", exception: " + e );
		 }
		return function.exitFunction(panel);
	 }

	/**
	 * getPanel loads a panel from Properties value for key
	 * @param key framing key used to retrieve framed panel
	 * @param attrs overriding attributes
	 * @param opaque true if panels should be opaque
	 * @return a panel
	 * @see candle.kjr.panel.CPanel
	 */
	public
	CPanel getPanel(String key, Hashtable attrs, boolean opaque)
	{	final Function function = unit.entry(entryOf.Public, "getPanel(String,Hashtable,boolean)");
		CPanel panel = null;
		Object o = getObject(key);
		if (o == null)  // if error or missing, use orig key
			o = key;  // might fail later
		// This overload hands loaders a three-element Array: value or key, attrs, then the opacity
		// Boolean. Loaders tell it apart from the Pair form by its type.
		Array handle = new Array(3);
		handle.put(0, o);
		handle.put(1, attrs);
		handle.put(2, (opaque ? Boolean.TRUE : Boolean.FALSE));
		try
		{	panel = (CPanel)loadResource(handle, CPanel.class);
		 }
		catch (Exception e)
		{	if (function.isTracing(classOf.Detail))
				function.print("WARNING: Resource "
								 + o
								 + " could not be found"
								 + ", exception: " + e );
		 }
		return function.exitFunction(panel);
	 }

	/**
	 * getPanelGroup loads a CPanelGroup from Properties value for key
	 * @param key framing key used to retrieve framed panel
	 * @param orientation CPanelGroup orientation
	 * @return a CPanelGroup
	 * @see CPanel
	 * @see candle.kjr.panel.CPanelGroup
	 */
	public
	CPanelGroup getPanelGroup(String key, boolean orientation)
	{	final Function function = unit.entry(entryOf.Public, "getPanelGroup(String,boolean)");
		CPanelGroup panelGroup = null;
		final Object keys = getObject(key);
		try
		{	panelGroup = new CPanelGroup(this, (Object[])keys, orientation);
		 }
		catch (Exception e)
		{	if (function.isTracing(classOf.Detail))
				function.print("WARNING: Resource "
								 + key
								 + " could not be found"
								 + ", exception: " + e );
		 }
		return function.exitFunction(panelGroup);
	 }
	/**
	 * getImage loads an image associated with resId
	 * @param key key used to retrieve the image
	 * @return an image, or the placeholder image if none could be loaded
	 */
	public
	Image getImage(String key)
	{	final Function function = unit.entry(entryOf.Public, "getImage(String)");
		Image image = null;
		Object o = getObject(key);
		try
		{	image = (Image)loadResource(o, Image.class);
		 }
		catch (Exception e)
		{	// no image, getUnknownImage will be used
		 }

		// Callers always get an image object, never the null from a failed load.
		if (image == null)
		{	if (function.isTracing(classOf.Detail))
				function.print("Using null image in place of resource " + key);
			image = getUnknownImage();	// return null image
		 }
		return function.exitFunction(image);
	 }

	/**
	 * getMnemonicString loads a string associated with resId and returns
	 * a MnemonicString instance
	 * @param key key used to retrieve the string
	 * @return a MnemonicString instance initialized with the Bundle value
	 * @see candle.kjr.util.MnemonicString
	 */
	public
	MnemonicString getMnemonicString(String key)
	{	final Function function = unit.entry(entryOf.Public, "getMnemonicString(String)");
		MnemonicString mstr = null;
		Object o = getObject(key);
		if (o instanceof MnemonicString)
		{	mstr = (MnemonicString)o;
		 }
		else	if (o instanceof String)
		{	mstr = new MnemonicString((String)o);
		 }
		else	// Resource is missing or not a MnemonicString
		{	if (o != null && function.isTracing(classOf.Error))
				function.print("ERROR: Resource " + key + " is not an instance of class MnemonicString");
		 }
		if (mstr == null)
		{	if (function.isTracing(classOf.Error))
				function.print("ERROR: Using null MnemonicString in place of resource " + key);
			// Callers never receive null. A missing or unusable value gives a one-space
			// MnemonicString.
			mstr = new MnemonicString(" ");  // null
		}
		return function.exitFunction(mstr);
	 }

	/**
	 * getMnemonic loads a string associated with resId and returns
	 * the mnemonic of its MnemonicString
	 * @param key key used to retrieve the string
	 * @return the mnemonic key code, or 0 if none
	 * @see candle.kjr.util.MnemonicString
	 */
	public
	int getMnemonic(String key)
	{	final Function function = unit.entry(entryOf.Public, "getMnemonic(String)");
		// Stays 0 when the key is missing or its value is neither a MnemonicString nor a String.
		int mnem = 0;
		Object o = getObject(key);
		if (o instanceof MnemonicString)
		{	mnem = ((MnemonicString)o).getMnemonic();
		 }
		else	if (o instanceof String)
		{	mnem = new MnemonicString((String)o).getMnemonic();
		 }
		else	// Resource is missing or not a MnemonicString
		{	if (o != null && function.isTracing(classOf.Error))
				function.print("ERROR: Resource " + key + " is not an instance of class MnemonicString");
		 }
		return function.exitFunction(mnem);
	 }

	 public String getFormattedMnemonic(String key)
	 {	String mnem = "";
	 	String keyText = KeyEvent.getKeyText(getMnemonic(key));
	 	// Only CJK locales show the mnemonic, for example " (F)". All other locales get an empty
	 	// string, though the lookup still runs.
	 	if( isCJKLocale )
	 	   mnem = " (" + keyText + ")";
	 	return mnem;
 	 }


	/**
	 * getString loads a string associated with given key (name).
	 * @param key framing key used to retrieve string
	 * @return a string derived from key and Bundle
	 */
	public
	String getString(String key)
	{	return getString(key, true);
	 }

	/**
	 * getString loads a string associated with given key (name).
	 * @param key framing key used to retrieve string
	 * @param filter filter string  (setup ^ terminator)
	 * @return a string derived from key and Bundle
	 */
	public
	String getString(String key, boolean filter)
	{	if (!resolveText)
		{	return normalizedId + ":" + key;
		}

		// A missing key gives an empty string, not null.
		String result = "";
		Object o = getObject(key);
		if (o != null)
		{	result = o.toString();
			// only filter message aliases
			if (result != null && filter)
			{	int i;
				// remove the first caret in string
				if ((i = result.indexOf('^')) >= 0)
				{	if (i == 0)
						result = result.substring(1);
					else if (i == (result.length() - 1))
						result = result.substring(0, i);
					else
						result = result.substring(0, i) + result.substring(i+1);
				 }
			 }
		 }
		return result;
	 }
	/**
	 * getString loads a string associated with key and assembles
	 * resulting string with FixMessageFormat.
	 * @param key framing key used to retrieve string template (id)
	 * @param arg1 first argument
	 * @return a string derived from the MessageFormat
	 */
	public
	String getString(String key, Object arg1)
	{	return getString(key, new Object[] { arg1 != null ? arg1 : "" } );
	 }
	/** (null Object args disallowed by IllegalArgumentException)
	 * getString loads a string associated with key and assembles
	 * resulting string with FixMessageFormat.
	 * @param key framing key used to retrieve string template (id)
	 * @param arg1 first argument
	 * @param arg2 second argument
	 * @return a string derived from the MessageFormat
	 */
	public
	String getString(String key, Object arg1, Object arg2)
	{	return getString(key, new Object[] { arg1 != null ? arg1 : "", arg2 != null ? arg2 : "" });
	 }
	/** (null Object args disallowed by IllegalArgumentException)
	 * getString loads a string associated with key and assembles
	 * resulting string with FixMessageFormat.
	 * @param key framing key used to retrieve string template (id)
	 * @param arg1 first argument
	 * @param arg2 second argument
	 * @param arg3 third argument
	 * @return a string derived from the MessageFormat
	 */
	public
	String getString(String key, Object arg1, Object arg2, Object arg3)
	{	return getString(key, new Object[] { arg1 != null ? arg1 : "", arg2 != null ? arg2 : "", arg3 != null ? arg3 : "" });
	 }
	/** (null Object args disallowed by IllegalArgumentException)
	 * getString loads a string associated with key and assembles
	 * resulting string with FixMessageFormat.
	 * @param key framing key used to retrieve string template (id)
	 * @param arg1 first argument
	 * @param arg2 second argument
	 * @param arg3 third argument
	 * @param arg4 fourth argument
	 * @return a string derived from the MessageFormat
	 */
	public
	String getString(String key, Object arg1, Object arg2, Object arg3, Object arg4)
	{	return getString(key, new Object[] { arg1 != null ? arg1 : "", arg2 != null ? arg2 : "", arg3 != null ? arg3 : "", arg4 != null ? arg4 : "" });
	 }
	/** (null Object args are disallowed by IllegalArgumentException)
	 * getString loads a string associated with key and assembles resulting
	 * string with FixMessageFormat.
	 * @param key framing key used to retrieve string template (id)
	 * @param arg argument vector
	 * @return a string derived from the MessageFormat and arguments vector.
	 */
	public
	String getString(String key, Object[] arg)
	{	final Function function = unit.entry(entryOf.Public, "getString(String,Object[])");
		// The template is looked up with caret filtering on. When text resolution is off, the
		// "Id:key" text is what gets formatted.
		String result = getString(key);
		// An empty template skips formatting, so a missing key gives "" whatever the arguments.
		if (!result.equals(""))
		try
		{	result = FixMessageFormat.format(result, arg);
		}
		catch(IllegalArgumentException rex)
		{	if (function.isTracing(classOf.Error))
				function.print("ERROR: Illegal argument exception for message id: " + key + " with " + arg.length + " arguments.");
		}
		return function.exitFunction(result);
	 }
	/**
	 * Gives -1 when the loaded ResourceBundle does not implement Versioned, including when none
	 * was loaded.
	 */
	public Object getVersion() {	if (bundle instanceof Versioned)
										return ((Versioned)bundle).getVersion();
									else
										return new Integer(-1);
	 }
	public int compareVersion(Object comparedVersion) {	if (bundle instanceof Versioned)
																return ((Versioned)bundle).compareVersion(comparedVersion);
															else
																return UNDEFINED;
	 }
	/**
	 * isCJK allows CJK classfiles to determine if CJK locale is in use.
	 * <br>
	 * @return true if one of the CJK languages is in use.
	 */
	public
	boolean isCJK()
	{	return isCJKLocale;
	 }

	public final String makeResID(String resId)
	{	return getId() + ':' + resId;
	}

	private ResourceBundle bundle;
	private String id;
	private String resourceBase;
	private String baseName;
	private Locale locale;
	private String normalizedId;
	private Vector loaders;
	static final long serialVersionUID = 0x040000;	//	bit 18: Bundle
	}  // Bundle class
