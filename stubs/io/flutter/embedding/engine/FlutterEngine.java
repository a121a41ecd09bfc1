// Stand-in for Flutter's embedding (io.flutter.embedding.engine.FlutterEngine): holds the
// DartExecutor the app's channels talk through; no engine runs.
package io.flutter.embedding.engine;

import android.content.Context;

import io.flutter.embedding.engine.dart.DartExecutor;

public class FlutterEngine {
    private final DartExecutor dartExecutor = new DartExecutor();

    public FlutterEngine(Context context) {
    }

    public DartExecutor getDartExecutor() {
        return dartExecutor;
    }
}
