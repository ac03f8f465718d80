package rallevex.distributed.utils;

/**
 *
 * Utility class that contains configuration for distributed processing
 * 
 * 
 */
public class DConfiguration {

    /**
     * Port for the client server communication
     */
    public static final int client_server_port = 4000;
    /**
     * Port for the server slaves communication
     */
    public static final int server_slave_port = 7000;
    /**
     * Adress of the machine where the master simulation
     * is running.
     */
    public static String masterAddr = "localhost";
}
