/*
 * Adapts one generic completion call, a(result, t), to whichever typed compression callback was
 * passed to the constructor. The callback is tested against the callback interfaces in a fixed
 * order, and only the first one it implements is called. A result of the expected type reports its
 * own data, while a null or wrongly typed result reports failure with the passed throwable. Batch
 * results are split into per-item arrays before delivery.
 */
package com.zxy.tiny.d;

import android.graphics.Bitmap;

import com.zxy.tiny.common.BatchCompressResult;
import com.zxy.tiny.common.CompressResult;

public class e_2<T> implements d_2<T> {

    /**
     * Set once by the constructor; may be null, in which case every completion is dropped.
     */
    private c_2 a;

    public e_2(c_2 callback) {
        this.a = callback;
    }

    @Override
    public void a(T result, Throwable t) {

        if (a == null)
            return;

        // The instanceof order matters: a callback implementing several of these interfaces only
        // ever hears through the first matching branch.
        if (a instanceof b_2) {

            if (result != null && result instanceof Bitmap) {
                ((b_2) a).d(true, (Bitmap) result, null);
                return;
            }

            ((b_2) a).d(false, null, t);

        } else if (a instanceof a_2) {
            if (result != null && result instanceof Bitmap[]) {
                ((a_2) a).a(true, (Bitmap[]) result, null);
                return;
            }
            ((a_2) a).a(false, null, t);

        } else if (a instanceof g_2) {

            // The success flag and throwable come from the CompressResult itself, so a delivered
            // result can still report failure; t is used only when no usable result arrived.
            if (result != null && result instanceof CompressResult) {
                ((g_2) a).callback(((CompressResult) result).success, ((CompressResult) result).outfile, ((CompressResult) result).throwable);
                return;
            }
            ((g_2) a).callback(false, null, t);

        } else if (a instanceof i_2) {

            if (result != null && result instanceof CompressResult) {
                ((i_2) a).c(((CompressResult) result).success, ((CompressResult) result).bitmap, ((CompressResult) result).outfile, ((CompressResult) result).throwable);
                return;
            }
            ((i_2) a).c(false, null, null, t);

        } else if (a instanceof f_2) {

            if (result != null && result instanceof BatchCompressResult) {
                BatchCompressResult batchCompressResult = (BatchCompressResult) result;
                CompressResult[] compressResults = batchCompressResult.results;
                // A batch with a null results array falls through to the failure call below,
                // carrying t rather than the batch's own throwable.
                if (compressResults != null) {
                    String[] outfiles = new String[compressResults.length];
                    for (int i = 0; i < compressResults.length; i++) {
                        CompressResult compressResult = compressResults[i];
                        // Null entries keep their slot as null so indexes still line up: results
                        // [r0, null, r2] give outfiles [r0.outfile, null, r2.outfile].
                        outfiles[i] = compressResult == null ? null : compressResult.outfile;
                    }
                    ((f_2) a).callback(
                            batchCompressResult.success,
                            outfiles,
                            batchCompressResult.throwable);
                    return;
                }
            }
            ((f_2) a).callback(false, null, t);

        } else if (a instanceof h_2) {

            if (result != null && result instanceof BatchCompressResult) {
                BatchCompressResult batchCompressResult = (BatchCompressResult) result;
                CompressResult[] compressResults = batchCompressResult.results;
                if (compressResults != null) {
                    Bitmap[] bitmaps = new Bitmap[compressResults.length];
                    String[] outfiles = new String[compressResults.length];
                    for (int i = 0; i < compressResults.length; i++) {
                        CompressResult compressResult = compressResults[i];
                        bitmaps[i] = compressResult == null ? null : compressResult.bitmap;
                        outfiles[i] = compressResult == null ? null : compressResult.outfile;
                    }
                    ((h_2) a).b(
                            batchCompressResult.success,
                            bitmaps,
                            outfiles,
                            batchCompressResult.throwable);
                    return;
                }
            }
            ((h_2) a).b(false, null, null, t);

        }
    }
}
