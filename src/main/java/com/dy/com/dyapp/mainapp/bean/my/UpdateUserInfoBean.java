/*
 * Adds no members of its own, so instances carry only what BaseBean declares.
 */
package com.dy.com.dyapp.mainapp.bean.my;

import com.dy.com.dyapp.base.BaseBean;

public class UpdateUserInfoBean extends BaseBean {
}
