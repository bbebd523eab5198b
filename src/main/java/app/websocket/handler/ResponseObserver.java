/*
 * Adapts RxJava's Observer to a two-way callback: each onNext goes to onSuccess and each onError
 * to onFailure, while subscription and completion are ignored, so a subclass writes onSuccess and,
 * if it cares, onFailure.
 */
package app.websocket.handler;

import androidx.lifecycle.Lifecycle;

import com.cb.http.BaseResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/** Receives one backend reply: onSuccess with the envelope, onFailure when the request fails. */
public abstract class ResponseObserver<T> implements Observer<BaseResponse<T>> {
    /**
     * Kept for subclasses; nothing shown here reads it, and the no-argument constructor leaves it
     * null.
     */
    protected final Lifecycle lifecycle;

    public ResponseObserver() {
        this(null);
    }

    public ResponseObserver(Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
    }

    public abstract void onSuccess(BaseResponse<T> response);

    public void onFailure(Throwable e) {
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(BaseResponse<T> response) {
        onSuccess(response);
    }

    @Override
    public void onError(Throwable e) {
        onFailure(e);
    }

    @Override
    public void onComplete() {
    }
}
