package candle.kjr.util;

/**
 * IntegerVersion is a version told by a single integer, as the Versioned
 * resources give it.
 * @see Versioned
 */
public
class IntegerVersion
{
	private final int version;

	public
	IntegerVersion(int version)
	{	this.version = version;
	 }

	/**
	 * @return the version, an Integer
	 */
	public
	Object getVersion()
	{	return Integer.valueOf(version);
	 }

	/**
	 * compareVersion tells how this version stands to another one.
	 * @param other an IntegerVersion or a Number
	 * @return Versioned.OLDER, SAME or NEWER, or UNDEFINED if other is no version
	 */
	public
	int compareVersion(Object other)
	{	if (other instanceof IntegerVersion)
			other = ((IntegerVersion)other).getVersion();
		// A null other, or one that is no Number, gives UNDEFINED.
		if (!(other instanceof Number))
			return Versioned.UNDEFINED;
		// intValue narrows, so a Double 2.9 compares as 2, and a large Long wraps.
		final int that = ((Number)other).intValue();
		return (version < that) ? Versioned.OLDER : (version == that) ? Versioned.SAME : Versioned.NEWER;
	 }
}
