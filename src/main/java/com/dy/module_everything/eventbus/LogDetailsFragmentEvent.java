/*
 * Bare public fields for comments, likes and an id; nothing sets them, so they start null and 0.
 */
package com.dy.module_everything.eventbus;

import com.dy.module_everything.bean.DayLogCommentsBean;
import com.dy.module_everything.bean.DayLogLikesBean;

import java.util.ArrayList;

public class LogDetailsFragmentEvent {
    public ArrayList<DayLogCommentsBean> comments;
    public ArrayList<DayLogLikesBean> likes;
    public long id;
}
