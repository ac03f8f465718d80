/*
 * Keeps nodes where they are by returning each node's current position as its next one.
 */
package projects.broadcast;

import rallevex.nodes.Node;
import rallevex.nodes.models.AbstractMobilityModel;
import rallevex.utils.Position;

/**
 * The node stays where it is.
 */
public class NoMobility extends AbstractMobilityModel {

    @Override
    public Position getNextPosition(Node n) {
        return n.getPosition();
    }
}
