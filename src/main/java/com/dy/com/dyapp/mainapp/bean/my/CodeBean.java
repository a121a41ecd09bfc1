package com.dy.com.dyapp.mainapp.bean.my;

import com.dy.com.dyapp.base.BaseBean;

/**
 * Reply to a request for an SMS code: only the envelope (result, msg) is read.
 */
public class CodeBean extends BaseBean {
}
