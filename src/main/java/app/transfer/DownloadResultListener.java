package app.transfer;

/** Told the local path of a file once its download completes. */
public interface DownloadResultListener {
    void onDownloaded(String path);
}
