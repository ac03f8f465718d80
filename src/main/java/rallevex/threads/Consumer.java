package rallevex.threads;

/**
 * The base of the threads that run one phase of a round.
 */
public abstract class Consumer extends Thread {
}
