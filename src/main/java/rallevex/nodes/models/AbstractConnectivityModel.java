package rallevex.nodes.models;

import java.util.LinkedList;
import java.util.List;

import rallevex.nodes.Node;
import rallevex.nodes.collections.AbstractNodesList;
import rallevex.nodes.collections.AbstractNodesPositionMatrix;
import rallevex.nodes.collections.ConcurrentNodesPositionHashMap;
import rallevex.nodes.collections.NodesList;
import rallevex.utils.Configuration;

/**
 * A node becomes a neighbour only if it is within Configuration.communicationRadio and the
 * subclass's isConnected also accepts it. isConnected is only called for pairs that already passed
 * isNear, so subclasses may assume the two nodes are in range. Every updateConnection variant
 * builds a new neighbour list from scratch and replaces the old one.
 */
public abstract class AbstractConnectivityModel extends Model {

	/**
	 * Updates the node with its neighbours which are contained in the given
	 * node lists
	 * 
	 * @param n
	 *            Represents the node which is being checked
	 * @param nodesLists
	 *            Represents the lists of nodes which may contain the
	 *            <code>Node</code> neighbours
	 * @return true if the node's neighbours have changed otherwise false
	 */
	public final boolean updateConnection(Node n, AbstractNodesList[] nodesLists) {
		boolean changed = false;
		// creates the list for the neighbours of n
		AbstractNodesList myNeighbours = new NodesList();
		// Checks for every node in the given lists if it is a neighbour of n
		for (AbstractNodesList nodesList : nodesLists) {
			// Every node in every list is tested, so the cost grows with the total node count
			// rather than with the neighbourhood size.
			for (Node possibleNeighbour : nodesList.getNodeList()) {
				// A node is not its own neighbour
				if (possibleNeighbour.equals(n)) {
					// This overload is the only one that skips n itself here. The others exclude n
					// only if possibleNeighbours leaves it out.
					continue;
				}
				// Check if the node is within the radio range
				if (isNear(n, possibleNeighbour)) {
					// Check if there is a connection between the two nodes
					// (if there is a wall for example, the nodes are not
					// connected)
					if (isConnected(n, possibleNeighbour)) {
						// if they are both near and connected the
						// possibleneighbour is added to the neighbours list
						myNeighbours.addNode(possibleNeighbour);
					}
				}
			}
		}

		// Checks if there is any change on the node neighbours

		if (n.getNeighbours().equals(myNeighbours)) {
			// The comparison runs before setNeighbours, so it is against the previous list, and
			// the result tells the caller whether the neighbour set changed.
			changed = false;
		} else {
			changed = true;
		}

		// sets the new neighbours for n

		n.setNeighbours(myNeighbours);
		// The new list is installed even when nothing changed, so n always ends up holding a fresh
		// list object.
		return changed;
	}

	/**
	 * Updates the node with its neighbours which are contained in a
	 * rallevex.nodes.collections.AbstractNodesPositionMatrix[]
	 * 
	 * @param n
	 *            Represents the node which is being checked
	 * @param nodesMatrix
	 *            Represents the array of AbstractNodesPositionMatrix which may
	 *            contain the <code>Node</code> neighbours
	 * @return true if the node's neighbours have changed otherwise false
	 */
	public final boolean updateConnection(Node n,
			AbstractNodesPositionMatrix[] nodesMatrix) {
		boolean changed = false;
		// creates the list for the neighbours of n
		NodesList myNeighbours = new NodesList();
		// creates the list which may contain the node neighbours
		List<Node> possibleNeighbours = new LinkedList<Node>();
		// adds the possible neighbours to the list
		for (AbstractNodesPositionMatrix matrix : nodesMatrix) {
			// The matrices only narrow the candidates; isNear and isConnected still decide who is
			// kept.
			possibleNeighbours.addAll(matrix.possibleNeighbours(n,
					n.getPosition()));
		}
		// Checks if possibleNeighbours are node's neighbours
		for (Node possibleNeighbour : possibleNeighbours) {
			// Check if the node is within the radio range
			if (isNear(n, possibleNeighbour)) {
				// Check if there is a connection between the two nodes (if
				// there is a wall for example, the nodes are not connected)
				if (isConnected(n, possibleNeighbour)) {
					// if they are both near and connected the
					// possibleneighbour is added to the neighbours list
					myNeighbours.addNode(possibleNeighbour);
				}
			}
		}

		// Checks if there is any change on the node neighbours

		if (n.getNeighbours().equals(myNeighbours)) {
			changed = false;
		} else {
			changed = true;
		}

		// sets the new neighbours for n

		n.setNeighbours(myNeighbours);
		return changed;
	}

