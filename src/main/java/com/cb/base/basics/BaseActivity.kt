package com.cb.base.basics

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.cb.basics.databinding.CommonToolBarLayoutBinding

/**
 * A screen under the common tool bar (back button and title): it lays out its layout below the
 * bar, binds the views, then sets up the views and loads the data.
 */
abstract class BaseActivity : AppCompatActivity() {
    abstract val layoutResId: Int

    lateinit var toolBarTitle: TextView

    abstract fun initViewBinding(rootView: View)

    abstract fun initView(savedInstanceState: Bundle?)

    abstract fun initData()

    open fun setImmersionStatusBar() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val page = LinearLayout(this)
        page.orientation = LinearLayout.VERTICAL
        val toolBar = CommonToolBarLayoutBinding.inflate(layoutInflater, page, true)
        val content = layoutInflater.inflate(layoutResId, page, false)
        page.addView(content, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        setContentView(page)
        setImmersionStatusBar()
        toolBarTitle = toolBar.toolBarTitle
        toolBar.toolbarBackLayout.setOnClickListener { finish() }
        initViewBinding(content)
        initView(savedInstanceState)
        initData()
    }
}
