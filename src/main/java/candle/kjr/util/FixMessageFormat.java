package candle.kjr.util;

import java.text.MessageFormat;

/**
 * FixMessageFormat formats messages as MessageFormat does, except that a
 * single quote stands for itself, as in "Cannot open '{0}'", whether it is
 * written once or doubled.
 */
public
class FixMessageFormat
{
	/**
	 * @param pattern the message, with arguments {0}, {1}...
	 * @param args the arguments
	 * @return the message with the arguments filled in
	 * @throws IllegalArgumentException if the pattern is invalid
	 */
	public static
	String format(String pattern, Object[] args)
	{	return MessageFormat.format(pattern.replace("''", "'").replace("'", "''"), args);
	 }
}
