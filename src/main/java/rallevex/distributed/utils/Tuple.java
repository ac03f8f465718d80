/*
 * Holds two values of any types behind getters, with no setters. A pair can be written to object
 * streams only when both values are serializable.
 */
package rallevex.distributed.utils;

import java.io.Serializable;

/**
 * Two values kept together.
 */
public class Tuple<P, Q> implements Serializable {

    private P first;
    private Q second;

    public Tuple(P first, Q second) {
        this.first = first;
        this.second = second;
    }

    /**
     * @return the first
     */
    public P getFirst() {
        return first;
    }

    /**
     * @return the second
     */
    public Q getSecond() {
        return second;
    }
}
