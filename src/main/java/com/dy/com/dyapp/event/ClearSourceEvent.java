/*
 * Empty marker event that carries no data, so only its type tells receivers what happened.
 */
package com.dy.com.dyapp.event;

public class ClearSourceEvent {
}
