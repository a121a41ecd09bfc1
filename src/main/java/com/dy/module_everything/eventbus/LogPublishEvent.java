/*
 * Two public boolean flags, both false until the creator sets them.
 */
package com.dy.module_everything.eventbus;

public class LogPublishEvent {
    public boolean releaseLog;
    public boolean releaseDynamic;
}
