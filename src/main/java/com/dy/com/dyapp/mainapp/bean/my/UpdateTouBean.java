package com.dy.com.dyapp.mainapp.bean.my;

import com.dy.com.dyapp.base.BaseBean;

/**
 * The reply to saving a new avatar: only the envelope is read.
 */
public class UpdateTouBean extends BaseBean {
}
