/*
 * Exercises the messages tab and chat screen against the in-memory backend and the local IM store
 * reached through IMCore. Tests seed history straight into MessageService, open the tab through
 * the bottom bar, find nested fragments with the recursive find, and poll with await. Before
 * reading rows they force a full-screen layout, because list rows exist only once laid out.
 * Accounts made by signInNew are recorded so the @After step deletes them, their peer messages and
 * the gifts they sent. Follow-list tests use settle so the refresh layout's animations finish
 * before its state is read.
 */
package com.cb.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import com.alibaba.android.arouter.launcher.ARouter;
import com.cb.chat.adapter.ChattingAdapter;
import com.cb.chat.adapter.FriendAdapter;
import com.cb.chat.databinding.FragmentConversationReviewBinding;
import com.cb.chat.ui.ChattingActivity;
import com.cb.chat.ui.ConversationFragment;
import com.cb.chat.ui.FriendFragment;
import com.cb.chat.ui.MessageFragment;
import com.cb.chat.ui.MyFollowAnchorFragment;
import com.cb.rtm.im.IMCore;
import com.cb.rtm.im.entity.Status;
import com.cb.rtm.im.entity.custom.AdTopMessage;
import com.cb.rtm.im.entity.custom.CallRecordMessage;
import com.cb.rtm.im.entity.custom.TextMessage;
import com.cb.rtm.im.service.ConversationService;
import com.cb.rtm.im.service.MessageService;
import com.cb.router.provider.GiftServiceProvider;
import com.google.gson.Gson;
import com.net.httpworker.entity.GiftsBean;
import com.net.httpworker.entity.IntimateFriend;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.social.backend.Backend;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import entity.Conversation;
import model.ChatMessage;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowDialog;

