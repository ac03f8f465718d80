/*
 * Keeps nodes by id in a concurrent map and their positions in a NodeMap, so a neighbour search
 * only looks up nearby entries. Every change to the NodeMap, and every lookup in it, runs under
 * this object's lock. Turning the ids it returns back into nodes reads the ConcurrentHashMap
 * without that lock.
 */
package rallevex.nodes.collections;

import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import rallevex.distributed.utils.NodeMap;
import rallevex.distributed.utils.Tuple;
import rallevex.nodes.Node;
import rallevex.utils.Position;

/**
 * The nodes in cells one communication radius wide, kept in a NodeMap of their ids, safe for
 * several threads.
 */
public class ConcurrentNodesPositionHashMap extends AbstractNodesPositionMatrix {

    private final NodeMap nodeMap;
    private final ConcurrentHashMap<Integer, Node> nodes = new ConcurrentHashMap<Integer, Node>();

    public ConcurrentNodesPositionHashMap(int communicationRadio) {
        nodeMap = new NodeMap(new LinkedList<Tuple<Integer, Position>>(), communicationRadio);
    }

    /**
     * Adds the node at its position
     */
    public synchronized void addNode(Node n) {
        nodes.put(n.getID(), n);
        nodeMap.addNode(new Tuple<Integer, Position>(n.getID(), n.getPosition()));
    }

    /**
     * Moves the node, and its place in the hash, to a new position
     */
    public synchronized void moveNode(Node n, Position newPosition) {
        // The hash is updated while n.getPosition() still returns the old position, so the NodeMap
        // is told where the node was as well as where it goes.
        nodeMap.changeNodePosition(n.getID(), n.getPosition(), newPosition);
        n.setPosition(newPosition);
    }

    @Override
    public List<Node> possibleNeighbours(Node n, Position p) {
        List<Integer> ids;
        // Only the NodeMap lookup holds the lock; the ids are turned into nodes after it is
        // released.
        synchronized (this) {
            ids = nodeMap.possibleNeighbours(n.getID(), p);
        }
        List<Node> possible = new LinkedList<Node>();
        for (Integer id : ids) {
            // id is an Integer and getID() an int, so this compares values through unboxing.
            if (id != n.getID()) {
                possible.add(nodes.get(id));
            }
        }
        return possible;
    }
}
