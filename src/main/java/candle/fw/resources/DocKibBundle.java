/*
 * Supplies display text for table titles, column labels and enumerated values through the standard
 * ResourceBundle lookup. Each public _oM method returns one table's rows as key/label pairs. On
 * the first getKeys or handleGetObject call, loadMap finds those methods by reflection, invokes
 * them and copies their rows into one static HashMap that every instance shares. Later lookups
 * read that map under its own lock. Separately, getBundle builds one Bundle object named after
 * this class and registers it, and the Versioned methods report the fixed version 100.
 */
package candle.fw.resources;

import candle.kjr.resource.Bundle;
import candle.kjr.resource.BundleManager;
import candle.kjr.util.IntegerVersion;
import candle.kjr.util.SingletonManager;
import candle.kjr.util.Versioned;

import java.lang.reflect.Method;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.ResourceBundle;

/**
 * ResourceBundle.getObject and getString call handleGetObject here. A null result lets
 * ResourceBundle fall back to a parent bundle, or throw MissingResourceException when there is
 * none.
 */
public class DocKibBundle extends ResourceBundle implements Versioned
{
    /**
     * Passed to the Bundle built in getBundle together with BUNDLE_NAME. BUNDLE_NAME spells this
     * class's own fully qualified name, so it must change with the class if the class is moved or
     * renamed.
     */
    static private final String BUNDLE_ID = "dockib";
    static private final String BUNDLE_NAME = "candle.fw.resources.DocKibBundle";
	/**
	 * Holds the value 100, which getVersion reports and compareVersion compares against.
	 */
	static private final IntegerVersion version = new IntegerVersion(100);
	/**
	 * Stays null until the first getBundle call, which sets it. Every later call reuses that
	 * object.
	 */
	static private Bundle bundle = null;

	/**
	 * Rows for the local time table. A key TABLE.<name>.OBJECT gives the table title,
	 * <name>.<column> gives a column label, and <name>.<column>.ENUM.<raw value> gives the text
	 * for one value. For example, a MONTHNUM of 03 looks up LOCALTIME.MONTHNUM.ENUM.03 and yields
	 * March, and a DAYOFWEEK of 01 yields Sunday. The method name must keep the _oM prefix, or
	 * loadMap skips it.
	 */
	public Object[][] _oM1()
	{
		return new Object[][]
		{
			{"TABLE.LOCALTIME.OBJECT","Local Time"},
			{"LOCALTIME.SECONDS","Seconds"},
			{"LOCALTIME.MINUTES","Minutes"},
			{"LOCALTIME.HOURS","Hours"},
			{"LOCALTIME.DAYOFMONTH","Day Of Month"},
			{"LOCALTIME.MONTHNUM","Month Of Year"},
			{"LOCALTIME.MONTHNUM.ENUM.01","January"},
			{"LOCALTIME.MONTHNUM.ENUM.02","February"},
			{"LOCALTIME.MONTHNUM.ENUM.03","March"},
			{"LOCALTIME.MONTHNUM.ENUM.04","April"},
			{"LOCALTIME.MONTHNUM.ENUM.05","May"},
			{"LOCALTIME.MONTHNUM.ENUM.06","June"},
			{"LOCALTIME.MONTHNUM.ENUM.07","July"},
			{"LOCALTIME.MONTHNUM.ENUM.08","August"},
			{"LOCALTIME.MONTHNUM.ENUM.09","September"},
			{"LOCALTIME.MONTHNUM.ENUM.10","October"},
			{"LOCALTIME.MONTHNUM.ENUM.11","November"},
			{"LOCALTIME.MONTHNUM.ENUM.12","December"},
			{"LOCALTIME.DAYOFWEEK","Day Of Week"},
			{"LOCALTIME.DAYOFWEEK.ENUM.01","Sunday"},
			{"LOCALTIME.DAYOFWEEK.ENUM.02","Monday"},
			{"LOCALTIME.DAYOFWEEK.ENUM.03","Tuesday"},
			{"LOCALTIME.DAYOFWEEK.ENUM.04","Wednesday"},
			{"LOCALTIME.DAYOFWEEK.ENUM.05","Thursday"},
			{"LOCALTIME.DAYOFWEEK.ENUM.06","Friday"},
			{"LOCALTIME.DAYOFWEEK.ENUM.07","Saturday"},
			{"LOCALTIME.SYSTIME","Timestamp"},
			{"LOCALTIME.SYSD","*"},
			{"LOCALTIME.SYST","Time"},
			{"LOCALTIME.ORIGINNODE","System Name"},
			{"LOCALTIME.SYSTIME2","*"},
			{"LOCALTIME.SYSD2","*"}
		};

	}

	/**
	 * Same columns and value texts as _oM1, but under the UTCTIME prefix. The map is keyed by full
	 * key text, so each prefix needs its own complete set of rows.
	 */
	public Object[][] _oM2()
	{
		return new Object[][]
		{
			{"TABLE.UTCTIME.OBJECT","Universal Time"},
			{"UTCTIME.SECONDS","Seconds"},
			{"UTCTIME.MINUTES","Minutes"},
			{"UTCTIME.HOURS","Hours"},
			{"UTCTIME.DAYOFMONTH","Day Of Month"},
			{"UTCTIME.MONTHNUM","Month Of Year"},
			{"UTCTIME.MONTHNUM.ENUM.01","January"},
			{"UTCTIME.MONTHNUM.ENUM.02","February"},
			{"UTCTIME.MONTHNUM.ENUM.03","March"},
			{"UTCTIME.MONTHNUM.ENUM.04","April"},
			{"UTCTIME.MONTHNUM.ENUM.05","May"},
			{"UTCTIME.MONTHNUM.ENUM.06","June"},
			{"UTCTIME.MONTHNUM.ENUM.07","July"},
			{"UTCTIME.MONTHNUM.ENUM.08","August"},
			{"UTCTIME.MONTHNUM.ENUM.09","September"},
			{"UTCTIME.MONTHNUM.ENUM.10","October"},
			{"UTCTIME.MONTHNUM.ENUM.11","November"},
			{"UTCTIME.MONTHNUM.ENUM.12","December"},
			{"UTCTIME.DAYOFWEEK","Day Of Week"},
			{"UTCTIME.DAYOFWEEK.ENUM.01","Sunday"},
			{"UTCTIME.DAYOFWEEK.ENUM.02","Monday"},
			{"UTCTIME.DAYOFWEEK.ENUM.03","Tuesday"},
			{"UTCTIME.DAYOFWEEK.ENUM.04","Wednesday"},
			{"UTCTIME.DAYOFWEEK.ENUM.05","Thursday"},
			{"UTCTIME.DAYOFWEEK.ENUM.06","Friday"},
			{"UTCTIME.DAYOFWEEK.ENUM.07","Saturday"},
			{"UTCTIME.SYSTIME","Timestamp"},
			{"UTCTIME.SYSD","*"},
			{"UTCTIME.SYST","Time"},
			{"UTCTIME.ORIGINNODE","System Name"},
			{"UTCTIME.SYSTIME2","*"},
			{"UTCTIME.SYSD2","*"}
		};

	}

