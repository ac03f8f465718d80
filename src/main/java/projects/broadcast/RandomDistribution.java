/*
 * Gives each new node or fact an integer position drawn uniformly, with x in [0, dimX) and y in
 * [0, dimY), from the calling thread's own random generator.
 */
package projects.broadcast;

import java.util.concurrent.ThreadLocalRandom;

import rallevex.nodes.models.AbstractDistributionModel;
import rallevex.utils.Configuration;
import rallevex.utils.Position;

/**
 * A uniform position in the area.
 */
public class RandomDistribution extends AbstractDistributionModel {

    @Override
    public Position getNextPosition() {
        return new Position(ThreadLocalRandom.current().nextInt(Configuration.dimX),
                ThreadLocalRandom.current().nextInt(Configuration.dimY));
    }
}
