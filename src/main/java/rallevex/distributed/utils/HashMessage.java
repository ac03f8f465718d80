package rallevex.distributed.utils;

import java.util.HashMap;

/**
 * Message that carries a HashMap<P, Q> together with its message type.
 *
 */
public class HashMessage<P, Q> extends Message {

    private HashMap<P, Q> message;

    public HashMessage(MessageType type, HashMap<P, Q> message) {
        super(type);
        // Keeps the caller's map itself, not a copy; the message type is held by the superclass.
        this.message = message;
    }

    /**
     * @return the message
     */
    public HashMap<P, Q> getMessage() {
        return message;
    }

    /**
     * @param message the message to set
     */
    public void setMessage(HashMap<P, Q> message) {
        this.message = message;
    }
}
