/*
 * Subclasses the igexin SDK's PushService without changing any of its behaviour.
 */
package com.dy.com.dyapp.service;

import com.igexin.sdk.PushService;

public class MyPushService extends PushService {

    public MyPushService() {
        super();
    }
}
