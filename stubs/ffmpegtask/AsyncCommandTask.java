// Stand-in for FFmpegKit's AsyncFFmpegExecuteTask (alias ffmpegtask.AsyncCommandTask), with no FFmpeg: it runs the session's command by copying the
// input file (-i) to the output file (the last argument) unchanged, so the scale and flip filters are not applied; -y allows overwriting. The
// return code is 0 on success, 1 on a failure, and the session's callback is then called.
package ffmpegtask;

import android.util.Log;

import com.arthenica.ffmpegkit.LogRedirectionStrategy;
import com.arthenica.ffmpegkit.ReturnCode;

import ffmpegsession.CommandSession;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;
import java.util.List;

public final class AsyncCommandTask implements Runnable {
    private final CommandSession session;

    public AsyncCommandTask(CommandSession session) {
        this.session = session;
    }

    @Override
    public void run() {
        List<String> args = Arrays.asList(session.arguments);
        int code = 1;
        try {
            File input = new File(args.get(args.indexOf("-i") + 1));
            File output = new File(args.get(args.size() - 1));
            if (args.contains("-y")) {
                Files.copy(input.toPath(), output.toPath(), StandardCopyOption.REPLACE_EXISTING);
            } else {
                Files.copy(input.toPath(), output.toPath());
            }
            code = 0;
        } catch (Exception e) {
            if (session.logRedirectionStrategy != LogRedirectionStrategy.NEVER_PRINT_LOGS) {
                Log.e("ffmpeg-kit", "command failed: " + args, e);
            }
        }
        session.returnCode = new ReturnCode(code);
        if (session.completeCallback != null) {
            session.completeCallback.onResolutionReady(session);
        }
    }
}
