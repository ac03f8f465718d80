/*
 * Relays the flood: handleMessages keeps any FloodMessage received, and the next step sends it
 * once to every current neighbour, after which the sent flag keeps later steps silent.
 */
package projects.broadcast;

import java.util.List;

import rallevex.nodes.Node;
import rallevex.nodes.messages.Packet;

/**
 * A node that, once it holds the flood message, sends it once to each of its neighbours.
 */
public class FloodNode extends Node {

    private FloodMessage message;
    private boolean sent = false;

    @Override
    public void handleMessages(List<Packet> packets) {
        for (Packet p : packets) {
            if (p.getMessage() instanceof FloodMessage) {
                // If several arrive together, the last one is kept; other packets are ignored.
                message = (FloodMessage) p.getMessage();
            }
        }
    }

    @Override
    public void step(long time) {
        // Nodes that become neighbours after this single send never get the message from this
        // node.
        if (message != null && !sent) {
            for (Node neighbour : getNeighbours().getNodeList()) {
                send(message, neighbour);
            }
            sent = true;
        }
    }

    public boolean hasMessage() {
        return message != null;
    }

    public void setMessage(FloodMessage message) {
        this.message = message;
    }
}
