/*
 * Builds a simulation from the selected project's configuration and holds what the scheduler
 * threads share: one node list and one fact list per core, which split the work, and the position
 * hash of every node. The run method comes from a subclass. Construction also registers each node
 * with Global.packetsInTheAir and refreshes Global's lists of the project's distribution models
 * and facts, for the selected project.
 */
package rallevex.runtime;

import rallevex.nodes.Node;
import rallevex.nodes.collections.ConcurrentNodesPositionHashMap;
import rallevex.nodes.collections.FactsList;
import rallevex.nodes.collections.NodesList;
import rallevex.nodes.models.AbstractConnectivityModel;
import rallevex.nodes.models.AbstractDistributionModel;
import rallevex.nodes.models.AbstractMobilityModel;
import rallevex.nodes.monitoring.Fact;
import rallevex.utils.Configuration;

/**
 * What both schedulers use: one node list and one facts list per core, and the position hash of
 * all nodes. A runtime is created holding the nodes of the selected project.
 */
public abstract class Runtime implements Runnable {

    /**
     * The phases of a round
     */
    public enum ThreadState {
        updatingFacts, moving, findingNeighbours, steping, reading_messages
    }

    /**
     * Partition t is handled by consumer t in each phase.
     */
    public NodesList[] myLists;
    public FactsList[] factList;
    public ConcurrentNodesPositionHashMap nodesHash;
    /**
     * How many rounds one run runs
     */
    public long numberOfRounds;
    /**
     * Every how many rounds the log is written
     */
    public long refreshRate;
    /**
     * Set to stop a run before its next round
     */
    public volatile boolean abort = false;

    /**
     * Creates the project's nodes from its parameters: each node of the node type gets its own
     * connectivity and mobility model and a position from one distribution model, and node i goes
     * to list i % ncores.
     */
    protected Runtime() {
        // One partition per core; ncores has to be at least 1 for the modulo used below.
        myLists = new NodesList[Configuration.ncores];
        factList = new FactsList[Configuration.ncores];
        for (int i = 0; i < Configuration.ncores; i++) {
            myLists[i] = new NodesList();
            factList[i] = new FactsList();
        }
        nodesHash = new ConcurrentNodesPositionHashMap(Configuration.communicationRadio);
        numberOfRounds = Configuration.getIntegerConfigParam("rounds");
        refreshRate = Configuration.getIntegerConfigParam("refresh");

        AbstractDistributionModel distribution = (AbstractDistributionModel) Global.newProjectInstance(Configuration.getStringConfigParam("distribution"));
        int nodes = Configuration.getIntegerConfigParam("nodes");
        for (int i = 0; i < nodes; i++) {
            // Every node gets its own model instances, so the node and its models are not shared
            // with other nodes.
            Node n = (Node) Global.newProjectInstance(Configuration.getStringConfigParam("nodeType"));
            n.setConectivityModel((AbstractConnectivityModel) Global.newProjectInstance(Configuration.getStringConfigParam("connectivity")));
            n.setMobilityModel((AbstractMobilityModel) Global.newProjectInstance(Configuration.getStringConfigParam("mobility")));
            n.setPosition(distribution.getNextPosition());
            // Round-robin: with 4 cores, node 5 goes to list 1, and list sizes differ by at most
            // one.
            myLists[i % Configuration.ncores].addNode(n);
            // The position is set first because addNode stores the position the node has when it
            // is added.
            nodesHash.addNode(n);
            Global.packetsInTheAir.addNewNode(n);
        }
        // Uses Configuration.projectName, so it must still name the project whose nodes were just
        // built.
        Global.distributionModels = Global.projectClasses(AbstractDistributionModel.class);
        Global.factsImplementation = Global.projectClasses(Fact.class);
    }
}
