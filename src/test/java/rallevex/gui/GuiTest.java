/*
 * Drives the real GUI. start sets GUI mode and 2 cores, opens the Project Selector on the event
 * thread, picks the project type, adds the node and round counts to params and presses START. It
 * then finds the visible Gui and checks that the runtime's lists hold the 10 nodes between them.
 * press clicks buttons on the event thread and returns the Gui's simulation thread.
 */
package rallevex.gui;

import static org.junit.Assert.*;
import static rallevex.gui.SwingKit.edt;
import static rallevex.gui.SwingKit.get;

import java.awt.Frame;
import javax.swing.*;
import org.junit.*;
import rallevex.nodes.collections.NodesList;
import rallevex.runtime.AssynchronousRuntime;
import rallevex.runtime.Global;
import rallevex.runtime.SynchronousRuntime;
import rallevex.utils.Configuration;

public class GuiTest {
    @Rule public SwingKit kit = new SwingKit();

    /** Opens the Project Selector, picks the project type and presses START. */
    private Gui start(int type, String rounds) throws Exception {
        Configuration.isGUIMode = true;
        Configuration.ncores = 2;
        // A one-element array lets the lambda hand back the frame it creates.
        ProjectSelectorFrame[] f = new ProjectSelectorFrame[1];
        edt(() -> {
            f[0] = new ProjectSelectorFrame();
            f[0].setVisible(true);
            ((JComboBox<?>) get(f[0], "projectTypeComboBox")).setSelectedIndex(type);
            // Put after the frame is shown: loading the project's config clears params, which
            // would drop these values.
            Configuration.params.put("nodes", "10");
            Configuration.params.put("rounds", rounds);
            ((JButton) get(f[0], "startButton")).doClick();
        });
        assertFalse(f[0].isVisible());
        Gui gui = null;
        // If more than one Gui is visible, the last one found wins.
        for (Frame fr : Frame.getFrames()) {
            if (fr instanceof Gui && fr.isVisible()) gui = (Gui) fr;
        }
        assertNotNull(gui);
        int n = 0;
        // The nodes are spread over the runtime's lists, so their sizes are summed.
        for (NodesList l : Global.runtime.myLists) n += l.getNodeList().size();
        assertEquals(10, n);
        return gui;
    }

    private Thread press(Gui gui, String... buttons) throws Exception {
        edt(() -> { for (String b : buttons) ((JButton) get(gui, b)).doClick(); });
        return get(gui, "simulation");
    }

    @Test
    public void synchronousRunGoesToTheEnd() throws Exception {
        Gui gui = start(0, "5");
        assertEquals(SynchronousRuntime.class, Global.runtime.getClass());
        Thread sim = press(gui, "runButton");
        // Waits at most 20 seconds for the run to end.
        sim.join(20000);
        // An empty job on the event thread runs only after the label updates already queued there,
        // so the label read next is current.
        edt(() -> { });
        String text = ((JLabel) get(gui, "roundLabel")).getText();
        assertTrue(text, !sim.isAlive() && text.endsWith("(stopped)"));
    }

    @Test
    public void assynchronousRunStops() throws Exception {
        // A round count too large to finish, so only the stop button can end the run.
        Gui gui = start(1, "100000000");
        assertEquals(AssynchronousRuntime.class, Global.runtime.getClass());
        Thread sim = press(gui, "runButton", "stopButton");
        assertTrue(Global.runtime.abort);
        sim.join(20000);
        assertFalse(sim.isAlive());
    }
}
