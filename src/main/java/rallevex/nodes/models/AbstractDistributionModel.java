/*
 * Abstract source of positions; each subclass defines what getNextPosition returns per call.
 */
package rallevex.nodes.models;

import rallevex.utils.Position;

public abstract class AbstractDistributionModel{
	public abstract Position getNextPosition();
}
