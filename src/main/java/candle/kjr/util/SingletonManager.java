package candle.kjr.util;

import candle.kjr.trace.Function;
import candle.kjr.trace.Unit;
import candle.kjr.trace.classOf;
import candle.kjr.trace.entryOf;

import java.util.Vector;

/**
 * The SingletonManager is the registry of the singletons of the process:
 * each singleton adds itself when it is made and removes itself when it
 * is released, so that the registry holds it as long as it is in use.
 */
public
class SingletonManager
{
	static Unit unit = new Unit("SingletonManager", "candle.kjr.util", "1.0");

	/**
	 * The Vector keeps a strong reference to each singleton until it is removed.
	 */
	private static Vector singletons = new Vector();

	/**
	 * add registers a singleton; one already registered is kept once.
	 * @param singleton the singleton instance
	 */
	public static synchronized
	void add(Object singleton)
	{	final Function function = unit.entry(entryOf.Public, "add(Object)");
		// contains uses equals, so an object equal to one already registered is not added again.
		if (!singletons.contains(singleton))
			singletons.addElement(singleton);
		if (function.isTracing(classOf.Detail))
			function.print("singletons registered: " + singletons.size());
		function.exit();
	 }

	/**
	 * remove drops a singleton from the registry.
	 * @param singleton the singleton instance
	 */
	public static synchronized
	void remove(Object singleton)
	{	final Function function = unit.entry(entryOf.Public, "remove(Object)");
		// Removes the first equal element. Removing one that is not registered does nothing.
		singletons.removeElement(singleton);
		function.exit();
	 }
}
