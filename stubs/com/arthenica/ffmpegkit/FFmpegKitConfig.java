// Stand-in for FFmpegKit's configuration (com.arthenica.ffmpegkit.FFmpegKitConfig): f = the executor of asynchronous sessions, i = the default log redirection strategy.
package com.arthenica.ffmpegkit;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class FFmpegKitConfig {
    /** Daemon threads, so an idle pool keeps no JVM (a test or a run) from ending. */
    public static final ExecutorService f = Executors.newFixedThreadPool(10, task -> {
        Thread thread = new Thread(task, "ffmpeg-kit");
        thread.setDaemon(true);
        return thread;
    });
    public static LogRedirectionStrategy i = LogRedirectionStrategy.PRINT_LOGS_WHEN_NO_CALLBACKS_DEFINED;

    private FFmpegKitConfig() {
    }
}
