/*
 * Shows the chat card count twice: first from the card_num string extra, then from the user info
 * the backend returns, which replaces it. showCount also gates the send button, which opens the
 * match screen through ARouter.
 */
package com.cb.mineui.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.cb.http.model.UserModel
import com.cb.mineui.R
import com.cb.mineui.databinding.ActivityChatCardBinding
import com.net.httpworker.entity.UserData

/** The account's chat cards: the count from the backend (the Mine tab's until it answers); send uses one on a match. */
class ChatCardActivity : AppCompatActivity() {
    private lateinit var binding: ActivityChatCardBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChatCardBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.tvChatCardText.setText(R.string.chat_card_text)
        // An absent or non-numeric extra falls back to 0. For example "abc" gives 0 and a disabled
        // send button until the backend answers.
        showCount(intent.getStringExtra("card_num")?.toIntOrNull() ?: 0)
        binding.ivBack.setOnClickListener { finish() }
        binding.btnSend.setOnClickListener {
            ARouter.getInstance().build("/match/activity").navigation(this)
        }
        UserModel(lifecycle).loadUserInfo(object : UserModel.UserDataCallback {
            // A result other than UserData is ignored, and the count from the extra stays.
            override fun onResult(result: Any?) {
                (result as? UserData)?.let { showCount(it.card_num) }
            }
        })
    }

    private fun showCount(count: Int) {
        binding.tvChatCardNum.text = getString(R.string.chat_card_num, count)
        // Both 0 and a negative count disable sending.
        binding.btnSend.isEnabled = count > 0
    }
}
