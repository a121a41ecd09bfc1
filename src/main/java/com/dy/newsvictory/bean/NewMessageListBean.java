/*
 * Gson target for a message-list reply whose data is a bare list of DataBean items, with no paging
 * wrapper as in JpushListBean. The result flag and message come from Basebean. DataBean shares
 * most of ListBean's keys but adds num, types id as int and msg_type_icon as String, and has no
 * read_state, msgtype or extras.
 */
package com.dy.newsvictory.bean;

import com.dy.lib_base.Basebean;

import java.util.List;

public class NewMessageListBean extends Basebean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private int num;
        private String date_created;
        /**
         * An int here, so under Gson a non-numeric id in the reply fails parsing, while a numeric
         * string still binds.
         */
        private int id;
        /**
         * Object fields take any JSON value type; of the icon fields, only msg_type_icon is a
         * String ready to use as text.
         */
        private Object full_name;
        private String msg_type_icon;
        private String alert;
        private String title;
        private String advicetype;
        private Object publisher_icon_url;

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public String getDate_created() {
            return date_created;
        }

        public void setDate_created(String date_created) {
            this.date_created = date_created;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public Object getFull_name() {
            return full_name;
        }

        public void setFull_name(Object full_name) {
            this.full_name = full_name;
        }

        public String getMsg_type_icon() {
            return msg_type_icon;
        }

        public void setMsg_type_icon(String msg_type_icon) {
            this.msg_type_icon = msg_type_icon;
        }

        public String getAlert() {
            return alert;
        }

        public void setAlert(String alert) {
            this.alert = alert;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getAdvicetype() {
            return advicetype;
        }

        public void setAdvicetype(String advicetype) {
            this.advicetype = advicetype;
        }

        public Object getPublisher_icon_url() {
            return publisher_icon_url;
        }

        public void setPublisher_icon_url(Object publisher_icon_url) {
            this.publisher_icon_url = publisher_icon_url;
        }
    }
}
