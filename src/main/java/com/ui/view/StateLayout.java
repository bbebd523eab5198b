package com.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Shows its content, or an empty or no-network view in its place. Both state views have a
 * "tv_refresh" button; getNoContentView() is the state view on show.
 */
public class StateLayout extends FrameLayout {
    private View noContentView;

    public StateLayout(Context context) {
        this(context, null);
    }

    public StateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public View getNoContentView() {
        return noContentView;
    }

    private void showState(int layout) {
        if (noContentView != null) removeView(noContentView);
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).setVisibility(View.GONE);
        noContentView = LayoutInflater.from(getContext()).inflate(layout, this, false);
        addView(noContentView);
    }

    public void showEmpty() {
        showState(R.layout.layout_state_empty);
    }

    public void showNetError() {
        showState(R.layout.layout_state_net_error);
    }

    public void showContent() {
        if (noContentView != null) removeView(noContentView);
        noContentView = null;
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).setVisibility(View.VISIBLE);
    }
}
