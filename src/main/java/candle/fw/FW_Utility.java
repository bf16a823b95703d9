package candle.fw;

import java.nio.charset.StandardCharsets;

/**
 * Utilities of the framework.
 */
public class FW_Utility
{
	/**
	 * @param str a string
	 * @return the number of bytes of the string in UTF-8
	 */
	public static int getUTF8ByteLength(String str)
	{
		return str.getBytes(StandardCharsets.UTF_8).length;
	}
}
