/*
 * Runs a simulation for a set number of rounds, in which each round advances Global.currentTime,
 * calls the custom global pre-round hook and then runs four phases in a fixed order: updating
 * facts, moving, finding neighbours and stepping. Each phase fills one SynchronousConsumerThread
 * per core, with the loop index used as the partition index, then starts them all and joins them
 * all, so no phase overlaps the next. Round messages go to Global.msgsResource every refreshRate
 * rounds, and the GUI is told the round count and is stopped at the end.
 */
package rallevex.runtime;

import java.util.logging.Level;
import java.util.logging.Logger;

import rallevex.gui.Gui;
import rallevex.nodes.collections.NodesList;
import rallevex.runtime.threads.SynchronousConsumerThread;
import rallevex.threads.Consumer;
import rallevex.utils.Configuration;

/**
 * Implementation of a synchronous scheduler
 *
 */
public class SynchronousRuntime extends Runtime {

        
    /**
     * Holds one consumer slot per core; every phase of every round refills it, and slot t always
     * works on partition t.
     */
    private SynchronousConsumerThread[] sct;
    private Gui gui;

    /**
     * The array length is fixed from Configuration.ncores when the runtime is built.
     */
    public SynchronousRuntime(NodesList[] myLists, Gui gui) {
        this.myLists = myLists;
        this.sct = new SynchronousConsumerThread[Configuration.ncores];
        this.gui = gui;
    }

    /**
     * Builds the runtime without assigning myLists.
     */
    public SynchronousRuntime(Gui gui) {
        this.gui = gui;
        this.sct = new SynchronousConsumerThread[Configuration.ncores];
    }
    
    @Override
    public void run() {

        // Zero or negative rounds return at once, before the GUI stop call at the end.
        if (this.numberOfRounds <= 0) {
            return;
        }
        
        for (long i = 0; i < this.numberOfRounds; i++) {

            // Abort is checked only between rounds, so a round that has started finishes all four
            // phases, and returning here skips the GUI stop.
            if (this.abort) {
                return;
            }

            if (Configuration.withLog || Configuration.isGUIMode) {
                // The refreshRate != 0 test prevents a modulo by zero, and a refreshRate of 0
                // turns the messages off; with a refreshRate of 10, rounds 0, 10 and 20 are
                // logged.
                if (refreshRate != 0 && i % refreshRate == 0) {
                    String s = String.format("-- Round %d started", i);
                    Global.msgsResource.putRegister(s);
                }
            }

            // The time advances before the phases, so fact aging in this round sees the new value;
            // currentRound is zero-based.
            Global.currentTime++;
            Global.currentRound = i;


            // Run the custom global pre-round hook
            Global.customGlobal.preRound();

            runRound();

            // updating the log and the round counter
            if (Configuration.withLog) {
                if (refreshRate != 0 && i % refreshRate == 0) {
                    String s = String.format("-- Round %d finished", i);
                    Global.msgsResource.putRegister(s);
                }

                // The GUI round counter is updated only when logging is on, not in GUI mode alone.
                gui.setRounds(i);
            }

            Global.customGlobal.hasTerminated();
        }

        if (Configuration.withLog || Configuration.isGUIMode) {
            // Reached only after every round has run without an abort.
            gui.stopSimulation();
        }
    }

    /**
     * Runs the four phases of one round, each on every core
     */
    protected void runRound() {
            // Start threads for updating the facts
            for(int t = 0; t < Configuration.ncores; t++) {
                switch(Configuration.simType) {
                    case concurrent_hash_based:
                        // Each thread gets the phase, the shared factList, its partition index,
                        // myLists and nodesHash.
                        sct[t] = new SynchronousConsumerThread(ThreadState.updatingFacts, factList, t, myLists, nodesHash);
                        break;
                    default:
                        break;
                }
        
            }
            
            // All consumers start before any join, so partitions run in parallel. The joins act
            // as a barrier, so the next phase never overlaps this one.
            startAndJoin(sct);
            
            // Start threads for moving nodes
            for(int t = 0; t < Configuration.ncores; t++) {
                switch(Configuration.simType) {
                    case concurrent_hash_based:
                        // Moving starts only once every fact update has been joined.
                        sct[t] = new SynchronousConsumerThread(ThreadState.moving, factList, t, myLists, nodesHash);
                        break;
                    default:
                        break;
                }
        
            }
            
            startAndJoin(sct);
            
            // Find Neighbours
            for(int t = 0; t < Configuration.ncores; t++) {
                switch(Configuration.simType) {
                    case concurrent_hash_based:
                        // Neighbours are found after all moves have been joined, so positions in
                        // nodesHash are settled.
                        sct[t] = new SynchronousConsumerThread(ThreadState.findingNeighbours, factList, t, myLists, nodesHash);
                        break;
                    default:
                        break;
                }
        
            }
            
            startAndJoin(sct);
            
            // Steping nodes
            for(int t = 0; t < Configuration.ncores; t++) {
                switch(Configuration.simType) {
                    case concurrent_hash_based:
                        // Stepping runs last, so nodes step with the neighbourhoods found in this
                        // round.
                        sct[t] = new SynchronousConsumerThread(ThreadState.steping, factList, t, myLists, nodesHash);
                        break;
                    default:
                        break;
                }
        
            }
            
            startAndJoin(sct);
    }

    /**
     * Starts every consumer of one phase, then waits for all of them
     */
    protected void startAndJoin(Consumer[] consumers) {
        for (Consumer consumer : consumers) {
            consumer.start();
        }
        for (Consumer consumer : consumers) {
            try {
                consumer.join();
            } catch (InterruptedException ex) {
                // An interruption is logged and the loop goes on to join the remaining consumers
                // instead of stopping the phase.
                Logger.getLogger(SynchronousRuntime.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
    }
}
