/*
 * Declares a serializable contract for objects that report a version and compare it with another
 * object, plus shared integer constants.
 */
package candle.kjr.util;

import java.io.Serializable;

public interface Versioned extends Serializable {
    public final static String IBMCopyright = "Licensed Materials-Property of Example Corp\n5724-C04\nCopyright Example Corp 1998,2011 All Rights Reserved\nUS Govt Users Restricted Rights-Use,duplication or\ndisclosure restricted by GSA ADP Schedule Contract w/Example Corp";
    public static final long serialVersionUID = 262144L;

    /**
     * Interface fields are implicitly public, static and final, so every implementor shares these
     * codes.
     */
    static final int OLDER = 1;
    static final int SAME = 2;
    static final int NEWER = 3;
    static final int UNDEFINED = -1;

    public Object getVersion();

    public int compareVersion(Object other);
}
