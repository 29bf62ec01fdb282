/*
 * Stand-in for Luban (top.zibin.luban), which no reachable registry serves.
 * A small replacement written from the app's callers; all three callbacks run on the main thread.
 */
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {

    /*** 开始压缩 */
    void onStart();

    /*** 压缩成功，返回压缩后的文件（不需压缩时为原文件） */
    void onSuccess(File file);

    /*** 压缩失败 */
    void onError(Throwable e);
}
