/*
 * Drives the two game list adapters inside a Robolectric activity. Each adapter is put on a fresh
 * vertical RecyclerView, which becomes the activity's content. Each is given two games, and once
 * the main looper is idled its cells are read and clicked. One listener records the position and
 * item of every tap into a single list, which is cleared between the two adapters. The hot adapter
 * gets its listener after its data and the other adapter before it, so both orders of addAll and
 * setOnItemClickListener are exercised.
 */
package com.cb.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.cb.base.adapter.BaseRVAdapter;
import com.cb.gamekit.R;
import com.cb.gamekit.adapter.HotGameAdapter;
import com.cb.gamekit.adapter.MyGameAdapter;
import com.net.httpworker.entity.game.GameInfo;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The game lists show their games and report the tapped one with its position. */
@RunWith(RobolectricTestRunner.class)
public class GameListsTest {
    @Test
    public void cellsShowTheGamesAndATapReportsItsGame() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<GameInfo> games = List.of(new GameInfo("/img/game/1.png", "Ludo", "1200"),
                new GameInfo("/img/game/2.png", "Carrom", "87"));
        // Holds position then item for each tap, so one tap on the second cell yields the
        // two-element list [1, the second GameInfo].
        List<Object> tapped = new ArrayList<>();
        BaseRVAdapter.OnItemClickListener<GameInfo> listener = (position, item) -> {
            tapped.add(position);
            tapped.add(item);
        };

        HotGameAdapter hot = new HotGameAdapter(activity);
        RecyclerView hotList = list(activity, hot);
        hot.addAll(games);
        hot.setOnItemClickListener(listener);
        // Idling the main looper runs the pending layout pass so the cells are created and bound;
        // without it the view holder lookup below may find nothing.
        ShadowLooper.idleMainLooper();
        View second = hotList.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Carrom", ((TextView) second.findViewById(R.id.game_name_tv)).getText().toString());
        assertEquals("87", ((TextView) second.findViewById(R.id.play_count_tv)).getText().toString());
        second.performClick();
        // assertEquals compares the lists element by element with equals, so both the order and
        // the values of position and item are checked.
        assertEquals(List.of(1, games.get(1)), tapped);

        tapped.clear();
        MyGameAdapter mine = new MyGameAdapter(activity);
        RecyclerView mineList = list(activity, mine);
        mine.setOnItemClickListener(listener);
        mine.addAll(games);
        ShadowLooper.idleMainLooper();
        mineList.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(0, tapped.get(0));
        // assertSame checks that the listener receives the very instance passed to addAll, not
        // just an equal object.
        assertSame(games.get(0), tapped.get(1));
    }

    /**
     * Setting the list as the content view attaches it to the activity's window so the looper's
     * layout pass reaches it; each call replaces whatever content view the activity had before.
     */
    private static RecyclerView list(Activity activity, RecyclerView.Adapter<?> adapter) {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        return list;
    }
}
