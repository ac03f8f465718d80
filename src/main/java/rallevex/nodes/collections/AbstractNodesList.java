/*
 * A node list whose equality ignores order and duplicates: both lists are copied into hash sets
 * and compared, so [a, b, a] equals [b, a]. hashCode uses the same set, which keeps it consistent
 * with equals.
 */
package rallevex.nodes.collections;

import java.util.HashSet;
import java.util.List;

import rallevex.nodes.Node;

/**
 * A list of nodes. Two lists are equal when they hold the same nodes, in any order.
 */
public abstract class AbstractNodesList {

    public abstract List<Node> getNodeList();

    public abstract void addNode(Node n);

    @Override
    public boolean equals(Object o) {
        return o instanceof AbstractNodesList
                && new HashSet<Node>(getNodeList()).equals(new HashSet<Node>(((AbstractNodesList) o).getNodeList()));
    }

    @Override
    public int hashCode() {
        return new HashSet<Node>(getNodeList()).hashCode();
    }
}
