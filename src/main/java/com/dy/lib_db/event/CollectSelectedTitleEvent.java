/*
 * Wraps one CollectSelectedTitleBean as a single event object. The bean is held by reference and
 * can be swapped through the setter.
 */
package com.dy.lib_db.event;

import com.dy.lib_db.bean.CollectSelectedTitleBean;

public class CollectSelectedTitleEvent {

    private CollectSelectedTitleBean titleBeans;

    public CollectSelectedTitleEvent(CollectSelectedTitleBean titleBeans) {
        this.titleBeans = titleBeans;
    }

    public CollectSelectedTitleBean getTitleBeans() {
        return titleBeans;
    }

    public void setTitleBeans(CollectSelectedTitleBean titleBeans) {
        this.titleBeans = titleBeans;
    }
}
