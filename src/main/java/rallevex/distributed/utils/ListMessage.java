/*
 * Message subclass that carries a LinkedList payload next to the MessageType it hands to the
 * Message constructor; the payload can be swapped through its setter.
 */
package rallevex.distributed.utils;

import java.util.LinkedList;

public class ListMessage<P> extends Message  {

    private LinkedList<P> message;
     public ListMessage(MessageType type, LinkedList<P> message)
    {
        super(type);

        this.message = message;
    }


    /**
     * @return the message
     */
    public LinkedList<P> getMessage() {
        return message;
    }

    /**
     * @param message the message to set
     */
    public void setMessage(LinkedList<P> message) {
        this.message = message;
    }

   
}
