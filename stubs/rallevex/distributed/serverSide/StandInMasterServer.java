/*
 * STAND-IN: this is not the master server. The real master commands slave machines and is not
 * rebuilt here; this small program only speaks the client/server protocol so that GUIClient and
 * ClientTest can run. It numbers the clients 1, 2, ..., asks each for its slaves, reads its
 * parameters and answers SERVER_OK when at least one slave was named and "nodes" and "rounds" are
 * whole numbers, SERVER_FAILURE otherwise. It simulates nothing.
 */
package rallevex.distributed.serverSide;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.logging.Level;
import java.util.logging.Logger;

import rallevex.distributed.interfaces.AbstractServer;
import rallevex.distributed.interfaces.ServerHandler;
import rallevex.distributed.utils.DConfiguration;
import rallevex.distributed.utils.HashMessage;
import rallevex.distributed.utils.ListMessage;
import rallevex.distributed.utils.Message;
import rallevex.distributed.utils.MessageType;

public class StandInMasterServer extends AbstractServer {

    public static void main(String[] args) {
        new StandInMasterServer().run();
    }

    @Override
    public void run() {
        new ClientHandler().run();
    }

    /**
     * Serves the clients one after the other on the client/server port.
     */
    static class ClientHandler extends ServerHandler {

        private int clients = 0;
        private Socket connection;
        private ObjectInputStream input;
        private ObjectOutputStream output;

        @Override
        public void init() throws IOException {
            socket = new ServerSocket(DConfiguration.client_server_port);
            System.out.println("Stand-in master server waiting on port " + DConfiguration.client_server_port);
        }

        @Override
        public void waitForConnection() throws IOException {
            connection = socket.accept();
        }

        @Override
        public void processConnection() throws IOException {
            try {
                output = new ObjectOutputStream(connection.getOutputStream());
                output.flush();
                input = new ObjectInputStream(connection.getInputStream());
                input.readObject();
                LinkedList<Integer> number = new LinkedList<Integer>();
                number.add(++clients);
                output.writeObject(new ListMessage<Integer>(MessageType.REQUIRE, number));
                output.writeObject(new Message(MessageType.REQUEST_SERVERS));
                output.flush();
                LinkedList<String> slaves = ((ListMessage<String>) input.readObject()).getMessage();
                HashMap<String, String> params = ((HashMessage<String, String>) input.readObject()).getMessage();
                input.readObject();
                boolean ok = !slaves.isEmpty() && !slaves.getFirst().isEmpty()
                        && isWholeNumber(params.get("nodes")) && isWholeNumber(params.get("rounds"));
                output.writeObject(new Message(ok ? MessageType.SERVER_OK : MessageType.SERVER_FAILURE));
                output.flush();
            } catch (ClassNotFoundException ex) {
                throw new IOException(ex);
            }
        }

        private static boolean isWholeNumber(String value) {
            return value != null && value.matches("\\d+");
        }

        @Override
        public void closeConnection() throws IOException {
            connection.close();
        }

        @Override
        public void run() {
            try {
                init();
                while (true) {
                    waitForConnection();
                    try {
                        processConnection();
                    } catch (IOException ex) {
                        Logger.getLogger(StandInMasterServer.class.getName()).log(Level.WARNING, null, ex);
                    }
                    closeConnection();
                }
            } catch (IOException ex) {
                Logger.getLogger(StandInMasterServer.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
    }
}
