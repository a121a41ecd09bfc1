/*
 * Tracks row availability in a SparseArray. All rows from 1 to rowCount start out free.
 */
package danmaku.rows;

import android.util.SparseArray;

public class SparseRowStates implements RowStates{
    private SparseArray<Boolean> rowStates;
    private int rowCount;

    public SparseRowStates(int rowCount){
        this.rowCount = rowCount;
        rowStates = new SparseArray<>();
        setAllRowStates(true);
    }

    @Override
    public void setRowState(int row, boolean state) {
        // Only the upper bound is checked, so row 0 or a negative row is accepted.
        if(row > rowCount) throw new IllegalArgumentException("row > rowCount?");
        rowStates.put(row, state);
    }

    @Override
    public void setAllRowStates(boolean state) {
        rowStates.clear();
        // Example: rowCount 3 fills keys 1, 2 and 3; key 0 is never set.
        for (int i = 1; i <= rowCount; i++) {
            rowStates.put(i, state);
        }
    }

    @Override
    public boolean getRowState(int row) {
        if(row > rowCount) throw new IllegalArgumentException("row > rowCount?");
        // Any row that was never stored reads as free.
        return rowStates.get(row, true);
    }
}
