/*
 * Tests the Project Selector against the temporary project copies that SwingKit provides. Opening
 * the frame loads the first project, and a project whose config cannot be opened still lets the
 * frame open. Choosing a project loads its config into both the widgets and Configuration. Saving
 * writes the widgets back into config.cfg and keeps every other key. assertForm compares each
 * widget with the config key it shows.
 */
package rallevex.gui;

import static org.junit.Assert.*;
import static rallevex.gui.SwingKit.edt;
import static rallevex.gui.SwingKit.get;

import java.io.File;
import java.nio.file.Files;
import java.util.Properties;
import javax.swing.*;
import org.junit.*;
import rallevex.runtime.Global;
import rallevex.utils.Configuration;

public class ProjectSelectorFrameTest {
    @Rule public SwingKit kit = new SwingKit();

    private ProjectSelectorFrame open() {
        ProjectSelectorFrame[] f = new ProjectSelectorFrame[1];
        edt(() -> { f[0] = new ProjectSelectorFrame(); f[0].setVisible(true); });
        return f[0];
    }

    private void assertForm(ProjectSelectorFrame f, Properties p) throws Exception {
        // Pairs of a spinner field name and the config key it shows.
        String[][] spinners = {{"xSpinner", "dimX"}, {"ySpinner", "dimY"}, {"nodeRadioSpinner", "nodeRadio"},
            {"nodeCommunicationRadioSpinner", "communicationRadio"}};
        for (String[] s : spinners) {
            assertEquals(s[1], Integer.valueOf(p.getProperty(s[1])), ((JSpinner) get(f, s[0])).getValue());
        }
        // Index 1 of the type box means asynchronous mode and index 0 means synchronous.
        assertEquals(Boolean.parseBoolean(p.getProperty("assynchronousMode")) ? 1 : 0, ((JComboBox<?>) get(f, "projectTypeComboBox")).getSelectedIndex());
        assertEquals(Boolean.parseBoolean(p.getProperty("debug")), ((JCheckBox) get(f, "debugCheckBox")).isSelected());
    }

    @Test
    public void openingShowsTheFirstProject() throws Exception {
        // The project list is sorted, so the broadcast copy comes first.
        assertEquals("broadcast", Global.projects[0]);
        assertForm(open(), kit.props("broadcast"));
    }

    @Test
    public void aConfigThatCannotBeOpenedStillOpensTheFrame() throws Exception {
        // A folder with no config.cfg; "aaa" sorts before "broadcast", so it is the project opened
        // first.
        new File(kit.root, "aaa").mkdir();
        // Lists the folders again so that the new one is seen.
        kit.useCopy();
        assertTrue(open().isVisible());
        // Opening the frame must not create the missing file.
        assertFalse(kit.cfg("aaa").exists());
    }

    @Test
    public void choosingAProjectLoadsIt() throws Exception {
        new File(kit.root, "other").mkdir();
        // Writes all six keys the frame reads into the widgets.
        Files.writeString(kit.cfg("other").toPath(),
                "dimX=300\ndimY=200\ncommunicationRadio=50\nnodeRadio=3\ndebug=false\nassynchronousMode=true\n");
        kit.useCopy();
        ProjectSelectorFrame f = open();
        // Selecting the project is what loads it.
        edt(() -> ((JComboBox<?>) get(f, "projectSelectorComboBox")).setSelectedItem("other"));
        assertForm(f, kit.props("other"));
        assertEquals("other", Configuration.projectName);
        assertArrayEquals(new int[] {300, 200, 50, 3}, new int[] {Configuration.dimX, Configuration.dimY,
            Configuration.communicationRadio, Configuration.nodeRadio});
        assertFalse(Configuration.withLog);
        assertTrue(Configuration.assynchronousMode);
    }

    @Test
    public void saveWritesTheFormAndKeepsTheOtherParameters() throws Exception {
        Properties expected = kit.props("broadcast");
        ProjectSelectorFrame f = open();
        // Set to 0 so that the 1 asserted below can only come from saving the cores box, where
        // index 0 stands for one core.
        Configuration.ncores = 0;
        edt(() -> {
            ((JSpinner) get(f, "xSpinner")).setValue(321);
            ((JComboBox<?>) get(f, "projectTypeComboBox")).setSelectedIndex(1);
            ((JCheckBox) get(f, "debugCheckBox")).setSelected(false);
            ((JComboBox<?>) get(f, "nCoresComboBox")).setSelectedIndex(0);
            ((JButton) get(f, "saveButton")).doClick();
        });
        assertEquals(1, Configuration.ncores);
        String text = Files.readString(kit.cfg("broadcast").toPath());
        // Save writes the area section first, with dimX as its first key.
        assertTrue(text, text.startsWith("-- Area configurations\n\ndimX=321\n"));
        assertTrue(text, text.contains("\ndebug=false\nassynchronousMode=true\n\n-- User configurations\n\n"));
        expected.setProperty("dimX", "321");
        expected.setProperty("debug", "false");
        expected.setProperty("assynchronousMode", "true");
        // Only the three changed keys differ, so every other parameter was kept; the "--" comment
        // lines collapse the same way on both sides.
        assertEquals(expected, kit.props("broadcast"));
        // Reopening the frame shows the saved values.
        assertForm(open(), expected);
    }
}
