/*
 * Checks NodeMap's grid and NodeSetHelper's bounds. map gives nodes the ids 0, 1, 2… in argument
 * order and uses cells of side 80, so a node at x=100 lies in column 100/80 = 1. near asks for the
 * candidates around a point, passing -1 as the id, which no node built by map has.
 */
package rallevex.distributed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedList;

import org.junit.Test;

import rallevex.distributed.utils.NodeMap;
import rallevex.distributed.utils.NodeSetHelper;
import rallevex.distributed.utils.Tuple;
import rallevex.utils.Position;

public class NodeMapTest {

    private static NodeMap map(int[]... nodes) {
        LinkedList<Tuple<Integer, Position>> list = new LinkedList<Tuple<Integer, Position>>();
        for (int i = 0; i < nodes.length; i++) {
            list.add(new Tuple<Integer, Position>(i, new Position(nodes[i][0], nodes[i][1])));
        }
        return new NodeMap(list, 80);
    }

    private static HashSet<Integer> near(NodeMap map, int x, int y) {
        return new HashSet<Integer>(map.possibleNeighbours(-1, new Position(x, y)));
    }

    @Test
    public void candidatesComeFromTheCellAndItsEightNeighbours() {
        // cells 1,1 / 0,0 / 2,2 / 3,1 / 1,3
        NodeMap map = map(new int[]{100, 100}, new int[]{79, 79}, new int[]{160, 239}, new int[]{240, 100}, new int[]{100, 240});
        // The point 120,120 is in cell 1,1, so the candidate cells are columns and rows 0 to 2.
        // That takes in nodes 0, 1 and 2 and leaves out node 3 in cell 3,1 and node 4 in cell 1,3.
        assertEquals(new HashSet<Integer>(Arrays.asList(0, 1, 2)), near(map, 120, 120));
    }

    @Test
    public void movesWithinAndAcrossCells() {
        NodeMap map = map(new int[]{100, 100});
        // 100,100 to 110,110 stays inside cell 1,1.
        assertTrue(map.changeNodePosition(0, new Position(100, 100), new Position(110, 110)));
        assertEquals(new HashSet<Integer>(Arrays.asList(0)), near(map, 100, 100));

        // 400,400 is cell 5,5, more than one cell away from 1,1, so the old area no longer finds
        // the node.
        assertTrue(map.changeNodePosition(0, new Position(110, 110), new Position(400, 400)));
        assertTrue(near(map, 100, 100).isEmpty());
        assertEquals(new HashSet<Integer>(Arrays.asList(0)), near(map, 400, 400));
    }

    @Test
    public void aWrongOldPositionChangesNothing() {
        NodeMap map = map(new int[]{100, 100});
        // The given old position does not match the stored 100,100, so the call returns false and
        // the node stays where it was.
        assertFalse(map.changeNodePosition(0, new Position(400, 400), new Position(300, 300)));
        assertTrue(near(map, 300, 300).isEmpty());
        assertEquals(new HashSet<Integer>(Arrays.asList(0)), near(map, 100, 100));
    }

    @Test
    public void nodeSetBoundsAreInclusive() {
        // Both ends of the range count as inside.
        NodeSetHelper set = new NodeSetHelper(0, 49);
        assertTrue(set.isInside(0) && set.isInside(49));
        assertFalse(set.isInside(-1) || set.isInside(50));
    }
}