/**
 * The messages tab, its conversations (named by their hosts) and follow list, and the chat
 * screen with a host.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatTest extends AppTestBase {
    /**
     * The IM message service whose store the chat screens load from, so messages inserted here
     * appear in them.
     */
    private final MessageService messages = IMCore.getService(MessageService.class);

    /**
     * Depth-first search of a fragment tree in manager order, checking each fragment before its
     * children and reading children only from added fragments. It returns null when nothing
     * matches.
     */
    private static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
            T child = f.isAdded() ? find(f.getChildFragmentManager(), type) : null;
            if (child != null) return child;
        }
        return null;
    }

    /**
     * Matches a TextView's whole text exactly, not a substring, anywhere under the view; rows must
     * be laid out first to be found.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return true;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) if (shows(group.getChildAt(i), text)) return true;
        }
        return false;
    }

    /**
     * Lays the root out at a fixed 1080 by 1920, since a RecyclerView creates row views only
     * during layout and shows would otherwise find nothing.
     */
    private static void layout(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    /**
     * Builds a new MainActivity on each call, so each test gets its own tab.
     */
    private MessageFragment messagesTab() throws InterruptedException {
        return messagesTab(Robolectric.buildActivity(MainActivity.class).setup().get());
    }

    private MessageFragment messagesTab(MainActivity main) throws InterruptedException {
        // Clicks the bottom bar's message tab, then waits until a MessageFragment is attached
        // somewhere in the fragment tree.
        main.bottomBinding.lottieViewMessage.performClick();
        await(() -> find(main.getSupportFragmentManager(), MessageFragment.class) != null);
        return find(main.getSupportFragmentManager(), MessageFragment.class);
    }

    /**
     * Ids made by signInNew during the current test; removeNewAccounts deletes their backend
     * records afterwards.
     */
    private final List<String> newAccounts = new ArrayList<>();

    /** Signs in an account of this test's own, with the diamonds given; it goes again after the test. */
    private void signInNew(String id, int diamonds) throws InterruptedException {
        Backend.Account account = new Backend.Account();
        account.id = id;
        // The password is derived from the id, for example pw100075 for 100075.
        account.password = "pw" + id;
        account.diamonds = diamonds;
        backend.accounts.put(id, account);
        newAccounts.add(id);
        login(id, account.password);
    }

    @After
    public void removeNewAccounts() {
        // Drops gift records whose from field is one of this test's ids, so a later test reusing
        // an id starts with no gifts from it.
        backend.giftsSent.removeIf(g -> newAccounts.contains(g.get("from").getAsString()));
        newAccounts.forEach(id -> {
            backend.accounts.remove(id);
            backend.peerMessages.remove(id);
        });
    }

    /**
     * Writes a text message straight into the local store, marked SUCCESS, with a chosen timestamp
     * so tests can place it days in the past.
     */
    private void store(String from, String to, String text, long time) {
        ChatMessage message = messages.generateIMMessage(from, to, new TextMessage(text));
        message.setTimestamp(time);
        message.setStatus(Status.SUCCESS);
        messages.insertMessage(message, false);
    }

    @Test
    public void reviewAccountGetsTheReviewConversationList() throws Exception {
        Backend.Account account = new Backend.Account();
        account.id = "100072";
        account.password = "review72";
        // review_mode makes the messages tab show the review conversation layout; binding its view
        // with FragmentConversationReviewBinding and finding tvTitle checks that layout is the one
        // shown.
        account.review_mode = true;
        backend.accounts.put(account.id, account);
        login("100072", "review72");
        store("300001", "100072", "review news", System.currentTimeMillis());

        ConversationFragment conversations = find(messagesTab().getChildFragmentManager(), ConversationFragment.class);
        await(() -> {
            layout(conversations.getView());
            return shows(conversations.getView(), "review news");
        });
        assertNotNull(FragmentConversationReviewBinding.bind(conversations.requireView()).tvTitle);
    }

    @Test
    public void messagesTabListsConversationsAndClearsTheOldOnes() throws Exception {
        login("100001", "secret1");
        // Channels are named as the account id and the peer id joined by an underscore; clearing
        // both first keeps rows from earlier runs out of the check.
        messages.deleteMessageByChannel("100001_300001");
        messages.deleteMessageByChannel("100001_300002");
        store("300001", "100001", "fresh news", System.currentTimeMillis());
        // Stored eight days back: after the clear this row must go while the fresh one stays, so
        // the action removes messages by age.
        store("100001", "300002", "old news", System.currentTimeMillis() - TimeUnit.DAYS.toMillis(8));

        MessageFragment tab = messagesTab();
        View titles = tab.getViewBinding().magicIndicator;
        assertTrue(shows(titles, "Messages") && shows(titles, "Following") && shows(titles, "Intimacy"));
        ConversationFragment conversations = find(tab.getChildFragmentManager(), ConversationFragment.class);
        await(() -> {
            layout(conversations.getView());
            return shows(conversations.getView(), "fresh news") && shows(conversations.getView(), "old news");
        });

        // Clear history takes three taps: the button opens a menu dialog, its entry opens a
        // confirm dialog, and confirm runs the clear. getLatestDialog is read again because the
        // confirm dialog is now the latest.
        tab.getViewBinding().clearHistoryBtn.performClick();
        ShadowDialog.getLatestDialog().findViewById(com.cb.chat.R.id.tv_clear_history).performClick();
        Dialog clear = ShadowDialog.getLatestDialog();
        clear.findViewById(com.cb.chat.R.id.confirm_btn).performClick();
        await(() -> {
            layout(conversations.getView());
            return !shows(conversations.getView(), "old news");
        });
        assertTrue(shows(conversations.getView(), "fresh news"));
        // The local store also no longer returns a received message from 300002.
        assertNull(messages.queryRecentReceiveMessage("300002"));
    }

    @Test
    public void unreadCountsClearAndADeletedConversationComesBackWithANewMessage() throws Exception {
        login("100001", "secret1");
        messages.deleteMessageByChannel("100001_300005");
        // Two incoming messages, one and two seconds old, give the conversation an unread count of
        // 2.
        store("300005", "100001", "one", System.currentTimeMillis() - 2000);
        store("300005", "100001", "two", System.currentTimeMillis() - 1000);
        ConversationService conversations = IMCore.getService(ConversationService.class);
        assertEquals(2, conversations.getConversation("100001", "300005").getUnreadCount());
        conversations.clearUnReadCountByPeer("300005");
        assertEquals(0, conversations.getConversation("100001", "300005").getUnreadCount());

        // A conversation marked deleted comes back on the next incoming message.
        // addOrUpdateConversation clears the flag and sets the last message text. It takes the
        // unread count from the 0 left by the clear to 1.
        Conversation deleted = conversations.getConversation("100001", "300005");
        deleted.setDeleted(true);
        conversations.updateConversation(deleted);
        assertTrue(conversations.getConversation("100001", "300005").isDeleted());
        ChatMessage three = messages.generateIMMessage("300005", "100001", new TextMessage("three"));
        messages.insertMessage(three, false);
        conversations.addOrUpdateConversation(three, false);
        Conversation back = conversations.getConversation("100001", "300005");
        assertFalse(back.isDeleted());
        assertEquals("three", back.getLastMessage());
        assertEquals(1, back.getUnreadCount());
    }

    @Test
    public void chatScreenSendsTextKeepsHistoryAndShowsTheHostsReply() throws Exception {
        login("100001", "secret1");
        messages.deleteMessageByChannel("100001_300003");
        // Navigates through the ARouter chat path, then builds the activity from the intent
        // Robolectric recorded, so peerId arrives as the router set it.
        ARouter.getInstance().build("/im/chat/activity").withString("peerId", "300003").navigation(RuntimeEnvironment.getApplication());
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ChattingActivity chat = Robolectric.buildActivity(ChattingActivity.class, intent).setup().get();
        ChattingAdapter rows = (ChattingAdapter) chat.getBinding().recyclerView.getAdapter();

        // The first click has an empty input and adds no row; only the click after text is set
        // sends, so the adapter ends with exactly one item.
        chat.getBottomBinding().ivSend.performClick();
        chat.getBottomBinding().etMessageInput.setText("hi host");
        chat.getBottomBinding().ivSend.performClick();
        await(() -> rows.getItemCount() == 1 && rows.getList().get(0).getStatus() == Status.SUCCESS);
        assertEquals(1, backend.peerMessages.get("300003").size());
        // The input is emptied once the message is sent.
        assertEquals("", chat.getBottomBinding().etMessageInput.getText().toString());

        // The backend pushes a reply from 300003 to 100001, which must show as the second row.
        assertTrue(backend.hostMessage("300003", "100001", "hello from the host"));
        await(() -> rows.getItemCount() == 2);
        assertEquals("hello from the host", ((TextMessage) rows.getList().get(1).getContent()).getMessage_content());
        chat.finish();

        // A new screen for the same peer reloads both messages from the local store, with the
        // host's reply second.
        ChattingActivity again = Robolectric.buildActivity(ChattingActivity.class, intent).setup().get();
        ChattingAdapter history = (ChattingAdapter) again.getBinding().recyclerView.getAdapter();
        await(() -> history.getItemCount() == 2);
        assertEquals("300003", history.getList().get(1).getSenderId());
    }

    @Test
    public void messagesBadgeCountsAHostsMessageUntilTheChatIsOpened() throws Exception {
        // A new account with no history, so one host message makes the badge read 1.
        signInNew("100075", 0);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView badge = main.bottomBinding.tvNewMessageCount;
        assertTrue(backend.hostMessage("300003", "100075", "are you there?"));
        await(() -> badge.getVisibility() == View.VISIBLE && badge.getText().toString().equals("1"));

        ChattingActivity.start(main, "300003");
        // Robolectric only records the started intent, so the chat activity is built from it here;
        // opening it clears the badge.
        Robolectric.buildActivity(ChattingActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        await(() -> badge.getVisibility() == View.GONE);
    }

    @Test
    public void intimacyPageListsTheHostsTheAccountSentGiftsToSinceItWasShown() throws Exception {
        signInNew("100076", 150);
        // A 50-diamond gift sent with count 2 costs 100 of the 150 diamonds, leaving 50; the
        // second gift below, count 1, takes the rest to 0.
        GiftsBean teddy = new Gson().fromJson("{\"id\": 3, \"price\": 50, \"scene\": 1}", GiftsBean.class);
        GiftServiceProvider.INSTANCE.sendGift(1, 3, "300004", 2, teddy, null);
        await(() -> backend.accounts.get("100076").diamonds == 50);

        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        MessageFragment tab = messagesTab(main.get());
        // Index 2 is the third page, Intimacy, in the order the titles were shown.
        tab.getViewBinding().viewPager2.setCurrentItem(2, false);
        FriendFragment friends = find(tab.getChildFragmentManager(), FriendFragment.class);
        // The friend page's root view is the RecyclerView itself.
        RecyclerView list = (RecyclerView) friends.requireView();
        await(() -> list.getAdapter().getItemCount() == 1);
        // a gift sent from another screen shows once the page is back
        GiftServiceProvider.INSTANCE.sendGift(1, 3, "300002", 1, teddy, null);
        await(() -> backend.accounts.get("100076").diamonds == 0);
        // Pausing and resuming the activity makes the page load again and pick up the gift sent
        // meanwhile.
        main.pause().resume();
        await(() -> list.getAdapter().getItemCount() == 2);
        // Row 0 is host 300004, with intimacy value 100 from its two 50-diamond gifts, at level 1.
        IntimateFriend friend = ((FriendAdapter) list.getAdapter()).getList().get(0);
        assertEquals(hostName(300004), friend.getNickname());
        assertEquals(100, friend.getIntimate_value());
        assertEquals(Integer.valueOf(1), friend.getIntimate_levels());
    }

    /**
     * Looks up a host's display name in the backend's host list; get throws if the id is absent.
     */
    private String hostName(int id) {
        return backend.hosts.stream().filter(h -> h.id == id).findFirst().get().name;
    }

    /**
     * Builds the chat screen directly with a peerId extra, without going through the router.
     */
    private ChattingActivity chat(String peerId) {
        return Robolectric.buildActivity(ChattingActivity.class, new Intent().putExtra("peerId", peerId)).setup().get();
    }

    @Test
    public void rowsAndTheChatTitleNameTheHostAndCallRecordsReadInBoth() throws Exception {
        login("100001", "secret1");
        messages.deleteMessageByChannel("100001_300006");
        // A 75-second call record saved as sent by the account. It must read Video call 00:01:15,
        // 75 seconds as hours, minutes and seconds, both in the conversation row and in the chat.
        CallRecordMessage record = new CallRecordMessage();
        record.setMessage_content("Video call");
        record.setDuration(75);
        ChatMessage call = messages.generateIMMessage("100001", "300006", record);
        call.setStatus(Status.SUCCESS);
        messages.insertMessage(call, false);

        ConversationFragment conversations = find(messagesTab().getChildFragmentManager(), ConversationFragment.class);
        await(() -> {
            layout(conversations.getView());
            return shows(conversations.getView(), hostName(300006)) && shows(conversations.getView(), "Video call 00:01:15");
        });

        ChattingActivity chat = chat("300006");
        TextView title = chat.findViewById(com.cb.chat.R.id.tv_chat_title);
        await(() -> title.getText().toString().equals(hostName(300006)));
        // The title also carries a start drawable next to the host's name.
        assertNotNull(title.getCompoundDrawablesRelative()[0]);
        await(() -> {
            layout(chat.getBinding().getRoot());
            return shows(chat.getBinding().recyclerView, "Video call 00:01:15");
        });
    }

    @Test
    public void aFailedMessageIsSentAgainAtATap() throws Exception {
        signInNew("100077", 0);
        // A message from the new account to 300008 stored as FAIL, as if its send had not gone
        // through.
        ChatMessage failed = messages.generateIMMessage("100077", "300008", new TextMessage("lost words"));
        failed.setStatus(Status.FAIL);
        messages.insertMessage(failed, false);
        ChattingActivity chat = chat("300008");
        ChattingAdapter rows = (ChattingAdapter) chat.getBinding().recyclerView.getAdapter();
        await(() -> {
            layout(chat.getBinding().getRoot());
            // One laid-out child means the failed row is bound and can be tapped.
            return chat.getBinding().recyclerView.getChildCount() == 1;
        });
        // Tapping the failed row sends it again: the same single row turns SUCCESS, with no second
        // row added, and the backend's latest message for 300008 carries the text.
        chat.getBinding().recyclerView.getChildAt(0).performClick();
        await(() -> rows.getItemCount() == 1 && rows.getList().get(0).getStatus() == Status.SUCCESS);
        List<com.google.gson.JsonObject> inbox = backend.peerMessages.get("300008");
        assertTrue(inbox.get(inbox.size() - 1).get("text").getAsString().contains("lost words"));
    }

    @Test
    public void aTappedAdRowStaysGone() throws Exception {
        login("100001", "secret1");
        ConversationFragment conversations = find(messagesTab().getChildFragmentManager(), ConversationFragment.class);
        // A message from the ad sender id, carrying an AdTopMessage, is shown in the separate
        // cl_ad_layout row rather than as a normal conversation.
        ChatMessage ad = messages.generateIMMessage(ConversationFragment.ADTIMEMESSAGE_ID, "100001", new AdTopMessage("Big sale", "today only", 0));
        ad.setStatus(Status.SUCCESS);
        messages.insertMessage(ad, false);
        IMCore.getService(ConversationService.class).addOrUpdateConversation(ad, false);
        await(() -> {
            layout(conversations.getView());
            View row = conversations.requireView().findViewById(com.cb.chat.R.id.cl_ad_layout);
            return row != null && row.getVisibility() == View.VISIBLE && shows(row, "Big sale");
        });
        conversations.requireView().findViewById(com.cb.chat.R.id.cl_ad_layout).performClick();
        // the cleared unread count reloads the rows, read off the main thread
        for (int i = 0; i < 50; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        layout(conversations.getView());
        // After the tap and reload the ad row stays hidden.
        assertEquals(View.GONE, conversations.requireView().findViewById(com.cb.chat.R.id.cl_ad_layout).getVisibility());
    }

    /** Lets the refresh layout's animations run until [done]. */
    private static void settle(BooleanSupplier done) throws InterruptedException {
        // Each poll advances the main looper by 100 ms of clock time, which the animations need in
        // order to progress, then tests the condition.
        await(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return done.getAsBoolean();
        });
    }

    @Test
    public void followTabListsTheLikedHostsOrItsEmptyView() throws Exception {
        login("100002", "secret2");
        // One liked host for 100002 gives the follow list one row.
        backend.likes.put("100002", new LinkedHashSet<>(List.of("300004")));
        MessageFragment tab = messagesTab();
        MyFollowAnchorFragment follow = find(tab.getChildFragmentManager(), MyFollowAnchorFragment.class);
        settle(() -> follow.getBinding().recyclerView.getAdapter().getItemCount() == 1);

        // With the likes removed, the test waits for the first refresh to end before starting
        // another. The empty answer must show the no-content view and hide the refresh layout.
        backend.likes.remove("100002");
        settle(() -> follow.getBinding().refreshLayout.getState() == RefreshState.None);
        follow.getBinding().refreshLayout.autoRefresh();
        settle(() -> follow.getBinding().recyclerView.getAdapter().getItemCount() == 0);
        assertEquals(View.VISIBLE, follow.getBinding().stateLayout.getNoContentView().getVisibility());
        assertEquals(View.GONE, follow.getBinding().refreshLayout.getVisibility());
    }

    @Test
    public void aFailedFollowPageEndsItsSpinnerAndIsAskedAgain() throws Exception {
        login("100002", "secret2");
        LinkedHashSet<String> liked = new LinkedHashSet<>();
        // Likes the first twelve hosts: the first page shows 10 rows, so page 2 holds the other 2.
        for (Backend.Host h : backend.hosts.subList(0, 12)) liked.add(String.valueOf(h.id));
        backend.likes.put("100002", liked);
        try {
            MyFollowAnchorFragment follow = find(messagesTab().getChildFragmentManager(), MyFollowAnchorFragment.class);
            com.scwang.smart.refresh.layout.SmartRefreshLayout refresh = follow.getBinding().refreshLayout;
            RecyclerView.Adapter<?> rows = follow.getBinding().recyclerView.getAdapter();
            settle(() -> rows.getItemCount() == 10 && refresh.getState() == RefreshState.None);

            // page 2 fails: the load-more ends and the rows stay; the next load-more asks page 2 again
            backend.failOnce.add("/v1/anchor/list/like");
            refresh.autoLoadMore();
            settle(() -> !backend.failOnce.contains("/v1/anchor/list/like") && refresh.getState() == RefreshState.None);
            // The failed page keeps the 10 rows, and the next load-more reaches 12, so the page
            // number did not advance on the failure.
            assertEquals(10, rows.getItemCount());
            refresh.autoLoadMore();
            settle(() -> rows.getItemCount() == 12 && refresh.getState() == RefreshState.None);

            // a failed refresh ends too, the rows kept
            backend.failOnce.add("/v1/anchor/list/like");
            refresh.autoRefresh();
            settle(() -> !backend.failOnce.contains("/v1/anchor/list/like") && refresh.getState() == RefreshState.None);
            // A failed refresh keeps all 12 rows.
            assertEquals(12, rows.getItemCount());
        } finally {
            // Removes the likes even when an assertion fails, so later tests see no liked hosts
            // for 100002.
            backend.likes.remove("100002");
        }
    }
}
