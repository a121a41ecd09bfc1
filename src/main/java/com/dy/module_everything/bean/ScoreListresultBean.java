/*
 * Carries a list of ScoreListItem score records in data, beneath Basebean.
 */
package com.dy.module_everything.bean;

import com.dy.lib_base.Basebean;

import java.util.ArrayList;

public class ScoreListresultBean extends Basebean {

    public ArrayList<ScoreListItem> data;


}
