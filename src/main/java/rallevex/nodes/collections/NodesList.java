/*
 * An ArrayList-backed node list; getNodeList returns the live, unsynchronized list itself, so
 * callers' changes show in it.
 */
package rallevex.nodes.collections;

import java.util.ArrayList;
import java.util.List;

import rallevex.nodes.Node;

public class NodesList extends AbstractNodesList {

    private final List<Node> nodes = new ArrayList<Node>();

    @Override
    public List<Node> getNodeList() {
        return nodes;
    }

    @Override
    public void addNode(Node n) {
        nodes.add(n);
    }
}
