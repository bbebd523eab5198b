/*
 * Shows a monthly rank list fed by RankPresenter, which calls back through the RankView methods.
 * The income flag picks both which tab looks selected and which presenter request load makes. Tab
 * taps set the flag and reload, and the adapter reads the same flag when a row is tapped, so the
 * click behaviour follows the tab last chosen. The presenter is attached in onCreate and detached
 * in onDestroy.
 */
package com.cb.homeui

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.cb.home.presenter.RankPresenter
import com.cb.homeui.adapter.RankAdapter
import com.net.httpworker.entity.RankBean
import contract.RankView

/**
 * The ranking page (/home/rank/activity): the month's income rank (hosts) or charge rank
 * (accounts), one tab each, through RankPresenter; a failed load shows the retry button.
 */
@Route(path = "/home/rank/activity")
class RankActivity : AppCompatActivity(), RankView {
    private lateinit var presenter: RankPresenter
    /**
     * The lambda reads income on every call, not once here, so it stays in step with the tabs.
     */
    private val adapter = RankAdapter().also { it.hosts = { income } }
    private var income = true
    private lateinit var retry: View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_rank)
        presenter = ViewModelProvider(this)[RankPresenter::class.java]
        presenter.attach(lifecycle, this)
        val list = findViewById<RecyclerView>(R.id.rank_recycler)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
        retry = findViewById(R.id.tv_retry)
        retry.setOnClickListener { refresh(this, it) }
        findViewById<View>(R.id.iv_back).setOnClickListener { finish() }
        findViewById<View>(R.id.tv_income).setOnClickListener { income = true; load() }
        findViewById<View>(R.id.tv_charge).setOnClickListener { income = false; load() }
        load()
    }

    private fun load() {
        findViewById<TextView>(R.id.tv_income).isSelected = income
        findViewById<TextView>(R.id.tv_charge).isSelected = !income
        if (income) presenter.getMonthIncomeRank() else presenter.getMonthChargeRank()
    }

    /**
     * A null list means the load failed. The retry button appears and the list is emptied rather
     * than left showing the other tab's rank.
     */
    override fun onMonthRankData(list: MutableList<RankBean>?) {
        retry.visibility = if (list == null) View.VISIBLE else View.GONE
        adapter.ranks = list ?: mutableListOf()
    }

    /**
     * Week results go through the same path.
     */
    override fun onWeekRankData(list: MutableList<RankBean>?) = onMonthRankData(list)

    override fun onDestroy() {
        super.onDestroy()
        presenter.onDetach()
    }

    companion object {
        /** The retry button: loads the shown rank again. */
        @JvmStatic
        fun refresh(activity: RankActivity, view: View?) = activity.load()
    }
}
