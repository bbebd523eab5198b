package com.cb.base.framework;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.trello.rxlifecycle3.components.support.RxFragment;

import org.greenrobot.eventbus.EventBus;

/**
 * A page with a presenter P that talks back through the view V: it inflates its layout, binds the
 * views, makes the presenter, then sets up the views and loads the data.
 */
public abstract class BasePresenterFragment<P extends BaseNoUIPresenter, V> extends RxFragment {
    private P presenter;
    private boolean needEventBus;
    private final long createdAt = SystemClock.elapsedRealtime();

    protected abstract int getLayoutResId();

    protected abstract void initView(@Nullable Bundle savedInstanceState);

    protected abstract void initData();

    protected void initViewBinding(@Nullable View rootView) {
    }

    @Nullable
    protected P createPresenter() {
        return null;
    }

    /** The presenter of this page, attached to it and following its lifecycle. */
    protected P initPresenter(Class<P> presenterClass) {
        P p = new ViewModelProvider(this).get(presenterClass);
        p.attach(getLifecycle(), this);
        return p;
    }

    @Nullable
    public P getPresenter() {
        return presenter;
    }

    public boolean isNeedEventBus() {
        return needEventBus;
    }

    public void setNeedEventBus(boolean needEventBus) {
        this.needEventBus = needEventBus;
    }

    /** Seconds since the page was created. */
    public long getStayDuration() {
        return (SystemClock.elapsedRealtime() - createdAt) / 1000;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getLayoutResId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViewBinding(view);
        presenter = createPresenter();
        initView(savedInstanceState);
        if (needEventBus && !EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        initData();
        if (presenter != null) presenter.start();
    }

    @Override
    public void onDestroyView() {
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
        if (presenter != null) presenter.onDetach();
        super.onDestroyView();
    }
}
