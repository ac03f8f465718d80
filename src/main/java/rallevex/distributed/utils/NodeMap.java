/*
 * Sorts node ids and positions into a grid of square cells whose side is the communication radius,
 * keyed by the string "cellX,cellY". The constructor and addNode fill cells. changeNodePosition
 * moves a node from one cell to another and drops a cell once it is empty. possibleNeighbours
 * reads one cell and its eight surrounding cells to give candidate neighbours, without checking
 * real distances.
 */
package rallevex.distributed.utils;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import rallevex.utils.Position;

public class NodeMap {

    /**
     * Maps a cell key to the nodes inside that cell, given as node id to exact position.
     */
    private HashMap<String, HashMap<Integer, Position>> nodes;
    /**
     * Static, so it is shared by every NodeMap and set back to 0 whenever a NodeMap is
     * constructed.
     */
    public static int nodes_ids;
    private int communicationRadio;

    public NodeMap(LinkedList<Tuple<Integer, Position>> list, int communicationRadio) {
        super();
        this.nodes = new HashMap<String, HashMap<Integer, Position>>();
        this.communicationRadio = communicationRadio;
        nodes_ids = 0;



        for (Tuple<Integer, Position> p : list) {


            // Integer division picks the cell: with radius 80, position (170, 45) gives 170/80 = 2
            // and 45/80 = 0, so the key is "2,0". A radius of 0 throws ArithmeticException here.
            int posX = p.getSecond().getPosX() / communicationRadio;
            int posY = p.getSecond().getPosY() / communicationRadio;
            String pos = posX + "," + posY;

            // A later tuple whose id is already in the same cell replaces that id's stored
            // position.
            if (this.nodes.containsKey(pos)) {

                this.nodes.get(pos).put(p.getFirst(), p.getSecond());

            } else {

                HashMap<Integer, Position> hash = new HashMap<Integer, Position>();
                hash.put(p.getFirst(), p.getSecond());
                this.nodes.put(pos, hash);
            }

        }

    }

    /**
     * Add a node to the internal data structure
     *
     * @param node node represented by a tuple <id,position>
     *
     */
    public void addNode(Tuple<Integer, Position> node) {

        // Uses the same cell computation as the constructor, so nodes added later land in matching
        // cells.
        int posX = node.getSecond().getPosX() / communicationRadio;
        int posY = node.getSecond().getPosY() / communicationRadio;
        String pos = posX + "," + posY;

        if (this.nodes.containsKey(pos)) {

            this.nodes.get(pos).put(node.getFirst(), node.getSecond());

        } else {

            HashMap<Integer, Position> hash = new HashMap<Integer, Position>();
            hash.put(node.getFirst(), node.getSecond());
            this.nodes.put(pos, hash);
        }
    }

    private void put(String newP, HashMap<Integer, Position> hash) {
        nodes.put(newP, hash);
    }

    
    public void get_in_range(int init, int end)
    {
        
    }

    private void remove(String oldP) {

        // Removes the cell key only when its map is empty, so cells that still hold nodes stay.
        if (this.nodes.containsKey(oldP)) {
            if (this.nodes.get(oldP).isEmpty()) {
                this.nodes.remove(oldP);
            }
        }


    }

    public boolean changeNodePosition(Integer n, Position oldPosition, Position newPosition) {

        int oldposX = oldPosition.getPosX() / communicationRadio;
        int oldposY = oldPosition.getPosY() / communicationRadio;

        int nposX = newPosition.getPosX() / communicationRadio;
        int nposY = newPosition.getPosY() / communicationRadio;

        String oldP = oldposX + "," + oldposY;
        String newP = nposX + "," + nposY;

        // Returns false with nothing changed when the old cell is unknown, so the new position is
        // not stored either.
        if (!this.nodes.containsKey(oldP)) {
            return false;
        } else {

            // Removing before inserting matters when the old and new keys are the same: the node
            // is taken out and put back with its new position, and the cell, which is no longer
            // empty, survives remove.
            this.nodes.get(oldP).remove(n);
        }

        if (this.nodes.containsKey(newP)) {

            this.nodes.get(newP).put(n, newPosition);

        } else {

            HashMap<Integer, Position> hash = new HashMap<Integer, Position>();
            hash.put(n, newPosition);
            this.put(newP, hash);
        }

        if (this.nodes.get(oldP) == null) {
            return false;
        }

        // Drops the old cell if this move left it empty, for example when the last node leaves
        // "2,0".
        remove(oldP);
        
        return true;

    }

    public List<Integer> possibleNeighbours(Integer n, Position p) {

        // Cells have side communicationRadio, so for non-negative coordinates any node closer than
        // that on both axes sits in this cell or in one of the eight cells around it.
        int posX = p.getPosX() / communicationRadio;
        int posY = p.getPosY() / communicationRadio;

        String key = posX + "," + posY;
        List<Integer> possibleNeighbours = new LinkedList<Integer>();

        // The node's own cell is read without filtering, so n itself is returned when it is stored
        // there.
        if (this.nodes.containsKey(key)) {
            possibleNeighbours.addAll(this.nodes.get(key).keySet());
        }

        // the eight cells surrounding the node's cell
        String[] possiblePositions = new String[8];


        possiblePositions[0] = (posX - 1) + "," + posY;
        possiblePositions[1] = posX + "," + (posY - 1);
        possiblePositions[2] = (posX - 1) + "," + (posY - 1);
        possiblePositions[3] = (posX - 1) + "," + (posY + 1);
        possiblePositions[4] = (posX + 1) + "," + (posY - 1);
        possiblePositions[5] = (posX + 1) + "," + (posY + 1);
        possiblePositions[6] = posX + "," + (posY + 1);
        possiblePositions[7] = (posX + 1) + "," + posY;


        // Cells missing from the map are skipped, so cells at the grid's edges need no bounds
        // checks.
        for (int i = 0; i < 8; i++) {

            if (this.nodes.containsKey(possiblePositions[i])) {

                possibleNeighbours.addAll(this.nodes.get(possiblePositions[i]).keySet());
            }
        }

        return possibleNeighbours;

    }
}
