/*
 * Row availability flags: the dispatcher treats false as busy and true as free.
 */
package danmaku.rows;

public interface RowStates {
    public void setRowState(int row, boolean state);
    public void setAllRowStates(boolean state);
    public boolean getRowState(int row);
}
