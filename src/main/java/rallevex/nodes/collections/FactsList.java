/*
 * Wraps a CopyOnWriteArrayList, so a thread walking the facts sees a snapshot while others add or
 * remove facts; each change copies the array.
 */
package rallevex.nodes.collections;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import rallevex.nodes.monitoring.Fact;

/**
 * A list of facts that may lose facts while it is walked through.
 */
public class FactsList {

    private final List<Fact> facts = new CopyOnWriteArrayList<Fact>();

    public List<Fact> getFactList() {
        return facts;
    }
}
