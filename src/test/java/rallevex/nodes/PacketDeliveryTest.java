/*
 * Tests packet delivery through a fresh Global.packetsInTheAir. A packet sent at time T can be
 * read only at T+1 and only once, because reading that time's inbox empties it. A packet sent to a
 * node that was never registered is dropped rather than held for the node.
 */
package rallevex.nodes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.LinkedList;

import org.junit.Test;

import projects.broadcast.FloodMessage;
import projects.broadcast.FloodNode;
import rallevex.nodes.messages.Packet;
import rallevex.nodes.messages.PacketsInTheAir;
import rallevex.runtime.Global;

public class PacketDeliveryTest {

    @Test
    public void aPacketSentAtTIsDeliveredOnceAtTPlusOne() {
        // A fresh instance, so nodes registered by other tests play no part.
        Global.packetsInTheAir = new PacketsInTheAir();
        Node sender = new FloodNode();
        Node target = new FloodNode();
        Global.packetsInTheAir.addNewNode(sender);
        Global.packetsInTheAir.addNewNode(target);
        Global.currentTime = 10;
        FloodMessage message = new FloodMessage();

        sender.send(message, target);

        assertTrue(target.getInbox().getInboxAtThisTime(10).isEmpty());
        LinkedList<Packet> due = target.getInbox().getInboxAtThisTime(11);
        assertEquals(1, due.size());
        assertSame(sender, due.get(0).getSender());
        // The packet carries a copy of the message, not the sent object.
        assertNotSame("a copy travels", message, due.get(0).getMessage());
        // Reading time 11 again finds it empty, so the packet is delivered once.
        assertTrue(target.getInbox().getInboxAtThisTime(11).isEmpty());
    }

    @Test
    public void aPacketForAnUnregisteredNodeIsDropped() {
        Global.packetsInTheAir = new PacketsInTheAir();
        Node sender = new FloodNode();
        Node stranger = new FloodNode();
        Global.currentTime = 10;

        sender.send(new FloodMessage(), stranger);

        // The stranger has no inbox until it is registered.
        assertNull(stranger.getInbox().getInboxAtThisTime(11));
        Global.packetsInTheAir.addNewNode(stranger);
        // Once registered, the inbox is empty: the earlier packet was not kept.
        assertTrue(stranger.getInbox().getInboxAtThisTime(11).isEmpty());
    }
}
