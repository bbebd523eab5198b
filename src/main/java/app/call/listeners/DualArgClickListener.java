/*
 * Routes a view click to one of three static handlers chosen by an integer fixed at construction.
 * It passes along the two stored objects and the clicked view. Each branch casts first and second
 * to the types its handler takes, so the constructor arguments must match the chosen selector.
 * Otherwise a non-null object of the wrong type throws ClassCastException on click.
 */
package app.call.listeners;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.cb.chat.adapter.ChattingAdapter;
import com.cb.chat.adapter.LikeMeHorAdapter;
import com.cb.loginui.dialog.PwdLoginDialog;
import com.net.httpworker.entity.anchor.LikeMeAnchor;
import model.ChatMessage;

/**
 * 持有两个对象、按 selector 将点击连同这两个对象分发到对应静态方法的监听器。
 */
public final class DualArgClickListener implements View.OnClickListener {

    /**
     * Only 0 and 1 are matched; every other value reaches PwdLoginDialog.onEyeClick.
     */
    public final int selector;
    public final Object first;
    public final Object second;

    /**
     * Stores its arguments without any check, so a type mismatch surfaces only when the view is
     * clicked.
     */
    public DualArgClickListener(int selector, Object first, Object second) {
        this.selector = selector;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View view) {
        switch (selector) {
            case 0:
                ChattingAdapter.onPeerClick((ChattingAdapter) first, (ChatMessage) second, view);
                break;
            case 1:
                LikeMeHorAdapter.onAnchorClick((LikeMeHorAdapter) first, (LikeMeAnchor) second, view);
                break;
            default:
                PwdLoginDialog.onEyeClick((ImageView) first, (EditText) second, view);
                break;
        }
    }


}
