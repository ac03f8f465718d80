/*
 * Holds a message, its sender and its delivery time (kept as delayTime), which Node.send sets to
 * currentTime + 1. All fields are final, so a packet does not change after it is created.
 */
package rallevex.nodes.messages;

import rallevex.nodes.Node;

/**
 * A message on its way, with its sender and the time it is delivered.
 */
public class Packet {

    private final Message message;
    private final Node sender;
    private final long delayTime;

    public Packet(Message message, Node sender, long delayTime) {
        this.message = message;
        this.sender = sender;
        this.delayTime = delayTime;
    }

    public Message getMessage() {
        return message;
    }

    public Node getSender() {
        return sender;
    }

    public long getDelayTime() {
        return delayTime;
    }
}
