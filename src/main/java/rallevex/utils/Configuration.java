/*
 * Holds the project's settings in static fields shared by the whole program. readConfFile fills
 * params from a config file and then derives the typed fields from it, so these fields describe
 * only the last file read.
 */
package rallevex.utils;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.LinkedHashMap;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * The configuration of the selected project: the values of its config.cfg and of the Project
 * Selector's widgets.
 */
public class Configuration {

    /**
     * The simulation types the runtimes can build consumers for
     */
    public enum SimType {
        concurrent_hash_based
    }

    public static int dimX;
    public static int dimY;
    public static int nodeRadio;
    public static int communicationRadio;
    public static boolean assynchronousMode;
    public static boolean withLog;
    public static boolean isGUIMode;
    /**
     * Starts as the processor count the JVM reports; the Project Selector's cores box overwrites
     * it.
     */
    public static int ncores = Runtime.getRuntime().availableProcessors();
    public static String projectName;
    public static SimType simType = SimType.concurrent_hash_based;
    /**
     * Every key=value of the configuration file, in the order they were read
     */
    public static LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();

    /**
     * Reads a configuration file: a line that starts with "--" is a comment, blank lines are
     * skipped and every other line is key=value.
     *
     * @param file the configuration file, read from its start
     */
    public static void readConfFile(RandomAccessFile file) {
        // Cleared first, so keys from a previously read project never carry over.
        params.clear();
        try {
            // Rewinds, so a file that was already read is parsed again from its first line.
            file.seek(0);
            String line;
            while ((line = file.readLine()) != null) {
                line = line.trim();
                if (line.isEmpty() || line.startsWith("--")) {
                    continue;
                }
                // The key is the text before the first '=' and the value is everything after it,
                // so "a=b=c" gives key "a" and value "b=c".
                int eq = line.indexOf('=');
                params.put(line.substring(0, eq).trim(), line.substring(eq + 1).trim());
            }
        } catch (IOException ex) {
            // A read error is only logged, and the typed fields below are still derived from the
            // lines read so far.
            Logger.getLogger(Configuration.class.getName()).log(Level.SEVERE, null, ex);
        }
        // These keys must hold integers: Integer.parseInt throws NumberFormatException on a
        // missing key's null or on text such as "many".
        dimX = getIntegerConfigParam("dimX");
        dimY = getIntegerConfigParam("dimY");
        nodeRadio = getIntegerConfigParam("nodeRadio");
        communicationRadio = getIntegerConfigParam("communicationRadio");
        // The "debug" key drives withLog. Boolean.parseBoolean is true only for "true" in any
        // case, so a missing key means false.
        withLog = getBooleanConfigParam("debug");
        assynchronousMode = getBooleanConfigParam("assynchronousMode");
    }

    public static int getIntegerConfigParam(String key) {
        return Integer.parseInt(params.get(key));
    }

    public static boolean getBooleanConfigParam(String key) {
        return Boolean.parseBoolean(params.get(key));
    }

    public static String getStringConfigParam(String key) {
        return params.get(key);
    }
}
