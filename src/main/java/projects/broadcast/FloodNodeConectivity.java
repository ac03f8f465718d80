/*
 * Connects every pair it is asked about, so a node's neighbours are exactly the candidates that
 * the position hash supplies.
 */
package projects.broadcast;

import rallevex.nodes.Node;
import rallevex.nodes.models.AbstractConnectivityModel;

/**
 * Every node in range is connected.
 */
public class FloodNodeConectivity extends AbstractConnectivityModel {

    @Override
    public boolean isConnected(Node n, Node nearNode) {
        return true;
    }
}
