/*
 * A page made of a single button with no layout file, which sends the user to the profile page
 * through ARouter. The click goes through a static companion handler that takes the activity, and
 * onBackClick is the same kind of handler, finishing the page.
 */
package com.cb.mineui.activity

import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.cb.mineui.R

/** The way to edit the profile: edit opens the profile page (/ugc/profile/activity); back closes it. */
class EditProfileActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(Button(this).apply {
            setText(R.string.edit_profile_title)
            setOnClickListener { onEditClick(this@EditProfileActivity, it) }
        })
    }

    companion object {
        @JvmStatic
        fun onEditClick(activity: EditProfileActivity, view: View?) {
            // navigation(activity) starts the route from this activity, which stays open beneath
            // the profile page.
            ARouter.getInstance().build("/ugc/profile/activity").navigation(activity)
        }

        @JvmStatic
        fun onBackClick(activity: EditProfileActivity, view: View?) = activity.finish()
    }
}
