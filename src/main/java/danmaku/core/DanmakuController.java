/*
 * Control surface for queueing items, toggling row availability, and starting or stopping
 * dispatch.
 */
package danmaku.core;

public interface DanmakuController <T extends DanmakuItem>{
    void add(T item);
    void clear();
    void start();
    void setRowState(int row, boolean state);
    void stop();
}
