package rallevex.distributed.utils;

/**
 * Both ends are inclusive: start 0, end 49 covers 50 numbers.
 */
public class NodeSetHelper {


    private int start_index;
    private int end_index;

    public NodeSetHelper(int start_index,int end_index)
    {
        this.start_index = start_index;
        this.end_index=end_index;
    }
    public boolean isInside(int number)
    {
        // If start exceeds end, no number is inside.
        if(number>=start_index  && number<=end_index)
            return true;
        return false;
    }

    /**
     * @return the end_index
     */
    public int getEnd_index() {
        return end_index;
    }

    /**
     * @param end_index the end_index to set
     */
    public void setEnd_index(int end_index) {
        this.end_index = end_index;
    }

    /**
     * @return the start_index
     */
    public int getStart_index() {
        return start_index;
    }

    /**
     * @param start_index the start_index to set
     */
    public void setStart_index(int start_index) {
        this.start_index = start_index;
    }
}
