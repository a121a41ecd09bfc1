/*
 * Gson target for the detail of a single report: the result flag and message from Basebean plus
 * one DataBean. DataBean carries the report's texts (title, sub_title, sub_title_note, content),
 * its code, the codes and names of the related user, customer, project and service team, a read
 * flag, and a count plus list held in zanNum and zanUserList. Every member is a plain field with a
 * getter and a setter. A missing key leaves null, 0 or false, and nothing here validates values or
 * keeps fields in step.
 */
package com.dy.newsvictory.bean;

import com.dy.lib_base.Basebean;

import java.util.List;

public class NewsVictoryBean extends Basebean {

    /**
     * Null when the reply carries no data object, so readers must check it before using any detail
     * field.
     */
    private DataBean data;


    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }


    public static class DataBean {

        /**
         * Unlike ListBean, where id is a String, this id must be numeric in the JSON for Gson to
         * bind it.
         */
        private int id;
        /**
         * A plain string; this bean does no date parsing or formatting.
         */
        private String create_date;
        private String user_name;
        private String code;
        private String title;
        private String sub_title;
        private String content;
        private String service_team;
        private String project_code;
        private String advices_title_type;
        private String user_code;
        private String receiver_user;
        private String customer_code;
        private String customer_name;
        private String msgtype;
        private String pushCode;
        /**
         * Kept as raw text, like ListBean.extras; nothing in this class parses it.
         */
        private String extras;
        /**
         * Stored apart from service_team; nothing here derives one from the other.
         */
        private String show_service_team;
        /**
         * The user_dept_code, user_dept_name and user_head_url fields are Object-typed, so they
         * hold whatever JSON type arrives and need a type check before use.
         */
        private Object user_dept_code;
        private Object user_dept_name;
        private Object user_head_url;
        private String sub_title_note;
        /**
         * Needs JSON true or false here, whereas ListBean takes a number; a numeric 0 or 1 in this
         * field would fail parsing under Gson's default boolean handling.
         */
        private boolean read_state;
        /**
         * A separate count: nothing here ties it to the size of zanUserList, and either one can be
         * present without the other.
         */
        private int zanNum;
        /**
         * Object-typed, so any JSON value binds without a parse error.
         */
        private Object type;
        /**
         * Null when the key is absent; an empty JSON array gives an empty list instead.
         */
        private List<ZanUserListBean> zanUserList;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getCreate_date() {
            return create_date;
        }

        public void setCreate_date(String create_date) {
            this.create_date = create_date;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSub_title() {
            return sub_title;
        }

        public void setSub_title(String sub_title) {
            this.sub_title = sub_title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getService_team() {
            return service_team;
        }

        public void setService_team(String service_team) {
            this.service_team = service_team;
        }

        public String getProject_code() {
            return project_code;
        }

        public void setProject_code(String project_code) {
            this.project_code = project_code;
        }

        public String getAdvices_title_type() {
            return advices_title_type;
        }

        public void setAdvices_title_type(String advices_title_type) {
            this.advices_title_type = advices_title_type;
        }

        public String getUser_code() {
            return user_code;
        }

        public void setUser_code(String user_code) {
            this.user_code = user_code;
        }

        public String getReceiver_user() {
            return receiver_user;
        }

        public void setReceiver_user(String receiver_user) {
            this.receiver_user = receiver_user;
        }

        public String getCustomer_code() {
            return customer_code;
        }

        public void setCustomer_code(String customer_code) {
            this.customer_code = customer_code;
        }

        public String getCustomer_name() {
            return customer_name;
        }

        public void setCustomer_name(String customer_name) {
            this.customer_name = customer_name;
        }

        public String getMsgtype() {
            return msgtype;
        }

        public void setMsgtype(String msgtype) {
            this.msgtype = msgtype;
        }

        public String getPushCode() {
            return pushCode;
        }

        public void setPushCode(String pushCode) {
            this.pushCode = pushCode;
        }

        public String getExtras() {
            return extras;
        }

        public void setExtras(String extras) {
            this.extras = extras;
        }

        public String getShow_service_team() {
            return show_service_team;
        }

        public void setShow_service_team(String show_service_team) {
            this.show_service_team = show_service_team;
        }

        public Object getUser_dept_code() {
            return user_dept_code;
        }

        public void setUser_dept_code(Object user_dept_code) {
            this.user_dept_code = user_dept_code;
        }

        public Object getUser_dept_name() {
            return user_dept_name;
        }

        public void setUser_dept_name(Object user_dept_name) {
            this.user_dept_name = user_dept_name;
        }

        public Object getUser_head_url() {
            return user_head_url;
        }

        public void setUser_head_url(Object user_head_url) {
            this.user_head_url = user_head_url;
        }

        public String getSub_title_note() {
            return sub_title_note;
        }

        public void setSub_title_note(String sub_title_note) {
            this.sub_title_note = sub_title_note;
        }

        public boolean isRead_state() {
            return read_state;
        }

        public void setRead_state(boolean read_state) {
            this.read_state = read_state;
        }

        public int getZanNum() {
            return zanNum;
        }

        public void setZanNum(int zanNum) {
            this.zanNum = zanNum;
        }

        public Object getType() {
            return type;
        }

        public void setType(Object type) {
            this.type = type;
        }

        public List<ZanUserListBean> getZanUserList() {
            return zanUserList;
        }

        public void setZanUserList(List<ZanUserListBean> zanUserList) {
            this.zanUserList = zanUserList;
        }

        /**
         * Three-string holder for each entry of zanUserList, using the same keys (userCode,
         * userHeadUrl, userName) as the matching fields in DianZanBean.
         */
        public static class ZanUserListBean {
            private String userCode;
            private String userHeadUrl;
            private String userName;

            public String getUserCode() {
                return userCode;
            }

            public String getUserHeadUrl() {
                return userHeadUrl;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserCode(String userCode) {
                this.userCode = userCode;
            }

            public void setUserHeadUrl(String userHeadUrl) {
                this.userHeadUrl = userHeadUrl;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }
        }

    }
}
