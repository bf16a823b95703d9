package candle.kjr.panel;

import candle.kjr.resource.Bundle;

import javax.swing.BoxLayout;

/**
 * CPanelGroup lays out the panels that its keys name in a bundle, in a row
 * or in a column.
 * @see candle.kjr.resource.Bundle#getPanelGroup(String, boolean)
 */
public
class CPanelGroup extends CPanel
{
	static final long serialVersionUID = 0x040000;

	/**
	 * @param bundle the bundle holding the panels
	 * @param keys the keys of the panels, in order
	 * @param orientation true to lay the panels out in a row, false in a column
	 */
	public
	CPanelGroup(Bundle bundle, Object[] keys, boolean orientation)
	{	setLayout(new BoxLayout(this, orientation ? BoxLayout.X_AXIS : BoxLayout.Y_AXIS));
		// Every key must be a String, or the cast throws ClassCastException.
		for (int i = 0; i < keys.length; i++)
		{	CPanel panel = bundle.getPanel((String)keys[i], true);
			// Keys the bundle gives no panel for are skipped, so the group can hold fewer panels
			// than keys.
			if (panel != null)
				add(panel);
		 }
	 }
}
