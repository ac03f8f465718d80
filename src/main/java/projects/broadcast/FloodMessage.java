/*
 * The flood message carries no data, so a clone is just a new instance.
 */
package projects.broadcast;

import rallevex.nodes.messages.Message;

/**
 * The message that the broadcast project floods through the network.
 */
public class FloodMessage extends Message {

    @Override
    public Message clone() {
        return new FloodMessage();
    }
}
