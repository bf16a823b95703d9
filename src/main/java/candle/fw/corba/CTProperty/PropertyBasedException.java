/*
 * A CORBA user exception that carries a flat array of Property values, with the repository id from
 * PropertyBasedExceptionHelper as its base message. toString and equals walk the array entry by
 * entry. PropertyBasedExceptionHelper marshals the exception, and that helper reads and writes
 * only errorProperties.
 */
package candle.fw.corba.CTProperty;

/**
 * 
 * The exception raised in the event of error processing a Property array.
 */
public final class PropertyBasedException extends org.omg.CORBA.UserException {
    /**
     * May be null here, but PropertySequenceHelper.write raises BAD_PARAM for a null array or a
     * null element. It must be filled before the exception is marshalled.
     */
    public Property errorProperties[] = null;

    public PropertyBasedException () {
        super(PropertyBasedExceptionHelper.id());
    }

    public PropertyBasedException (Property _errorProperties[]) {
        this();
        errorProperties = _errorProperties;
    }

    public PropertyBasedException (String $reason, Property _errorProperties[]) {
        // The message is the repository id, a space and the reason. errorProperties is set without
        // chaining to this().
        super(PropertyBasedExceptionHelper.id() + " " + $reason);
        errorProperties = _errorProperties;
    }

    public java.lang.String toString() {
        StringBuffer s = new StringBuffer("exception candle.fw.corba.CTProperty.PropertyBasedException {");
        s.append("\n");
        s.append("candle.fw.corba.CTProperty.Property[] errorProperties=");
        {
          s.append("{");
          // A null array prints as "{null}". Otherwise the elements are joined by commas using
          // Property.toString, so two properties give "{p,q}" and an empty array gives "{}".
          if (errorProperties == null) {
            s.append(errorProperties);
          } else {
            for(int i = 0;i < errorProperties.length;i++) {
              s.append(errorProperties[i]);
              if(i < errorProperties.length - 1)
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
        PropertyBasedException that = null;
        boolean isEqual = true;
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (o instanceof PropertyBasedException) {
            that = (PropertyBasedException)o;
            // Equal when both arrays are null, or when both are non-null, have the same length and
            // each pair of elements is either both null or equal under Property.equals. For
            // example, a null array against an empty array gives false.
            isEqual = isEqual && (errorProperties == that.errorProperties || (errorProperties != null && that.errorProperties != null && errorProperties.length == that.errorProperties.length));
            for(int i = 0; isEqual && errorProperties != null && i < errorProperties.length; ++i) {
                isEqual = isEqual && (errorProperties[i] == that.errorProperties[i] || (errorProperties[i] != null && that.errorProperties[i] != null && errorProperties[i].equals(that.errorProperties[i])));
            }
        } else {
            isEqual = false;
        }
        return isEqual;
    }
}
