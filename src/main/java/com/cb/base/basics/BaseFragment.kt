package com.cb.base.basics

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

/** A page that inflates its layout, binds its views, then sets them up and loads its data. */
abstract class BaseFragment : Fragment() {
    abstract fun getLayoutResId(): Int

    abstract fun initViewBinding(contentView: View)

    abstract fun initView(savedInstanceState: Bundle?)

    abstract fun initData()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(getLayoutResId(), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViewBinding(view)
        initView(savedInstanceState)
        initData()
    }
}
