package candle.kjr.util;

import candle.kjr.panel.CPanel;
import candle.kjr.resource.Bundle;
import candle.kjr.resource.ResourceLoaderPeer;
import candle.kjr.trace.Function;
import candle.kjr.trace.Unit;
import candle.kjr.trace.classOf;
import candle.kjr.trace.entryOf;

import com.objectspace.jgl.Array;
import com.objectspace.jgl.Pair;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 * PanelLoader builds the panels that Bundle.getPanel asks for.  The value
 * of the panel's key names the CPanel class to make; the handle is a Pair
 * of that value and the opaque flag, or an Array of the value, the
 * attributes (set as client properties of the panel) and the opaque flag.
 * @see Bundle#getPanel(String, boolean)
 */
public
class PanelLoader implements ResourceLoaderPeer
{
	static Unit unit = new Unit("PanelLoader", "candle.kjr.util", "1.0");

	/**
	 * @return the panel, or null if the resource is no CPanel or it cannot be made
	 */
	public
	Object load(Bundle bundle, Object handle, Class clss)
	{	final Function function = unit.entry(entryOf.Public, "load(Bundle,Object,Class)");
		CPanel panel = null;
		Object value = null;
		Hashtable attrs = null;
		Object opaque = null;
		// Any other kind of handle leaves value null, so no panel is made.
		if (handle instanceof Pair)
		{	value = ((Pair)handle).first;
			opaque = ((Pair)handle).second;
		 }
		else	if (handle instanceof Array)
		{	value = ((Array)handle).at(0);
			// This cast runs outside the try. A second item that is not a Hashtable throws
			// ClassCastException to the caller.
			attrs = (Hashtable)((Array)handle).at(1);
			opaque = ((Array)handle).at(2);
		 }
		// Panels are made only when a CPanel is asked for and a class name is present.
		if (clss == CPanel.class && value != null)
		try
		{	panel = (CPanel)Class.forName(value.toString()).getDeclaredConstructor().newInstance();
			// Only Boolean.TRUE makes the panel opaque. The text "true", or null, leaves it
			// non-opaque.
			panel.setOpaque(Boolean.TRUE.equals(opaque));
			if (attrs != null)
				for (Enumeration e = attrs.keys(); e.hasMoreElements(); )
				{	Object key = e.nextElement();
					panel.putClientProperty(key, attrs.get(key));
				 }
		 }
		catch (Exception e)
		{	panel = null;
			if (function.isTracing(classOf.Detail))
				function.print("WARNING: no panel for " + value + ", exception: " + e);
		 }
		return function.exitFunction(panel);
	 }
}
