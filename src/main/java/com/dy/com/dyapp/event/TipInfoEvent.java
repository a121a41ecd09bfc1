/*
 * Marker event with no data, so only its type carries meaning.
 */
package com.dy.com.dyapp.event;

public class TipInfoEvent {
}
