/*
 * Records three independent flags (comment, like and score) for one user code. setAll sets all
 * three together, and the single setters can then adjust any one of them afterwards.
 */
package com.dy.module_everything.bean;

public class PermissionBean {

    private String userCode;
    private boolean hasComment;
    private boolean hasLike;
    private boolean hasScore;

    public String getUserCode() {
        return userCode;
    }

    public boolean isHasComment() {
        return hasComment;
    }

    public boolean isHasLike() {
        return hasLike;
    }

    public boolean isHasScore() {
        return hasScore;
    }

    /**
     * Overwrites all three flags with one value, so calling it after a single setter discards that
     * setter's change; e.g. setHasLike(true) then setAll(false) leaves hasLike false.
     */
    public void setAll(boolean isAll){
        hasComment = isAll;
        hasLike = isAll;
        hasScore = isAll;
    }

    public void setHasComment(boolean hasComment) {
        this.hasComment = hasComment;
    }

    public void setHasLike(boolean hasLike) {
        this.hasLike = hasLike;
    }

    public void setHasScore(boolean hasScore) {
        this.hasScore = hasScore;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }
}
