/*
 * Collects an invite code in a centered dialog and sends it to the server to bind it. The bind
 * button stays disabled and dimmed until the field holds non-blank text. A tap hides the keyboard,
 * trims the code and starts the request, disabling the button again until BindInviteCodeObserver
 * reports back. That observer reads the public binding and success members and dismisses the
 * dialog on success, so the two classes share those members.
 */
package com.cb.mineui.dialog

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.cb.base.dialog.BaseCenterDialog
import com.cb.http.model.UserModel
import com.cb.mineui.databinding.DialogBindInvitedCodeBinding
import com.library.common.ext.onClick
import keyboard.CallDialogHelper
import kotlinx.coroutines.launch
import app.websocket.handler.ProductRequest

class BindInvitedCodeDialog : BaseCenterDialog() {

    /**
     * Public because BindInviteCodeObserver changes the button through it. It is set in
     * getRootView, so reading it earlier throws.
     */
    lateinit var binding:DialogBindInvitedCodeBinding
    /**
     * Built from the fragment's lifecycle when the dialog is constructed, and the request call
     * passes userModel.lifecycle along.
     */
    private val userModel = UserModel(lifecycle)
    /**
     * Run by the observer after a successful bind, just before the dialog closes. When it is null,
     * nothing runs.
     */
    var success:(()->Unit?)? = null

    override fun setDialogWidthRate(): Float {
        return 0.9F
    }

    override fun initData() {
    }

    override fun getRootView(inflater: LayoutInflater, container: ViewGroup?): View? {
        binding = DialogBindInvitedCodeBinding.inflate(inflater,container, false)
        return binding.root
    }

    override fun initView(view: View?) {
        // Neither back nor an outside touch closes the dialog, so it closes through the close icon
        // or a successful bind.
        isDialogCancelable=false
        isDialogCanceledOnTouchOutside = false
        // Starts disabled at 0.3 alpha because the field is empty at first. The watcher below
        // keeps enabled state and opacity in step.
        binding.btnBind.isEnabled=false
        binding.btnBind.alpha=0.3f
        binding.setInviteCode.addTextChangedListener(object:TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Whitespace-only text counts as empty, so three spaces trim to nothing and keep
                // the button disabled.
                if ( !s.isNullOrEmpty() && s.trim().isNotEmpty() ){
                    binding.btnBind.isEnabled=true
                    binding.btnBind.alpha=1.0f
                }else{
                    binding.btnBind.isEnabled=false
                    binding.btnBind.alpha=0.3f
                }
            }

        })

        binding.ivClose.setOnClickListener {
            CallDialogHelper.hideKeyboard(requireContext(),binding.setInviteCode)
            dismissDialog()
        }

        binding.btnBind.onClick {
            CallDialogHelper.hideKeyboard(requireContext(),binding.setInviteCode)
            val codeText = binding.setInviteCode.text
            // Leading and trailing spaces are removed, so " AB12 " is sent as "AB12".
            val inviteCode= codeText?.trim().toString()
            bindInviteCode(inviteCode)
        }
    }


    /**
     * bind invite code
     * @param code invite code
     */
    private fun bindInviteCode( code:String ) {
        // The button is disabled while the request runs so repeated taps cannot send the code
        // twice. The observer enables it again after success, failure or error.
        binding.btnBind.isEnabled=false
        binding.btnBind.alpha=0.3f
        lifecycleScope.launch {
            val request = ProductRequest()
            // Adds the code under invite_code, the only field set on this request.
            request.add(code, "invite_code")
            userModel.request(userModel.api().bindInviteCode(request.build()), userModel.lifecycle, BindInviteCodeObserver(this@BindInvitedCodeDialog))
        }
    }

    override fun parseBundle(args: Bundle?) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has effect only before the dialog is created, which is why it is called in
        // onCreate; the soft input mode goes on the dialog's window once onCreateDialog made it.
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Dialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = super.onCreateDialog(savedInstanceState).apply {
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
    }

    /**
     * Stores the callback in success, replacing any earlier one. Passing null clears it.
     */
    fun setBindInviteCodeListener( success:(()->Unit)? ) {
        this.success = success
    }

    companion object {
        /** Close: the keyboard goes and the dialog closes. */
        @JvmStatic
        fun onCloseClick(dialog: BindInvitedCodeDialog, view: View) {
            CallDialogHelper.hideKeyboard(dialog.requireContext(), dialog.binding.setInviteCode)
            dialog.dismissDialog()
        }
    }
}
