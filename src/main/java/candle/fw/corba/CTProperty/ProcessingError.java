/*
 * A CORBA user exception that carries a two-level array of Property values, with the repository id
 * from ProcessingErrorHelper as its base message. toString and equals both walk the outer array
 * and then each row, with separate handling for a null array, a null row and a null entry.
 * ProcessingErrorHelper and ProcessingErrorHolder marshal the exception, and they read and write
 * only the stack field.
 */
package candle.fw.corba.CTProperty;

public final class ProcessingError extends org.omg.CORBA.UserException {
    /**
     * Defaults to null here, but PropertySequenceListHelper.write raises BAD_PARAM for a null
     * array, a null row or a null entry, so stack must be fully filled before the exception is
     * marshalled.
     */
    public Property stack[][] = null;

    public ProcessingError () {
        super(ProcessingErrorHelper.id());
    }

    public ProcessingError (Property _stack[][]) {
        this();
        stack = _stack;
    }

    public ProcessingError (String $reason, Property _stack[][]) {
        // The message becomes the repository id, a space, then the reason. This constructor does
        // not chain to this(), so stack is assigned here directly.
        super(ProcessingErrorHelper.id() + " " + $reason);
        stack = _stack;
    }

    public java.lang.String toString() {
        StringBuffer s = new StringBuffer("exception candle.fw.corba.CTProperty.ProcessingError {");
        s.append("\n");
        s.append("candle.fw.corba.CTProperty.Property[][] stack=");
        {
          s.append("{");
          // A null stack prints as "{null}" and a null row prints as "{null}" inside the outer
          // braces. For two rows holding one and zero properties, the output is "{{p},{}}".
          if (stack == null) {
            s.append(stack);
          } else {
            for(int i = 0;i < stack.length;i++) {
              s.append("{");
              if (stack[i] == null) {
                s.append(stack[i]);
              } else {
                for(int j = 0;j < stack[i].length;j++) {
                  s.append(stack[i][j]);
                  if(j < stack[i].length - 1)
                    s.append(",");
                }
              }
              s.append("}");
              if(i < stack.length - 1)
                s.append(",");
            }
          }
          s.append("}");
        }
        s.append("\n");
        s.append("}");
        return s.toString();
    }

    public boolean equals(java.lang.Object o) {
        ProcessingError that = null;
        boolean isEqual = true;
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (o instanceof ProcessingError) {
            that = (ProcessingError)o;
            // Two null stacks are equal. Otherwise both stacks must be non-null and of the same
            // length before the rows are checked. A row matches when both rows are null, or when
            // both have the same length and each pair of entries is both null or equal under
            // Property.equals.
            isEqual = isEqual && (stack == that.stack || (stack != null && that.stack != null && stack.length == that.stack.length));
            for(int i = 0; isEqual && stack != null && i < stack.length; ++i) {
                isEqual = isEqual && (stack[i] == that.stack[i] || (stack[i] != null && that.stack[i] != null && stack[i].length ==  that.stack[i].length));
                for(int j = 0; isEqual && stack[i] != null && j < stack[i].length; ++j) {
                    isEqual = isEqual && (stack[i][j] == that.stack[i][j] || (stack[i][j] != null && that.stack[i][j] != null && stack[i][j].equals(that.stack[i][j])));
                }
            }
        } else {
            isEqual = false;
        }
        return isEqual;
    }
}
