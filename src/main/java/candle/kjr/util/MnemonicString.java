package candle.kjr.util;

import java.awt.event.KeyEvent;

/**
 * MnemonicString is a label whose mnemonic character is marked by a caret
 * before it, as in "^Open"; Bundle.getString removes the mark.
 */
public
class MnemonicString
{
	private final String text;

	public
	MnemonicString(String text)
	{	this.text = text;
	 }

	/**
	 * @return the KeyEvent code of the marked character, or 0 if none is marked
	 */
	public
	int getMnemonic()
	{	final int i = text.indexOf('^');
		// Only the first caret counts. A caret in the last position marks nothing, so the result
		// is 0. "^Open" gives the code for 'O'.
		if (i < 0 || i == text.length() - 1)
			return 0;
		return KeyEvent.getExtendedKeyCodeForChar(text.charAt(i + 1));
	 }
}
