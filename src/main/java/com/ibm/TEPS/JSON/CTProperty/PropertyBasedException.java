/*
 * Checked exception that carries a Property array describing the error. toString renders that
 * array and not the message.
 */
package com.ibm.TEPS.JSON.CTProperty;

//--------------------------------------------------------------------------
/**
	An exception with instance-specific data.
*
*/
//--------------------------------------------------------------------------
public class PropertyBasedException extends java.lang.Exception
{
	private static final long serialVersionUID = -6407654565104734410L;
	/**
	 * Public and mutable. It may be null, which the no-argument constructor leaves it as.
	 */
	public Property[] errorProperties;

	public PropertyBasedException()
	{
	}

	public PropertyBasedException(Property[] errorProperties)
	{
		this();
		this.errorProperties = errorProperties;
	}

	public PropertyBasedException(String s, Property[] errorProperties)
	{
		super(s);
		this.errorProperties = errorProperties;
	}

	public String toString()
	{
		StringBuffer out = new StringBuffer("exception com.ibm.TEPS.JSON.CTProperty.PropertyBasedException {");
		out.append("\n");
		out.append("com.ibm.TEPS.JSON.CTProperty.Property[] errorProperties=");
		out.append("{");
		// A null array prints as {null}. Three entries print as {p0,p1,p2}, each in its Property's
		// own string form, with commas only between entries.
		if(this.errorProperties == null) out.append(this.errorProperties);
		else for(int i=0; i<this.errorProperties.length; i++)
		{
			out.append(this.errorProperties[i]);
			if(i < this.errorProperties.length-1) out.append(",");
		}
		out.append("}");
		out.append("\n");
		out.append("}");
		return out.toString();
	}
}
