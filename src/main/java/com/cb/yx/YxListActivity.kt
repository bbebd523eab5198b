/*
 * Game list screen reached through ARouter. onCreate wires the back and recharge buttons and sets
 * up two lists: a horizontal row and a three-column grid, sharing one click handler. Each onResume
 * fetches the lists from GameModel again and refills both adapters. The my-games title and row are
 * hidden while that list is empty. A tapped game is passed to playGame and then routed to the game
 * web page with its url and this screen's source extra.
 */
package com.cb.yx

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.cb.base.adapter.BaseRVAdapter
import com.cb.gamekit.R
import com.cb.gamekit.adapter.HotGameAdapter
import com.cb.gamekit.adapter.MyGameAdapter
import com.cb.http.BaseResponse
import com.cb.http.model.GameModel
import com.cb.router.provider.StoreServiceProvider
import com.net.httpworker.entity.game.GameInfo
import com.net.httpworker.entity.game.GameListData
import app.websocket.handler.ResponseObserver

/** The game list: the account's games in a row, every game below; a tap opens the game's page. */
@Route(path = "/yx/list/activity")
class YxListActivity : AppCompatActivity() {
    /**
     * GameModel is tied to this activity's lifecycle and is built on first use, in onResume or
     * openGame.
     */
    private val model by lazy { GameModel(lifecycle) }
    val hotAdapter by lazy { HotGameAdapter(this) }
    val myAdapter by lazy { MyGameAdapter(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_yx_list)
        findViewById<View>(R.id.iv_back).setOnClickListener { onBackClick(this, it) }
        findViewById<View>(R.id.tv_charge).setOnClickListener { onYxListClick(this, it) }
        // One listener serves both lists, so a tap in either opens the game the same way.
        val open = BaseRVAdapter.OnItemClickListener<GameInfo> { _, game -> openGame(game) }
        findViewById<RecyclerView>(R.id.rv_my_games).apply {
            layoutManager = LinearLayoutManager(this@YxListActivity, RecyclerView.HORIZONTAL, false)
            adapter = myAdapter
        }
        findViewById<RecyclerView>(R.id.rv_hot_games).apply {
            layoutManager = GridLayoutManager(this@YxListActivity, 3)
            adapter = hotAdapter
        }
        myAdapter.setOnItemClickListener(open)
        hotAdapter.setOnItemClickListener(open)
    }

    override fun onResume() {
        super.onResume()
        // The fetch runs on every resume, so coming back from a game reloads both lists.
        model.gameList(object : ResponseObserver<GameListData>() {
            override fun onSuccess(response: BaseResponse<GameListData>) {
                // A response without data keeps whatever the lists already showed.
                val data = response.data ?: return
                show(myAdapter, data.my_list)
                show(hotAdapter, data.hot_list)
                // itemCount is read after show, so a null or empty my_list hides both the title
                // and the row.
                val mine = if (myAdapter.itemCount > 0) View.VISIBLE else View.GONE
                findViewById<TextView>(R.id.tv_my_games).visibility = mine
                findViewById<View>(R.id.rv_my_games).visibility = mine
            }
        })
    }

    private fun show(adapter: BaseRVAdapter<GameInfo>, games: List<GameInfo>?) {
        // Clearing first makes each resume replace the items instead of appending to them.
        adapter.clear()
        adapter.addAll(games.orEmpty())
    }

    /** Marks the game played and opens its page. */
    private fun openGame(game: GameInfo) {
        // A game without a url is ignored: it is neither passed to playGame nor opened.
        val url = game.url ?: return
        model.playGame(url)
        ARouter.getInstance().build("/yx/web/activity")
            .withString("source", intent.getStringExtra("source"))
            .withString("url", url)
            .navigation(this)
    }

    companion object {
        @JvmStatic
        fun onBackClick(activity: YxListActivity, view: View?) = activity.finish()

        /** The recharge button: the coin store from the game list (scene 20, "yx_list"). */
        @JvmStatic
        fun onYxListClick(activity: YxListActivity, view: View?) =
            StoreServiceProvider.showCoinChargeDialog(activity, 20, null)
    }
}
