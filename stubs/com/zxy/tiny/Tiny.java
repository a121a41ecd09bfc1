// Stand-in for com.zxy.tiny.Tiny (Tiny image compression, not served by the registry), under the obfuscated
// member names the first commit's image/util/ImageCompressor calls: source(x).b() = compress to a file,
// source(paths).d() = compress a batch to files, .v(options) = with options, .o(callback) = run.
// The work is Bitmap.compress as JPEG, stepping the quality down (and then the pixel size) until the file is under
// the size limit. It runs on a background thread; the callback is told on the main thread.
package com.zxy.tiny;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.zxy.tiny.common.BatchCompressResult;
import com.zxy.tiny.common.CompressResult;
import com.zxy.tiny.d.e_2;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public class Tiny {
    private static final Tiny INSTANCE = new Tiny();
    private static final int START_QUALITY = 90;
    private static final int MIN_QUALITY = 10;
    private static final float SCALE_STEP = 0.8f;

    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final AtomicInteger fileCounter = new AtomicInteger();

    public static Tiny getInstance() {
        return INSTANCE;
    }

    public Source source(Bitmap bitmap) {
        return new Source(bitmap, null);
    }

    public Source source(File file) {
        return new Source(null, new String[]{file.getAbsolutePath()});
    }

    public Source source(String path) {
        return new Source(null, new String[]{path});
    }

    public Source source(String[] paths) {
        return new Source(null, paths);
    }

    /** Options of a compression to file (Tiny's FileCompressOptions, obfuscated as c_2). */
    public static class c_2 {
        /** The pixel format the source is decoded to. */
        public Bitmap.Config a = Bitmap.Config.ARGB_8888;
        /** The largest output file, in kilobytes; 0 or less for no limit. */
        public int g;
        /** The output file, or a folder that receives a new file; null for a new file in the temp folder. */
        public String i;
        /** True keeps the pixel size: only the quality is lowered to reach the size limit. */
        public boolean j;
    }

    /** What is to be compressed: one bitmap, or files. */
    public class Source {
        private final Bitmap bitmap;
        private final String[] paths;

        Source(Bitmap bitmap, String[] paths) {
            this.bitmap = bitmap;
            this.paths = paths;
        }

        /** Compress the (first) source to one file. */
        public FileCompress b() {
            return new FileCompress(this);
        }

        /** Compress every source file, each to its own file. */
        public BatchFileCompress d() {
            return new BatchFileCompress(this);
        }
    }

    public class FileCompress {
        private final Source source;
        private c_2 options = new c_2();

        FileCompress(Source source) {
            this.source = source;
        }

        public FileCompress v(c_2 options) {
            if (options != null) {
                this.options = options;
            }
            return this;
        }

        /** Runs the compression; the callback gets a CompressResult. */
        public void o(final com.zxy.tiny.d.c_2 callback) {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    Bitmap bitmap = source.bitmap;
                    String path = source.paths == null || source.paths.length == 0 ? null : source.paths[0];
                    File out = outputFile(options.i, false);
                    deliver(callback, compress(bitmap, path, options, out));
                }
            });
        }
    }

    public class BatchFileCompress {
        private final Source source;
        private c_2 options = new c_2();

        BatchFileCompress(Source source) {
            this.source = source;
        }

        public BatchFileCompress v(c_2 options) {
            if (options != null) {
                this.options = options;
            }
            return this;
        }

        /** Runs the compression of every source; the callback gets a BatchCompressResult. */
        public void o(final com.zxy.tiny.d.c_2 callback) {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    String[] paths = source.paths == null ? new String[0] : source.paths;
                    BatchCompressResult batch = new BatchCompressResult();
                    batch.results = new CompressResult[paths.length];
                    batch.success = true;
                    for (int k = 0; k < paths.length; k++) {
                        CompressResult result = compress(null, paths[k], options, outputFile(options.i, true));
                        batch.results[k] = result;
                        if (!result.success) {
                            batch.success = false;
                            if (batch.throwable == null) {
                                batch.throwable = result.throwable;
                            }
                        }
                    }
                    deliver(callback, batch);
                }
            });
        }
    }

    private void deliver(final com.zxy.tiny.d.c_2 callback, final Object result) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                new e_2<Object>(callback).a(result, null);
            }
        });
    }

    private CompressResult compress(Bitmap bitmap, String path, c_2 options, File out) {
        CompressResult result = new CompressResult();
        try {
            if (bitmap == null) {
                if (path == null) {
                    throw new IOException("nothing to compress");
                }
                BitmapFactory.Options decode = new BitmapFactory.Options();
                decode.inPreferredConfig = options.a;
                bitmap = BitmapFactory.decodeFile(path, decode);
                if (bitmap == null) {
                    throw new IOException("cannot decode " + path);
                }
            }
            long limit = options.g > 0 ? options.g * 1024L : Long.MAX_VALUE;
            Bitmap current = bitmap;
            int quality = START_QUALITY;
            byte[] bytes = encode(current, quality);
            while (bytes.length > limit) {
                if (quality > MIN_QUALITY) {
                    quality -= 10;
                } else if (!options.j && current.getWidth() > 1 && current.getHeight() > 1) {
                    current = Bitmap.createScaledBitmap(current,
                            Math.max(1, Math.round(current.getWidth() * SCALE_STEP)),
                            Math.max(1, Math.round(current.getHeight() * SCALE_STEP)), true);
                    quality = START_QUALITY;
                } else {
                    break;
                }
                bytes = encode(current, quality);
            }
            FileOutputStream stream = new FileOutputStream(out);
            try {
                stream.write(bytes);
            } finally {
                stream.close();
            }
            result.success = true;
            result.outfile = out.getAbsolutePath();
            result.bitmap = current;
        } catch (Exception | OutOfMemoryError e) {
            result.success = false;
            result.throwable = e;
        }
        return result;
    }

    private static byte[] encode(Bitmap bitmap, int quality) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream);
        return stream.toByteArray();
    }

    /**
     * The file to write: outfile itself when it names a file (single compression only), else a new file in the
     * folder outfile names, or in the temp folder when there is none.
     */
    private File outputFile(String outfile, boolean batch) {
        File target = outfile == null ? null : new File(outfile);
        if (target != null && !batch && !target.isDirectory()) {
            File parent = target.getParentFile();
            if (parent != null) {
                parent.mkdirs();
            }
            return target;
        }
        File dir = target != null ? target : new File(System.getProperty("java.io.tmpdir"));
        dir.mkdirs();
        return new File(dir, "tiny_" + System.currentTimeMillis() + "_" + fileCounter.incrementAndGet() + ".jpg");
    }
}
