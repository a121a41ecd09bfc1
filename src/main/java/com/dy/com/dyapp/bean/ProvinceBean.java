/*
 * Holds the reply's list of areas as read-only entries. Each entry gives its name, code, level and
 * parent id as strings. There are no setters.
 */
package com.dy.com.dyapp.bean;

import com.dy.com.dyapp.base.BaseBean;

import java.util.List;

/**
 * The districts (provinces, cities, districts) as the server sends them.
 */
public class ProvinceBean extends BaseBean {

    /**
     * This field stays null unless it is filled when the reply is read. getData hands back this
     * list itself, not a copy.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String area_name;
        private String level;
        private String parent_id;
        private String area_code;

        public String getArea_name() {
            return area_name;
        }

        public String getLevel() {
            return level;
        }

        public String getParent_id() {
            return parent_id;
        }

        public String getArea_code() {
            return area_code;
        }
    }
}