	/**
	 * Current situation status rows. DELTASTAT values are single letters, so a status of Y
	 * resolves through ISITSTSH.DELTASTAT.ENUM.Y to Open. TYPE uses the digits 0 to 2.
	 */
	public Object[][] _oM3()
	{
		return new Object[][]
		{
			{"TABLE.ISITSTSH.OBJECT","Situation Status Current"},
			{"ISITSTSH.DELTASTAT","Status"},
			{"ISITSTSH.DELTASTAT.ENUM.A","Acknowledged"},
			{"ISITSTSH.DELTASTAT.ENUM.D","Deleted"},
			{"ISITSTSH.DELTASTAT.ENUM.E","Reopened"},
			{"ISITSTSH.DELTASTAT.ENUM.F","Expired"},
			{"ISITSTSH.DELTASTAT.ENUM.N","Closed"},
			{"ISITSTSH.DELTASTAT.ENUM.P","Stopped"},
			{"ISITSTSH.DELTASTAT.ENUM.S","Started"},
			{"ISITSTSH.DELTASTAT.ENUM.X","Problem"},
			{"ISITSTSH.DELTASTAT.ENUM.Y","Open"},
			{"ISITSTSH.FULLNAME","Name"},
			{"ISITSTSH.SITNAME","ID"},
			{"ISITSTSH.ATOMIZE","Display Item"},
			{"ISITSTSH.ORIGINNODE","Origin Node"},
			{"ISITSTSH.GBLTMSTMP","Global Timestamp"},
			{"ISITSTSH.LCLTMSTMP","Local Timestamp"},
			{"ISITSTSH.NODE","Node"},
			{"ISITSTSH.TYPE","Type"},
			{"ISITSTSH.TYPE.ENUM.0","Sampled"},
			{"ISITSTSH.TYPE.ENUM.1","Pure"},
			{"ISITSTSH.TYPE.ENUM.2","Hub"},
			{"ISITSTSH.AFFINITY","*"},
			{"ISITSTSH.SOUNDFILE","*"},
			{"ISITSTSH.OWNER","*"}
		};

	}

	/**
	 * Same status letters and type digits as _oM3, under the TSITSTSH prefix. It lacks the three
	 * trailing columns that _oM3 labels with "*".
	 */
	public Object[][] _oM4()
	{
		return new Object[][]
		{
			{"TABLE.TSITSTSH.OBJECT","Situation Status Log"},
			{"TSITSTSH.DELTASTAT","Status"},
			{"TSITSTSH.DELTASTAT.ENUM.A","Acknowledged"},
			{"TSITSTSH.DELTASTAT.ENUM.D","Deleted"},
			{"TSITSTSH.DELTASTAT.ENUM.E","Reopened"},
			{"TSITSTSH.DELTASTAT.ENUM.F","Expired"},
			{"TSITSTSH.DELTASTAT.ENUM.N","Closed"},
			{"TSITSTSH.DELTASTAT.ENUM.P","Stopped"},
			{"TSITSTSH.DELTASTAT.ENUM.S","Started"},
			{"TSITSTSH.DELTASTAT.ENUM.X","Problem"},
			{"TSITSTSH.DELTASTAT.ENUM.Y","Open"},
			{"TSITSTSH.FULLNAME","Name"},
			{"TSITSTSH.SITNAME","ID"},
			{"TSITSTSH.ATOMIZE","Display Item"},
			{"TSITSTSH.ORIGINNODE","Origin Node"},
			{"TSITSTSH.GBLTMSTMP","Global Timestamp"},
			{"TSITSTSH.LCLTMSTMP","Local Timestamp"},
			{"TSITSTSH.NODE","Node"},
			{"TSITSTSH.TYPE","Type"},
			{"TSITSTSH.TYPE.ENUM.0","Sampled"},
			{"TSITSTSH.TYPE.ENUM.1","Pure"},
			{"TSITSTSH.TYPE.ENUM.2","Hub"}
		};

	}

	/**
	 * Operations log labels. There are no enumerated values, so every row here is either the title
	 * or a column label.
	 */
	public Object[][] _oM5()
	{
		return new Object[][]
		{
			{"TABLE.OPLOG.OBJECT","Agent Operations Log"},
			{"OPLOG.TYPE","Timestamp"},
			{"OPLOG.DATETIME","Global Timestamp"},
			{"OPLOG.HELPTEXT","Help Text"},
			{"OPLOG.ID","Message Number"},
			{"OPLOG.MSGTEXT","Message Text"},
			{"OPLOG.NODETYPE","Managed Sys Type"},
			{"OPLOG.ORIGINNODE","Server Name"},
			{"OPLOG.SEVERITY","Message Severity"}
		};

	}

	/**
	 * Apart from the title, every label in this table is the literal string "*".
	 */
	public Object[][] _oM6()
	{
		return new Object[][]
		{
			{"TABLE.CCT.OBJECT","CCT"},
			{"CCT.KEY","*"},
			{"CCT.NAME","*"},
			{"CCT.AFFINITIES","*"},
			{"CCT.VERSION","*"},
			{"CCT.ICON","*"},
			{"CCT.TABLES","*"},
			{"CCT.SECURITY","*"},
			{"CCT.DESC","*"},
			{"CCT.CMD","*"},
			{"CCT.RESERVED","*"}
		};

	}

