/*
 * Polls instead of blocking: each pass idles the main looper, checks the condition and sleeps 20
 * ms so background threads can post; past the deadline it fails with an AssertionError.
 */
package com.melmezo.nasehatulama

import android.os.Looper
import org.robolectric.Shadows.shadowOf

/**
 * Runs the main looper until [done] holds, while work on other threads (HTTP, RxJava io) posts back.
 */
fun awaitMain(timeoutMs: Long = 5000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        if (System.currentTimeMillis() > end) throw AssertionError("main looper never reached the expected state")
        Thread.sleep(20)
    }
}
