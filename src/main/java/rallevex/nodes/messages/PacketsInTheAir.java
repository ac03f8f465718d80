/*
 * Keeps the packets waiting for delivery to each node, in one concurrent queue per node ID. A node
 * must be registered with addNewNode before addNewPacket stores anything for it; packets for an
 * unregistered target are dropped silently.
 */
package rallevex.nodes.messages;

import java.util.LinkedList;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

import rallevex.nodes.Node;

public class PacketsInTheAir {

	private ConcurrentHashMap<Integer, ConcurrentLinkedQueue<Packet>> packetsInTheAir;

	public PacketsInTheAir() {
		packetsInTheAir = new ConcurrentHashMap<Integer, ConcurrentLinkedQueue<Packet>>();
	}

	public void addNewNode(Node n) {
		if (!packetsInTheAir.containsKey(n.getID())) {
			packetsInTheAir.put(n.getID(), new ConcurrentLinkedQueue<Packet>());
		}
	}
	
	public void addNewPacket(Node target, Packet p) {
		if (packetsInTheAir.containsKey(target.getID())){
			packetsInTheAir.get(target.getID()).add(p);
		}
	}
	
	/**
	 * Collects and removes the packets whose delay time is at or before the given time; an
	 * unregistered node gets null, not an empty list.
	 */
	public LinkedList<Packet> getNodePackets(Node node, int time) {
		if (packetsInTheAir.containsKey(node.getID())){
			LinkedList<Packet> packets = new LinkedList<Packet>();
			for (Packet p : packetsInTheAir.get(node.getID())) {
				if (p.getDelayTime() <= time){
					packets.add(p);
					// Removing while iterating is allowed here because ConcurrentLinkedQueue
					// iterators are weakly consistent.
					packetsInTheAir.get(node.getID()).remove(p);
				}
			}
			return packets;
		} else {
			return null;
		}
	}
}
