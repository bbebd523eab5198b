/*
 * Routes LiveData changes to one of two owners chosen by kind. Kind 0 passes a LifeEvent to
 * IMAppInitializer, and any other kind passes a List to DiamondsPresenter. The value is cast
 * without a check, so the observed LiveData must emit the type that matches the kind.
 */
package app.transfer;

import androidx.lifecycle.Observer;

import com.cb.im.IMAppInitializer;
import com.cb.store.DiamondsPresenter;
import com.net.httpworker.entity.LifeEvent;

import java.util.List;

public final class LiveDataObserver implements Observer {
    public final int kind;
    public final Object target;

    /**
     * Parameters arrive as target, then kind.
     */
    public LiveDataObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object value) {
        switch (kind) {
            case 0:
                IMAppInitializer.handleLifeEvent((IMAppInitializer) target, (LifeEvent) value);
                return;
            default:
                DiamondsPresenter.onDataChanged((DiamondsPresenter) target, (List) value);
                return;
        }
    }
}
