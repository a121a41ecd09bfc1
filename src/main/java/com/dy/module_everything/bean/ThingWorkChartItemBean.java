package com.dy.module_everything.bean;

/**
 * Every field is a String, including id, status and both dates.
 */
public class ThingWorkChartItemBean {
    /*"createDateTime": "创建时日",
            "updateDateTime": "更新日期",
            "formId": "表单ID",
            "formName": "表单名称",
            "id": "主键",
            "status": "状态"*/

    public String createDateTime,updateDateTime,formId,formName,id,status;


}
