/*
 * An immutable pair of integer coordinates. Both fields are final and set only by the constructor,
 * so one Position can be shared between nodes and messages without being changed.
 */
package rallevex.utils;

import java.io.Serializable;

/**
 * A point of the simulation area. Serializable, as it travels inside the distributed messages.
 */
public class Position implements Serializable {

    private final int posX;
    private final int posY;

    public Position(int posX, int posY) {
        this.posX = posX;
        this.posY = posY;
    }

    public int getPosX() {
        return posX;
    }

    public int getPosY() {
        return posY;
    }
}
