/*
 * Mutable holder for one BuildNameBean.DataBean value. The constructor sets it, and the getter and
 * setter read or replace it.
 */
package dy.com.lib_map.event;

import dy.com.lib_map.bean.BuildNameBean;

public class BuildDataEvent {
    private BuildNameBean.DataBean dataBean;

    public BuildDataEvent(BuildNameBean.DataBean dataBean) {
        this.dataBean = dataBean;
    }

    public BuildNameBean.DataBean getDataBean() {
        return dataBean;
    }

    public void setDataBean(BuildNameBean.DataBean dataBean) {
        this.dataBean = dataBean;
    }
}
