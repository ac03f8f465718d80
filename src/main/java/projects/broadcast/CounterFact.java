/*
 * Raises the fact's value by one on every call to step, whatever the time.
 */
package projects.broadcast;

import rallevex.nodes.monitoring.Fact;

/**
 * A fact whose value grows by one at each step.
 */
public class CounterFact extends Fact {

    @Override
    public void step(long time) {
        value++;
    }
}
