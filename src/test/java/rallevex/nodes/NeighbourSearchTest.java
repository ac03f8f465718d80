/*
 * Tests neighbour search over the position hash. Both the communication radius and the hash cell
 * are 80. node builds a FloodNode with FloodNodeConectivity, places it and registers it in the
 * hash. updateConnection returns true only when a node's set of neighbours changed.
 */
package rallevex.nodes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.Before;
import org.junit.Test;

import projects.broadcast.FloodNode;
import projects.broadcast.FloodNodeConectivity;
import rallevex.nodes.collections.ConcurrentNodesPositionHashMap;
import rallevex.nodes.models.AbstractConnectivityModel;
import rallevex.utils.Configuration;
import rallevex.utils.Position;

public class NeighbourSearchTest {

    private ConcurrentNodesPositionHashMap hash;

    @Before
    public void setUp() {
        // The radius and the cell size match, so every node in range lies in a neighbouring cell.
        Configuration.communicationRadio = 80;
        hash = new ConcurrentNodesPositionHashMap(80);
    }

    private Node node(int x, int y) {
        Node n = new FloodNode();
        n.setConectivityModel(new FloodNodeConectivity());
        n.setPosition(new Position(x, y));
        hash.addNode(n);
        return n;
    }

    private static HashSet<Node> neighbours(Node n) {
        return new HashSet<Node>(n.getNeighbours().getNodeList());
    }

    @Test
    public void findsExactlyTheNodesInRangeAcrossCells() {
        Node n = node(100, 100);
        // Exactly 80 away, on the boundary, so it is included, while 181,100 is 81 away and left
        // out.
        Node boundary = node(180, 100);
        node(181, 100);
        // About 70.7 away in the diagonal cell 0,0; 20,20 is about 113 away and left out.
        Node diagonal = node(50, 50);
        node(20, 20);
        node(300, 300);

        assertTrue(n.getConectivityModel().updateConnection(n, hash));
        assertEquals(new HashSet<Node>(Arrays.asList(boundary, diagonal)), neighbours(n));
        // The second call finds the same set, so it must return false.
        assertFalse("the same set is no change", n.getConectivityModel().updateConnection(n, hash));
    }

    @Test
    public void followsMovesToOtherCells() {
        Node n = node(100, 100);
        Node leaving = node(150, 100);
        Node coming = node(400, 400);
        n.getConectivityModel().updateConnection(n, hash);

        // Moved to 200 away, out of range.
        hash.moveNode(leaving, new Position(300, 100));
        // Moved from far away to 70 away, into cell 1,0.
        hash.moveNode(coming, new Position(100, 30));

        assertTrue(n.getConectivityModel().updateConnection(n, hash));
        assertEquals(new HashSet<Node>(Arrays.asList(coming)), neighbours(n));
    }

    @Test
    public void keepsOnlyTheNodesTheModelConnects() {
        final Node wall = node(110, 100);
        Node open = node(90, 100);
        Node n = node(100, 100);
        // The nodes open and wall are each 10 away; this model rejects only wall.
        n.setConectivityModel(new AbstractConnectivityModel() {
            @Override
            public boolean isConnected(Node a, Node nearNode) {
                return nearNode != wall;
            }
        });

        n.getConectivityModel().updateConnection(n, hash);
        assertEquals(new HashSet<Node>(Arrays.asList(open)), neighbours(n));
    }
}
