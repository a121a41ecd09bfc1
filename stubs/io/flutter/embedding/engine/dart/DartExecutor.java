// Stand-in for Flutter's embedding (io.flutter.embedding.engine.dart.DartExecutor): no Dart VM is
// to be had, so the "Dart side" is whoever holds the executor: it reads what the app sent to a
// channel (sentToDart) and makes calls to the app's handlers (callFromDart), on the calling thread.
package io.flutter.embedding.engine.dart;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DartExecutor implements BinaryMessenger {
    private final Map<String, MethodChannel.MethodCallHandler> handlers = new HashMap<>();
    private final Map<String, List<MethodCall>> sent = new HashMap<>();
    private DartEntrypoint entrypoint;

    public void executeDartEntrypoint(DartEntrypoint entrypoint) {
        if (this.entrypoint != null) {
            throw new IllegalStateException("This DartExecutor has already been used to execute Dart code");
        }
        this.entrypoint = entrypoint;
    }

    public boolean isExecutingDart() {
        return entrypoint != null;
    }

    @Override
    public void send(String channel, MethodCall call) {
        List<MethodCall> list = sent.get(channel);
        if (list == null) {
            list = new ArrayList<>();
            sent.put(channel, list);
        }
        list.add(call);
    }

    @Override
    public void setMessageHandler(String channel, MethodChannel.MethodCallHandler handler) {
        if (handler == null) {
            handlers.remove(channel);
        } else {
            handlers.put(channel, handler);
        }
    }

    /** The calls the app sent to Dart on the channel, oldest first. */
    public List<MethodCall> sentToDart(String channel) {
        List<MethodCall> list = sent.get(channel);
        return list == null ? new ArrayList<MethodCall>() : new ArrayList<>(list);
    }

    /** A call from Dart on the channel; with no handler set the call is answered notImplemented. */
    public void callFromDart(String channel, MethodCall call, MethodChannel.Result result) {
        MethodChannel.MethodCallHandler handler = handlers.get(channel);
        if (handler == null) {
            result.notImplemented();
            return;
        }
        handler.onMethodCall(call, result);
    }

    public static class DartEntrypoint {
        public final String dartEntrypointFunctionName;

        public DartEntrypoint(String dartEntrypointFunctionName) {
            this.dartEntrypointFunctionName = dartEntrypointFunctionName;
        }

        public static DartEntrypoint createDefault() {
            return new DartEntrypoint("main");
        }
    }
}
