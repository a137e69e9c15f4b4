/*
 * Both callbacks default to empty, so implement only what you need.
 */
package com.lansadex.lib_base.listener

/** 耗时任务的结果回调 */
interface OnProgressListener {
    fun onSuccess() {}

    fun onFail(throwable: Throwable) {}
}
