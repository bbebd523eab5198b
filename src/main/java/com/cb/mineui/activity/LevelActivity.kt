/*
 * Fetches the level configuration through NewUserModel when the data phase starts. When the reply
 * carries data, it draws the badge, the current level text and one row per level requirement. A
 * reply without data leaves the page as laid out.
 */
package com.cb.mineui.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.websocket.handler.ResponseObserver
import com.alibaba.android.arouter.facade.annotation.Route
import com.cb.base.basics.BaseActivity
import com.cb.http.BaseResponse
import com.cb.http.model.NewUserModel
import com.cb.mineui.R
import com.net.httpworker.entity.LevelData

/** The account's level (badge 0..10) and what each level needs. */
@Route(path = "/mine/level/activity")
class LevelActivity : BaseActivity() {
    private lateinit var root: View

    override val layoutResId: Int
        get() = R.layout.activity_level

    override fun initViewBinding(rootView: View) {
        root = rootView
    }

    override fun initView(savedInstanceState: Bundle?) {
        toolBarTitle.setText(R.string.level_title)
    }

    override fun initData() {
        NewUserModel(lifecycle).getLevelConfig(object : ResponseObserver<LevelData?>() {
            override fun onSuccess(response: BaseResponse<LevelData?>) {
                response.data?.let { show(it) }
            }
        })
    }

    private fun show(data: LevelData) {
        // Clamped so the drawable name stays within ic_level_0..ic_level_10: a level of 14 picks
        // ic_level_10 and -1 picks ic_level_0.
        val level = data.user_levels.coerceIn(0, 10)
        root.findViewById<ImageView>(R.id.ivLevel)
            .setImageResource(resources.getIdentifier("ic_level_$level", "drawable", packageName))
        // Uses the raw level, not the clamped one, so 14 still reads as 14 beside the level-10
        // badge.
        root.findViewById<TextView>(R.id.tvLevel).text = getString(R.string.level_current, data.user_levels)
        val rows = root.findViewById<LinearLayout>(R.id.llLevels)
        // Cleared so a repeated reply does not stack rows. A null levels list leaves it empty.
        rows.removeAllViews()
        data.levels?.forEach {
            rows.addView(TextView(this).apply {
                text = getString(R.string.level_row, it.level, it.need)
                setPadding(0, 12, 0, 12)
            })
        }
    }
}
