/*
 * Lets one OnClickListener class serve many screens. Each instance holds a screen or dialog as
 * target, plus a kind. onClick casts target according to kind and forwards it, together with the
 * clicked view, to that screen's static handler. Kinds 0 to 9 map to fixed handlers, and every
 * other kind, negative ones included, reaches the Level9013Dialog close handler. Because the cast
 * is unchecked, a target whose class does not match its kind throws ClassCastException on the
 * first click, not at construction. The listener holds a strong reference to target for as long as
 * the view keeps it.
 */
package app.ui.clicks;

import android.view.View;

import com.cb.chat.dialog.IntimacyExplainDialog;
import com.cb.chat.ui.ChattingActivity;
import com.cb.chat.ui.FriendLogActivity;
import com.cb.homeui.anchor.AnchorProfileActivity;
import com.cb.main.MainActivity;
import com.cb.mineui.MineFragment;
import com.cb.mineui.activity.EditProfileActivity;
import com.cb.mineui.activity.PhoneBindingActivity;
import com.cb.mineui.activity.SettingActivity;
import com.cb.storeui.dialog.AnchorSubscribeDialog;
import com.cb.storeui.dialog.Level9013Dialog;

public final class ActivityClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    /**
     * Parameters arrive as target, then kind.
     */
    public ActivityClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                IntimacyExplainDialog.handleViewClick((IntimacyExplainDialog) target, view);
                return;
            case 1:
                ChattingActivity.onPrimaryClick((ChattingActivity) target, view);
                return;
            case 2:
                FriendLogActivity.handleViewClick((FriendLogActivity) target, view);
                return;
            case 3:
                AnchorProfileActivity.onPhotoAlbumTabClick((AnchorProfileActivity) target, view);
                return;
            case 4:
                MainActivity.onHomeTabClick((MainActivity) target, view);
                return;
            case 5:
                MineFragment.openInvited((MineFragment) target, view);
                return;
            case 6:
                EditProfileActivity.onEditClick((EditProfileActivity) target, view);
                return;
            case 7:
                PhoneBindingActivity.onClearClick((PhoneBindingActivity) target, view);
                return;
            case 8:
                SettingActivity.onShareClick((SettingActivity) target, view);
                return;
            case 9:
                AnchorSubscribeDialog.handleCloseClick((AnchorSubscribeDialog) target, view);
                return;
            // A kind that was mistyped, for example 11, silently lands here and fails unless
            // target really is a Level9013Dialog.
            default:
                Level9013Dialog.onCloseClick((Level9013Dialog) target, view);
                return;
        }
    }
}
