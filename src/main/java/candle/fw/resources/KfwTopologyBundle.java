/*
 * Supplies English display names for topology graphic layouts and layers, plus a few resource
 * column labels, as a ListResourceBundle. The keys come from getNlsKeyForName on each
 * TvGraphicLayout and TvGraphicLayer constant and are computed once when the class initializes.
 * getBundle caches one Bundle for the locale of its first call and registers it with BundleManager
 * and SingletonManager. Later calls return that same object.
 */
package candle.fw.resources;

import candle.kjr.resource.Bundle;
import candle.kjr.resource.BundleManager;
import candle.kjr.util.IntegerVersion;
import candle.kjr.util.SingletonManager;
import candle.kjr.util.Versioned;

import com.ibm.ps.tv.api.cmd.TvGraphicLayer;
import com.ibm.ps.tv.api.cmd.TvGraphicLayout;

import java.util.ListResourceBundle;
import java.util.Locale;

public class KfwTopologyBundle  extends ListResourceBundle implements KfwIds, Versioned 
	
	{
	private final static String COPYRIGHT   = "Licensed Materials-Property of Example Corp\n5724-C04\nCopyright Example Corp 1998,2011 All Rights Reserved\nUS Govt Users Restricted Rights-Use,duplication or\ndisclosure restricted by GSA ADP Schedule Contract w/Example Corp";
	private final static String BUNDLE_ID   = "kfwtopo";
	/**
	 * Taken from the class itself, so renaming or moving the class changes the name the Bundle
	 * looks up.
	 */
	private final static String BUNDLE_NAME = KfwTopologyBundle.class.getName();  

	private final static IntegerVersion version = new IntegerVersion(100); 
	/**
	 * Built during class initialization, so a failure in any getNlsKeyForName call makes loading
	 * of this class fail. Most layouts appear twice, under the plain key and under the key with
	 * "_TEXT" appended, and both map to the same label. LABEL, LINK and RERUN have only the
	 * "_TEXT" form, and layers have only the plain form.
	 */
	private final static Object[][] contents = {
		{ TvGraphicLayout.BUS.getNlsKeyForName(), "Bus"},
		{ TvGraphicLayout.BUS.getNlsKeyForName()+"_TEXT", "Bus"},
		{ TvGraphicLayout.CIRC.getNlsKeyForName(), "Circular"},
		{ TvGraphicLayout.CIRC.getNlsKeyForName()+"_TEXT", "Circular"},
		{ TvGraphicLayout.GRID.getNlsKeyForName(), "Grid"},
		{ TvGraphicLayout.GRID.getNlsKeyForName()+"_TEXT", "Grid"},
		{ TvGraphicLayout.HIER.getNlsKeyForName(), "Hierarchical"},
		{ TvGraphicLayout.HIER.getNlsKeyForName()+"_TEXT", "Hierarchical"},
		{ TvGraphicLayout.MESH.getNlsKeyForName(), "Topological Mesh"},
		{ TvGraphicLayout.MESH.getNlsKeyForName()+"_TEXT", "Topological Mesh"},
		{ TvGraphicLayout.SPRING.getNlsKeyForName(), "Spring Embedder"},
		{ TvGraphicLayout.SPRING.getNlsKeyForName()+"_TEXT", "Spring Embedder"},
		{ TvGraphicLayout.TREE.getNlsKeyForName(), "Tree"},
		{ TvGraphicLayout.TREE.getNlsKeyForName()+"_TEXT", "Tree"},
		{ TvGraphicLayout.UNIFORM.getNlsKeyForName(), "Uniform Length Links"},
		{ TvGraphicLayout.UNIFORM.getNlsKeyForName()+"_TEXT", "Uniform Length Links"},
		{ TvGraphicLayout.LABEL.getNlsKeyForName()+"_TEXT", "Label"},
		{ TvGraphicLayout.LINK.getNlsKeyForName()+"_TEXT", "Link"},
        { TvGraphicLayout.RERUN.getNlsKeyForName()+"_TEXT", "Re-run"},
		{ TvGraphicLayer.BG.getNlsKeyForName(), "Background" },
		{ TvGraphicLayer.LINK.getNlsKeyForName(), "Links" },
		{ TvGraphicLayer.LINK_LABELS.getNlsKeyForName(), "Link Labels" },
		{ TvGraphicLayer.NODE.getNlsKeyForName(), "Nodes" },
		{ TvGraphicLayer.NODE_LABELS.getNlsKeyForName(), "Node Labels" },
		{ TvGraphicLayer.TEXT_IMAGE.getNlsKeyForName(), "Text and Images"},
		{ TvGraphicLayer.FREE_TEXT.getNlsKeyForName(), "Free Text" },
		{ "com.ibm.ps.tv.res.name", "Name" },
		{ "com.ibm.ps.tv.ref.res.from", "From" },
		{ "com.ibm.ps.tv.ref.res.to", "To" },
		{ "com.ibm.ps.tv.res.rt", "Resource Type" },
		{ "com.ibm.ps.tv.res.stat", "Status" },
		{ "com.ibm.ps.tv.res.stat.ts", "Timestamp" }

		};
    
	/**
	 * Shared cached instance, null until the first getBundle call.
	 */
	private static Bundle bundle = null;

	public final static Bundle getBundle() 
		{
		return getBundle(BundleManager.getCurrentLocale());
		}

// This method assures the bundle is looked up in the correct locale
	
	public final static Bundle getBundle(Locale locale) 
		{
			// Only the first call uses its locale argument; any later call, with any locale, gets
			// the bundle built then.
			if (bundle == null) 
				{
					bundle = new Bundle( BUNDLE_ID, BUNDLE_NAME, locale );
					// Registration sits inside the null check, so it runs once and the bundle is
					// not added twice.
					BundleManager.addBundle(bundle);
					SingletonManager.add(bundle);
				} 
		return bundle;
		}

// Each bundle must include this method to return an Object[][] containing the bundle contents

		public final Object[][] getContents() 
			{
			// Returns the shared static array itself, not a copy.
			return contents;
			}

		public final Object getVersion() 
			{
			// Both version methods delegate to the single static IntegerVersion of 100, which all
			// instances share.
			return version.getVersion();
			}

		public final int compareVersion(Object bundleVersion) 
			{
			return version.compareVersion(bundleVersion);
			}
	}
