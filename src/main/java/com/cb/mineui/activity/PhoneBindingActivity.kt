/*
 * Loads the bind status on create and shows either the bound number with a change button or the
 * input form; show and showForm keep the two states exclusive. A bind first strips spaces and
 * checks the number against PHONE locally, then sends it through AccountModel. On success the
 * screen switches to the bound state, showing the number the backend returns or, if it returns
 * none, the one typed. The click handlers are statics in the companion that reach the activity's
 * private fields.
 */
package com.cb.mineui.activity

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import app.websocket.handler.ResponseObserver
import com.cb.http.BaseResponse
import com.cb.http.model.AccountModel
import com.cb.mineui.R
import com.net.httpworker.entity.account.BindPhoneStatus

/** Binds a phone number to the account; the number bound shows here and on the Mine tab. */
class PhoneBindingActivity : AppCompatActivity() {
    /**
     * Lazy so AccountModel receives the lifecycle once the activity exists. onCreate and the bind
     * handler share this one instance.
     */
    private val model by lazy { AccountModel(lifecycle) }
    private lateinit var etPhone: EditText

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_phone_binding)
        etPhone = findViewById(R.id.etPhone)
        findViewById<TextView>(R.id.tvTitle).setText(R.string.phone_title)
        findViewById<View>(R.id.ivBack).setOnClickListener { onBackClick(this, it) }
        findViewById<View>(R.id.ivClear).setOnClickListener { onClearClick(this, it) }
        findViewById<View>(R.id.btnBind).setOnClickListener { onBindingClick(this, it) }
        findViewById<View>(R.id.btnChange).setOnClickListener { onChangeClick(this, it) }
        model.bindPhone(object : ResponseObserver<BindPhoneStatus>() {
            // A reply without data or without a number counts as unbound, so the form shows.
            override fun onSuccess(response: BaseResponse<BindPhoneStatus>) = show(response.data?.phone_num)
        })
    }

    /** With a number bound, it shows and the form hides until "change number". */
    private fun show(phone: String?) {
        val bound = !phone.isNullOrEmpty()
        // With no number the text is set to empty rather than hidden.
        findViewById<TextView>(R.id.tvPhoneBound).text = if (bound) getString(R.string.phone_bound, phone) else ""
        showForm(!bound)
    }

    private fun showForm(shown: Boolean) {
        val form = if (shown) View.VISIBLE else View.GONE
        findViewById<View>(R.id.llPhoneInput).visibility = form
        findViewById<View>(R.id.btnBind).visibility = form
        // btnChange is always the opposite of the form, so only one way to act is on screen at a
        // time.
        findViewById<View>(R.id.btnChange).visibility = if (shown) View.GONE else View.VISIBLE
    }

    companion object {
        /** An optional "+", then 6 to 15 digits. */
        private val PHONE = Regex("\\+?\\d{6,15}")

        @JvmStatic
        fun onBackClick(activity: PhoneBindingActivity, view: View?) = activity.finish()

        /** Clears the number typed. */
        @JvmStatic
        fun onClearClick(activity: PhoneBindingActivity, view: View?) = activity.etPhone.setText("")

        /** Shows the form again to bind another number. */
        @JvmStatic
        fun onChangeClick(activity: PhoneBindingActivity, view: View?) = activity.showForm(true)

        /** Binds the number typed; an empty or malformed one is refused before it is sent. */
        @JvmStatic
        fun onBindingClick(activity: PhoneBindingActivity, view: View?) {
            // Only plain spaces are removed, so dashes or brackets stay and make the check fail.
            // For example "+12 345 678" becomes "+12345678", eight digits, which matches.
            val phone = activity.etPhone.text.toString().replace(" ", "")
            // matches needs the whole string to fit, so "12345" (5 digits) and a 16-digit string
            // are both refused here.
            if (!PHONE.matches(phone)) {
                Toast.makeText(activity, R.string.phone_invalid, Toast.LENGTH_SHORT).show()
                return
            }
            activity.model.bindPhoneNum(phone, object : ResponseObserver<BindPhoneStatus>() {
                override fun onSuccess(response: BaseResponse<BindPhoneStatus>) {
                    // Only an accepted reply switches the screen. A refusal leaves the form open
                    // and toasts the backend's msg instead.
                    if (response.isSuccess) activity.show(response.data?.phone_num ?: phone)
                    Toast.makeText(activity, if (response.isSuccess) activity.getString(R.string.phone_success) else response.msg,
                        Toast.LENGTH_SHORT).show()
                }
            })
        }
    }
}
