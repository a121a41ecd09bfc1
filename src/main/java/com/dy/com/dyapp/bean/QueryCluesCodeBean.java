/*
 * Holds a list of clues. Each clue has a customer name plus province, city, area, estate and
 * address strings. setData can replace the whole list, while each entry's fields have getters
 * only.
 */
package com.dy.com.dyapp.bean;

import com.dy.com.dyapp.base.BaseBean;

import java.util.List;

/**
 * A reply listing clues: each with its customer name and the parts of its address, which
 * InfoRcyMoreDialog joins into one line.
 */
public class QueryCluesCodeBean extends BaseBean {
    /**
     * getData returns this list as is, not a copy, so a caller's changes to it show up here.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String name;
        private String provinceName;
        private String cityName;
        private String areaName;
        private String estateName;
        private String addres;

        public String getName() {
            return name;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public String getCityName() {
            return cityName;
        }

        public String getAreaName() {
            return areaName;
        }

        public String getEstateName() {
            return estateName;
        }

        public String getAddres() {
            return addres;
        }
    }
}
