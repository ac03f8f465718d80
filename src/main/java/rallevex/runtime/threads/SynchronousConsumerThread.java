/*
 * One worker for one phase of a synchronous round on partition index. In the moving phase it moves
 * its own nodes; in every other phase it runs an AssynchronousConsumerThread directly on its own
 * thread, at Global.currentTime as read when that phase runs.
 */
package rallevex.runtime.threads;

import rallevex.nodes.Node;
import rallevex.nodes.collections.AbstractNodesList;
import rallevex.nodes.collections.ConcurrentNodesPositionHashMap;
import rallevex.nodes.collections.FactsList;
import rallevex.runtime.Global;
import rallevex.runtime.Runtime.ThreadState;
import rallevex.threads.Consumer;

/**
 * Runs one phase of a synchronous round over one partition, at Global.currentTime. Moving is its
 * own; the other phases are AssynchronousConsumerThread's, and steping handles the packets due
 * now before the nodes step.
 */
public class SynchronousConsumerThread extends Consumer {

    private ThreadState myState;
    private FactsList[] facts;
    private int index;
    private AbstractNodesList[] myLists;
    private ConcurrentNodesPositionHashMap nodesHash;

    public SynchronousConsumerThread(ThreadState state, FactsList[] facts, int index, AbstractNodesList[] myLists, ConcurrentNodesPositionHashMap nodesHash) {
        this.myState = state;
        this.facts = facts;
        this.index = index;
        this.myLists = myLists;
        this.nodesHash = nodesHash;
    }

    @Override
    public void run() {
        if (myState == ThreadState.moving) {
            for (Node n : myLists[index].getNodeList()) {
                // Each move takes the hash's lock, and the mobility model sees the node's old
                // position.
                nodesHash.moveNode(n, n.getMobilityModel().getNextPosition(n));
            }
            return;
        }
        if (myState == ThreadState.steping) {
            // Packets due by now are handled before the nodes step, so a step already sees what
            // arrived this round.
            runPhase(ThreadState.reading_messages);
        }
        runPhase(myState);
    }

    private void runPhase(ThreadState state) {
        // run is called, not start, so the inner phase runs on this thread and ends before this
        // one returns.
        new AssynchronousConsumerThread(myLists, facts, index, state, Global.currentTime, nodesHash).run();
    }
}
