/*
 * Loads the user info to fill the name, gender, birthday and avatar, then lets each field be
 * changed on its own. Every change goes through update, which sends one key and value via
 * NewUserModel.updateProfile and toasts the outcome. Its display callback runs only when the
 * backend accepts the change. The avatar returns through onActivityResult from the picture picker,
 * the gender through updateGender, and the birthday through the BirthdayDialog listener. The
 * static companion handlers take the activity, which gives them its private views and fields.
 */
package com.cb.mineui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import listener.ProfileGenderListener
import app.picker.PicturePicker
import app.websocket.handler.ProductRequest
import app.websocket.handler.ResponseObserver
import com.alibaba.android.arouter.facade.annotation.Route
import com.cb.http.BaseResponse
import com.cb.http.model.NewUserModel
import com.cb.http.model.UserModel
import com.cb.mineui.R
import com.cb.mineui.dialog.BirthdayDialog
import com.cb.mineui.dialog.GenderDialog
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.net.httpworker.entity.UserData
import image.ImageLoader

/** The account's own profile: avatar, name, gender (3 boy, 2 girl) and birthday, each sent to the backend. */
@Route(path = "/ugc/profile/activity")
class ProfileActivity : AppCompatActivity() {
    /**
     * Lazy so the model gets the activity's lifecycle after construction; every update shares this
     * instance.
     */
    private val model by lazy { NewUserModel(lifecycle) }
    private lateinit var etName: EditText
    private lateinit var tvGender: TextView
    private lateinit var tvBirthday: TextView
    private lateinit var ivAvatar: ImageView
    /**
     * Holds 3 until the user info arrives, and is also the value the gender dialog opens with.
     */
    private var gender = 3

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_profile)
        etName = findViewById(R.id.etName)
        tvGender = findViewById(R.id.tvGender)
        tvBirthday = findViewById(R.id.tvBirthday)
        ivAvatar = findViewById(R.id.ivAvatar)
        findViewById<View>(R.id.ivBack).setOnClickListener { onBackClick(this, it) }
        findViewById<View>(R.id.tvSave).setOnClickListener { onEditClick(this, it) }
        for (id in intArrayOf(R.id.rlAvatar, R.id.rlGender, R.id.rlBirthday)) {
            findViewById<View>(id).setOnClickListener { onProfileClick(this, it) }
        }
        UserModel(lifecycle).loadUserInfo(object : UserModel.UserDataCallback {
            override fun onResult(result: Any?) {
                // Anything other than UserData with a user leaves the fields as laid out and
                // gender at 3.
                val user = (result as? UserData)?.user ?: return
                etName.setText(user.nickname)
                showGender(user.gender)
                tvBirthday.text = user.birthday
                ImageLoader.loadAvatar(this@ProfileActivity, user.avatar, ivAvatar)
            }
        })
    }

    private fun showGender(code: Int) {
        // Any code other than 2 counts as 3. For example 0 or 1 from the backend shows as male,
        // and the dialog opens on 3.
        gender = if (code == 2) 2 else 3
        tvGender.setText(if (gender == 2) R.string.profile_female else R.string.profile_male)
    }

    /** Sends one field; on success shows it through [shown]. */
    private fun update(key: String, value: Any, shown: () -> Unit) {
        // The value comes before the key in put, the same order add takes elsewhere in this code.
        model.updateProfile(ProductRequest().put(value, key), object : ResponseObserver<Any>() {
            override fun onSuccess(response: BaseResponse<Any>) {
                // shown runs only on success, so the screen never displays a value the backend
                // refused; a failed request toasts net_error instead.
                if (response.isSuccess) shown()
                Toast.makeText(this@ProfileActivity, if (response.isSuccess) getString(R.string.profile_saved) else response.msg, Toast.LENGTH_SHORT).show()
            }

            override fun onFailure(e: Throwable?) {
                Toast.makeText(this@ProfileActivity, R.string.net_error, Toast.LENGTH_SHORT).show()
            }
        })
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Continues only for the picker's request code with RESULT_OK; a cancelled pick or any
        // other request returns here.
        if (requestCode != PictureConfig.CHOOSE_REQUEST || resultCode != RESULT_OK) return
        // Takes the availablePath of the first pick and returns on an empty selection.
        val path = PictureSelector.obtainSelectorList(data).firstOrNull()?.availablePath ?: return
        val avatar = if (path.contains("://")) path else "file://$path"
        // This local URI is what gets sent as the avatar, and the callback loads the same URI into
        // the view.
        update("avatar", avatar) { ImageLoader.loadAvatar(this, avatar, ivAvatar) }
    }

    companion object {
        @JvmStatic
        fun onBackClick(activity: ProfileActivity, view: View?) = activity.finish()

        /** Saves the name typed; an empty name is refused. */
        @JvmStatic
        fun onEditClick(activity: ProfileActivity, view: View?) {
            // Trimmed, so a name of only spaces counts as empty.
            val name = activity.etName.text.toString().trim()
            if (name.isEmpty()) {
                Toast.makeText(activity, R.string.profile_name_empty, Toast.LENGTH_SHORT).show()
                return
            }
            // The callback is empty because the field already shows the typed name.
            activity.update("nickname", name) {}
        }

        /** The avatar row opens the picker (a picked image is cropped square), the gender and birthday rows their dialogs. */
        @JvmStatic
        fun onProfileClick(activity: ProfileActivity, view: View) {
            when (view.id) {
                // The picker is given this activity, whose onActivityResult handles the
                // CHOOSE_REQUEST result.
                R.id.rlAvatar -> PicturePicker().apply {
                    this.activity = activity
                    mimeType = com.luck.picture.lib.config.SelectMimeType.ofImage()
                    cropEnabled = true
                }.openPicker()
                // The dialog opens on the current gender code held in gender.
                R.id.rlGender -> GenderDialog().apply { listener = ProfileGenderListener(activity) }.showGenderDia(activity, activity.gender)
                // The dialog starts from the birthday text shown, and a chosen date is sent and,
                // once accepted, written back to tvBirthday.
                R.id.rlBirthday -> BirthdayDialog().apply {
                    listener = BirthdayDialog.BirthdayListener { date -> activity.update("birthday", date) { activity.tvBirthday.text = date } }
                }.showBirthday(activity, activity.tvBirthday.text.toString())
            }
        }

        /** The gender dialog's choice: sent, then shown. */
        @JvmStatic
        fun updateGender(activity: ProfileActivity, gender: Int) {
            // showGender maps the sent code again, so any value other than 2 is displayed and
            // stored as 3.
            activity.update("gender", gender) { activity.showGender(gender) }
        }
    }
}