	/**
	 * Same pattern as _oM6: the title is the key name itself, and every column label is "*".
	 */
	public Object[][] _oM7()
	{
		return new Object[][]
		{
			{"TABLE.CCT2TABS.OBJECT","CCT2TABS"},
			{"CCT2TABS.NAME","*"},
			{"CCT2TABS.AFFINITIES","*"},
			{"CCT2TABS.CCTKEY","*"},
			{"CCT2TABS.VERSION","*"},
			{"CCT2TABS.OBJECT","*"},
			{"CCT2TABS.TYPE","*"},
			{"CCT2TABS.RESERVED","*"}
		};

	}

	/**
	 * Managed system rows. O4ONLINE holds Y or N, so a value of N resolves to *OFFLINE, with the
	 * leading asterisk part of the returned text.
	 */
	public Object[][] _oM8()
	{
		return new Object[][]
		{
			{"TABLE.INODESTS.OBJECT","Managed System"},
			{"INODESTS.GBLTMSTMP","Timestamp"},
			{"INODESTS.NODE","Name"},
			{"INODESTS.KEY","*"},
			{"INODESTS.ORIGINNODE","Origin Node"},
			{"INODESTS.NODETYPEX","*"},
			{"INODESTS.ONLINE","Reason"},
			{"INODESTS.O4ONLINE","Status"},
			{"INODESTS.O4ONLINE.ENUM.N","*OFFLINE"},
			{"INODESTS.O4ONLINE.ENUM.Y","*ONLINE"},
			{"INODESTS.PRODUCT","Product"},
			{"INODESTS.VERSION","Version"},
			{"INODESTS.NOCOL2","*"},
			{"INODESTS.EXPIRYTIME","Expiry Time"},
			{"INODESTS.NOCOL","*"},
			{"INODESTS.NODETYPE","Type"},
			{"INODESTS.AFFINITIES","Affinities"},
			{"INODESTS.THRUNODE","Managing System"},
			{"INODESTS.LOCFLAG","*"},
			{"INODESTS.HOSTINFO","Host Info"},
			{"INODESTS.HOSTLOC","*"},
			{"INODESTS.HOSTADDR","Host Address"},
			{"INODESTS.RESERVED","*"}
		};

	}

	/**
	 * Message table labels. There are no enumerated values.
	 */
	public Object[][] _oM9()
	{
		return new Object[][]
		{
			{"TABLE.KRAMESG.OBJECT","Universal Messages"},
			{"KRAMESG.CATEGORY","Category"},
			{"KRAMESG.MESSAGE","Message Text"},
			{"KRAMESG.ORIGINNODE","Originnode"},
			{"KRAMESG.SEVERITY","Message Severity"},
			{"KRAMESG.SITNAME","Situation Name"},
			{"KRAMESG.TABLE","*"},
			{"KRAMESG.TIMESTAMP","Timestamp"}
		};

	}

	public Object[][] _oM10()
	{
		return new Object[][]
		{
			{"TABLE.TEIBLOGT.OBJECT","EIB Change Log"},
			{"TEIBLOGT.TIMESTAMP","Timestamp"},
			{"TEIBLOGT.GBLTMSTMP","Global Timestamp"},
			{"TEIBLOGT.LSTUSRPRF","Last User"},
			{"TEIBLOGT.OBJNAME","Object Name"},
			{"TEIBLOGT.OPERATION","Operation"},
			{"TEIBLOGT.OPERATION.ENUM.A","Add"},
			{"TEIBLOGT.OPERATION.ENUM.C","Change"},
			{"TEIBLOGT.OPERATION.ENUM.D","Delete"},
			{"TEIBLOGT.OPERATION.ENUM.E","Erase"},
			{"TEIBLOGT.OPERATION.ENUM.I","Insert"},
			{"TEIBLOGT.OPERATION.ENUM.U","Update"},
			{"TEIBLOGT.ORIGINNODE","Server Name"},
			{"TEIBLOGT.PATHNAME","Path Name"},
			{"TEIBLOGT.TABLENAME","Table Name"},
			{"TEIBLOGT.TABLENAME.ENUM.5130","IDDefPolicy"},
			{"TEIBLOGT.TABLENAME.ENUM.5140","IDDefSituation"},
			{"TEIBLOGT.TABLENAME.ENUM.5513","IDDefUser"},
			{"TEIBLOGT.TABLENAME.ENUM.5519","IDMObjTbl"},
			{"TEIBLOGT.TABLENAME.ENUM.5521","IDMObjTemplateTbl"},
			{"TEIBLOGT.TABLENAME.ENUM.5529","IDDefNodeList"},
			{"TEIBLOGT.TABLENAME.ENUM.5535","IDDefAccessList"},
			{"TEIBLOGT.TABLENAME.ENUM.5543","IDMObjAggregateTbl"},
			{"TEIBLOGT.TABLENAME.ENUM.5572","IDDefPersist"},
			{"TEIBLOGT.TABLENAME.ENUM.5625","IDRestartCommand"}
		};

	}

