package rallevex.nodes.collections;

import java.util.List;

import rallevex.nodes.Node;
import rallevex.utils.Position;

/**
 * Nodes kept by their position, so that the candidates for a node's neighbours are found without
 * looking at every node.
 */
public abstract class AbstractNodesPositionMatrix {

    /**
     * @return the nodes that may be within communication range of position p, without n
     */
    public abstract List<Node> possibleNeighbours(Node n, Position p);
}
