/*
 * Does one phase of work for one partition of nodes or facts, chosen by indexToWrite. The
 * constructors differ only in which position structure they store. run switches on the phase:
 * nodes are stepped, have their connections recomputed against nodesHash, or handle this time's
 * inbox, and facts are aged against Global.currentTime.
 */
package rallevex.runtime.threads;

import rallevex.nodes.Node;
import rallevex.nodes.collections.AbstractNodesList;
import rallevex.nodes.collections.AbstractNodesPositionMatrix;
import rallevex.nodes.collections.ConcurrentNodesPositionHashMap;
import rallevex.nodes.collections.FactsList;
import rallevex.nodes.monitoring.Fact;
import rallevex.runtime.Global;
import rallevex.runtime.Runtime.ThreadState;
import rallevex.threads.Consumer;
import rallevex.utils.Configuration;

public class AssynchronousConsumerThread extends Consumer {

    private rallevex.runtime.Runtime runtime;
    /**
     * Index of the partition in both myLists and facts.
     */
    private int indexToWrite;
    private AbstractNodesList[] myLists;
    private ThreadState myState;
    /**
     * Time passed to node and fact steps and used to select inbox messages.
     */
    private long time;
    private AbstractNodesPositionMatrix[] nodesMatrix;
    private AbstractNodesPositionMatrix nodes;
    private ConcurrentNodesPositionHashMap nodesHash;
    private FactsList[] facts;
    
    public AssynchronousConsumerThread(AbstractNodesList[] nl, FactsList[] f, int index, ThreadState state, long time, AbstractNodesPositionMatrix[] nodesMatrix) {
        this.indexToWrite = index;
        this.myLists = nl;
        this.myState = state;
        this.time = time;
        this.nodesMatrix = nodesMatrix;
        this.facts = f;
    }

    public AssynchronousConsumerThread(AbstractNodesList[] nl, FactsList[] f, int index, ThreadState state, long time, AbstractNodesPositionMatrix nodesMatrix) {
        this.indexToWrite = index;
        this.myLists = nl;
        this.myState = state;
        this.time = time;
        this.nodes = nodesMatrix;
        this.facts = f;
    }
    
    /**
     * Only this constructor sets nodesHash, the one structure that run reads.
     */
    public AssynchronousConsumerThread(AbstractNodesList[] nl, FactsList[] f, int index, ThreadState state, long time, ConcurrentNodesPositionHashMap nodesHash) {
        this.indexToWrite = index;
        this.myLists = nl;
        this.myState = state;
        this.time = time;
        this.nodesHash = nodesHash;
        this.facts = f;
    }
    
    @Override
    public void run() {
        
        switch (this.myState) {
            case steping:
                for (Node n : this.myLists[this.indexToWrite].getNodeList()) {
                    n.step(this.time);
                }
                break;
            case findingNeighbours:
                // For any other simulation type the neighbour phase does nothing.
                switch(Configuration.simType) {
                    case concurrent_hash_based:
                        for (Node n: this.myLists[indexToWrite].getNodeList()) {
                        // Stores whether the connectivity model reported a change in the node's
                        // neighbourhood.
                        n.setNeighborhoodChange(n.getConectivityModel().updateConnection(n, nodesHash));
                    }
                        break;
                    default:
                        break;
                }
                break;
            case reading_messages:
                for (Node n: this.myLists[indexToWrite].getNodeList()) {
                    // Each node gets only the inbox messages for this thread's time.
                    n.handleMessages(n.getInbox().getInboxAtThisTime(this.time));
                }
                break;

            case updatingFacts:
                // Expired facts are dropped, the started ones are stepped
                for (Fact f : facts[indexToWrite].getFactList()) {
                    // Elapsed time is current time minus start. For a fact with start 5 and
                    // duration 4: at time 3 elapsed is -2, so it is kept but not stepped; at time
                    // 8 elapsed is 3, so it is stepped; at time 9 elapsed is 4, so it is removed.
                    f.setTimeElapsed(Global.currentTime - f.getStart());
                    if (f.getTimeElapsed() >= f.getDuration()) {
                        facts[indexToWrite].getFactList().remove(f);
                    } else if (f.getTimeElapsed() >= 0) {
                        // The step uses this thread's time, while the elapsed time above uses
                        // Global.currentTime.
                        f.step(time);
                    }
                }
                break;
            default:
                break;
        }
    }

}
