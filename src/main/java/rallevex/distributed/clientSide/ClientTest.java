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
        GUIClient g;

        // Each entry is a "key=value" string; the array has exactly eleven slots, so adding a
        // parameter means enlarging it.
        String args_0[] = new String[11];
        args_0[0] = "nodeType=broadcast.FloodNode";
        args_0[1] = "connectivity=broadcast.FloodNodeConectivity";
        args_0[2] = "distribution=broadcast.RandomDistribution";
        args_0[3] = "mobility=broadcast.NoMobility";
        args_0[4] = "nodes=100";
        args_0[5] = "rounds=1000";
        args_0[6] = "refresh=100";
        args_0[7] = "project=" + project;
        args_0[8] = "dimx=500";
        args_0[9] = "dimy=500";
        args_0[10] = "communication=80";

        g = new GUIClient("localhost", "1", args_0);
        // Called directly, so it runs on this thread.
        g.run();
    }
}