	/**
	 * Situation definition labels. This table also holds ACTIVITY keys that do not start with
	 * TSITDESC. Because loadMap puts every row into one flat map, which method a row sits in does
	 * not affect how it is found.
	 */
	public Object[][] _oM11()
	{
		return new Object[][]
		{
			{"TABLE.TSITDESC.OBJECT","Situation Definition"},
			{"TSITDESC.ADVISE","Advice"},
			{"TSITDESC.AFFINITIES","Affinities"},
			{"TSITDESC.ALERTLIST","Alert List"},
			{"TSITDESC.AUTOSOPT","Auto SOPT"},
			{"TSITDESC.AUTOSTART","Auto Start"},
			{"TSITDESC.CMD","Command"},
			{"TSITDESC.DESTNODE","Destination Node"},
			{"TSITDESC.EVENTATTR","Event Attribute"},
			{"TSITDESC.HUB","HUB"},
			{"TSITDESC.LOCFLAG","Location Flag"},
			{"TSITDESC.LSTCCSID","Last CCSID"},
			{"TSITDESC.LSTDATE","Last Date"},
			{"TSITDESC.LSTRELEASE","Last Release"},
			{"TSITDESC.LSTUSRPRF","Last User"},
			{"TSITDESC.NOCOL","NOCOL"},
			{"TSITDESC.NOTIFYARGS","Notify Arguments"},
			{"TSITDESC.NOTIFYOPTS","Notify Options"},
			{"TSITDESC.OBJECTLOCK","Object Lock"},
			{"TSITDESC.PDT","Predicate"},
			{"TSITDESC.PRNAMES","Pr Names"},
			{"TSITDESC.QIBCLASSID","QIBCLASSID"},
			{"TSITDESC.QIBSCOPE","QIBSCOPE"},
			{"TSITDESC.REEV_DAYS","Interval Days"},
			{"TSITDESC.REEV_TIME","Interval Seconds"},
			{"TSITDESC.REFLEXOK","Reflex OK"},
			{"TSITDESC.SENDMSGQ","Send Message Q"},
			{"TSITDESC.SITINFO","Sit Info"},
			{"TSITDESC.SITNAME","Situation Name"},
			{"TSITDESC.SOURCE","Source"},
			{"ACTIVITY.*WAIT_ON_SITUATION","*WAIT ON SITUATION"},
			{"TSITDESC.TEXT","Description"},
			{"ACTIVITY.CNP_CLIENT_PALETTE_TAB.General activities","General activities"},
			{"ACTIVITY.Evaluate_Situation","Evaluate Situation"},
			{"ACTIVITY.System_Command","System Command"},
			{"ACTIVITY.User_Choice","User Choice"},
			{"ACTIVITY.Wait","Wait"},
			{"ACTIVITY.Change_Policy","Change Policy"},
			{"ACTIVITY.Change_Situation","Change Situation"},
			{"ACTIVITY.Wait_For_Sit_Reset","Wait For Sit Reset"},
			{"ACTIVITY.CNP_CLIENT_PALETTE_TAB.Extensions","Extensions"}
		};

	}

	/**
	 * Situation event rows. Severity values are numeric, so an EA_SEVERITY_TEP of 90 resolves to
	 * Critical and 100 resolves to Fatal. The suffix is matched as text, so a value written as 090
	 * finds no entry.
	 */
	public Object[][] _oM12()
	{
		return new Object[][]
		{
			{"TABLE.KFWTSIT.OBJECT","Situation State Events"},
			{"KFWTSIT.EA_UID","UID"},
			{"KFWTSIT.EA_UUID","UUID"},
			{"KFWTSIT.EA_DELTASTAT","Status"},
			{"KFWTSIT.EA_DELTASTAT.ENUM.A","Acknowledged"},
			{"KFWTSIT.EA_DELTASTAT.ENUM.D","Deleted"},
			{"KFWTSIT.EA_DELTASTAT.ENUM.E","Reopened"},
			{"KFWTSIT.EA_DELTASTAT.ENUM.F","Expired"},
			{"KFWTSIT.EA_DELTASTAT.ENUM.N","Closed"},
			{"KFWTSIT.EA_DELTASTAT.ENUM.P","Stopped"},
			{"KFWTSIT.EA_DELTASTAT.ENUM.S","Started"},
			{"KFWTSIT.EA_DELTASTAT.ENUM.X","Problem"},
			{"KFWTSIT.EA_DELTASTAT.ENUM.Y","Open"},
			{"KFWTSIT.EA_NODE","Node"},
			{"KFWTSIT.EA_ATOMIZE","Display Item"},
			{"KFWTSIT.EA_ORIGINNODE","Source"},
			{"KFWTSIT.EA_GBLTMSTMP","Opened"},
			{"KFWTSIT.EA_LCLTMSTMP","Local Timestamp"},
			{"KFWTSIT.EA_LOCFLAG","LocFlag"},
			{"KFWTSIT.EA_SITNAME","Situation Name"},
			{"KFWTSIT.EA_TYPE","Type"},
			{"KFWTSIT.EA_TYPE.ENUM.0","Sampled"},
			{"KFWTSIT.EA_TYPE.ENUM.1","Pure"},
			{"KFWTSIT.EA_TYPE.ENUM.2","Hub"},
			{"KFWTSIT.EA_AFFINITIES","Affinities"},
			{"KFWTSIT.EA_OWNER","Owner"},
			{"KFWTSIT.EA_SEVERITY_TEP","Severity"},
			{"KFWTSIT.EA_SEVERITY_TEP.ENUM.100","Fatal"},
			{"KFWTSIT.EA_SEVERITY_TEP.ENUM.15","Unknown"},
			{"KFWTSIT.EA_SEVERITY_TEP.ENUM.25","Informational"},
			{"KFWTSIT.EA_SEVERITY_TEP.ENUM.27","Harmless"},
			{"KFWTSIT.EA_SEVERITY_TEP.ENUM.30","Warning"},
			{"KFWTSIT.EA_SEVERITY_TEP.ENUM.40","Minor"},
			{"KFWTSIT.EA_SEVERITY_TEP.ENUM.90","Critical"},
			{"KFWTSIT.EA_SEVERITY_TEC","TEC Severity"},
			{"KFWTSIT.EA_MOBJ","MOBJ"},
			{"KFWTSIT.EA_HUBCMS","HUBCMS"},
			{"KFWTSIT.EA_PATHNAME","Pathname"},
			{"KFWTSIT.EA_CLSTMSTMP","Close Time"},
			{"KFWTSIT.EA_TRANSOWNER","Transfer Owner"},
			{"KFWTSIT.EA_LUTMSTMP","Last Update Time"},
			{"KFWTSIT.EA_EXPINT","Expiration Interval"},
			{"KFWTSIT.EA_EXPTMSTMP","Expiration Time"},
			{"KFWTSIT.EA_CLSIND","Close Indicator"},
			{"KFWTSIT.EA_MISC","Misc"},
			{"KFWTSIT.EA_GROUPID","Group ID"},
			{"KFWTSIT.EA_REFID","Reference ID"},
			{"KFWTSIT.EA_IMPACT","Impact"},
			{"KFWTSIT.EA_FULLNAME","Name"}
		};

	}

