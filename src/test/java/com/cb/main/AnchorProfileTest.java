/*
 * Loads a seeded host's profile through the anchor presenter and checks its nickname, call price
 * and unliked state, then likes twice to check that the like is first recorded and then removed on
 * the backend.
 */
package com.cb.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cb.home.AnchorHomePresenter;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A seeded host's profile comes from the backend, and a like toggles there. */
@RunWith(RobolectricTestRunner.class)
public class AnchorProfileTest extends AppTestBase {
    @Test
    public void profileOfASeededHostAndLikeTogglesOnTheBackend() throws Exception {
        login("100001", "secret1");
        AnchorHomePresenter presenter = new AnchorHomePresenter();
        presenter.getUserProfile(300001);
        // The presenter answers through LiveData once the backend replies, so the test waits for a
        // value.
        await(() -> presenter.getAnchorData().getValue() != null);
        assertEquals("Aria", presenter.getAnchorData().getValue().getAnchor().getNickname());
        assertEquals(60, presenter.getCallPriceData().getValue().getCall_price());
        assertEquals(0, presenter.getAnchorData().getValue().getCheckLike());

        presenter.like(300001);
        await(() -> presenter.isLikedLiveData().getValue() != null);
        assertEquals(Integer.valueOf(1), presenter.isLikedLiveData().getValue());
        assertEquals(Integer.valueOf(1), presenter.getLikeNumData().getValue());
        // Finds the logged-in account as the one whose like set on the backend holds this host.
        String me = backend.accounts.values().stream().filter(a -> backend.likes.getOrDefault(a.id, java.util.Set.of()).contains("300001")).findFirst().get().id;
        assertTrue(backend.likes.get(me).contains("300001"));

        presenter.like(300001);
        // The second like toggles the state back to 0 and empties that account's like set.
        await(() -> presenter.isLikedLiveData().getValue() == 0);
        assertTrue(backend.likes.get(me).isEmpty());
    }
}
