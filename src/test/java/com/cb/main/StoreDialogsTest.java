package com.cb.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Bundle;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import app.route.DialogRouter;
import com.cb.storeui.dialog.Level9013Dialog;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J27: a dialog code reaches its dialog through DialogRouter, DialogProvider and the dialog service. */
@RunWith(RobolectricTestRunner.class)
public class StoreDialogsTest extends AppTestBase {
    @Test
    public void levelDialogByCodeAndFilteredCodes() throws Exception {
        FragmentActivity page = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Bundle filtered = new Bundle();
        filtered.putBoolean("isFilter", true);
        filtered.putString("error_msg", "ignored");
        DialogRouter.showDialog("9013", filtered);
        page.getSupportFragmentManager().executePendingTransactions();
        assertNull(page.getSupportFragmentManager().findFragmentByTag("Level9013Dialog"));

        Bundle extras = new Bundle();
        extras.putString("error_msg", "Reach level 3 to call");
        DialogRouter.showDialog("9013", extras);
        await(() -> page.getSupportFragmentManager().findFragmentByTag("Level9013Dialog") != null);
        Level9013Dialog dialog = (Level9013Dialog) page.getSupportFragmentManager().findFragmentByTag("Level9013Dialog");
        await(() -> dialog.getView() != null);
        assertEquals("Reach level 3 to call", ((TextView) dialog.getView().findViewById(R.id.content_tv)).getText().toString());
        dialog.getView().findViewById(R.id.confirm_btn).performClick();
        await(() -> !dialog.isAdded());
    }
}
