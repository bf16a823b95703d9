package candle.kjr.resource;

/**
 * An interface encapsulating the peer functionality for loading resources.
 * 	Currently provided to permit arrays of named objects to be used to instantiate
 * 	APIs. There is no true peer relationship, so feel free to extend or implement
 * 	this interface.
 */

public
interface ResourceLoaderPeer
{
	public final static String IBMCopyright =
       	"Licensed Materials-Property of Example Corp\n" +
       	"5724-C04\n" +
       	"Copyright Example Corp 1998,2011 All Rights Reserved\n" +
       	"US Govt Users Restricted Rights-Use,duplication or\n" +
       	"disclosure restricted by GSA ADP Schedule Contract w/Example Corp";
	/**
	 * load accepts the form of data used to extract a named resource.
	 * Additionally, the Bundle itself is passed along.
	 * @param bundle the Bundle instance that this is associated with
	 * @param thisHandle a handle into the Bundle resource data
	 * @param clss the class of the resource, can be used to select an action
	 * @return the resource instance (look outside the Properties infrastructure)
	 */
	Object load(Bundle bundle, Object thisHandle, Class clss);

	static final long serialVersionUID = 0x040000;	//	bit 18: Bundle
}