	/**
	 * Status summary rows. Its DELTASTAT letters read differently from _oM3: L is Started and X is
	 * Error. The same letter can therefore show different text depending on the prefix used.
	 */
	public Object[][] _oM13()
	{
		return new Object[][]
		{
			{"TABLE.TSITSTSC.OBJECT","Situation Status"},
			{"TSITSTSC.TEXT","Situation Status"},
			{"TSITSTSC.DELTASTAT","Status"},
			{"TSITSTSC.DELTASTAT.ENUM.L","Started"},
			{"TSITSTSC.DELTASTAT.ENUM.N","Closed"},
			{"TSITSTSC.DELTASTAT.ENUM.X","Error"},
			{"TSITSTSC.DELTASTAT.ENUM.Y","Open"},
			{"TSITSTSC.SITNAME","Name"},
			{"TSITSTSC.ATOMIZE","Display Item"},
			{"TSITSTSC.ORIGINNODE","Origin Node"},
			{"TSITSTSC.LCLTMSTMP","Local Timestamp"},
			{"TSITSTSC.NODE","Node"},
			{"TSITSTSC.TYPE","Type"},
			{"TSITSTSC.TYPE.ENUM.0","Sampled"},
			{"TSITSTSC.TYPE.ENUM.1","Pure"},
			{"TSITSTSC.TYPE.ENUM.2","Hub"},
			{"TSITSTSC.TOTNUMBR","Total Number"}
		};

	}

	/**
	 * Catalog check rows. Some labels contain \n line breaks, which are returned as they are.
	 * STATUS uses 0 for OK and -1 to -6 for each kind of mismatch. In the two column counts, -1
	 * means Not Available and -2 means Not Collected.
	 */
	public Object[][] _oM14()
	{
		return new Object[][]
		{
			{"TABLE.TCATCHK.OBJECT","Catalog Check"},
			{"TCATCHK.TYPE","Catalog Check"},
			{"TCATCHK.ORIGINNODE","Server Name"},
			{"TCATCHK.APPL_NAME","Catalog"},
			{"TCATCHK.HUBSTAMP","HUB\nTimestamp"},
			{"TCATCHK.SRVSTAMP","Server\nTimestamp"},
			{"TCATCHK.HUBCLCNT","HUB\nColumn\nCount"},
			{"TCATCHK.HUBCLCNT.ENUM.-1","Not Available"},
			{"TCATCHK.HUBCLCNT.ENUM.-2","Not Collected"},
			{"TCATCHK.SRVCLCNT","Server\nColumn\nCount"},
			{"TCATCHK.SRVCLCNT.ENUM.-1","Not Available"},
			{"TCATCHK.SRVCLCNT.ENUM.-2","Not Collected"},
			{"TCATCHK.TIMESTAMP","Timestamp"},
			{"TCATCHK.STATUS","Status"},
			{"TCATCHK.STATUS.ENUM.-1","Hub Newer"},
			{"TCATCHK.STATUS.ENUM.-2","RTEMS Newer"},
			{"TCATCHK.STATUS.ENUM.-3","Missing At Hub"},
			{"TCATCHK.STATUS.ENUM.-4","Missing At RTEMS"},
			{"TCATCHK.STATUS.ENUM.-5","Count Mismatch"},
			{"TCATCHK.STATUS.ENUM.-6","Timestamp Mismatch"},
			{"TCATCHK.STATUS.ENUM.0","OK"}
		};

	}

	/**
	 * TEMS system variable labels. NAME is a three-line label.
	 */
	public Object[][] _oM15()
	{
		return new Object[][]
		{
			{"TABLE.TSYSVAR.OBJECT","TEMS System Variable"},
			{"TSYSVAR.STATUS","TEMS System Variables"},
			{"TSYSVAR.NAME","System\nVariable\nName"},
			{"TSYSVAR.ORIGINNODE","Server Name"},
			{"TSYSVAR.TIMESTAMP","Timestamp"},
			{"TSYSVAR.VALUE","Value"}
		};

	}

	/**
	 * TSYSINFO.VALUE appears twice in this table. HashMap.put replaces the first value with the
	 * second, so after loading the key yields Value, not TEMS System Information.
	 */
	public Object[][] _oM16()
	{
		return new Object[][]
		{
			{"TABLE.TSYSINFO.OBJECT","TEMS System Info"},
			{"TSYSINFO.VALUE","TEMS System Information"},
			{"TSYSINFO.NAME","System\nAttribute"},
			{"TSYSINFO.ORIGINNODE","Server Name"},
			{"TSYSINFO.TIMESTAMP","Timestamp"},
			{"TSYSINFO.VALUE","Value"}
		};

	}

	/**
	 * Local broker rows. ENTRTYPE runs from -1 (UNKNOWN) through 4 (GLB).
	 */
	public Object[][] _oM17()
	{
		return new Object[][]
		{
			{"TABLE.TLCLBRKR.OBJECT","Local Location Broker"},
			{"TLCLBRKR.VALUE","Local Location Broker"},
			{"TLCLBRKR.ENTRTYPE","Entry\nType"},
			{"TLCLBRKR.ENTRTYPE.ENUM.-1","UNKNOWN"},
			{"TLCLBRKR.ENTRTYPE.ENUM.0","TEMS"},
			{"TLCLBRKR.ENTRTYPE.ENUM.1","HUB"},
			{"TLCLBRKR.ENTRTYPE.ENUM.2","EIB"},
			{"TLCLBRKR.ENTRTYPE.ENUM.3","WAREHOUSE"},
			{"TLCLBRKR.ENTRTYPE.ENUM.4","GLB"},
			{"TLCLBRKR.PROTOCOL","Protocol"},
			{"TLCLBRKR.ADDRESS","IP Address"},
			{"TLCLBRKR.PORT","Port\nNumber"},
			{"TLCLBRKR.ORIGINNODE","Server Name"},
			{"TLCLBRKR.TIMESTAMP","Timestamp"},
			{"TLCLBRKR.ANNOT","Annotation"}
		};

	}

