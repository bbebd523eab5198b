/*
 * Click listener that keeps only a kind and forwards the clicked view to a static handler. Kind 0
 * goes to ClearConversationDialog, and any other value goes to PrivateMediaActivity. No target
 * object is held, so the handler receives only the view.
 */
package app.ui.clicks;

import android.view.View;

import com.cb.chat.dialog.ClearConversationDialog;
import com.cb.chat.ui.PrivateMediaActivity;

public final class ClickDispatcher implements View.OnClickListener {
    public final int kind;

    public ClickDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                ClearConversationDialog.handleViewClick(view);
                return;
            default:
                PrivateMediaActivity.handleViewClick(view);
                return;
        }
    }
}
