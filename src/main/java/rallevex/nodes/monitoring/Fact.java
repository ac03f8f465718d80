/*
 * Base of the facts placed in the area. It holds start, duration, elapsed time, value, radius and
 * position behind setters, which Global.genFacts fills in after creating each fact. A subclass
 * supplies step, called with the current time, and may change value there.
 */
package rallevex.nodes.monitoring;

import rallevex.utils.Position;

/**
 * A timed event in the area: it lasts duration from its start, with a value, a radius and a
 * position. A project's fact extends it with what the fact does at each step.
 */
public abstract class Fact {

    private double start;
    private double duration;
    private double timeElapsed;
    /**
     * Protected so that a subclass's step can update it directly, as CounterFact does.
     */
    protected double value;
    private int radius;
    private Position position;

    /**
     * What the fact does in the round
     *
     * @param time the current time
     */
    public abstract void step(long time);

    public double getStart() {
        return start;
    }

    public void setStart(double start) {
        this.start = start;
    }

    public double getDuration() {
        return duration;
    }

    public void setDuration(double duration) {
        this.duration = duration;
    }

    public double getTimeElapsed() {
        return timeElapsed;
    }

    public void setTimeElapsed(double timeElapsed) {
        this.timeElapsed = timeElapsed;
    }

    public double getValue() {
        return value;
    }

    public void setValue(double value) {
        this.value = value;
    }

    public int getRadius() {
        return radius;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public Position getPosition() {
        return position;
    }

    public void setPosition(Position position) {
        this.position = position;
    }
}
