/*
 * Reuses LanguageActivity's list of backend languages, but marks and stores the favourite language
 * instead of the app language by overriding chosen and choose. A choice is first sent to the
 * backend and is kept locally only if the backend accepts it.
 */
package com.cb.mineui.activity

import account.LanguageSettings
import android.os.Bundle
import android.view.View
import app.websocket.handler.ProductRequest
import app.websocket.handler.ResponseObserver
import com.alibaba.android.arouter.facade.annotation.Route
import com.cb.http.BaseResponse
import com.cb.http.repository.UserRepo
import com.cb.mineui.R

/** The favourite-language page (settings): a tap keeps the language and sends it to the backend. */
@Route(path = "/langu/fav/activity")
class FavLanguageActivity : LanguageActivity() {
    override val chosen: String
        get() = LanguageSettings.instance.getFavLanguage()

    override fun initView(savedInstanceState: Bundle?) {
        toolBarTitle.setText(R.string.fav_language_title)
    }

    override fun choose(code: String) {
        UserRepo.execute(UserRepo.api().setLanguage(ProductRequest().add(code, "language").build()), lifecycle,
            object : ResponseObserver<Any?>() {
                override fun onSuccess(response: BaseResponse<Any?>) {
                    if (response.isSuccess) LanguageSettings.instance.setFavLanguage(code)
                    // Runs after every reply that reaches onSuccess, accepted or not, so a refused
                    // language still closes the page unsaved.
                    finish()
                }
            })
    }

    /**
     * A static entry point for rows that carry the code in their tag; a tag that is not a String
     * throws ClassCastException.
     */
    companion object {
        /** A language row: its tag is the language's code. */
        @JvmStatic
        fun onLanguageClick(activity: FavLanguageActivity, view: View) = activity.choose(view.tag as String)
    }
}
