package candle.kjr.util;

import java.util.Locale;

/**
 * ThreadSessionContext gives the context of the session that the current
 * thread works for.
 */
public
class ThreadSessionContext
{
	/**
	 * Each thread sees only its own value. A thread where it was never set gets null.
	 */
	private static final ThreadLocal locale = new ThreadLocal();

	/**
	 * getLocale gives the locale of the session on the current thread.
	 * @return the session's locale, or null when no session is active
	 */
	public static
	Locale getLocale()
	{	return (Locale)locale.get();
	 }
}
