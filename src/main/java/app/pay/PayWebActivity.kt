/*
 * Gives PayActivityBase the WebviewPayActivity it wraps, adding nothing else.
 */
package app.pay

import com.cb.pay.PayActivityBase
import com.cb.pay.WebviewPayActivity

class PayWebActivity(activity: WebviewPayActivity) : PayActivityBase(activity)
