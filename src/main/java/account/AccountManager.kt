package account

import android.content.Intent
import app.picker.AppContextHolder
import com.alibaba.android.arouter.launcher.ARouter
import com.cb.websocket.WebscoketManager
import com.net.httpworker.entity.UserToken
import storage.SharedPrefsUtil

/** The logged-in account: the token the backend issued and who it belongs to, kept across starts. */
class AccountManager {
    val prefs: SharedPrefsUtil
        get() = SharedPrefsUtil(AppContextHolder.context, "account")

    /** This account's own flags (the album tip's agreement, the reward seen), kept across logouts. */
    val preferences: SharedPrefsUtil
        get() = SharedPrefsUtil(AppContextHolder.context, "account_" + getUserId())

    /** The web role flag the backend gave the account at login (4: the album tip asks until agreed). */
    val webSgRoleFlag: Int
        get() = prefs.getInt("web_sg_role_flag", 0)

    fun getToken(): String = prefs.getString("token", "")

    fun isLogin(): Boolean = getToken().isNotEmpty()

    fun getUserId(): String = prefs.getString("user_id", "")

    /** The account's id, as the call screen reads it. */
    val uid: String
        get() = getUserId()

    fun getLoginType(): Int = prefs.getInt("login_type", 0)

    fun isReviewMode(): Boolean = prefs.getBoolean("review_mode", false)

    /** The account's kind as the backend sets it (4: no rating or levels; pays at once with its first payment way). */
    fun getUserType(): Int = prefs.getInt("user_type", 0)

    /** A restricted account loses the security, share, language and pin rows of the settings. */
    fun isRestricted(): Boolean = prefs.getBoolean("restricted", false)

    /** Whether the account has paid for a product before. */
    fun isRechargeUser(): Boolean = prefs.getBoolean("recharge_user", false)

    fun getSourceType(): String = prefs.getString("source_type", "")

    fun getUserName(): String = prefs.getString("user_name", "")

    fun getAvatar(): String = prefs.getString("avatar", "")

    fun loginType(): Int = getLoginType()

    fun userId(): String = getUserId()

    fun nickname(): String = getUserName()

    fun avatarUrl(): String = getAvatar()

    fun saveLogin(token: UserToken) {
        prefs.putString("token", token.token)
        prefs.putString("user_id", token.user_id)
        prefs.putInt("login_type", token.login_type)
        prefs.putBoolean("review_mode", token.review_mode)
        prefs.putInt("web_sg_role_flag", token.web_sg_role_flag)
        prefs.putInt("user_type", token.user_type)
        prefs.putBoolean("restricted", token.restricted)
        prefs.putBoolean("recharge_user", token.recharge_user)
        prefs.putString("source_type", token.source_type)
    }

    /** Forgets the account, closes its long connection and opens the login page in place of every open screen. */
    fun logout() {
        prefs.clear()
        WebscoketManager.disconnect()
        ARouter.getInstance().build("/login/activity")
            .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            .navigation(AppContextHolder.context)
    }

    val type: Int
        get() = getUserType()

    /** The account's kind under the day box's name: 4 is offered no rewarded ad. */
    fun getState(): Int = getUserType()

    /** Whether the account holds VIP, as the backend last said. */
    val isVip: Boolean
        get() = prefs.getBoolean("is_vip", false)

    companion object {
        private val account by lazy { AccountManager() }

        @JvmStatic
        fun getInstance(): AccountManager = account

        @JvmStatic
        fun instance(): AccountManager = account
    }
}
