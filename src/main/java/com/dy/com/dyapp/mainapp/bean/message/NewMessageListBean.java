/*
 * Holds, for each message category, its name, code, icon, unread count and latest message. Both
 * nested types have getters only, and nothing in this code writes their fields.
 */
package com.dy.com.dyapp.mainapp.bean.message;

import com.dy.com.dyapp.base.BaseBean;

import java.util.List;

/**
 * Answer of groupingQueryLatestNews: one entry per message category with its unread count and
 * latest message.
 */
public class NewMessageListBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * An int, so it reads 0 when never filled, the same as "no unread messages".
         */
        private int unreadCount;
        private String titleName;
        private String titleCode;
        private String icon;
        /**
         * May be null, for example for a category with no message yet, so read it only after a
         * null check.
         */
        private MessageBean message;

        public int getUnreadCount() {
            return unreadCount;
        }

        public String getTitleName() {
            return titleName;
        }

        public String getTitleCode() {
            return titleCode;
        }

        public String getIcon() {
            return icon;
        }

        public MessageBean getMessage() {
            return message;
        }
    }

    public static class MessageBean {
        private String title;
        /**
         * Kept as text; nothing here parses it into a date.
         */
        private String dateCreated;

        public String getTitle() {
            return title;
        }

        public String getDateCreated() {
            return dateCreated;
        }
    }
}
