// Stand-in for FFmpegKit's FFmpegSession (alias ffmpegsession.CommandSession): the command's arguments, its completion callback and, once run, its return code.
package ffmpegsession;

import com.arthenica.ffmpegkit.LogRedirectionStrategy;
import com.arthenica.ffmpegkit.ReturnCode;

public final class CommandSession {
    /** FFmpegSessionCompleteCallback */
    public interface CompleteCallback {
        void onResolutionReady(CommandSession session);
    }

    public final String[] arguments;
    public final CompleteCallback completeCallback;
    public final LogRedirectionStrategy logRedirectionStrategy;
    public volatile ReturnCode returnCode;

    public CommandSession(String[] arguments, CompleteCallback completeCallback, LogRedirectionStrategy logRedirectionStrategy) {
        this.arguments = arguments;
        this.completeCallback = completeCallback;
        this.logRedirectionStrategy = logRedirectionStrategy;
    }
}
