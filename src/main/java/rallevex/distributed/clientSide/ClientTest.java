package rallevex.distributed.clientSide;

/**
 *
 * Class created for testing the distributed capabilities of the application.
 *
 * This class creates and starts a client and connects it to the
 * server instance on the local machine.
 *
 *
 */
public class ClientTest {

    /**
     *
     * main method for testing the system. This method creates and starts a
     * GUI client with the parameters of the broadcast project.
     *
     * @param args
     */
    public static void main(String[] args) {

        String project = "broadcast";
        GUIClient client;

        // Each entry is a "key=value" string; the array has exactly eleven slots, so adding a
        // parameter means enlarging it.
        String params[] = new String[11];
        params[0] = "nodeType=broadcast.FloodNode";
        params[1] = "connectivity=broadcast.FloodNodeConectivity";
        params[2] = "distribution=broadcast.RandomDistribution";
        params[3] = "mobility=broadcast.NoMobility";
        params[4] = "nodes=100";
        params[5] = "rounds=1000";
        params[6] = "refresh=100";
        params[7] = "project=" + project;
        params[8] = "dimx=500";
        params[9] = "dimy=500";
        params[10] = "communication=80";

        client = new GUIClient("localhost", "1", params);
        // Called directly, so it runs on this thread.
        client.run();
    }
}
