/*
 * Opens the Facts dialog over a SynchronousRuntime built as START would build it: the broadcast
 * config copy is read, 2 cores are used and 10 nodes. The tests type into the dialog's text fields
 * and press OK. facts collects every fact across the runtime's fact lists, so each test can check
 * what OK created, or that nothing was created.
 */
package rallevex.gui.dialogs;

import static org.junit.Assert.*;
import static rallevex.gui.SwingKit.*;

import java.io.RandomAccessFile;
import java.util.*;
import javax.swing.*;
import org.junit.*;
import projects.broadcast.CounterFact;
import rallevex.gui.SwingKit;
import rallevex.nodes.collections.FactsList;
import rallevex.nodes.monitoring.Fact;
import rallevex.runtime.SynchronousRuntime;
import rallevex.utils.Configuration;

public class FactCreationDialogTest {
    @Rule public SwingKit kit = new SwingKit();
    private SynchronousRuntime runtime;
    private FactCreationDialog dialog;

    /** The runtime as START makes it, with its Facts dialog open. */
    @Before
    public void open() throws Exception {
        Configuration.ncores = 2;
        Configuration.projectName = "broadcast";
        try (RandomAccessFile f = new RandomAccessFile(kit.cfg("broadcast"), "r")) {
            // readConfFile clears params, so the node count is added after it.
            Configuration.readConfFile(f);
        }
        Configuration.params.put("nodes", "10");
        // Built with no Gui.
        runtime = new SynchronousRuntime(null);
        edt(() -> { dialog = new FactCreationDialog(null, false, runtime); dialog.setVisible(true); });
    }

    private void type(String field, String text) {
        edt(() -> ((JTextField) get(dialog, field)).setText(text));
    }

    private List<Fact> facts() {
        List<Fact> all = new ArrayList<>();
        for (FactsList l : runtime.factList) all.addAll(l.getFactList());
        return all;
    }

    @Test
    public void okCreatesTheFacts() throws Exception {
        type("numFactsTextField", "3");
        type("radiusTextField", "7");
        type("startTimeTextField", "5");
        type("durationTextField", "4");
        type("valueTextField", "2");
        // Clicked on the event thread, which returns once OK has been handled.
        edt(() -> ((JButton) get(dialog, "okButton")).doClick());
        assertEquals(3, facts().size());
        for (Fact f : facts()) {
            // Broadcast's dialog creates CounterFact facts.
            assertEquals(CounterFact.class, f.getClass());
            assertEquals(7, f.getRadius());
            // Start 5, duration 4 and value 2 must arrive exactly.
            assertArrayEquals(new double[] {5, 4, 2}, new double[] {f.getStart(), f.getDuration(), f.getValue()}, 0);
            int x = f.getPosition().getPosX(), y = f.getPosition().getPosY();
            // Each fact is placed inside the area, from 0 up to but not including dimX and dimY.
            assertTrue(x >= 0 && x < Configuration.dimX && y >= 0 && y < Configuration.dimY);
        }
        assertFalse(dialog.isDisplayable());
    }

    @Test
    public void aBadFieldShowsItsErrorAndCreatesNothing() throws Exception {
        // Each case is a field, a bad text and the expected "title|message" prefix: "many" is not
        // an integer and -1 is not positive.
        String[][] cases = {{"numFactsTextField", "many", "Number of facts|Number of facts must be integer."},
            {"radiusTextField", "-1", "Radius|Radius must be positive."}};
        JButton ok = get(dialog, "okButton");
        for (String[] c : cases) {
            type(c[0], c[1]);
            // Queued with invokeLater rather than edt, because a message dialog shown by the click
            // could keep edt waiting until the dialog closes; takeMessage closes it from this
            // thread instead.
            SwingUtilities.invokeLater(ok::doClick);
            String shown = takeMessage();
            assertTrue(shown, shown.startsWith(c[2]));
            assertTrue(dialog.isVisible());
            // Restores a valid value, so in the next case only that case's own field is bad.
            type(c[0], "1");
        }
        // No failed OK created a fact.
        assertEquals(0, facts().size());
    }
}
