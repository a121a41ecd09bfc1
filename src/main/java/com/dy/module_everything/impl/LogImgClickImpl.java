package com.dy.module_everything.impl;

import com.dy.module_everything.bean.DayLogfileBean;

import java.util.ArrayList;

/**
 * 日志图片的接口事件
 */
public interface LogImgClickImpl {

    /**
     * 日志图片点击事件
     * @param item_position 图片的下标位置
     * @param iconUrls 图片链接集合
     */
    void clickImg(int item_position,ArrayList<DayLogfileBean> iconUrls);

}
