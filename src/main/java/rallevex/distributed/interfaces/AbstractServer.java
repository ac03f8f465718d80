/*
 * Base type for servers, whose subclasses implement run for use as a Runnable.
 */
package rallevex.distributed.interfaces;

public abstract class AbstractServer implements Runnable{

    public abstract void run();
}
