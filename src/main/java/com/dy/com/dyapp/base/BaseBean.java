package com.dy.com.dyapp.base;

/**
 * The envelope every server reply shares: result, msg and errcode. errcode is kept as Object
 * because Gson reads a number as a Double and some replies send it as text.
 */
public class BaseBean {
    private boolean result;
    private String msg;
    private Object errcode;

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Object getErrcode() {
        return errcode;
    }

    public void setErrcode(Object errcode) {
        this.errcode = errcode;
    }
}