	/**
	 * Same logic as the array overload, using a single matrix as the candidate source.
	 */
	public final boolean updateConnection(Node n,
			AbstractNodesPositionMatrix nodesMatrix) {
		boolean changed = false;
		// creates the list for the neighbours of n
		NodesList myNeighbours = new NodesList();
		// creates the list which may contain the node neighbours
		List<Node> possibleNeighbours = new LinkedList<Node>();
		// adds the possible neighbours to the list
		possibleNeighbours.addAll(nodesMatrix.possibleNeighbours(n,
				n.getPosition()));
		// Checks if possibleNeighbours are node's neighbours
		for (Node possibleNeighbour : possibleNeighbours) {
			// Check if the node is within the radio range
			if (isNear(n, possibleNeighbour)) {
				// Check if there is a connection between the two nodes (if
				// there is a wall for example, the nodes are not connected)
				if (isConnected(n, possibleNeighbour)) {
					// if they are both near and connected the
					// possibleneighbour is added to the neighbours list
					myNeighbours.addNode(possibleNeighbour);
				}
			}
		}
		// Checks if there is any change on the node neighbours
		if (n.getNeighbours().equals(myNeighbours)) {
			changed = false;
		} else {
			changed = true;
		}

		// sets the new neighbours for n
		n.setNeighbours(myNeighbours);
		return changed;
	}

	/**
	 * Same logic, with the candidates taken from the concurrent position hash.
	 */
	public final boolean updateConnection(Node n,
			ConcurrentNodesPositionHashMap nodesHash) {
		boolean changed = false;
		// creates the list for the neighbours of n
		NodesList myNeighbours = new NodesList();
		// creates the list which may contain the node neighbours
		List<Node> possibleNeighbours = new LinkedList<Node>();
		// adds the possible neighbours to the list
		possibleNeighbours.addAll(nodesHash.possibleNeighbours(n,
				n.getPosition()));
		// Checks if possibleNeighbours are node's neighbours
		for (Node possibleNeighbour : possibleNeighbours) {
			// Check if the node is within the radio range
			if (isNear(n, possibleNeighbour)) {
				// Check if there is a connection between the two nodes (if
				// there is a wall for example, the nodes are not connected)
				if (isConnected(n, possibleNeighbour)) {
					// if they are both near and connected the
					// possibleneighbour is added to the neighbours list
					myNeighbours.addNode(possibleNeighbour);
				}
			}
		}
		// Checks if there is any change on the node neighbours
		if (n.getNeighbours().equals(myNeighbours)) {
			changed = false;
		} else {
			changed = true;
		}

		// sets the new neighbours for n
		n.setNeighbours(myNeighbours);
		return changed;
	}

	/**
	 * Checks if the node n1 is within the radio range of n2
	 * 
	 * @param n1
	 *            Represents the first node being checked
	 * @param n2
	 *            Represents the second node being checked
	 * @return True if they are within the radio range otherwise false
	 */
	public boolean isNear(Node n1, Node n2) {
		// Calculates the distance
		double dist = Math.sqrt(Math.pow(n1.getPosition().getPosX()
				- n2.getPosition().getPosX(), 2)
				+ Math.pow(
						n1.getPosition().getPosY()
								- n2.getPosition().getPosY(), 2));
		// The boundary counts as in range. For example, positions (0,0) and (3,4) give dist 5,
		// which is a neighbour when communicationRadio is 5. The test is symmetric in n1 and n2.
		if (dist <= Configuration.communicationRadio) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Checks if the two nodes are connected
	 * 
	 * @param n
	 *            Represents the first node being checked
	 * @param nearNode
	 *            Represents a node which is near n
	 * @return True if n and nearNode are connected otherwise false
	 */
	public abstract boolean isConnected(Node n, Node nearNode);
}
