/*
 * Holds the route and JSON parameters that FlutterMainActivity serializes with Gson for Dart.
 */
package com.dy.com.dyapp.flutter;

public class FlutterParams {

    String route;
    String paramJson;    //方法二 json

}
