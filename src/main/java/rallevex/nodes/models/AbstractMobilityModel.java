package rallevex.nodes.models;

import rallevex.nodes.Node;
import rallevex.utils.Position;

/**
 * Unlike the distribution model, the next position here is computed for a given node.
 */
public abstract class AbstractMobilityModel extends Model {

	/**
	 * Returns a new position for the given node
	 * 
	 * @param n
	 *            Represents the node to calculate its next position
	 * @return The new node position
	 */
	public abstract Position getNextPosition(Node n);
}
