/*
 * Turns an okdownload task listener into a single success callback: when a task ends with cause
 * COMPLETED, the listener receives prefix and suffix joined into one string. Start events and
 * every other end cause, such as errors or cancels, are ignored, so callers hear nothing when a
 * download fails.
 */
package app.transfer;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.listener.DownloadListener2;

public final class DownloadListener extends DownloadListener2 {
    public final String prefix;
    public final DownloadResultListener listener;
    public final String suffix;

    public DownloadListener(DownloadResultListener listener, String prefix, String suffix) {
        this.listener = listener;
        this.prefix = prefix;
        this.suffix = suffix;
    }

    @Override
    public void taskStart(@NonNull DownloadTask task) {

    }

    @Override
    public void taskEnd(@NonNull DownloadTask task, @NonNull EndCause cause, @Nullable Exception realCause) {
        if (cause == EndCause.COMPLETED) {
            if (listener != null) {
                // Plain concatenation: prefix "/files/" and suffix "a.mp4" give "/files/a.mp4",
                // and a null part becomes the text "null".
                listener.onDownloaded(prefix + suffix);
            }
        }
    }
}
