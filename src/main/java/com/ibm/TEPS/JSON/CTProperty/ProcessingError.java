/*
 * Checked exception for a failed compilation processor that carries a two-level array of Property
 * values. toString prints that array as nested braces and omits the message.
 */
package com.ibm.TEPS.JSON.CTProperty;

//--------------------------------------------------------------------------
/**
	A compilation processor threw an exception.
*
*/
//--------------------------------------------------------------------------
public class ProcessingError extends java.lang.Exception
{
	private static final long serialVersionUID = 6497109670101459260L;
	/**
	 * Public and mutable. The outer array or any inner array may be null, and toString prints null
	 * in its place.
	 */
	public Property[][] stack;

	public ProcessingError()
	{
	}

	public ProcessingError(Property[][] stack)
	{
		this();
		this.stack = stack;
	}

	public ProcessingError(String s, Property[][] stack)
	{
		super(s);
		this.stack = stack;
	}

	public String toString()
	{
		StringBuffer out = new StringBuffer("exception com.ibm.TEPS.JSON.CTProperty.ProcessingError {");
		out.append("\n");
		out.append("com.ibm.TEPS.JSON.CTProperty.Property[][] stack=");
		out.append("{");
		// A null outer array prints as {null}. Rows [a,b] and null print as {{a,b},{null}}, using
		// each Property's own string form and putting commas only between entries.
		if(this.stack == null) out.append(this.stack);
		else for(int i=0; i<this.stack.length; i++)
		{
			out.append("{");
			if(this.stack[i] == null) out.append(this.stack[i]);
			else for(int j=0; j<this.stack[i].length; j++)
			{
				out.append(this.stack[i][j]);
				if(j < this.stack[i].length-1) out.append(",");
			}
			out.append("}");
			if(i < this.stack.length-1) out.append(",");
		}
		out.append("}");
		out.append("\n");
		out.append("}");
		return out.toString();
	}
}
