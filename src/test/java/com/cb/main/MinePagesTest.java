/*
 * Robolectric tests open the pages the Mine tab and Settings lead to, against the test backend.
 * Each test makes and logs in its own account through account(), so backend records stay apart.
 * They cover profile edits, phone binding with its one-time task reward, the level table,
 * unblocking, the web page, language settings, chat cards and the invite code. route() resolves a
 * router path to its activity class, and text() reads a TextView by id.
 */
package com.cb.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import account.LanguageSettings;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.cb.mineui.MineFragment;
import com.cb.mineui.R;
import com.cb.mineui.activity.BlackListActivity;
import com.cb.mineui.activity.ChatCardActivity;
import com.cb.mineui.activity.InvitedActivity;
import com.cb.mineui.activity.FavLanguageActivity;
import com.cb.mineui.activity.LanguageActivity;
import com.cb.mineui.activity.LevelActivity;
import com.cb.mineui.activity.PhoneBindingActivity;
import com.cb.mineui.activity.ProfileActivity;
import com.cb.mineui.activity.TaskListActivity;
import com.luck.picture.lib.basic.PictureCommonFragment;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.luck.picture.lib.entity.LocalMedia;
import com.social.backend.Backend;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import web.WebActivity;

/** The pages that the Mine tab and Settings open, with the account's data from the backend. */
@RunWith(RobolectricTestRunner.class)
public class MinePagesTest extends AppTestBase {
    /**
     * Builds an account with password pw plus the id and level 3, stores it in the backend, then
     * logs in; level 3 is what the level page must later show.
     */
    private Backend.Account account(String id) throws InterruptedException {
        Backend.Account account = new Backend.Account();
        account.id = id;
        account.password = "pw" + id;
        account.nickname = "Nia";
        account.level = 3;
        backend.accounts.put(id, account);
        login(id, account.password);
        return account;
    }

