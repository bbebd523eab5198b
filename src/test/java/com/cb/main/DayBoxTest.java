package com.cb.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import app.websocket.handler.ResponseObserver;
import com.anythink.rewardvideo.api.ATRewardVideoAutoAd;
import com.cb.advert.AdvertFactory;
import com.cb.http.BaseResponse;
import com.cb.http.repository.UserRepo;
import com.net.httpworker.entity.DayBoxData;
import com.social.backend.Backend;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * J9's rules that the day box rests on (DayBoxDialog itself joins with the call screen's click tables): the
 * award that UserRepo asks for is paid once per box, doubled once after the ad, then raised by the turntable;
 * with no rewarded ad to show, AdvertFactory.showAd reports the error at once and grants nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class DayBoxTest extends AppTestBase {
    @After
    public void resetAds() {
        ATRewardVideoAutoAd.fill = true;
    }

    private BaseResponse<DayBoxData> award(int index) throws InterruptedException {
        AtomicReference<BaseResponse<DayBoxData>> answer = new AtomicReference<>();
        UserRepo.INSTANCE.getDailyDiamondBoxAward(index, new ResponseObserver<DayBoxData>() {
            @Override
            public void onSuccess(BaseResponse<DayBoxData> response) {
                answer.set(response);
            }
        });
        await(() -> answer.get() != null);
        return answer.get();
    }

    private int diamonds(Backend.Account account) {
        synchronized (backend) {
            return account.diamonds;
        }
    }

    @Test
    public void awardIsPaidOnceDoubledOnceThenRaisedByTheTurntable() throws Exception {
        Backend.Account account = new Backend.Account();
        account.id = "100092";
        account.password = "box100092";
        backend.accounts.put(account.id, account);
        login(account.id, account.password);
        assertFalse(award(1).isSuccess());   // the box has not counted down yet
        backend.dayBoxAt.put(account.id, 0L);

        BaseResponse<DayBoxData> opened = award(1);
        assertEquals(20, opened.data.getDiamonds());
        assertFalse(opened.data.getAnchors().isEmpty());
        assertFalse(award(1).isSuccess());
        assertEquals(20, diamonds(account));

        assertEquals(40, award(2).data.getDiamonds());
        assertFalse(award(2).isSuccess());
        assertEquals(40, diamonds(account));

        DayBoxData spun = award(3).data;
        assertTrue(spun.getMultiple() >= 2);
        assertEquals(20 * spun.getMultiple(), spun.getDiamonds());
        assertEquals(20 * spun.getMultiple(), diamonds(account));
    }

    @Test
    public void noRewardedAdReportsTheErrorAtOnce() {
        ATRewardVideoAutoAd.fill = false;
        Robolectric.buildActivity(Activity.class).setup();
        AtomicBoolean rewarded = new AtomicBoolean();
        AtomicBoolean failed = new AtomicBoolean();
        AdvertFactory.INSTANCE.showAd("daily_box_receive", () -> { rewarded.set(true); return null; },
                () -> { failed.set(true); return null; });
        assertTrue(failed.get());
        assertFalse(rewarded.get());
    }
}