	/**
	 * TGBLBRKR.ANNOT appears twice, and the later row replaces the earlier one in the map, so the
	 * key resolves to Annotation.
	 */
	public Object[][] _oM18()
	{
		return new Object[][]
		{
			{"TABLE.TGBLBRKR.OBJECT","Global Location Broker"},
			{"TGBLBRKR.ANNOT","Global Location Broker"},
			{"TGBLBRKR.ENTRTYPE","Entry\nType"},
			{"TGBLBRKR.ENTRTYPE.ENUM.-1","UNKNOWN"},
			{"TGBLBRKR.ENTRTYPE.ENUM.0","TEMS"},
			{"TGBLBRKR.ENTRTYPE.ENUM.1","HUB"},
			{"TGBLBRKR.ENTRTYPE.ENUM.2","EIB"},
			{"TGBLBRKR.ENTRTYPE.ENUM.3","WAREHOUSE"},
			{"TGBLBRKR.ENTRTYPE.ENUM.4","GLB"},
			{"TGBLBRKR.PROTOCOL","Protocol"},
			{"TGBLBRKR.ADDRESS","IP Address"},
			{"TGBLBRKR.PORT","Port\nNumber"},
			{"TGBLBRKR.ORIGINNODE","Server Name"},
			{"TGBLBRKR.TIMESTAMP","Timestamp"},
			{"TGBLBRKR.ANNOT","Annotation"}
		};

	}

