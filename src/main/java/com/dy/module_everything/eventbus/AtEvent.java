/*
 * Exposes a string-to-string map as a public field, stored as passed.
 */
package com.dy.module_everything.eventbus;

import java.util.HashMap;

public class AtEvent {
    public HashMap<String,String> selected;

    public AtEvent(HashMap<String, String> selected) {
        this.selected = selected;
    }
}
