package com.dy.newsvictory.bean;

import com.dy.lib_base.Basebean;

/**
 * Reply of the like-state query: data.zanState is true once the asking user has liked the report.
 */
public class HasZanBean extends Basebean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private boolean zanState;

        public boolean isZanState() {
            return zanState;
        }

        public void setZanState(boolean zanState) {
            this.zanState = zanState;
        }
    }
}
