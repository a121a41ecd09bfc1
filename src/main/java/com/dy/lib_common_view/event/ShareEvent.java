/*
 * An empty class with no fields or methods, so its instances carry no data.
 */
package com.dy.lib_common_view.event;

public class ShareEvent {
}
