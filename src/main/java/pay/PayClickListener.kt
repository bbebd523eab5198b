package pay

import android.view.View
import com.cb.router.provider.StoreServiceProvider

/** Kind 3: the call's free-time banner tops the diamonds up (the coin popup, call source). */
class PayClickListener(private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        StoreServiceProvider.showCoinChargeDialog(v.context, 2, null)
    }
}
