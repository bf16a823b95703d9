package candle.fw.corba.CTProperty;

public final class ProcessingError extends org.omg.CORBA.UserException {
    public Property stack[][] = null;

    public ProcessingError () {
        super(ProcessingErrorHelper.id());
    }

    public ProcessingError (Property _stack[][]) {
        this();
        stack = _stack;
    }

    public ProcessingError (String $reason, Property _stack[][]) {
        super(ProcessingErrorHelper.id() + " " + $reason);
        stack = _stack;
    }

    public java.lang.String toString() {
        StringBuffer s = new StringBuffer("exception candle.fw.corba.CTProperty.ProcessingError {");
        s.append("\n");
        s.append("candle.fw.corba.CTProperty.Property[][] stack=");
        {
          s.append("{");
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
        ProcessingError obj1 = null;
        boolean isEqual = true;
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (o instanceof ProcessingError) {
            obj1 = (ProcessingError)o;
            isEqual = isEqual && (stack == obj1.stack || (stack != null && obj1.stack != null && stack.length == obj1.stack.length));
            for(int i$ = 0; isEqual && stack != null && i$ < stack.length; ++i$) {
                isEqual = isEqual && (stack[i$] == obj1.stack[i$] || (stack[i$] != null && obj1.stack[i$] != null && stack[i$].length ==  obj1.stack[i$].length));
                for(int i$1 = 0; isEqual && stack[i$] != null && i$1 < stack[i$].length; ++i$1) {
                    isEqual = isEqual && (stack[i$][i$1] == obj1.stack[i$][i$1] || (stack[i$][i$1] != null && obj1.stack[i$][i$1] != null && stack[i$][i$1].equals(obj1.stack[i$][i$1])));
                }
            }
        } else {
            isEqual = false;
        }
        return isEqual;
    }
}
