package com.dy.lib_net;

/**
 * Event posted when the server ends the session (errcode 3105/3106/3107 as type 0/1/2), with
 * the server's message.
 */
public class LoginOutBean {

    private int type;
    private String msg;

    public LoginOutBean(int type, String msg) {
        this.type = type;
        this.msg = msg;
    }

    public int getType() {
        return type;
    }

    public String getMsg() {
        return msg;
    }
}
