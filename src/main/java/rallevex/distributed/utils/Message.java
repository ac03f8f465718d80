/*
 * A serializable message that carries only a MessageType; the distributed classes send it, or
 * subclasses that add a payload, over object streams.
 */
package rallevex.distributed.utils;

import java.io.Serializable;

/**
 * A message between client, server and slaves, known by its type.
 */
public class Message implements Serializable {

    private MessageType type;

    public Message(MessageType type) {
        this.type = type;
    }

    /**
     * @return the type
     */
    public MessageType getType() {
        return type;
    }
}
