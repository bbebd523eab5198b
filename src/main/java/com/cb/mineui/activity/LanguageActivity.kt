/*
 * Asks the backend for its language list and builds one TextView row per language into
 * llLanguages. The open members chosen and choose mark the current row and act on a tap, so a
 * subclass can override both to manage another setting through the same list. The rows go into the
 * LinearLayout that initViewBinding finds, so it must run before initData.
 */
package com.cb.mineui.activity

import account.LanguageSettings
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.websocket.handler.ProductRequest
import app.websocket.handler.ResponseObserver
import com.cb.base.basics.BaseActivity
import com.cb.http.BaseResponse
import com.cb.http.repository.UserRepo
import com.cb.mineui.R
import com.net.httpworker.entity.FavLanguage

/** The app-language page, opened from the settings: the backend's languages; a tap keeps and applies one. */
open class LanguageActivity : BaseActivity() {
    /**
     * Protected so subclasses can reach the rows.
     */
    protected lateinit var list: LinearLayout

    override val layoutResId: Int
        get() = R.layout.activity_language

    protected open val chosen: String
        get() = LanguageSettings.instance.getAppLanguage()

    override fun initViewBinding(rootView: View) {
        list = rootView.findViewById(R.id.llLanguages)
    }

    override fun initView(savedInstanceState: Bundle?) {
        toolBarTitle.setText(R.string.language_title)
    }

    override fun initData() {
        UserRepo.execute(UserRepo.api().getNewLanguage(ProductRequest().build()), lifecycle,
            object : ResponseObserver<FavLanguage>() {
                override fun onSuccess(response: BaseResponse<FavLanguage>) {
                    // Cleared first so a second reply replaces the rows. A reply without languages
                    // leaves the list empty.
                    list.removeAllViews()
                    response.data?.languages?.forEach { addRow(it) }
                }
            })
    }

    private fun addRow(language: FavLanguage.Language) {
        list.addView(TextView(this).apply {
            text = language.name
            tag = language.code
            // Each row's code is compared with chosen, which is read again for every row. Only
            // rows whose code equals the stored one are marked, and if none matches, none is.
            isSelected = language.code == chosen
            setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, if (isSelected) R.drawable.ic_check_sel else R.drawable.ic_check_def, 0)
            // These values are pixels, not dp, so rows look tighter on denser screens.
            setPadding(48, 36, 48, 36)
            setOnClickListener { choose(language.code) }
        })
    }

    protected open fun choose(code: String) {
        // Only stores the code locally and closes the page; unlike the favourite-language
        // override, nothing is sent to the backend.
        LanguageSettings.instance.setAppLanguage(code)
        finish()
    }
}
