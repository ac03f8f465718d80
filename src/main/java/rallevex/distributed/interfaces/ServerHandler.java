/*
 * Outlines a connection handler built on a ServerSocket, with setup, wait, process and close steps
 * that may throw IOException, plus run for use as a Runnable.
 */
package rallevex.distributed.interfaces;

import java.io.IOException;
import java.net.ServerSocket;

public abstract class  ServerHandler implements Runnable{

    protected ServerSocket socket;

    public abstract void waitForConnection() throws IOException;

    public abstract void init() throws IOException;

    public abstract void processConnection() throws IOException;

    public abstract void closeConnection() throws IOException;

    public abstract void run();
   
}
