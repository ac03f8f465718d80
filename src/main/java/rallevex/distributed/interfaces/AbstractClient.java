/*
 * Base type for clients, run as a Runnable through the abstract run method.
 */
package rallevex.distributed.interfaces;

public abstract class AbstractClient  implements Runnable{

  
     public  abstract void run();
    
}
