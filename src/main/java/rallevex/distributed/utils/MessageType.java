package rallevex.distributed.utils;

/**
 *
 * Enum that represents the different types of message that can be exchanged
 * between client/server and server/slaves
 * 
 *
 */
public enum MessageType {

    /**
     * Message from the client in order to require a client number
     */
    REQUIRE, 
    /**
     * Message from server to client in order to request what servers are
     * involved in the simulation and its implied info.
     */
    REQUEST_SERVERS,
    /**
     * Message from the client to server in order to run the simulation.
     */
    REQUEST_SIMULATION,
    /**
     * Message for server in order to report that everything is OK
     */
    SERVER_OK,
    /**
     * Message for server in order to report that there was a problem.
     */
    SERVER_FAILURE,
    /**
     * Message in order to create nodes on slaves
     */
    CREATE_NODES,
    /**
     * Message containing positions of the nodes created on a slave
     */
    POSITIONS,
    /**
     * Message to run cycles
     */
    ROUND,
    /**
     * Message to send parameters
     */
    PARAMS
}
