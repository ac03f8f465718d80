/*
 * Starts the broadcast in the first node of the runtime's first list, then at each round's end
 * counts how many nodes hold the flood message. It logs the count only when it has changed and
 * ends the run once every node holds it.
 */
package projects.broadcast;

import rallevex.nodes.Node;
import rallevex.nodes.collections.NodesList;
import rallevex.runtime.AbstractCustomGlobal;
import rallevex.runtime.Global;

/**
 * The broadcast project's hooks: the first node of the runtime starts holding the message, and the
 * simulation has terminated once every node holds it.
 */
public class CustomGlobal extends AbstractCustomGlobal {

    /**
     * The last count that was logged; -1 makes the first check always log, since a count is never
     * negative.
     */
    private int reached = -1;

    /**
     * Global.runtime must already exist with at least one node in its first list, and its nodes
     * must be FloodNodes.
     */
    public CustomGlobal() {
        ((FloodNode) Global.runtime.myLists[0].getNodeList().get(0)).setMessage(new FloodMessage());
    }

    @Override
    public void preRound() {
    }

    @Override
    public boolean hasTerminated() {
        int holding = 0;
        int total = 0;
        for (NodesList nodes : Global.runtime.myLists) {
            for (Node n : nodes.getNodeList()) {
                total++;
                if (((FloodNode) n).hasMessage()) {
                    holding++;
                }
            }
        }
        if (holding != reached) {
            reached = holding;
            Global.msgsResource.putRegister(holding + " of " + total + " nodes reached");
        }
        return holding == total;
    }
}
