/*
 * Runs one fixed exchange with the master server over a single socket of Java object streams. It
 * asks for a client number, reads one more reply that it ignores, and sends the slave list. It
 * then sends the parameters as a map and a simulation request, and prints the type of the final
 * answer. The order of reads and writes must match the server's. Any I/O or class error is logged
 * and ends the exchange, and the socket is closed in every case.
 */
package rallevex.distributed.clientSide;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.Socket;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.logging.Level;
import java.util.logging.Logger;

import rallevex.distributed.interfaces.AbstractClient;
import rallevex.distributed.utils.DConfiguration;
import rallevex.distributed.utils.HashMessage;
import rallevex.distributed.utils.ListMessage;
import rallevex.distributed.utils.Message;
import rallevex.distributed.utils.MessageType;

/**
 * Client that hands a simulation to the master server: it asks for a client number, names the
 * slaves, sends the parameters and asks for the simulation.
 */
public class GUIClient extends AbstractClient {

    private String masterAddress;
    private String slaves;
    private String[] params;

    /**
     * @param masterAddress the address of the master server
     * @param slaves the slave addresses joined with ","
     * @param params the simulation parameters, one "key=value" each
     */
    public GUIClient(String masterAddress, String slaves, String[] params) {
        this.masterAddress = masterAddress;
        this.slaves = slaves;
        this.params = params;
    }

    @Override
    public void run() {
        try (Socket socket = new Socket(masterAddress, DConfiguration.client_server_port)) {
            ObjectOutputStream output = new ObjectOutputStream(socket.getOutputStream());
            // The header is flushed before the input stream is opened, because ObjectInputStream's
            // constructor blocks until it reads the peer's header; if both ends opened input
            // first, each would wait on the other.
            output.flush();
            ObjectInputStream input = new ObjectInputStream(socket.getInputStream());

            output.writeObject(new Message(MessageType.REQUIRE));
            output.flush();
            // The reply is cast without a check to a ListMessage of Integers whose first item is
            // the client number.
            ListMessage<Integer> number = (ListMessage<Integer>) input.readObject();
            System.out.println("Client number: " + number.getMessage().getFirst());

            // A second reply is read and discarded before the server list goes out; this step
            // keeps the exchange in step with the server.
            input.readObject();
            // For example "a,b" becomes the list [a, b]. The request is flushed later, together
            // with the parameters and the simulation request.
            output.writeObject(new ListMessage<String>(MessageType.REQUEST_SERVERS, new LinkedList<String>(Arrays.asList(slaves.split(",")))));

            HashMap<String, String> map = new HashMap<String, String>();
            for (String param : params) {
                // The limit of 2 keeps any later '=' in the value, so "k = a=b" maps "k" to "a=b".
                // A parameter without '=' maps to an empty string, and a repeated key keeps its
                // last value.
                String[] keyValue = param.split("=", 2);
                map.put(keyValue[0].trim(), keyValue.length > 1 ? keyValue[1].trim() : "");
            }
            output.writeObject(new HashMessage<String, String>(MessageType.PARAMS, map));
            output.writeObject(new Message(MessageType.REQUEST_SIMULATION));
            output.flush();
            // Blocks until the server answers the simulation request.
            Message answer = (Message) input.readObject();
            System.out.println(answer.getType());
        } catch (IOException | ClassNotFoundException ex) {
            Logger.getLogger(GUIClient.class.getName()).log(Level.SEVERE, null, ex);
        }
    }
}