	/**
	 * Audit record rows. Several numeric columns have entries keyed by the Java int limits
	 * -2147483648 and 2147483647, or the long limits -9223372036854775808 and 9223372036854775807.
	 * These are labelled Value Exceeds Minimum or Value Exceeds Maximum. Apart from -1 and 0, the
	 * AUTHPLUG keys are powers of two from 1 to 1024. Each has its own label, so a value such as 3
	 * finds no entry and the lookup returns null.
	 */
	public Object[][] _oM19()
	{
		return new Object[][]
		{
			{"TABLE.KRAAUDIT.OBJECT","ITM Audit"},
			{"KRAAUDIT.ORIGINNODE","System Name"},
			{"KRAAUDIT.ARVERSION","Audit Record\nVersion"},
			{"KRAAUDIT.ARVERSION.ENUM.-2147483648","Value Exceeds Minimum"},
			{"KRAAUDIT.ARVERSION.ENUM.2147483647","Value Exceeds Maximum"},
			{"KRAAUDIT.TRCLEVEL","Trace\nLevel"},
			{"KRAAUDIT.TRCLEVEL.ENUM.4000","Detail"},
			{"KRAAUDIT.TRCLEVEL.ENUM.5000","Basic"},
			{"KRAAUDIT.TRCLEVEL.ENUM.6000","Minimum"},
			{"KRAAUDIT.TIMESTAMP","Timestamp"},
			{"KRAAUDIT.TIMEMS","Timestamp\n(MS)"},
			{"KRAAUDIT.TIMEMS.ENUM.-1","Not Available"},
			{"KRAAUDIT.TIMEMS.ENUM.-9223372036854775808","Value Exceeds Minimum"},
			{"KRAAUDIT.TIMEMS.ENUM.9223372036854775807","Value Exceeds Maximum"},
			{"KRAAUDIT.EVTCORR","Correlator"},
			{"KRAAUDIT.EVTCORR.ENUM.-1","Not Available"},
			{"KRAAUDIT.EVTCORR.ENUM.-9223372036854775808","Value Exceeds Minimum"},
			{"KRAAUDIT.EVTCORR.ENUM.9223372036854775807","Value Exceeds Maximum"},
			{"KRAAUDIT.RSEQNO","Sequence"},
			{"KRAAUDIT.RSEQNO.ENUM.-1","Not Available"},
			{"KRAAUDIT.RSEQNO.ENUM.-9223372036854775808","Value Exceeds Minimum"},
			{"KRAAUDIT.RSEQNO.ENUM.9223372036854775807","Value Exceeds Maximum"},
			{"KRAAUDIT.APPCODE","Application\nCode"},
			{"KRAAUDIT.APPVER","Application\nVersion"},
			{"KRAAUDIT.APPCOMP","Application\nComponent"},
			{"KRAAUDIT.DOMAIN","Domain"},
			{"KRAAUDIT.EVTRCDTYPE","Record\nType"},
			{"KRAAUDIT.EVTRCDTYPE.ENUM.32","Permission Checking"},
			{"KRAAUDIT.EVTRCDTYPE.ENUM.33","Object Maintenance"},
			{"KRAAUDIT.EVTRCDTYPE.ENUM.34","Security Maintenance"},
			{"KRAAUDIT.EVTRCDTYPE.ENUM.35","System Administration"},
			{"KRAAUDIT.EVTRCDTYPE.ENUM.36","Contextual Event"},
			{"KRAAUDIT.EVTRCDTYPE.ENUM.37","Authentication Validation"},
			{"KRAAUDIT.OPTYPE","Operation\nType"},
			{"KRAAUDIT.OPOBJTYP","Operation\nObject Type"},
			{"KRAAUDIT.OPNAME","Operation\nName"},
			{"KRAAUDIT.EVTSTAT","Result"},
			{"KRAAUDIT.EVTSTAT.ENUM.-2147483648","Value Exceeds Minimum"},
			{"KRAAUDIT.EVTSTAT.ENUM.2147483647","Value Exceeds Maximum"},
			{"KRAAUDIT.EVTRBKEY","Resource\nBundle Key"},
			{"KRAAUDIT.EVTMSG","Message"},
			{"KRAAUDIT.USERID","User ID"},
			{"KRAAUDIT.ENTITY","Entity"},
			{"KRAAUDIT.ENTYTYPE","Entity\nType"},
			{"KRAAUDIT.AUTHID","Authorization\nID"},
			{"KRAAUDIT.RUNASID","RunAs"},
			{"KRAAUDIT.SRCNAME","Source\nName"},
			{"KRAAUDIT.SRCMSNNODE","Source"},
			{"KRAAUDIT.SRCHOST","Source\nHostname"},
			{"KRAAUDIT.SRCTYPE","Source\nType"},
			{"KRAAUDIT.SRCTYPE.ENUM.-1","Not Available"},
			{"KRAAUDIT.SRCTYPE.ENUM.-2147483648","Value Exceeds Minimum"},
			{"KRAAUDIT.SRCTYPE.ENUM.1","GUI"},
			{"KRAAUDIT.SRCTYPE.ENUM.2","CLIENT"},
			{"KRAAUDIT.SRCTYPE.ENUM.2147483647","Value Exceeds Maximum"},
			{"KRAAUDIT.SRCTYPE.ENUM.3","SERVER"},
			{"KRAAUDIT.SRCTYPE.ENUM.4","ENDPOINT"},
			{"KRAAUDIT.SRCTYPE.ENUM.5","AGENT"},
			{"KRAAUDIT.SRCTYPE.ENUM.6","CLI"},
			{"KRAAUDIT.SRCTYPE.ENUM.7","OTHER"},
			{"KRAAUDIT.SRCADDR","Source\nAddress"},
			{"KRAAUDIT.SRCPROTO","Source\nProtocol"},
			{"KRAAUDIT.SRCPORT","Source\nPort"},
			{"KRAAUDIT.SRCPORT.ENUM.-1","Not Available"},
			{"KRAAUDIT.SRCPORT.ENUM.-2147483648","Value Exceeds Minimum"},
			{"KRAAUDIT.SRCPORT.ENUM.2147483647","Value Exceeds Maximum"},
			{"KRAAUDIT.ORNAME","Origin\nName"},
			{"KRAAUDIT.ORMSNNODE","Origin"},
			{"KRAAUDIT.ORHOST","Origin\nHostname"},
			{"KRAAUDIT.ORTYPE","Origin\nType"},
			{"KRAAUDIT.ORTYPE.ENUM.-1","Not Available"},
			{"KRAAUDIT.ORTYPE.ENUM.1","GUI"},
			{"KRAAUDIT.ORTYPE.ENUM.2","CLIENT"},
			{"KRAAUDIT.ORTYPE.ENUM.3","SERVER"},
			{"KRAAUDIT.ORTYPE.ENUM.4","ENDPOINT"},
			{"KRAAUDIT.ORTYPE.ENUM.5","AGENT"},
			{"KRAAUDIT.ORTYPE.ENUM.6","CLI"},
			{"KRAAUDIT.ORTYPE.ENUM.7","OTHER"},
			{"KRAAUDIT.ORADDR","Origin\nAddress"},
			{"KRAAUDIT.ORPROTO","Origin\nProtocol"},
			{"KRAAUDIT.ORPORT","Origin Port"},
			{"KRAAUDIT.ORPORT.ENUM.-1","Not Available"},
			{"KRAAUDIT.ORPORT.ENUM.-2147483648","Value Exceeds Minimum"},
			{"KRAAUDIT.ORPORT.ENUM.2147483647","Value Exceeds Maximum"},
			{"KRAAUDIT.TGTNAME","Target\nName"},
			{"KRAAUDIT.TGTMSNNODE","Target"},
			{"KRAAUDIT.TGTHOST","Target\nHostname"},
			{"KRAAUDIT.TGTTYPE","Target\nType"},
			{"KRAAUDIT.TGTTYPE.ENUM.-1","Not Available"},
			{"KRAAUDIT.TGTTYPE.ENUM.1","GUI"},
			{"KRAAUDIT.TGTTYPE.ENUM.2","CLIENT"},
			{"KRAAUDIT.TGTTYPE.ENUM.3","SERVER"},
			{"KRAAUDIT.TGTTYPE.ENUM.4","ENDPOINT"},
			{"KRAAUDIT.TGTTYPE.ENUM.5","AGENT"},
			{"KRAAUDIT.TGTTYPE.ENUM.6","CLI"},
			{"KRAAUDIT.TGTTYPE.ENUM.7","OTHER"},
			{"KRAAUDIT.TGTADDR","Target\nAddress"},
			{"KRAAUDIT.TGTPROTO","Target\nProtocol"},
			{"KRAAUDIT.TGTPORT","Target\nPort"},
			{"KRAAUDIT.TGTPORT.ENUM.-1","Not Available"},
			{"KRAAUDIT.TGTPORT.ENUM.-2147483648","Value Exceeds Minimum"},
			{"KRAAUDIT.TGTPORT.ENUM.2147483647","Value Exceeds Maximum"},
			{"KRAAUDIT.SVCPOINT","Service\nPoint"},
			{"KRAAUDIT.OBJNAME","Object\nName"},
			{"KRAAUDIT.OBJPATH","Object\nPath"},
			{"KRAAUDIT.OBJVER","Object\nVersion"},
			{"KRAAUDIT.OBJTYPE","Object\nType"},
			{"KRAAUDIT.GRANTEE","Grantee"},
			{"KRAAUDIT.GRANTTYPE","Grantee\nType"},
			{"KRAAUDIT.PRIVORAUTH","Privilege\nType"},
			{"KRAAUDIT.PRIVORAEVT","Privilege"},
			{"KRAAUDIT.ASSAUTHID","Assumable\nAuthorization ID"},
			{"KRAAUDIT.SECPOLNAME","Security Policy\nName"},
			{"KRAAUDIT.AUTHPLUG","Authorization\nPlugin Type"},
			{"KRAAUDIT.AUTHPLUG.ENUM.-1","Not Applicable"},
			{"KRAAUDIT.AUTHPLUG.ENUM.0","LOCAL"},
			{"KRAAUDIT.AUTHPLUG.ENUM.1","SSO"},
			{"KRAAUDIT.AUTHPLUG.ENUM.1024","TAM"},
			{"KRAAUDIT.AUTHPLUG.ENUM.128","TIM"},
			{"KRAAUDIT.AUTHPLUG.ENUM.16","RBAC"},
			{"KRAAUDIT.AUTHPLUG.ENUM.2","LDAP"},
			{"KRAAUDIT.AUTHPLUG.ENUM.256","WAS"},
			{"KRAAUDIT.AUTHPLUG.ENUM.32","DIS"},
			{"KRAAUDIT.AUTHPLUG.ENUM.4","TSPM"},
			{"KRAAUDIT.AUTHPLUG.ENUM.512","OTHER"},
			{"KRAAUDIT.EXTRAATTR","Extra\nAttributes"}
		};

	}

