/*
 * Tests BundleManager lookups of strings, mnemonics, images and panels, locale switching, and
 * server-mode loading of resource jars. The locale is fixed to US for the class and cleared
 * afterwards; a test that changes it restores US in a finally block. Server mode runs in a child
 * JVM started on this class's main, with jars compiled during the test into a temporary data
 * directory, and the child's printed output is compared with the expected lookups.
 */
package candle.kjr.resource;

import static org.junit.jupiter.api.Assertions.*;

import candle.fw.resources.KfwTimeFormatsBundle_en_UK;
import candle.fw.resources.KfwTopologyBundle;
import candle.fw.resources.KibBundle;
import candle.kjr.panel.CPanel;
import com.ibm.ps.tv.api.cmd.TvGraphicLayout;
import java.awt.event.KeyEvent;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;
import java.util.Hashtable;
import java.util.ListResourceBundle;
import java.util.Locale;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;
import javax.tools.ToolProvider;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class BundleManagerTest
{
    @BeforeAll
    static void english()
    {
        BundleManager.setCurrentLocale(Locale.US);
    }

    @AfterAll
    static void reset()
    {
        BundleManager.setCurrentLocale(null);
    }

    /**
     * Builds an in-memory Bundle whose base name is "test." plus the id, backed by an anonymous
     * ListResourceBundle over the given rows, so tests need no resource files.
     */
    static Bundle bundle(String id, Object[][] contents)
    {
        return new Bundle(id, "test." + id, Locale.ROOT, null, new ListResourceBundle()
        {
            protected Object[][] getContents() { return contents; }
        });
    }

    @Test
    void stringsById()
    {
        // Called for its side effect before the first kib: lookup.
        KibBundle.getBundle();
        assertEquals("Compare Enterprise Catalogs", BundleManager.getString("kib:KIB1000"));
        assertEquals("", BundleManager.getString("kib:NO.SUCH.KEY"));
        BundleManager.addBundle(bundle("kts", new Object[][] {{"MSG", "Cannot open '{0}' on {1}"}}));
        // A second bundle with the id kts; the lookups below find MSG, added first, with {0} and
        // {1} filled from the arguments, and ONLY2, added second.
        BundleManager.addBundle(bundle("kts", new Object[][] {{"ONLY2", "second"}}));
        assertEquals("Cannot open 'a.txt' on b", BundleManager.getString("ts:MSG", "a.txt", "b"));
        assertEquals("second", BundleManager.multiGetString("kts:ONLY2"));
    }

    @Test
    void dotlessBaseNameHasRootResourceBase()
    {
        // A base name without a dot gives an empty resource base, while "test.ktd" gives "test".
        assertEquals("", new Bundle("Dotless").getResourceBase());
        assertEquals("", new Bundle("ktd", "Dotless", Locale.ROOT, null, null).getResourceBase());
        assertEquals("test", bundle("ktd", new Object[0][]).getResourceBase());
    }

    @Test
    void applicationBundle()
    {
        Bundle doc = BundleManager.loadApplicationBundle("kib");
        assertSame(doc, BundleManager.getBundle("dockib"));
        assertEquals("March", BundleManager.getString("dockib:LOCALTIME.MONTHNUM.ENUM.03"));
    }

    @Test
    void setLocaleSelectsVariant()
    {
        BundleManager.setCurrentLocale(new Locale("en", "UK"));
        try
        {
            Bundle formats = KfwTimeFormatsBundle_en_UK.getBundle();
            // GregorianCalendar months count from 0, so 11 is December: 24 December 2024, 15:30.
            Object afternoon = new GregorianCalendar(2024, 11, 24, 15, 30).getTime();
            assertEquals("24/12/2024 15:30", new SimpleDateFormat(formats.getString("KFW0091")).format(afternoon));
            assertEquals("Tue, 24/12/2024 15:30",
                new SimpleDateFormat(formats.getString("KFW009"), Locale.UK).format(afternoon));
            assertEquals("Circular", KfwTopologyBundle.getBundle().getString(TvGraphicLayout.CIRC.getNlsKeyForName()));
        }
        finally
        {
            BundleManager.setCurrentLocale(Locale.US);
        }
    }

    @Test
    void mnemonicImageAndPanel()
    {
        // The caret before O marks the mnemonic: getMnemonic gives VK_O and getString drops the
        // caret.
        Bundle labels = bundle("ktl", new Object[][] {{"OPEN", "^Open"}});
        assertEquals(KeyEvent.VK_O, labels.getMnemonic("OPEN"));
        assertEquals("Open", labels.getString("OPEN"));
        Bundle kib = KibBundle.getBundle();
        assertEquals(0, kib.getMnemonic("KIB1000"));
        assertSame(Bundle.getUnknownImage(), kib.getImage("KIB1000"));
        // A class name yields a new panel of that class; the flag sets opacity and the table
        // becomes client properties, while a key that is not a class name gives null.
        assertFalse(kib.getPanel(CPanel.class.getName(), false).isOpaque());
        Hashtable attrs = new Hashtable();
        attrs.put("role", "header");
        CPanel panel = kib.getPanel(CPanel.class.getName(), attrs, true);
        assertTrue(panel.isOpaque());
        assertEquals("header", panel.getClientProperty("role"));
        assertNull(kib.getPanel("KIB1000", true));
    }

    /** Server mode, in a child JVM so that this one keeps the client mode. */
    @Test
    void serverModeLoadsJarsOfKfwData(@TempDir Path data) throws Exception
    {
        // The four fields are kzz's string, kyy before and after its jar is moved, and kww's
        // string in French.
        assertEquals("from kzz jar|null|null|from kww jar", serverMode(data, "KFW_DATA"));
    }

    /** The first resources directory variable names a directory of the same layout, on any system. */
    @Test
    void serverModeLoadsJarsOfKfwResourcesDir(@TempDir Path data) throws Exception
    {
        assertEquals("from kzz jar|null|null|from kww jar", serverMode(data, "KFW_RESOURCES_DIR"));
    }

    static String serverMode(Path data, String variable) throws Exception
    {
        // kzz and the French-only kww go under data/classes, and kyy directly under data, where
        // the child finds no bundle for it.
        jar("kzz", "", Files.createDirectories(data.resolve("classes")));
        jar("kww", "_fr", data.resolve("classes"));
        jar("kyy", "", data);
        ProcessBuilder pb = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "java").toString(),
            "-cp", System.getProperty("java.class.path"), BundleManagerTest.class.getName());
        // Inherited values of these variables are removed so only the ones set here reach the
        // child; for the KFW_DATA test both puts set the same variable.
        pb.environment().remove("KFW_RESOURCES_DIR");
        pb.environment().remove("KDH_HOME");
        pb.environment().put("KFW_DATA", data.toString());
        pb.environment().put(variable, data.toString());
        // Errors go straight to this console; standard output is read fully before waitFor, and
        // the child must exit with 0.
        Process child = pb.redirectError(ProcessBuilder.Redirect.INHERIT).start();
        String out = new String(child.getInputStream().readAllBytes());
        assertEquals(0, child.waitFor());
        return out;
    }

    public static void main(String[] args) throws Exception
    {
        BundleManager.setCurrentLocale(Locale.US);
        System.out.print(BundleManager.getString("kzz:WHO") + "|" + BundleManager.getBundle("kyy"));
        Path data = Paths.get(System.getenv("KFW_DATA"));
        // Moving the kyy jar into classes after the first lookup still prints null, per the
        // expected output.
        Files.move(data.resolve("kyy_resources.jar"), data.resolve("classes/kyy_resources.jar"));
        System.out.print("|" + BundleManager.getBundle("kyy"));
        BundleManager.setCurrentLocale(new Locale("fr"));
        System.out.print("|" + BundleManager.getString("kww:WHO"));
    }

    /** Writes dir/id_resources{suffix}.jar holding the bundle class candle.id.resources.IdBundle{suffix}. */
    static void jar(String id, String suffix, Path dir) throws Exception
    {
        // Capitalized id plus "Bundle" plus suffix: kww with _fr gives KwwBundle_fr.
        String name = Character.toUpperCase(id.charAt(0)) + id.substring(1) + "Bundle" + suffix;
        Path src = Files.createTempDirectory(dir, "src");
        // Generated source: getBundle registers a Bundle under the id, and the single key WHO
        // reads "from <id> jar".
        Path java = Files.writeString(src.resolve(name + ".java"), "package candle." + id + ".resources;\n"
            + "import candle.kjr.resource.*;\n"
            + "public class " + name + " extends java.util.ListResourceBundle {\n"
            + "  public static Bundle getBundle() {\n"
            + "    Bundle b = new Bundle(\"" + id + "\", " + name + ".class.getName(), null);\n"
            + "    BundleManager.addBundle(b);\n    return b;\n  }\n"
            + "  protected Object[][] getContents() { return new Object[][] {{\"WHO\", \"from " + id + " jar\"}}; }\n}\n");
        // Compiles against this JVM's class path; getSystemJavaCompiler returns null on a runtime
        // without a compiler, so the test needs a JDK.
        assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null,
            "-cp", System.getProperty("java.class.path"), "-d", src.toString(), java.toString()));
        String entry = "candle/" + id + "/resources/" + name + ".class";
        try (JarOutputStream out = new JarOutputStream(Files.newOutputStream(dir.resolve(id + "_resources" + suffix + ".jar"))))
        {
            // The jar holds only the compiled class at its package path, with no manifest.
            out.putNextEntry(new JarEntry(entry));
            out.write(Files.readAllBytes(src.resolve(entry)));
        }
    }
}
