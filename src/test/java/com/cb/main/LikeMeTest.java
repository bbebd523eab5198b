package com.cb.main;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import com.cb.chat.adapter.LikeMeHorAdapter;
import com.cb.chat.databinding.ItemConversationLikeMeBinding;
import com.cb.chat.ui.ConversationFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J15's like-me row: the conversations list the hosts that liked the account, from the backend. */
@RunWith(RobolectricTestRunner.class)
public class LikeMeTest extends AppTestBase {
    private static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
            T child = f.isAdded() ? find(f.getChildFragmentManager(), type) : null;
            if (child != null) return child;
        }
        return null;
    }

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
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.bottomBinding.lottieViewMessage.performClick();
        await(() -> find(main.getSupportFragmentManager(), ConversationFragment.class) != null);
        View list = find(main.getSupportFragmentManager(), ConversationFragment.class).requireView();
        await(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            ItemConversationLikeMeBinding row = likeMeRow(list);
            return row != null && row.likeMeRecycler.getAdapter().getItemCount() == 3;
        });
        ItemConversationLikeMeBinding row = likeMeRow(list);
        assertEquals("3", row.likeMeTotalTv.getText().toString());
        RecyclerView.Adapter<?> hosts = row.likeMeRecycler.getAdapter();
        assertEquals(300002, ((LikeMeHorAdapter) hosts).getList().get(0).getId());
        assertEquals(false, ((LikeMeHorAdapter) hosts).getLock());
    }
}
