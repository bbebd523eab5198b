package app.transfer;

/** Told once how an upload ended: the uploaded file's path on success. */
public interface UploadResultListener {
    void onUploadSucceeded(String uploadPath);

    void onUploadFailed();
}
