/*
 * A JUnit rule and Swing test helpers. Before each test the rule copies every file of each project
 * folder into a temporary folder and points Global there. After each test it disposes every window
 * on the event thread and restores Global's old path and project list. get reads private fields by
 * reflection, edt runs a job on the event thread and waits for it, and takeMessage polls for an
 * option-pane dialog.
 */
package rallevex.gui;

import java.awt.Component;
import java.awt.Window;
import java.io.File;
import java.io.StringReader;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Properties;
import javax.swing.*;
import org.junit.rules.ExternalResource;
import org.junit.rules.TemporaryFolder;
import rallevex.runtime.Global;

/** Rule: Global points at a temporary copy of the projects; disposes all windows after. */
public class SwingKit extends ExternalResource {
    /**
     * Unlike Runnable, it may throw checked exceptions, so test lambdas can call get.
     */
    public interface Job { void run() throws Exception; }

    private final TemporaryFolder tmp = new TemporaryFolder();
    /**
     * Captured when the rule object is built, before before() replaces them.
     */
    private String oldPath = Global.projectPath;
    private String[] oldProjects = Global.projects;
    public File root;

    @Override
    protected void before() throws Throwable {
        tmp.create();
        root = tmp.newFolder("projects");
        // .java files too: Global.projectClasses finds a project's classes by their file names
        for (String p : oldProjects) {
            new File(root, p).mkdir();
            // Only plain files are copied; subfolders are left out.
            for (File f : new File(oldPath, p).listFiles(File::isFile)) {
                Files.copy(f.toPath(), new File(root, p + "/" + f.getName()).toPath());
            }
        }
        useCopy();
    }

    /** Points Global at the copy, listing its folders again. */
    public void useCopy() {
        Global.projectPath = root.getPath();
        // File.list gives no order, so the list is sorted to make projects[0] predictable.
        Global.projects = root.list();
        Arrays.sort(Global.projects);
    }

    @Override
    protected void after() {
        edt(() -> { for (Window w : Window.getWindows()) w.dispose(); });
        Global.projectPath = oldPath;
        Global.projects = oldProjects;
        tmp.delete();
    }

    public File cfg(String project) { return new File(root, project + "/config.cfg"); }

    /** config.cfg as properties (the "--" comment lines make one "--" key). */
    public Properties props(String project) throws Exception {
        Properties p = new Properties();
        // Properties read "key=value" lines, so config.cfg loads directly.
        p.load(new StringReader(Files.readString(cfg(project).toPath())));
        return p;
    }

    @SuppressWarnings("unchecked")
    public static <T> T get(Object o, String name) throws Exception {
        // getDeclaredField sees only fields declared in the object's own class, not inherited
        // ones.
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        // The cast is unchecked, so a wrong T shows up as a ClassCastException where the caller
        // uses the value.
        return (T) f.get(o);
    }

    public static void edt(Job job) {
        try {
            // invokeAndWait must not be called from the event thread itself, so neither must edt.
            SwingUtilities.invokeAndWait(() -> {
                // A job's checked exception is wrapped here, wrapped again by invokeAndWait's
                // InvocationTargetException, and then rethrown below as a RuntimeException.
                try { job.run(); } catch (Exception e) { throw new RuntimeException(e); }
            });
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** Waits for a visible message dialog, disposes it and returns "title|message". */
    public static String takeMessage() throws Exception {
        // 200 tries 50 ms apart, about 10 seconds in all.
        for (int i = 0; i < 200; i++) {
            for (Window w : Window.getWindows()) {
                // Only a JDialog whose first content component is a JOptionPane counts.
                Component[] cs = w instanceof JDialog ? ((JDialog) w).getContentPane().getComponents() : new Component[0];
                if (w.isVisible() && cs.length > 0 && cs[0] instanceof JOptionPane) {
                    // Disposed before being read; the title and the message can still be read
                    // afterwards.
                    edt(w::dispose);
                    return ((JDialog) w).getTitle() + "|" + ((JOptionPane) cs[0]).getMessage();
                }
            }
            Thread.sleep(50);
        }
        throw new AssertionError("no message dialog");
    }
}
