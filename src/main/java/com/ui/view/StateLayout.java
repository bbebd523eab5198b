/*
 * Switches between its XML children and inflated state views by changing visibility.
 * onFinishInflate records the XML children as content, then adds hidden empty and error views. The
 * loading view is inflated on first need. Each show call hides every child except the chosen state
 * view, or except the content views for showContent.
 */
package com.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows its own children (the content) or, in their place, an empty view, a no-network view or a
 * loading view. The empty and no-network views carry a "tv_refresh" button for retries;
 * getNoContentView() is the state view on show, the empty one while none is.
 */
public class StateLayout extends FrameLayout {
    /**
     * Filled once in onFinishInflate before the state views are added, so a child added later is
     * never content and every show call hides it.
     */
    private final List<View> contentViews = new ArrayList<>();
    private View emptyView;
    private View networkView;
    private View loadingView;
    private View shownStateView;
    private int loadingLayoutRes;

    public StateLayout(Context context) {
        this(context, null);
    }

    public StateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) contentViews.add(getChildAt(i));
        emptyView = addStateView(R.layout.layout_state_empty);
        networkView = addStateView(R.layout.layout_state_error);
    }

    private View addStateView(int layout) {
        View view = LayoutInflater.from(getContext()).inflate(layout, this, false);
        view.setVisibility(View.GONE);
        addView(view);
        return view;
    }

    public View getNoContentView() {
        return shownStateView != null ? shownStateView : emptyView;
    }

    public View getNoNetworkView() {
        return networkView;
    }

    public void setLoadingLayout(int layout) {
        // Changing the layout drops the old loading view so that the next showLoading inflates the
        // new one. The same resource keeps the existing view.
        if (layout == loadingLayoutRes) return;
        if (loadingView != null) removeView(loadingView);
        loadingView = null;
        loadingLayoutRes = layout;
    }

    public void showContent() {
        showState(null);
    }

    public void showEmpty() {
        showState(emptyView);
    }

    public void showError() {
        showState(networkView);
    }

    public void showNetError() {
        showError();
    }

    /** The loading view last set, or the plain one. */
    public void showLoading() {
        // A loadingLayoutRes of 0 means none has been set yet. After showLoading(x), a plain
        // showLoading() reuses x.
        showLoading(loadingLayoutRes != 0 ? loadingLayoutRes : R.layout.layout_state_loading);
    }

    public void showLoading(int layout) {
        setLoadingLayout(layout);
        if (loadingView == null) loadingView = addStateView(layout);
        showState(loadingView);
    }

    private void showState(View view) {
        shownStateView = view;
        List<View> views = new ArrayList<>();
        if (view != null) views.add(view);
        else views.addAll(contentViews);
        show(views);
    }

    private void show(List<View> views) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setVisibility(views.contains(child) ? View.VISIBLE : View.GONE);
        }
    }
}
