/*
 * Wraps one read record in data, where every id, date and user field of ReadBean is a string, plus
 * a deleted flag.
 */
package com.dy.module_everything.bean;

import com.dy.lib_base.Basebean;

public class ReadLogBean extends Basebean {
    public ReadBean data;

    public static class ReadBean {


        public String userCode,startDate,endDate,id,blogId,createDateTime,updateDateTime,createUserCode,updateUserCode,createUserName,updateUserName
                ;
        public boolean deleted;

    }
}
