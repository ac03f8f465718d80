/*
 * Base of every simulated node. Each node gets a unique id from a shared counter, plus a position
 * and models set by the runtime, and a neighbour list that the neighbour search replaces. Messages
 * travel through the shared Global.packetsInTheAir: send queues a cloned packet that is due one
 * time unit later, and the node's Inbox takes its due packets back out for handleMessages.
 */
package rallevex.nodes;

import java.util.List;

import rallevex.nodes.collections.AbstractNodesList;
import rallevex.nodes.collections.NodesList;
import rallevex.nodes.messages.Inbox;
import rallevex.nodes.messages.Message;
import rallevex.nodes.messages.Packet;
import rallevex.nodes.models.AbstractConnectivityModel;
import rallevex.nodes.models.AbstractMobilityModel;
import rallevex.runtime.Global;
import rallevex.utils.Position;

/**
 * A node of the simulation. A project's node type extends it with what the node does with the
 * packets it receives and at each step.
 */
public abstract class Node {

    /**
     * Shared by all nodes and only ever incremented, so ids keep rising across runtimes created in
     * the same program run.
     */
    private static int nextID = 0;

    private final int id;
    private Position position;
    /**
     * Volatile, so once another thread replaces the list through setNeighbours, readers on other
     * threads see the new list.
     */
    private volatile AbstractNodesList neighbours = new NodesList();
    /**
     * Whether the last neighbour search changed the neighbours
     */
    private boolean neighborhoodChange;
    private AbstractConnectivityModel conectivityModel;
    private AbstractMobilityModel mobilityModel;
    /**
     * Each node owns one inbox, bound to itself.
     */
    private final Inbox inbox = new Inbox(this);

    public Node() {
        synchronized (Node.class) {
            // The class-level lock gives nodes built at the same time distinct ids.
            id = nextID++;
        }
    }

    /**
     * Handles the packets that reached this node in this round
     *
     * @param packets the packets due now
     */
    public abstract void handleMessages(List<Packet> packets);

    /**
     * What the node does in the round
     *
     * @param time the current time
     */
    public abstract void step(long time);

    /**
     * Sends a copy of the message to the target, which receives it in the next round
     */
    public void send(Message message, Node target) {
        // The message is cloned, so each target gets its own copy. Sending to n neighbours queues
        // n packets, each due at currentTime + 1; a send at time 7 is due at 8.
        Global.packetsInTheAir.addNewPacket(target, new Packet(message.clone(), this, Global.currentTime + 1));
    }

    public int getID() {
        return id;
    }

    public Position getPosition() {
        return position;
    }

    public void setPosition(Position position) {
        this.position = position;
    }

    public AbstractNodesList getNeighbours() {
        return neighbours;
    }

    public void setNeighbours(AbstractNodesList neighbours) {
        this.neighbours = neighbours;
    }

    public void setNeighborhoodChange(boolean neighborhoodChange) {
        this.neighborhoodChange = neighborhoodChange;
    }

    public AbstractConnectivityModel getConectivityModel() {
        return conectivityModel;
    }

    public void setConectivityModel(AbstractConnectivityModel conectivityModel) {
        this.conectivityModel = conectivityModel;
    }

    public AbstractMobilityModel getMobilityModel() {
        return mobilityModel;
    }

    public void setMobilityModel(AbstractMobilityModel mobilityModel) {
        this.mobilityModel = mobilityModel;
    }

    public Inbox getInbox() {
        return inbox;
    }
}
