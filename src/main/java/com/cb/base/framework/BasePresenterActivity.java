package com.cb.base.framework;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * A screen with a presenter P that talks back through the view V: it inflates its layout, binds the
 * views, makes the presenter, then sets up the views and loads the data.
 */
public abstract class BasePresenterActivity<P extends BaseNoUIPresenter, V> extends RxAppCompatActivity
        implements EasyPermissions.PermissionCallbacks {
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

    protected void setImmersionStatusBar() {
    }

    /** The presenter of this screen, attached to it and following its lifecycle. */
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

    /** Seconds since the screen was created. */
    public long getStayDuration() {
        return (SystemClock.elapsedRealtime() - createdAt) / 1000;
    }

    public long getPageExistTime() {
        return getStayDuration();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(getLayoutResId(), null);
        setContentView(root);
        initViewBinding(root);
        // After the binding: screens put the status bar over their bound views.
        setImmersionStatusBar();
        presenter = createPresenter();
        initView(savedInstanceState);
        if (needEventBus && !EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        initData();
        if (presenter != null) presenter.start();
    }

    @Override
    protected void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
        if (presenter != null) presenter.onDetach();
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /** Whether the camera may be used. */
    protected boolean hasCameraPermission() {
        return EasyPermissions.hasPermissions(this, android.Manifest.permission.CAMERA);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
    }
}
