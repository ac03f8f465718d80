/*
 * Gives a node its due packets by asking the shared Global.packetsInTheAir for them; the time is
 * narrowed to an int before the lookup.
 */
package rallevex.nodes.messages;

import java.util.LinkedList;

import rallevex.nodes.Node;
import rallevex.runtime.Global;

/**
 * A node's view of the packets in the air that are meant for it.
 */
public class Inbox {

    private final Node node;

    public Inbox(Node node) {
        this.node = node;
    }

    /**
     * Takes the node's packets that are due at or before the given time out of the air
     */
    public LinkedList<Packet> getInboxAtThisTime(long time) {
        return Global.packetsInTheAir.getNodePackets(node, (int) time);
    }
}
