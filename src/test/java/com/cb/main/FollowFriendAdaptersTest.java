/*
 * Binds the follow and friend list adapters directly in a bare activity, with no backend, and
 * reads each cell's text, visibility and image source. bind creates a holder under a FrameLayout
 * and binds one position. drawable asks the Robolectric shadow for the resource id each
 * ImageView's drawable was loaded from, so the asserts compare against R.drawable ids.
 */
package com.cb.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import com.cb.base.adapter.SuperViewHolder;
import com.cb.chat.R;
import com.cb.chat.adapter.FriendAdapter;
import com.cb.chat.adapter.MyFollowAdapter;
import com.net.httpworker.entity.IntimateFriend;
import com.net.httpworker.entity.anchor.AnchorBean;
import com.net.httpworker.entity.anchor.Location;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The follow and friend cells show name, city, online state, level (clamped to 0..10) and intimacy. */
@RunWith(RobolectricTestRunner.class)
public class FollowFriendAdaptersTest {
    /**
     * A new activity is built for each test, since JUnit makes a new instance of the class per
     * test.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private SuperViewHolder bind(androidx.recyclerview.widget.RecyclerView.Adapter<SuperViewHolder> adapter, int position) {
        // Every cell is created with view type 0.
        SuperViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(activity), 0);
        adapter.onBindViewHolder(holder, position);
        return holder;
    }

    private int drawable(SuperViewHolder holder, int id) {
        // getCreatedFromResId gives the resource id the drawable was loaded from.
        return shadowOf(((ImageView) holder.itemView.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void followCellsShowOnlineStateAndClampedLevel() {
        MyFollowAdapter adapter = new MyFollowAdapter(activity);
        List<AnchorBean> list = new ArrayList<>();
        // The value 3 in the seventh argument is expected to show ic_point_online, and a last
        // argument of 15 is expected to clamp to ic_level_10.
        list.add(new AnchorBean("7", "Mia", "", "", new Location("PH", "Cebu"), 0, 3, 0, 15));
        // A value of 2 shows ic_point_busy, -3 clamps to ic_level_0, and an empty city leaves
        // tv_city INVISIBLE.
        list.add(new AnchorBean("8", "Ivy", "", "", new Location("", null), 0, 2, 0, -3));
        // A value of 0 shows ic_point_offline, and 4 lies within range, so it shows ic_level_4
        // unchanged.
        list.add(new AnchorBean("9", "Kim", "", "", new Location("", null), 0, 0, 0, 4));
        adapter.addAll(list);

        SuperViewHolder first = bind(adapter, 0);
        assertEquals("Mia", ((TextView) first.itemView.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("Cebu", ((TextView) first.itemView.findViewById(R.id.tv_city)).getText().toString());
        assertEquals(R.drawable.ic_point_online, drawable(first, R.id.online_status_img));
        assertEquals(R.drawable.ic_level_10, drawable(first, R.id.level_img));

        SuperViewHolder second = bind(adapter, 1);
        assertEquals(View.INVISIBLE, second.itemView.findViewById(R.id.tv_city).getVisibility());
        assertEquals(R.drawable.ic_point_busy, drawable(second, R.id.online_status_img));
        assertEquals(R.drawable.ic_level_0, drawable(second, R.id.level_img));

        SuperViewHolder third = bind(adapter, 2);
        assertEquals(R.drawable.ic_point_offline, drawable(third, R.id.online_status_img));
        assertEquals(R.drawable.ic_level_4, drawable(third, R.id.level_img));
    }

    @Test
    public void friendCellsShowIntimacyAndHideAMissingCity() {
        FriendAdapter adapter = new FriendAdapter(activity);
        List<IntimateFriend> list = new ArrayList<>();
        // A null city hides tv_city as GONE, unlike the follow cell's INVISIBLE. The intimacy 25
        // is shown as "25℃", and a level of 12 clamps to ic_level_10.
        list.add(new IntimateFriend("", "Lia", null, "", 3, 25, 12));
        adapter.addAll(list);

        SuperViewHolder cell = bind(adapter, 0);
        assertEquals("25℃", ((TextView) cell.itemView.findViewById(R.id.intimate_values_tv)).getText().toString());
        assertEquals(View.GONE, cell.itemView.findViewById(R.id.tv_city).getVisibility());
        assertEquals(R.drawable.ic_point_online, drawable(cell, R.id.online_status_img));
        assertEquals(R.drawable.ic_level_10, drawable(cell, R.id.level_img));
    }
}
