/*
 * Builds one view per dispatched item, which the manager then places in its row.
 */
package danmaku.core;

import com.airland.simpledanmuku.widget.base.DanmakuView;

public interface DanmakuViewFactory<T extends DanmakuItem> {
    DanmakuView createView(T item);
}
