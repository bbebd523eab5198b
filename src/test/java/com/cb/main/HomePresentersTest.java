/*
 * Tests two home presenters by attaching hand-written views that record every callback into lists,
 * then awaiting those lists. The rank presenter is checked against the fake backend. A like seeded
 * for account 900001 puts host 300005 first in the week list. The month list's top coins equal the
 * highest diamond balance among the backend's accounts. The list-state presenter is given
 * observables through the request helper, one empty response and one IOException, and the order of
 * its view callbacks is compared.
 */
package com.cb.main;

import static org.junit.Assert.assertEquals;

import com.cb.home.presenter.ListStatePresenter;
import com.cb.home.presenter.RankPresenter;
import com.cb.http.BaseResponse;
import com.net.httpworker.entity.RankBean;
import contract.RankView;
import io.reactivex.Observable;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import state.ListView;

/** The rank presenter's lists from the backend; the list-state presenter's empty and error views. */
@RunWith(RobolectricTestRunner.class)
public class HomePresentersTest extends AppTestBase {
    @Test
    public void ranksComeFromTheBackendsLikesAndBalances() throws Exception {
        login("100001", "secret1");
        // Seeded just for this test and removed at its end, so other tests see only the backend's
        // own likes.
        backend.likes.put("900001", new LinkedHashSet<>(Set.of("300005")));
        List<List<RankBean>> month = new ArrayList<>();
        List<List<RankBean>> week = new ArrayList<>();
        RankPresenter presenter = new RankPresenter();
        presenter.onAttachView(new RankView() {
            @Override public void onMonthRankData(List<RankBean> list) { month.add(list); }
            @Override public void onWeekRankData(List<RankBean> list) { week.add(list); }
        });
        presenter.getWeekIncomeRank();
        await(() -> week.size() == 1);
        assertEquals("300005", week.get(0).get(0).getId());
        presenter.getMonthChargeRank();
        await(() -> month.size() == 1);
        // The expected top is computed from all current accounts' diamonds, so it follows accounts
        // that other tests have added.
        assertEquals(backend.accounts.values().stream().mapToInt(a -> a.diamonds).max().getAsInt(), month.get(0).get(0).getCoins());
        backend.likes.remove("900001");
    }

    @Test
    public void emptyAnswerShowsEmptyViewFailureShowsNetError() throws Exception {
        List<String> calls = new ArrayList<>();
        ListStatePresenter<Object> presenter = new ListStatePresenter<>();
        presenter.onAttachView(new ListView<Object>() {
            @Override public void onDataLoaded() { calls.add("loaded"); }
            @Override public void onEmptyView() { calls.add("empty"); }
            @Override public void onNetError() { calls.add("error"); }
            @Override public void onRequestFinished() { calls.add("finished"); }
        });
        // A BaseResponse built with no data counts as empty: the presenter reports loaded, then
        // empty, then finished.
        presenter.setRequest(request(Observable.just(new BaseResponse<>())));
        presenter.start();
        // Waiting for exactly three calls before comparing the whole list also catches callbacks
        // arriving in the wrong order.
        await(() -> calls.size() == 3);
        assertEquals(List.of("loaded", "empty", "finished"), calls);

        calls.clear();
        // start runs again on the same attached view with the new request; a failed observable
        // gives error then finished, with no loaded call.
        presenter.setRequest(request(Observable.error(new IOException("offline"))));
        presenter.start();
        await(() -> calls.size() == 2);
        assertEquals(List.of("error", "finished"), calls);
    }

    /**
     * Wraps a fixed observable as a page request whose count is 0.
     */
    private static ListStatePresenter.PageRequest<Object> request(Observable<BaseResponse<Object>> observable) {
        return new ListStatePresenter.PageRequest<Object>() {
            @Override public Observable<BaseResponse<Object>> getRequest() { return observable; }
            @Override public int count() { return 0; }
        };
    }
}
