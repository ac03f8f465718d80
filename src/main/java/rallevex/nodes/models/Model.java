package rallevex.nodes.models;

/**
 * The base of the models that each node holds.
 */
public abstract class Model {
}
