/*
 * Records uncaught exceptions to a file in the app's files dir, then passes each one to the
 * default handler that was set before, keeping the chain.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.sd;

import android.app.Application;

import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.File;

/**
 * The app's crash handler: an uncaught exception is appended to files/crash.log, then handed on
 * to the handler that was there before.
 */
public final class CrashHandler implements Thread.UncaughtExceptionHandler {

    private final File log;
    /**
     * The previous default handler; null when none was set.
     */
    private final Thread.UncaughtExceptionHandler next;

    private CrashHandler(File log, Thread.UncaughtExceptionHandler next) {
        this.log = log;
        this.next = next;
    }

    /** Installs the handler (once). */
    public static void register(Application application) {
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        // A second register call returns here, so the handler never wraps itself.
        if (current instanceof CrashHandler) {
            return;
        }
        Thread.setDefaultUncaughtExceptionHandler(
                new CrashHandler(new File(application.getFilesDir(), "crash.log"), current));
    }

    @Override
    public void uncaughtException(Thread thread, Throwable e) {
        // Opens in append mode, so each crash adds to the log; try-with-resources closes the
        // writer even when writing fails.
        try (PrintWriter out = new PrintWriter(new FileWriter(log, true))) {
            out.println(System.currentTimeMillis() + " " + thread.getName());
            e.printStackTrace(out);
        } catch (IOException ignored) {
            // nothing more to do while crashing
        }
        // Runs the earlier handler after the log is written.
        if (next != null) {
            next.uncaughtException(thread, e);
        }
    }
}
