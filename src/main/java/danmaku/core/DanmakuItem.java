/*
 * Mutable holder for a payload plus index, time and row. The dispatcher orders queued items by
 * time, largest first, and uses row to hold an item back while that row is busy.
 */
package danmaku.core;

public class DanmakuItem {
    protected Object data;
    protected int index;
    protected int time;
    protected int row;
    public Object getData() {
        return data;
    }

    public int getIndex() {
        return index;
    }

    public int getTime() {
        return time;
    }

    public int getRow() {
        return row;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public void setRow(int row) {
        this.row = row;
    }

    public DanmakuItem() {
    }

    public DanmakuItem(Object data) {
        this.data = data;
    }

    public DanmakuItem(int index, Object data) {
        this.index = index;
        this.data = data;
    }
}