    /** The screen that the router table gives a path. */
    private static Class<?> route(String path) {
        Postcard postcard = ARouter.getInstance().build(path);
        // completion fills in the postcard from the router table, so getDestination returns the
        // class the path maps to.
        LogisticsCenter.completion(postcard);
        return postcard.getDestination();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void profileChangesNameGenderAndBirthday() throws Exception {
        Backend.Account me = account("100071");
        ProfileActivity page = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        EditText name = page.findViewById(R.id.etName);
        // The name field fills in once the profile loads; an account that never set a gender is
        // expected to show Male.
        await(() -> "Nia".contentEquals(name.getText()));
        assertEquals("Male", text(page.getWindow().getDecorView(), R.id.tvGender));

        // A blank name is refused locally with a toast; a real name is then saved and read back
        // from the backend's account object.
        name.setText(" ");
        page.findViewById(R.id.tvSave).performClick();
        assertEquals("Please enter a name", ShadowToast.getTextOfLatestToast());
        name.setText("Nora");
        page.findViewById(R.id.tvSave).performClick();
        await(() -> "Nora".equals(me.nickname));

        page.findViewById(R.id.rlGender).performClick();
        // ReportBlockTest.shown returns the dialog with that tag; choosing the girl option and
        // confirming must show Female and store gender 2 in the backend profile.
        View gender = ReportBlockTest.shown(page, "GenderDialog").requireView();
        gender.findViewById(R.id.tvGirl).performClick();
        gender.findViewById(R.id.tvConfirm).performClick();
        TextView shown = page.findViewById(R.id.tvGender);
        await(() -> "Female".contentEquals(shown.getText()));
        assertEquals(2, backend.mineProfile(me).get("gender").getAsInt());

        // The dialog's date picker is set directly, then confirmed; page and backend profile must
        // show the same year-month-day text.
        page.findViewById(R.id.rlBirthday).performClick();
        View birthday = ReportBlockTest.shown(page, "BirthdayDialog").requireView();
        ((com.ycuwq.datepicker.date.DatePicker) birthday.findViewById(R.id.datePicker1)).setDate(1999, 4, 9);
        birthday.findViewById(R.id.tvConfirm).performClick();
        await(() -> "1999-04-09".contentEquals(((TextView) page.findViewById(R.id.tvBirthday)).getText()));
        assertEquals("1999-04-09", backend.mineProfile(me).get("birthday").getAsString());

        // A picked avatar is cropped square; the cropped picture is sent.
        PicturePickerTest.allowOpen();
        // The avatar click is expected to start the picker for a result, and that intent is kept
        // so the result can be fed back.
        page.findViewById(R.id.rlAvatar).performClick();
        Intent open = shadowOf(page).getNextStartedActivityForResult().intent;
        // The picker activity is built from that intent and a 40 by 30 PNG written to its cache
        // becomes the selection.
        FragmentActivity picker = Robolectric.buildActivity(PictureSelectorSupporterActivity.class, open).setup().get();
        File picked = new File(picker.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        PictureCommonFragment gallery = (PictureCommonFragment) picker.getSupportFragmentManager().getFragments().get(0);
        gallery.confirmSelect(LocalMedia.generateLocalMedia(picker, picked.getPath()), false);
        picker.findViewById(com.luck.picture.lib.R.id.ps_complete_select).performClick();
        // receiveResult hands the picker's result code and intent to the profile page, as Android
        // would on return.
        shadowOf(page).receiveResult(open, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        await(() -> me.avatar != null);
        // The avatar is read back from the path of the backend's URI; a square crop of 40 by 30
        // must come out 30 by 30, the shorter side.
        Bitmap avatar = BitmapFactory.decodeFile(Uri.parse(me.avatar).getPath());
        assertEquals(30, avatar.getWidth());
        assertEquals(30, avatar.getHeight());
    }

    @Test
    public void boundPhoneShowsOnTheMineTabAndItsTaskPaysOnce() throws Exception {
        Backend.Account me = account("100072");
        // The starting balance is saved so the reward can be checked as exactly 20 more, and
        // unchanged after a second claim.
        int diamonds = me.diamonds;
        PhoneBindingActivity page = Robolectric.buildActivity(PhoneBindingActivity.class).setup().get();
        EditText phone = page.findViewById(R.id.etPhone);
        // Input with letters is refused with a toast before any bind; a number with a plus prefix
        // then binds and hides the bind button.
        phone.setText("12ab");
        page.findViewById(R.id.btnBind).performClick();
        assertEquals("Please enter a valid phone number", ShadowToast.getTextOfLatestToast());
        phone.setText("+15551234567");
        page.findViewById(R.id.btnBind).performClick();
        await(() -> text(page.getWindow().getDecorView(), R.id.tvPhoneBound).equals("Bound: +15551234567"));
        assertEquals(View.GONE, page.findViewById(R.id.btnBind).getVisibility());

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.bottomBinding.lottieViewMine.performClick();
        // A one-element array lets the lambda keep the Mine fragment's view it finds, searched on
        // every poll until the phone number shows.
        View[] tab = new View[1];
        await(() -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f instanceof MineFragment && f.getView() != null) tab[0] = f.getView();
            }
            return tab[0] != null && "+15551234567".equals(text(tab[0], R.id.tvPhoneNum));
        });

        TaskListActivity tasks = Robolectric.buildActivity(TaskListActivity.class).setup().get();
        ViewGroup list = tasks.findViewById(R.id.llTasks);
        // The task list must hold three rows, the first claimable and the second disabled.
        await(() -> list.getChildCount() == 3);
        View claim = list.getChildAt(0).findViewById(R.id.tvTaskAction);
        assertEquals("Claim", ((TextView) claim).getText().toString());
        assertFalse(list.getChildAt(1).findViewById(R.id.tvTaskAction).isEnabled());
        claim.performClick();
        await(() -> "Claimed".equals(text(list.getChildAt(0), R.id.tvTaskAction)));
        assertEquals(diamonds + 20, me.diamonds);
        // A second click on the same row must not pay again: the backend's refusal shows as a
        // toast and the balance stays 20 up.
        claim.performClick();
        await(() -> "award already claimed".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(diamonds + 20, me.diamonds);
    }

    @Test
    public void levelPageShowsTheLevelAndItsTable() throws Exception {
        account("100073");
        // The router path must map to LevelActivity before the page is built directly.
        assertEquals(LevelActivity.class, route("/mine/level/activity"));
        LevelActivity page = Robolectric.buildActivity(LevelActivity.class).setup().get();
        await(() -> "Level 3".equals(text(page.getWindow().getDecorView(), R.id.tvLevel)));
        assertEquals(10, ((ViewGroup) page.findViewById(R.id.llLevels)).getChildCount());
    }

    @Test
    public void unblockingTakesTheHostOffTheBackendsList() throws Exception {
        Backend.Account me = account("100074");
        // The block goes straight into the backend's map for this account, creating the set if
        // absent, so the blacklist loads one host.
        backend.blocks.computeIfAbsent(me.id, k -> new java.util.LinkedHashSet<>()).add("300001");
        assertEquals(BlackListActivity.class, route("/black/list/activity"));
        BlackListActivity page = Robolectric.buildActivity(BlackListActivity.class).setup().get();
        androidx.recyclerview.widget.RecyclerView rows = page.findViewById(R.id.rvBlacklist);
        await(() -> rows.getChildCount() == 1);
        assertEquals("Aria", text(rows.getChildAt(0), R.id.tv_name));
        // A row that showed a host without a flag shows the next host's flag again.
        com.cb.mineui.adapter.BlackListAdapter flags = new com.cb.mineui.adapter.BlackListAdapter(page, null);
        flags.add(new com.net.httpworker.entity.anchor.AnchorBean("1", "no flag"));
        flags.add(new com.net.httpworker.entity.anchor.AnchorBean("2", "flag", "", backend.url() + "/img/flag.png"));
        com.cb.base.adapter.SuperViewHolder row = flags.onCreateViewHolder(rows, 0);
        flags.onBindViewHolder(row, 0);
        assertEquals(View.GONE, row.itemView.findViewById(R.id.country_img).getVisibility());
        flags.onBindViewHolder(row, 1);
        assertEquals(View.VISIBLE, row.itemView.findViewById(R.id.country_img).getVisibility());
        // Removing the row must empty the backend's block set and show the empty view.
        rows.getChildAt(0).findViewById(R.id.remove_btn).performClick();
        await(() -> backend.blocks.get(me.id).isEmpty());
        assertEquals(View.VISIBLE, page.findViewById(R.id.tvEmpty).getVisibility());
    }

    @Test
    public void settingsOpenTheWebPageAndKeepTheFavouriteLanguage() throws Exception {
        Backend.Account me = account("100075");
        assertEquals(WebActivity.class, route("/web/activity"));
        // The web page gets the privacy policy URL in the webUrl extra and must load exactly that
        // URL into its WebView.
        Intent web = new Intent().putExtra("webUrl", app.picker.UrlsKt.privacyPolicyUrl());
        WebActivity page = Robolectric.buildActivity(WebActivity.class, web).setup().get();
        assertEquals(web.getStringExtra("webUrl"), shadowOf(page.webView).getLastLoadedUrl());

        FavLanguageActivity languages = Robolectric.buildActivity(FavLanguageActivity.class).setup().get();
        ViewGroup list = languages.findViewById(R.id.llLanguages);
        await(() -> list.getChildCount() == 4);
        // Picking the fourth favourite language finishes the page and stores fr both locally and
        // in the backend profile.
        list.getChildAt(3).performClick();
        await(languages::isFinishing);
        assertEquals("fr", LanguageSettings.Companion.getInstance().getFavLanguage());
        assertEquals("fr", backend.mineProfile(me).get("language").getAsString());

        LanguageActivity app = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        ViewGroup appList = app.findViewById(R.id.llLanguages);
        await(() -> appList.getChildCount() == 4);
        // Picking the second app language sets hi while the favourite stays fr, so the two
        // settings are kept apart.
        appList.getChildAt(1).performClick();
        assertEquals("hi", LanguageSettings.Companion.getInstance().getAppLanguage());
        assertEquals("fr", LanguageSettings.Companion.getInstance().getFavLanguage());
    }

    @Test
    public void chatCardsAndTheInviteCodeComeFromTheBackend() throws Exception {
        Backend.Account me = account("100076");
        // card_num is set before the page opens, so it must show 2 cards with the send button
        // enabled.
        me.card_num = 2;
        ChatCardActivity cards = Robolectric.buildActivity(ChatCardActivity.class).setup().get();
        await(() -> "2 cards".equals(text(cards.getWindow().getDecorView(), R.id.tvChatCardNum)));
        assertTrue(cards.findViewById(R.id.btnSend).isEnabled());

        // The invite code must be the account id, and the share button starts a chooser whose
        // wrapped intent carries the invite text.
        InvitedActivity invite = Robolectric.buildActivity(InvitedActivity.class).setup().get();
        await(() -> "My invite code: 100076".equals(text(invite.getWindow().getDecorView(), R.id.tvInviteCode)));
        invite.findViewById(R.id.btnShare).performClick();
        Intent share = shadowOf(invite).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Join me! My invite code is 100076", share.getStringExtra(Intent.EXTRA_TEXT));
    }
}
