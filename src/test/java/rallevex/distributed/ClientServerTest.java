/*
 * Exercises the distributed client and the config dialog against a StandInMasterServer running in
 * this JVM. Standard output is captured around each test, and the assertions read the numbers and
 * replies that the client and the dialog print there. The server is started once for the whole
 * class, before any test runs.
 */
package rallevex.distributed;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.net.Socket;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JButton;
import javax.swing.JTextArea;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import rallevex.distributed.clientSide.ClientTest;
import rallevex.distributed.serverSide.StandInMasterServer;
import rallevex.distributed.utils.DConfiguration;
import rallevex.gui.dialogs.DistributedConfigDialog;

public class ClientServerTest {

    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private PrintStream stdout;

    @BeforeClass
    public static void startServer() throws InterruptedException {
        Thread server = new Thread(new StandInMasterServer());
        // A daemon thread, so the server never keeps the JVM alive after the tests.
        server.setDaemon(true);
        server.start();
        // Probes the port up to 100 times, 100 ms apart (about 10 seconds), and returns at the
        // first successful connection; if none succeeds, the tests fail on their own.
        for (int i = 0; i < 100; i++) {
            try (Socket probe = new Socket("localhost", DConfiguration.client_server_port)) {
                return;
            } catch (IOException notYet) {
                Thread.sleep(100);
            }
        }
    }

    @Before
    public void captureOutput() {
        stdout = System.out;
        // Autoflush, so every println reaches the buffer at once.
        System.setOut(new PrintStream(out, true));
    }

    @After
    public void restoreOutput() {
        System.setOut(stdout);
    }

    private int clientNumber() {
        // Takes the first "Client number: N" match; the failure message is the whole output.
        Matcher m = Pattern.compile("Client number: (\\d+)").matcher(out.toString());
        assertTrue(out.toString(), m.find());
        return Integer.parseInt(m.group(1));
    }

    @Test
    public void clientTestGetsTheNextNumberAndIsAnsweredOk() {
        ClientTest.main(new String[0]);
        int first = clientNumber();
        // Cleared so that the second run's number is the one parsed, not the first run's again.
        out.reset();
        ClientTest.main(new String[0]);
        // The server numbers clients consecutively: a first number of 4 must be followed by 5.
        assertTrue(clientNumber() == first + 1);
        assertTrue(out.toString().contains("SERVER_OK"));
    }

    @Test
    public void theDialogsStartSendsItsParametersAndABadOneIsRefused() throws Exception {
        DistributedConfigDialog dialog = new DistributedConfigDialog(null, false, "localhost", new String[]{"slave1"});
        Field area = DistributedConfigDialog.class.getDeclaredField("configsTextArea");
        Field start = DistributedConfigDialog.class.getDeclaredField("startButton");
        area.setAccessible(true);
        start.setAccessible(true);
        ((JTextArea) area.get(dialog)).setText("nodes=many\nrounds=10\n");
        ((JButton) start.get(dialog)).doClick();
        // Waits up to about 10 seconds for any SERVER_ reply.
        for (int i = 0; i < 100 && !out.toString().contains("SERVER_"); i++) {
            Thread.sleep(100);
        }
        // "nodes=many" is not an integer, so the server's answer must be a failure.
        assertTrue(out.toString(), out.toString().contains("SERVER_FAILURE"));
        assertTrue(!dialog.isDisplayable());
    }
}
