/*
 * Lets one OnClickListener class serve many dialogs, fragments and activities. Each instance pairs
 * a target with a kind, and onClick casts target to the class chosen by kind and calls that
 * class's static handler with the target and the clicked view. Kinds 0 to 13 have explicit cases,
 * and every other value, negative ones included, falls to the UnLocking9001Dialog unlock handler.
 * The casts are unchecked, so a kind paired with the wrong target throws ClassCastException at
 * click time. Two kinds, 1 and 6, reach secondary handlers of screens that other listener classes
 * also serve, so the same screen can carry several of these listeners.
 */
package app.ui.clicks;

import android.view.View;

import com.cb.chat.dialog.NonPayingUserDialog;
import com.cb.chat.ui.ChattingActivity;
import com.cb.discover.MatchFragment;
import com.cb.discover.dialog.GenderSelectionDialog;
import com.cb.discover.video.FeedCardFragment;
import com.cb.homeui.FeedReviewFragment;
import com.cb.homeui.anchor.AnchorProfileActivity;
import com.cb.homeui.anchor.ImgPreviewActivity;
import com.cb.homeui.dialog.LookAdGetCoinDialog;
import com.cb.main.UpgradeDialog;
import com.cb.mineui.activity.FavLanguageActivity;
import com.cb.mineui.activity.PhotoPreviewActivity;
import com.cb.mineui.dialog.ExchangeConfirmDialog;
import com.cb.storeui.card.CardRewardsDialog;
import com.cb.storeui.dialog.UnLocking9001Dialog;

public final class DialogClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    /**
     * Parameters arrive as target, then kind, the reverse of the field order.
     */
    public DialogClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Only the one case matching kind runs, and each case returns at once, so no click reaches
        // two handlers.
        switch (kind) {
            case 0:
                NonPayingUserDialog.handleViewClick((NonPayingUserDialog) target, view);
                return;
            case 1:
                ChattingActivity.onSecondaryClick((ChattingActivity) target, view);
                return;
            case 2:
                MatchFragment.onMatchButtonClick((MatchFragment) target, view);
                return;
            case 3:
                GenderSelectionDialog.handleViewClick((GenderSelectionDialog) target, view);
                return;
            case 4:
                FeedCardFragment.handleViewClick((FeedCardFragment) target, view);
                return;
            case 5:
                FeedReviewFragment.onEmptyViewRetry((FeedReviewFragment) target, view);
                return;
            case 6:
                AnchorProfileActivity.onBackClick((AnchorProfileActivity) target, view);
                return;
            case 7:
                ImgPreviewActivity.handleViewClick((ImgPreviewActivity) target, view);
                return;
            case 8:
                LookAdGetCoinDialog.handleViewClick((LookAdGetCoinDialog) target, view);
                return;
            case 9:
                UpgradeDialog.onCopyIdClick((UpgradeDialog) target, view);
                return;
            case 10:
                FavLanguageActivity.onLanguageClick((FavLanguageActivity) target, view);
                return;
            case 11:
                PhotoPreviewActivity.onImageClick((PhotoPreviewActivity) target, view);
                return;
            case 12:
                ExchangeConfirmDialog.onConfirmClick((ExchangeConfirmDialog) target, view);
                return;
            case 13:
                CardRewardsDialog.onOkClick((CardRewardsDialog) target, view);
                return;
            // Catches kind 14 and any unexpected value alike, so a wrong kind reaches this cast
            // rather than being reported.
            default:
                UnLocking9001Dialog.onUnlockClick((UnLocking9001Dialog) target, view);
                return;
        }
    }
}
