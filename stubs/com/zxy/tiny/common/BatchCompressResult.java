// Stand-in for com.zxy.tiny.common.BatchCompressResult (Tiny, not served by the registry): the outcomes of a batch,
// in the order of its sources; success only when every one succeeded.
package com.zxy.tiny.common;

public class BatchCompressResult {
    public CompressResult[] results;
    public boolean success;
    public Throwable throwable;
}
