/*
 * Checks that Configuration.readConfFile turns key=value lines into its static fields and its
 * params map. Each case writes the text to a fresh temporary file and reads it back through a
 * read-only RandomAccessFile. A second read then checks that values from the first file do not
 * linger.
 */
package rallevex.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ConfigurationTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private void read(String text) throws IOException {
        File file = folder.newFile();
        Files.write(file.toPath(), text.getBytes());
        try (RandomAccessFile raf = new RandomAccessFile(file, "r")) {
            Configuration.readConfFile(raf);
        }
    }

    @Test
    public void readsKeysSkippingCommentsAndBlankLinesAndForgetsTheLastFile() throws IOException {
        read("-- Area\n\ndimX=300\ndimY=200\n--nodes=7\n   \ncommunicationRadio=40\nnodeRadio=3\n"
                + "debug=true\nassynchronousMode=true\nrounds=10\n");
        assertEquals(300, Configuration.dimX);
        assertEquals(200, Configuration.dimY);
        assertEquals(40, Configuration.communicationRadio);
        assertEquals(3, Configuration.nodeRadio);
        // The key debug is expected to set withLog.
        assertTrue(Configuration.withLog && Configuration.assynchronousMode);
        assertEquals("10", Configuration.getStringConfigParam("rounds"));
        // Seven keys are expected, because the commented-out nodes line and the blank lines must
        // not count.
        assertEquals(7, Configuration.params.size());

        read("dimX=1\ndimY=2\ncommunicationRadio=3\nnodeRadio=4\ndebug=false\nassynchronousMode=false\n");
        // rounds appears only in the first file, so it must be gone after the second read.
        assertFalse(Configuration.params.containsKey("rounds"));
        assertFalse(Configuration.withLog || Configuration.assynchronousMode);
    }
}
