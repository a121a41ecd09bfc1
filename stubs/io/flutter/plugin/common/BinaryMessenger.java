// Stand-in for Flutter's embedding (io.flutter.plugin.common.BinaryMessenger): the link between
// the app's channels and the Dart side. Messages are passed as objects, no codec.
package io.flutter.plugin.common;

public interface BinaryMessenger {

    /** A message from the app to the Dart side of the named channel. */
    void send(String channel, MethodCall call);

    /** The app's handler for calls that the Dart side makes on the named channel (null removes it). */
    void setMessageHandler(String channel, MethodChannel.MethodCallHandler handler);
}
