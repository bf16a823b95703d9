package candle.fw.util;

import candle.fw.FW_Utility;
import candle.kjr.trace.Unit;

import java.awt.Toolkit;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * The <code>ByteLengthDocument</code> class is designed to be used as a
 * model of a <code>JTextField</code> limiting its input up to certain number of
 * bytes
 * Use setDocument on a JTextField to set the model to ByteLengthDocument
 */
public class ByteLengthDocument extends PlainDocument 
{
	public static final String IBMCopyright = "Licensed Materials-Property of ExampleSoft\n"
		+ "5724-C04\n"
		+ "Copyright ExampleSoft 1998,2011 All Rights Reserved\n"
		+ "US Govt Users Restricted Rights-Use,duplication or\n"
		+ "disclosure restricted by GSA ADP Schedule Contract w/ExampleSoft";
	
	public int maxByteLength = 0;
	/**
	 * Holds the UTF-8 byte count of the text inserted through this document. It is kept in step by
	 * insertString and remove.
	 */
	public int currentByteLength = 0;
	private static Unit unit = null;
	static
	{
		unit = new Unit("ByteLengthDocument", "candle.kjr.util", "1.0");
	}
	//
	// Constructor takes the maximum allowed bytes as a parameter
	//
	public ByteLengthDocument(int maxByteLength)
	{
	    this.maxByteLength = maxByteLength;
	}
	//
	// This filters the string passed in for insertion say thru copy/paste and 
	// limit the string based on maximum byte size allowed
	//
	public void insertString(int offs, String str, AttributeSet a) throws BadLocationException 
	{
		
		 if (str == null) 
		 {
			currentByteLength = 0;
		 }
		 else 
		 {
			 int len = FW_Utility.getUTF8ByteLength(str);
	    	
			 // Insert only if it does not exceed max.	       
		  	 if (currentByteLength + len <= maxByteLength) 
		  	 {
				super.insertString(offs, str, a);
				// The count is updated only after the insert succeeds, so a BadLocationException
				// leaves it unchanged.
				currentByteLength += len;
		  	 }
		  	 else
		  	 {
		  	 
		  	     // Beep the system
				Toolkit.getDefaultToolkit().beep();
		  	 }       
	 	}
  	}
  	//
	//  Override remove, to undo the effect of insertString
  	//
	public void remove(int offs, int len) throws BadLocationException
  	{
		// The bytes are measured before super.remove, because the text is gone afterwards. A
		// replace in Swing runs remove and then insertString, so the count stays consistent.
		if (len > 0)
			currentByteLength -= FW_Utility.getUTF8ByteLength(getText(offs, len));
		super.remove(offs, len);
	}
}
