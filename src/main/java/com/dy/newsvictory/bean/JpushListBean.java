/*
 * Gson target for the paged message list that NewsVictoryListAcitivty requests. The top level
 * inherits its result flag and message from Basebean, read through isResult and getMsg, and adds
 * data. DataBean carries paging figures and the list of ListBean items that the adapter displays
 * and that the activity reads on a tap. All members are plain fields with one getter and one
 * setter each, so a key missing from the JSON leaves its field null or 0.
 */
package com.dy.newsvictory.bean;

import com.dy.lib_base.Basebean;

import java.util.List;

public class JpushListBean extends Basebean {

    /**
     * Null when the reply has no data object; the activity then changes neither the list nor the
     * views.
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
         * These page figures are parsed, but the activity decides when to stop loading from the
         * list size, not from totalPages or totalCount.
         */
        private int pageNo;
        private int pageSize;
        private int totalPages;
        private int totalCount;
        /**
         * May be null; the activity then shows the empty view.
         */
        private List<ListBean> list;


        public int getPageNo() {
            return pageNo;
        }

        public void setPageNo(int pageNo) {
            this.pageNo = pageNo;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public int getTotalPages() {
            return totalPages;
        }

        public void setTotalPages(int totalPages) {
            this.totalPages = totalPages;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            /**
             * Raw date string; the adapter passes it to CommonUtils.formatRelativeTime for
             * display.
             */
            private String date_created;
            /**
             * The adapter treats 1 as read and any other value as unread. A tap sets it to 1, on
             * this object only.
             */
            private int read_state;
            private String id;
            /**
             * Object-typed fields take whatever JSON value arrives, so callers must check the
             * runtime type before using them.
             */
            private Object full_name;
            private String msgtype;
            private Object publisher_icon_url;
            private Object msg_type_icon;
            private String alert;
            private String title;
            /**
             * JSON text stored inside a string; the activity parses it for mainVictoryReportCode
             * or victoryReportCode when a row is tapped.
             */
            private String extras;
            private String advicetype;


            public String getDate_created() {
                return date_created;
            }

            public void setDate_created(String date_created) {
                this.date_created = date_created;
            }

            public int getRead_state() {
                return read_state;
            }

            public void setRead_state(int read_state) {
                this.read_state = read_state;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public Object getFull_name() {
                return full_name;
            }

            public void setFull_name(Object full_name) {
                this.full_name = full_name;
            }

            public String getMsgtype() {
                return msgtype;
            }

            public void setMsgtype(String msgtype) {
                this.msgtype = msgtype;
            }

            public Object getPublisher_icon_url() {
                return publisher_icon_url;
            }

            public void setPublisher_icon_url(Object publisher_icon_url) {
                this.publisher_icon_url = publisher_icon_url;
            }

            public Object getMsg_type_icon() {
                return msg_type_icon;
            }

            public void setMsg_type_icon(Object msg_type_icon) {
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

            public String getExtras() {
                return extras;
            }

            public void setExtras(String extras) {
                this.extras = extras;
            }

            public String getAdvicetype() {
                return advicetype;
            }

            public void setAdvicetype(String advicetype) {
                this.advicetype = advicetype;
            }
        }
    }
}
