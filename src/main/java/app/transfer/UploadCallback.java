/*
 * Maps an upload response to one of two owner callbacks. Success means the response reports
 * success and also carries non-null data; the upload path is then passed on. A transport error, or
 * any other response, reports failure. A null owner silences both outcomes.
 */
package app.transfer;

import app.websocket.handler.ResponseObserver;

import com.cb.http.BaseResponse;
import com.net.httpworker.entity.UploadData;

public final class UploadCallback extends ResponseObserver<UploadData> {

    public final UploadResultListener owner;

    public UploadCallback(UploadResultListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onError(Throwable e) {
        if (owner != null) {
            owner.onUploadFailed();
        }
    }

    @Override
    public final void onSuccess(BaseResponse<UploadData> response) {
        // Read before the success check; a response that carries data but is marked unsuccessful
        // still goes to onUploadFailed.
        UploadData uploadData = response.getData();

        if (response.isSuccess() && uploadData != null) {
            if (owner != null) {
                owner.onUploadSucceeded(uploadData.getUploadPath());
            }
        } else {
            if (owner != null) {
                owner.onUploadFailed();
            }
        }
    }
}
