package app.transfer;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cb.chat.adapter.ChattingAdapter;
import com.liulishuo.okdownload.core.cause.EndCause;

/**
 * Reports the local file path only when a download completes. Tasks that end with any other cause
 * produce no callback at all.
 */
public final class DownloadListener extends n9.a_2 {
    public final String prefix;
    public final DownloadResultListener listener;
    public final String suffix;

    public DownloadListener(ChattingAdapter.FileDownloadCallback listener, String prefix, String suffix) {
        this.listener = listener;
        this.prefix = prefix;
        this.suffix = suffix;
    }

    @Override
    public void e(@NonNull e9.c_2 task) {

    }

    @Override
    public void j(@NonNull e9.c_2 task, @NonNull EndCause cause, @Nullable Exception realCause) {
        if (cause == EndCause.COMPLETED) {
            if (listener != null) {
                // The path is prefix followed directly by suffix, with no separator added. For
                // example, "/data/files/" and "clip.mp4" give "/data/files/clip.mp4".
                listener.onDownloaded(prefix + suffix);
            }
        }
    }
}
