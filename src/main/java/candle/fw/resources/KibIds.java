/*
 * Declares string constants for one resource set: a legal notice, a revision label, message
 * identifiers whose values equal their own names, and display captions for web-service workflow
 * panels. As interface fields they are implicitly public, static and final. Any class that
 * implements the interface can use them unqualified, and the compiler may inline their values into
 * the code that reads them. No methods are declared, so callers only read these fields.
 */
package candle.fw.resources;

/**
 * Holds only constant fields. Implementing it brings every name into the implementing class's
 * scope, while a qualified reference such as KibIds.KIB1000 works without implementing it.
 */
public interface KibIds
{
    /**
     * Multi-line legal notice kept as a single string whose lines are separated by newline
     * characters; nothing in this interface reads it.
     */
    public static final String IBMCopyright = "Licensed Materials-Property of Example Corp\n5724-C04\nCopyright Example Corp 1998,2011 All Rights Reserved\nUS Govt Users Restricted Rights-Use,duplication or\ndisclosure restricted by GSA ADP Schedule Contract w/Example Corp";

    /**
     * The revision level of this source/class/interface
     *
     */
    public static final String revisionNumber = "1.9";
    
    //-----------------------------------------------------------------
    //                           Message IDs
    //-----------------------------------------------------------------
	public static final String KIB1000="KIB1000";
    /**
     * Each message identifier's value repeats its field name exactly, e.g. KIB1001 holds
     * "KIB1001". The numbers are not consecutive (1005, 1007 and 1009 are absent before 1010), so
     * adding one means picking an unused number and writing the same text as both name and value.
     */
    public static final String KIB1001="KIB1001";
	public static final String KIB1002="KIB1002";
	public static final String KIB1003="KIB1003";
	public static final String KIB1004="KIB1004";
	public static final String KIB1006="KIB1006";
	public static final String KIB1008="KIB1008";
	public static final String KIB1010="KIB1010";
	public static final String KIB1012="KIB1012";
	public static final String KIB1014="KIB1014";
	public static final String KIB1016="KIB1016";
	public static final String KIB1050="KIB1050";
	public static final String KIB1052="KIB1052";
	public static final String KIB1054="KIB1054";
	public static final String KIB1056="KIB1056";
	public static final String KIB1058="KIB1058";
	public static final String KIB1060="KIB1060";
	public static final String KIB1061="KIB1061";
	public static final String KIB1062="KIB1062";
	public static final String KIB1064="KIB1064";
	public static final String KIB1080="KIB1080";
	/**
	 * Numbering jumps from 1080 to 1103 here, and the block stays in ascending order through
	 * KIB1232. A duplicated field name would fail to compile, but a mistyped value would not, so
	 * name and value should be checked together.
	 */
	public static final String KIB1103="KIB1103";
	public static final String KIB1104="KIB1104";
	public static final String KIB1110="KIB1110";
	public static final String KIB1111="KIB1111";
	public static final String KIB1112="KIB1112";
	public static final String KIB1113="KIB1113";
	public static final String KIB1118="KIB1118";
	public static final String KIB1122="KIB1122";
	public static final String KIB1123="KIB1123";
	public static final String KIB1141="KIB1141";
	public static final String KIB1146="KIB1146";
	public static final String KIB1147="KIB1147";
	public static final String KIB1160="KIB1160";
	public static final String KIB1165="KIB1165";
	public static final String KIB1166="KIB1166";
	public static final String KIB1170="KIB1170";
	public static final String KIB1179="KIB1179";
	public static final String KIB1184="KIB1184";
	public static final String KIB1189="KIB1189";
	public static final String KIB1190="KIB1190";
	public static final String KIB1203="KIB1203";
	public static final String KIB1208="KIB1208";
	public static final String KIB1213="KIB1213";
	public static final String KIB1214="KIB1214";
	public static final String KIB1218="KIB1218";
	public static final String KIB1221="KIB1221";
	public static final String KIB1222="KIB1222";
	public static final String KIB1223="KIB1223";
	public static final String KIB1224="KIB1224";
	public static final String KIB1225="KIB1225";
	public static final String KIB1226="KIB1226";
	public static final String KIB1227="KIB1227";
	public static final String KIB1228="KIB1228";
	public static final String KIB1229="KIB1229";
	public static final String KIB1230="KIB1230";
	public static final String KIB1231="KIB1231";
	public static final String KIB1232="KIB1232";
	/**
	 * Captions, not identifiers: unlike the KIB block, these values are human-readable text. Their
	 * numbers skip 1017, 1024, 1030, 1031 and 1036.
	 */
	public static final String KIBwfws1000 = "Send a Tivoli Application Dependency Discovery Manager Update";
    public static final String KIBwfws1001 = "Configure Tivoli Application Dependency Discovery Manager Integration";
    public static final String KIBwfws1002 = "On Demand Report";
    public static final String KIBwfws1003 = "Send an e-mail";
    public static final String KIBwfws1004 = "Tivoli Application Dependency Discovery Manager Alias";
    public static final String KIBwfws1005 = "Tivoli Application Dependency Discovery Manager Server Type";
    public static final String KIBwfws1006 = "Management Software System Hostname";
    public static final String KIBwfws1007 = "Tivoli Application Dependency Discovery Manager Server URL";
    public static final String KIBwfws1008 = "Protocol";
    public static final String KIBwfws1009 = "Host name";
    public static final String KIBwfws1010 = "Port";
    public static final String KIBwfws1011 = "Tivoli Application Dependency Discovery Manager User Credentials";
    public static final String KIBwfws1012 = "User Name";
    public static final String KIBwfws1013 = "Password";
    public static final String KIBwfws1014 = "Tivoli Enterprise Portal Server URL";
    public static final String KIBwfws1015 = "Enterprise";
    public static final String KIBwfws1016 = "Domain";
    public static final String KIBwfws1018 = "Request Parameters";
    public static final String KIBwfws1019 = "Key";
    public static final String KIBwfws1020 = "Value Type";
    public static final String KIBwfws1021 = "Value";
    public static final String KIBwfws1022 = "Operation Type";
    public static final String KIBwfws1023 = "ITM Web Server URL";
    /**
     * The caption itself contains a colon, matching the usual host:port form, e.g. server1:8080.
     */
    public static final String KIBwfws1025 = "Host:Port";
    public static final String KIBwfws1026 = "Application";
    public static final String KIBwfws1027 = "Attribute Group";
    public static final String KIBwfws1028 = "Data source";
    public static final String KIBwfws1029 = "ITM Web Server User Credentials";
    public static final String KIBwfws1032 = "Attributes";
    public static final String KIBwfws1033 = "Filter";
    public static final String KIBwfws1034 = "Attribute";
    public static final String KIBwfws1035 = "Operator";
    public static final String KIBwfws1037 = "SMTP Server";
    public static final String KIBwfws1038 = "Sender";
    public static final String KIBwfws1039 = "To";
    public static final String KIBwfws1040 = "Subject";
    public static final String KIBwfws1041 = "Text";
    /**
     * Panel captions are named by their role instead of by a number, and each value is the exact
     * text that is displayed.
     */
    public static final String PANEL_WF_WS_INSERT_VARIABLE_DATA = "Insert Variable Data";
    public static final String PANEL_WF_WS_EXECUTE_REQUEST_ONCE = "Execute request once";
    public static final String PANEL_WF_WS_EXECUTE_REQUEST_EACH = "Execute request for each row from activity:";
    public static final String PANEL_WF_WS_CONTINUE_ON_FAILURE = "Continue processing rows on failure";
    public static final String PANEL_WF_WS_MULTIPLE_DATA_ITEMS = "If multiple data items are returned";
    public static final String PANEL_WF_WS_REQUEST_TIMEOUT = "Request timeout";
    public static final String PANEL_WF_WS_SECONDS = "Seconds";
    /**
     * Lowercase http and https are protocol choices, written the way URL schemes are written,
     * unlike the capitalised captions around them.
     */
    public static final String PANEL_WF_WS_HTTP = "http";
    public static final String PANEL_WF_WS_HTTPS = "https";
    public static final String PANEL_WF_WS_LOCALHOST = "Localhost";
    public static final String PANEL_WF_WS_OTHER = "Other";
    public static final String PANEL_WF_WS_AUTOMATIC = "Automatic";
    /**
     * Seven comparison operators run equal, not equal, less, less-or-equal, greater-or-equal and
     * greater, and then Like.
     */
    public static final String PANEL_WF_WS_EQUALTO = "Equal to";
    public static final String PANEL_WF_WS_NOTEQUALTO = "Not equal to";
    public static final String PANEL_WF_WS_LESSTHAN = "Less than";
    public static final String PANEL_WF_WS_LESSTHANOREQUALTO = "Less than or equal to";
    public static final String PANEL_WF_WS_GREATERTHANOREQUALTO = "Greater than or equal to";
    public static final String PANEL_WF_WS_GREATERTHAN = "Greater than";
    public static final String PANEL_WF_WS_LIKE = "Like";
    /**
     * Four operation types are declared here (create, update, move and delete), so a fifth needs a
     * new constant.
     */
    public static final String PANEL_WF_WS_CREATE = "Create";
    public static final String PANEL_WF_WS_UPDATE = "Update";
    public static final String PANEL_WF_WS_MOVE = "Move";
    public static final String PANEL_WF_WS_DELETE = "Delete";
    /**
     * Six value-type names, the same six kinds as JSON values: string, array, object, boolean,
     * number and null.
     */
    public static final String PANEL_WF_WS_STRING = "String";
    public static final String PANEL_WF_WS_ARRAY = "Array";
    public static final String PANEL_WF_WS_OBJECT = "Object";
    public static final String PANEL_WF_WS_BOOLEAN = "Boolean";
    public static final String PANEL_WF_WS_NUMBER = "Number";
    public static final String PANEL_WF_WS_NULL = "Null";


}//end KibIds
