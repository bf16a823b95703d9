package candle.kjr.panel;

import javax.swing.JPanel;

/**
 * CPanel is the Swing panel that bundles build from their resources.
 * @see candle.kjr.resource.Bundle#getPanel(String, boolean)
 */
public
class CPanel extends JPanel
{
	/**
	 * Serialized panels read back only when this value matches.
	 */
	static final long serialVersionUID = 0x040000;
}