	/**
	 * Table titles only, with no column rows. The number in the method name plays no part in
	 * ordering, since loadMap checks only the _oM prefix.
	 */
	public Object[][] _oM99()
	{
		return new Object[][]
		{
			{"TABLE.KDYDPLY.OBJECT","Agent Deploy Package"},
			{"TABLE.KDYDEPT.OBJECT","Depot Inventory"},
			{"TABLE.KAGREQT.OBJECT","KDY Request"},
			{"TABLE.KINAGT.OBJECT","KDY Inventory Table"},
			{"TABLE.KAGDYST.OBJECT","KDY Status Table"},
			{"TABLE.KDYDYST.OBJECT","Deploy Status"},
			{"TABLE.KDYEPRM.OBJECT","KDY Execution parms"},
			{"TABLE.KDYCPRM.OBJECT","KDY Configuration parms"},
			{"TABLE.KDYNOX.OBJECT","No Execute"},
			{"TABLE.TGROUP.OBJECT","Group"},
			{"TABLE.TGROUPI.OBJECT","Group individual"},
			{"TABLE.TDPLYMEMBR.OBJECT","Deploy member"},
			{"TABLE.TDPLYBUNDL.OBJECT","Bundle member"},
			{"TABLE.KDYDYSTSUM.OBJECT","Deploy Summary"}
		};

	}

	/**
	 * On the first call, builds the Bundle with the locale BundleManager reports at that moment,
	 * then passes it to BundleManager.addBundle and SingletonManager.add. Both registrations sit
	 * inside the null check, so they run once. Every later call returns the same object, so a
	 * later locale change does not rebuild it here.
	 */
	static public final Bundle getBundle()
	{
		if (DocKibBundle.bundle == null)
		{
			DocKibBundle.bundle = new Bundle(BUNDLE_ID, BUNDLE_NAME, BundleManager.getCurrentLocale());
			BundleManager.addBundle(DocKibBundle.bundle);
			SingletonManager.add(DocKibBundle.bundle);
		}
		return DocKibBundle.bundle;
	}

	/**
	 * Returns whatever the shared IntegerVersion, built with 100, reports.
	 */
	public Object getVersion()
	{
		return version.getVersion();
	}

	/**
	 * The result comes straight from IntegerVersion.compareVersion for the given value.
	 */
	public int compareVersion(Object bundleVersion)
	{
		return version.compareVersion(bundleVersion);
	}

	/**
	 * Lists only the keys held in the static map, loading it first if it is still empty.
	 */
	public Enumeration getKeys()
	{
		// Locking on map stops two first callers from both running loadMap into the same HashMap.
		synchronized (map)
		{
			if (map.isEmpty())
			{
				loadMap();
			}
		}

		// The returned Enumeration walks the map's live key set, not a copy. Once the keys run
		// out, nextElement throws NoSuchElementException, as Iterator.next does.
		return new Enumeration()
		{
			private Iterator keyIterator = map.keySet().iterator();

			public boolean hasMoreElements()
			{
				return keyIterator.hasNext();
			}

			public Object nextElement()
			{
				return keyIterator.next();
			}
		};
	}

	/**
	 * Returns the label stored for key, or null when no row has that key.
	 */
	public Object handleGetObject(String key)
	{
		Object value;

		// A null key is rejected with NullPointerException, as the ResourceBundle contract
		// requires.
		if (key == null)
		{
			throw new NullPointerException();
		}

		synchronized (map)
		{
			// An empty map means either no table has loaded yet or an earlier load failed before
			// storing any row. In both cases loading is tried again here.
			if (map.isEmpty())
			{
				loadMap();
			}

			// The read stays inside the lock, so it cannot overlap a load started by another
			// thread.
			value = map.get(key);
		}
		return (value);
	}

	// Collects the key/value rows of every _oM* table method by reflection.
	private void loadMap()
	{
		// getDeclaredMethods returns methods in no particular order. If two tables hold the same
		// key, which value survives is therefore not fixed. The list includes private and static
		// methods but not inherited ones.
		Method[] methods = this.getClass().getDeclaredMethods();
		Object[][] set;
		// The argument array is empty because every _oM method takes no parameters. A prefixed
		// method with parameters would make invoke throw.
		Object[] methodArgs = {  };
		Method curMethod;
		try
		{
			for (int i = 0; i < methods.length; i++)
			{
				curMethod = methods[i];
				// Only the name prefix selects a method. A prefixed method that returns anything
				// other than Object[][] fails the cast below.
				if ((curMethod.getName().startsWith("_oM")))
				{
					set = (Object[][])curMethod.invoke(this, methodArgs);
					for (int rowcnt = 0; rowcnt < set.length; rowcnt++)
					{
						// Cell 0 must be a String key, and cell 1 is stored unchanged as the
						// value. A row with fewer than two cells throws
						// ArrayIndexOutOfBoundsException, which ends the whole load.
						map.put((String)set[rowcnt][0], set[rowcnt][1]);
					}
				}
			}
		}
		catch (Exception ex)
		{
			// Any failure is printed and swallowed. Rows stored before it stay in the map, so
			// later calls see a non-empty map and do not retry. Lookups of the keys that never
			// loaded return null.
			ex.printStackTrace();
		}
		return;
	}
	/**
	 * Shared by all instances and filled on first use. The initial capacity of 43 is far below the
	 * number of rows, so the HashMap resizes while loading.
	 */
	static private HashMap map = new HashMap(43);

}
