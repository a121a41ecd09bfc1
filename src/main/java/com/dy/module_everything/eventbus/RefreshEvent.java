/*
 * No fields or methods; only the type of an instance carries meaning.
 */
package com.dy.module_everything.eventbus;

public class RefreshEvent {
}
