/*
 * Runs whole simulations of the broadcast project with the real project config, 2 cores and 10
 * nodes, so each of the two node lists holds 5. onALine spaces the nodes 50 apart along one line
 * and installs a fresh CustomGlobal. The tests then check four things: a flood terminates and
 * reaches every node in both modes, and asynchronous mode leaves nodes where they are; a moved
 * node gains its new neighbours within the same round; a fact's value follows its start and
 * duration; and abort ends a run early.
 */
package rallevex.runtime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

import projects.broadcast.CustomGlobal;
import projects.broadcast.FloodNode;
import rallevex.gui.Gui;
import rallevex.nodes.Node;
import rallevex.nodes.collections.NodesList;
import rallevex.nodes.models.AbstractMobilityModel;
import rallevex.nodes.monitoring.Fact;
import rallevex.utils.Configuration;
import rallevex.utils.Position;

public class RuntimeTest {

    @Before
    public void setUp() throws IOException {
        Configuration.projectName = "broadcast";
        try (RandomAccessFile file = new RandomAccessFile(Global.projectPath + "/broadcast/config.cfg", "r")) {
            Configuration.readConfFile(file);
        }
        // Set after reading the config, so the file's debug value and GUI mode do not apply.
        Configuration.withLog = false;
        Configuration.isGUIMode = false;
        Configuration.ncores = 2;
        // readConfFile clears params, so the node count is added afterwards.
        Configuration.params.put("nodes", "10");
    }

    /** Puts the runtime's nodes on a line 50 apart, each in range of the next only. */
    private static Runtime onALine(Runtime r) {
        int i = 0;
        for (NodesList list : r.myLists) {
            for (Node n : list.getNodeList()) {
                // i keeps counting across lists, so list 0 gets x = 10…210 and list 1 gets x =
                // 260…460.
                r.nodesHash.moveNode(n, new Position(10 + 50 * i++, 10));
            }
        }
        Global.runtime = r;
        // A fresh CustomGlobal, so termination starts as false in each test.
        Global.customGlobal = new CustomGlobal();
        return r;
    }

    private static void assertFloodReachesEveryNode(Runtime r) {
        assertFalse(Global.customGlobal.hasTerminated());
        // Twelve rounds leave room for a flood that moves one node further along the 10-node line
        // per round.
        r.numberOfRounds = 12;
        r.run();
        assertTrue(Global.customGlobal.hasTerminated());
        for (NodesList list : r.myLists) {
            assertEquals(5, list.getNodeList().size());
            for (Node n : list.getNodeList()) {
                assertTrue(((FloodNode) n).hasMessage());
            }
        }
    }

    @Test
    public void synchronousFloodReachesEveryNode() {
        assertFloodReachesEveryNode(onALine(new SynchronousRuntime(null)));
    }

    @Test
    public void assynchronousFloodReachesEveryNodeAndNodesStay() {
        Runtime r = onALine(new AssynchronousRuntime(null));
        // Its mobility model would move it to 400,400, but the same position object must remain
        // after the run.
        Node n = r.myLists[1].getNodeList().get(0);
        Position before = n.getPosition();
        n.setMobilityModel(new AbstractMobilityModel() {
            @Override
            public Position getNextPosition(Node node) {
                return new Position(400, 400);
            }
        });
        assertFloodReachesEveryNode(r);
        assertSame(before, n.getPosition());
    }

    @Test
    public void aMovedNodeFindsItsNewNeighboursInTheSameRound() {
        Runtime r = onALine(new SynchronousRuntime(null));
        // The last node, at x=460; it is moved to the first node's x and y=60, 50 from the first
        // node.
        Node far = r.myLists[1].getNodeList().get(4);
        final Node first = r.myLists[0].getNodeList().get(0);
        far.setMobilityModel(new AbstractMobilityModel() {
            @Override
            public Position getNextPosition(Node node) {
                return new Position(first.getPosition().getPosX(), 60);
            }
        });
        r.numberOfRounds = 1;
        r.run();
        assertEquals(60, far.getPosition().getPosY());
        // The neighbour link must exist in both directions after one round.
        assertTrue(first.getNeighbours().getNodeList().contains(far));
        assertTrue(far.getNeighbours().getNodeList().contains(first));
    }

    @Test
    public void aFactIsSteppedFromItsStartUntilItsDurationEnds() {
        Runtime r = onALine(new SynchronousRuntime(null));
        Global.genFacts(r, "broadcast", "CounterFact", "RandomDistribution", "broadcast", 1, 1, 5, 3, 0);
        List<Fact> facts = r.factList[0].getFactList();
        Fact fact = facts.get(0);
        // Each run advances the time by one, so the runs below happen at times 3 to 7.
        Global.currentTime = 2;
        r.numberOfRounds = 1;
        for (long time = 3; time <= 7; time++) {
            r.run();
            assertEquals(time, Global.currentTime);
            // Expected trace: the value stays 0 at times 3 and 4, then rises by one per round to 3
            // at time 7.
            assertEquals(Math.max(0, time - 4), fact.getValue(), 0);
        }
        // The run at time 8 removes the fact.
        r.run();
        assertTrue(facts.isEmpty());
    }

    @Test
    public void abortEndsTheRunBeforeTheNextRoundWithoutStopping() {
        Configuration.isGUIMode = true;
        final boolean[] stopped = {false};
        // A Gui that only records whether stopSimulation was called.
        final Runtime r = new SynchronousRuntime(new Gui() {
            @Override
            public void stopSimulation() {
                stopped[0] = true;
            }
        });
        Global.runtime = r;
        Global.customGlobal = new CustomGlobal() {
            @Override
            public void preRound() {
                if (Global.currentRound == 2) {
                    // Abort is set from the round hook, and its effect shows before the next
                    // round.
                    r.abort = true;
                }
            }
        };
        long start = Global.currentTime;
        r.numberOfRounds = 10;
        r.run();
        // The run stops after three time steps of the 10 rounds asked for, and the Gui's
        // stopSimulation is never called.
        assertEquals(start + 3, Global.currentTime);
        assertFalse(stopped[0]);
    }
}
