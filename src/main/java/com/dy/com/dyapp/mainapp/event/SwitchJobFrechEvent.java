/*
 * Event with no data; its type alone triggers the handlers.
 */
package com.dy.com.dyapp.mainapp.event;

public class SwitchJobFrechEvent {
    public SwitchJobFrechEvent() {
    }
}
