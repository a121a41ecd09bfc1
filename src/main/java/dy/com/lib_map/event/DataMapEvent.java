/*
 * Mutable holder that pairs a MapBean with a type string. The constructor sets both fields, and
 * each field has its own getter and setter.
 */
package dy.com.lib_map.event;

import dy.com.lib_map.bean.MapBean;

/**
 * @Class describe:首页地图数据
 */

public class DataMapEvent {

    private MapBean mapBean;

    private String type;
    public DataMapEvent(MapBean bean,String type){
        this.mapBean = bean;
        this.type = type;
    }

    public MapBean getMapBean() {
        return mapBean;
    }

    public String getType() {
        return type;
    }

    public void setMapBean(MapBean mapBean) {
        this.mapBean = mapBean;
    }

    public void setType(String type) {
        this.type = type;
    }
}
