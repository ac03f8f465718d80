package rallevex.runtime;

/**
 * A project's hooks into the simulation: its CustomGlobal extends this class.
 */
public abstract class AbstractCustomGlobal {

    /**
     * Called at the start of every round
     */
    public abstract void preRound();

    /**
     * Called at the end of every round
     *
     * @return true when the project's simulation has reached its goal
     */
    public abstract boolean hasTerminated();
}
