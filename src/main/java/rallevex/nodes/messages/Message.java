/*
 * Base for messages; every concrete subclass must implement clone returning a Message.
 */
package rallevex.nodes.messages;

public abstract class Message{
	public abstract Message clone();
}
