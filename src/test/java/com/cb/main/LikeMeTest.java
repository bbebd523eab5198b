/*
 * Robolectric tests check the like-me feature against the test backend. One opens the message tab
 * of MainActivity, lays out the conversation list until the like-me row shows three hosts, then
 * adds a like on the backend and expects the row to count four after a pause and resume. The other
 * creates its own account, resolves the who-likes-me action to its activity, follows that page's
 * button to the like list and expects it locked. Two recursive helpers search nested fragments and
 * nested views, because the fragment and the row sit below the activity's top level.
 */
package com.cb.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.view.ViewGroup;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import com.cb.chat.adapter.LikeMeHorAdapter;
import com.cb.chat.databinding.ItemConversationLikeMeBinding;
import com.cb.chat.ui.ConversationFragment;
import com.cb.chat.ui.LikeMeActivity;
import com.cb.chat.ui.WhoLikeMeActivity;
import com.social.backend.Backend;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The like-me row: the conversations list the hosts that liked the account, from the backend. */
@RunWith(RobolectricTestRunner.class)
public class LikeMeTest extends AppTestBase {
    /**
     * Depth-first: each fragment is matched against the type before its children, child managers
     * are entered only for added fragments, the first match wins and null means none.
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
     * Walks the view tree depth-first for the view with the like_me_layout id and binds the
     * generated binding to it; null while no such view exists.
     */
    private static ItemConversationLikeMeBinding likeMeRow(View view) {
        if (view.getId() == com.cb.chat.R.id.like_me_layout) return ItemConversationLikeMeBinding.bind(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ItemConversationLikeMeBinding row = likeMeRow(group.getChildAt(i));
                if (row != null) return row;
            }
        }
        return null;
    }

    @Test
    public void likeMeRowListsTheHostsThatLikedTheAccount() throws Exception {
        login("100001", "secret1");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        main.bottomBinding.lottieViewMessage.performClick();
        await(() -> find(main.getSupportFragmentManager(), ConversationFragment.class) != null);
        View list = find(main.getSupportFragmentManager(), ConversationFragment.class).requireView();
        // Measure and layout are forced on every poll at 1080 by 1920 because a RecyclerView
        // creates its child views only during layout; without them the row would never appear.
        await(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            ItemConversationLikeMeBinding row = likeMeRow(list);
            return row != null && row.likeMeRecycler.getAdapter().getItemCount() == 3;
        });
        // The row is looked up again after the wait, since the lambda's local does not leave it.
        ItemConversationLikeMeBinding row = likeMeRow(list);
        assertEquals("3", row.likeMeTotalTv.getText().toString());
        RecyclerView.Adapter<?> hosts = row.likeMeRecycler.getAdapter();
        // For account 100001 the first host must be 300002 and getLock() false, so the list is
        // open.
        assertEquals(300002, ((LikeMeHorAdapter) hosts).getList().get(0).getId());
        assertEquals(false, ((LikeMeHorAdapter) hosts).getLock());

        // a fourth like: its push opens the who-likes-me page, and back on the list the row counts it
        assertTrue(backend.hostLike("300005", "100001"));
        // The finally removes the added like even if the wait fails, so the backend's like set for
        // 100001 goes back to three.
        try {
            // The count is expected to update after the activity is paused and resumed, with no
            // new screen built.
            controller.pause().resume();
            await(() -> "4".equals(likeMeRow(list).likeMeTotalTv.getText().toString()));
        } finally {
            backend.hostLikes.get("100001").remove("300005");
        }
    }

    @Test
    public void whoLikesMeOpensTheListLockedWithoutVip() throws Exception {
        // A fresh account with only id and password set keeps this test's likes apart from account
        // 100001's.
        Backend.Account account = new Backend.Account();
        account.id = "100081";
        account.password = "like81";
        backend.accounts.put(account.id, account);
        login("100081", "like81");
        assertTrue(backend.hostLike("300001", "100081"));
        // what push 3001 starts (LongConnectionTest): the action and the host that liked the account
        Intent pushed = new Intent("com.cb.chat.wholike").putExtra("data", "{\"id\":\"300001\",\"nickname\":\"Aria\"}");
        // Resolving through the package manager checks that this action is routed to
        // WhoLikeMeActivity, before the activity is built directly from the same intent.
        assertEquals(WhoLikeMeActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(pushed, 0).activityInfo.name);

        WhoLikeMeActivity who = Robolectric.buildActivity(WhoLikeMeActivity.class, pushed).setup().get();
        assertEquals("Aria", ((TextView) who.findViewById(com.cb.chat.R.id.name_tv)).getText().toString());
        who.findViewById(com.cb.chat.R.id.see_btn).performClick();
        // The see button's started intent is taken from the shadow and used to build
        // LikeMeActivity, since Robolectric does not start it.
        Intent list = shadowOf(who).getNextStartedActivity();
        LikeMeActivity likes = Robolectric.buildActivity(LikeMeActivity.class, list).setup().get();
        await(() -> likes.getAdapter().getItemCount() == 1);
        assertEquals(300001, likes.getAdapter().getList().get(0).getId());
        // The list holds only the liking host, is locked, and carries dialog code 9008.
        assertTrue(likes.getAdapter().isLock());
        assertEquals("9008", likes.getAdapter().getDialogCode());
    }
}
