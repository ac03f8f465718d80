package rallevex.distributed.utils;

import java.util.HashMap;

import rallevex.utils.Position;

/**
 * The old position lets the receiver find the grid cell the node must leave before adding it to
 * the new one.
 */
public class ChangePositionMessage extends Message {

    /** key = node number
     * First = old position
     * second = new position
     */
    private HashMap<Integer, Tuple<Position, Position>> nodesNewPositions;

    public ChangePositionMessage(MessageType type, HashMap<Integer, Tuple<Position, Position>> nodesNewPositions) {
        super(type);
        // Stores the caller's map itself, so later changes by the sender show up here.
        this.nodesNewPositions = nodesNewPositions;
    }

    /**
     * @return the nodesNewPositions
     */
    public HashMap<Integer, Tuple<Position, Position>> getNodesNewPositions() {
        return nodesNewPositions;
    }

    /**
     * @param nodesNewPositions the nodesNewPositions to set
     */
    public void setNodesNewPositions(HashMap<Integer, Tuple<Position, Position>> nodesNewPositions) {
        this.nodesNewPositions = nodesNewPositions;
    }

}
