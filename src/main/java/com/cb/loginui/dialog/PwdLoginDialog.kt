/*
 * The login button passes the typed text to the host LoginsActivity's passwordLogin. The dialog
 * dismisses only when that reports the request sent, so an empty field keeps it open with its
 * input. The eye icon switches the password between hidden and plain text.
 */
package com.cb.loginui.dialog

import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import com.cb.loginui.LoginsActivity
import com.cb.loginui.R

/** Asks for the account id and password, and logs in with them through the login page. */
class PwdLoginDialog : DialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_pwd_login, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val account = view.findViewById<EditText>(R.id.et_account)
        val password = view.findViewById<EditText>(R.id.et_password)
        val eye = view.findViewById<ImageView>(R.id.iv_eye)
        eye.setOnClickListener { onEyeClick(eye, password, it) }
        view.findViewById<View>(R.id.btn_login).setOnClickListener {
            // The dialog must be shown from LoginsActivity, since its activity is cast to it here.
            if ((requireActivity() as LoginsActivity).passwordLogin(account.text.toString(), password.text.toString())) {
                dismiss()
            }
        }
    }

    companion object {
        /** Shows or hides the password; the eye is selected while it shows. */
        @JvmStatic
        fun onEyeClick(eye: ImageView, password: EditText, view: View) {
            // The eye's selected state is the only record of whether the password is shown; no
            // field keeps it.
            eye.isSelected = !eye.isSelected
            password.transformationMethod =
                if (eye.isSelected) HideReturnsTransformationMethod.getInstance() else PasswordTransformationMethod.getInstance()
            // The cursor is placed after the last character, so typing carries on at the end after
            // the switch.
            password.setSelection(password.text.length)
        }
    }
}
