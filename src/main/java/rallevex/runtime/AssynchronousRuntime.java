/*
 * Runs each round as four phases in a fixed order. Each phase is split into Configuration.ncores
 * consumers, one for each partition index, and all of them must finish before the next phase
 * starts.
 */
package rallevex.runtime;

import rallevex.gui.Gui;
import rallevex.runtime.threads.AssynchronousConsumerThread;
import rallevex.utils.Configuration;

/**
 * Implementation of an asynchronous scheduler: the rounds of SynchronousRuntime, with no moving
 * phase and the messages read in a phase of their own.
 */
public class AssynchronousRuntime extends SynchronousRuntime {

    /**
     * The order matters: facts are updated before neighbours are searched, and messages are read
     * before nodes step.
     */
    private static final ThreadState[] phases = {ThreadState.updatingFacts, ThreadState.findingNeighbours,
        ThreadState.reading_messages, ThreadState.steping};

    public AssynchronousRuntime(Gui gui) {
        super(gui);
    }

    @Override
    protected void runRound() {
        AssynchronousConsumerThread[] act = new AssynchronousConsumerThread[Configuration.ncores];
        for (ThreadState state : phases) {
            for (int t = 0; t < Configuration.ncores; t++) {
                act[t] = new AssynchronousConsumerThread(myLists, factList, t, state, Global.currentTime, nodesHash);
            }
            startAndJoin(act);
        }
    }
}
