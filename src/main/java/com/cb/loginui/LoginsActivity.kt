/*
 * Each login builds a ProductRequest and sends it through UserRepo.login with this activity's
 * lifecycle. A usable token is saved with AccountManager, then MainActivity opens and this page
 * closes. Visitor login sends the device's Android ID as device_id. Password login starts in
 * PwdLoginDialog, which calls passwordLogin and closes only when it returns true. The companion's
 * click handlers pick the action by view id, so one handler serves all four buttons.
 */
package com.cb.loginui

import android.animation.ObjectAnimator
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import account.AccountManager
import app.picker.privacyPolicyUrl
import app.websocket.handler.ProductRequest
import app.websocket.handler.ResponseObserver
import com.alibaba.android.arouter.facade.annotation.Route
import com.cb.http.BaseResponse
import com.cb.http.repository.UserRepo
import com.cb.loginui.databinding.ActivityLoginsBinding
import com.cb.loginui.dialog.PwdLoginDialog
import com.cb.main.MainActivity
import com.net.httpworker.entity.UserToken

/** The login page: visitor login, password login, the privacy policy and close. */
@Route(path = "/login/activity")
class LoginsActivity : AppCompatActivity() {
    lateinit var binding: ActivityLoginsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        for (view in listOf(binding.tvVisitorLogin, binding.tvPasswordLogin, binding.tvPolicy, binding.ivClose)) {
            view.setOnClickListener { onLoginsClick(this, it) }
        }
        binding.ivLoginLogo.setOnClickListener { onLogoClick(this, it) }
    }

    fun visitorLogin() {
        // ANDROID_ID stays the same for this app on this device, so repeated visitor logins from
        // one install send the same id.
        val deviceId = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
        login(ProductRequest().add(deviceId, "device_id"))
    }

    /** An empty account id or password is refused here and sends nothing; returns whether it was sent. */
    fun passwordLogin(accountId: String, password: String): Boolean {
        // isBlank counts whitespace as empty, e.g. an account id of three spaces is refused.
        if (accountId.isBlank() || password.isBlank()) {
            Toast.makeText(this, R.string.login_empty_field, Toast.LENGTH_SHORT).show()
            return false
        }
        // Only the account id is trimmed; the password is sent exactly as typed, spaces included.
        login(ProductRequest().add(accountId.trim(), "account_id").add(password, "password"))
        return true
    }

    private fun login(request: ProductRequest) {
        UserRepo.login(lifecycle, request, object : ResponseObserver<UserToken?>() {
            override fun onSuccess(response: BaseResponse<UserToken?>?) {
                val token = response?.data
                // A success flag alone is not enough: a missing or empty token is handled as a
                // failed login.
                if (response?.isSuccess == true && token != null && token.token.isNotEmpty()) {
                    AccountManager.getInstance().saveLogin(token)
                    startActivity(Intent(this@LoginsActivity, MainActivity::class.java))
                    // Finishing takes the login page off the back stack, so back from the main
                    // screen does not return here.
                    finish()
                } else {
                    // Without a server message the generic login_failed text is shown.
                    Toast.makeText(this@LoginsActivity, response?.errorMsg ?: getString(R.string.login_failed), Toast.LENGTH_SHORT).show()
                }
            }

            override fun onFailure(e: Throwable?) {
                // Network or parse errors show only the generic text; nothing is retried.
                Toast.makeText(this@LoginsActivity, R.string.login_failed, Toast.LENGTH_SHORT).show()
            }
        })
    }

    companion object {
        @JvmStatic
        fun onLoginsClick(activity: LoginsActivity, view: View) {
            when (view.id) {
                R.id.tv_visitor_login -> activity.visitorLogin()
                R.id.tv_password_login -> PwdLoginDialog().show(activity.supportFragmentManager, "pwd_login")
                // ACTION_VIEW hands the policy URL to whichever app handles it.
                R.id.tv_policy -> activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(privacyPolicyUrl())))
                R.id.iv_close -> activity.finish()
            }
        }

        /** Slides the clicked view side to side. */
        @JvmStatic
        fun onLogoClick(activity: LoginsActivity, view: View) {
            // The path 0, 24, -24, 0 px over 400 ms ends where it began, so repeated taps leave
            // the logo in place.
            ObjectAnimator.ofFloat(view, View.TRANSLATION_X, 0f, 24f, -24f, 0f).setDuration(400).start()
        }
    }
}
