package com.dy.com.dyapp.mainapp.bean.message;

import com.dy.com.dyapp.base.BaseBean;

import java.util.List;

/**
 * Answer of appMessage/groupingMessageList: one page of the messages of a category, under data.list.
 */
public class NoticeListBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<MessageBean> list;

        public List<MessageBean> getList() {
            return list;
        }

        public void setList(List<MessageBean> list) {
            this.list = list;
        }
    }
}
