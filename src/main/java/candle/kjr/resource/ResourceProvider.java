package candle.kjr.resource;

import java.util.Locale;

/**
 * A ResourceProvider gives the ClassLoader that a Bundle loads its
 * resources with, when BundleManager has none of its own.
 * @see BundleManager#setResourceProvider(ResourceProvider)
 */
public
interface ResourceProvider
{
	/**
	 * @param id the bundle identifier
	 * @param locale the locale of the bundle
	 * @return the ClassLoader for the bundle's resources, or null for the default
	 */
	ClassLoader getResourceClassLoader(String id, Locale locale);
}
