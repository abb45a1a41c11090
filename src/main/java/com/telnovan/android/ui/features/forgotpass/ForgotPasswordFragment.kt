/*
 * Lets the user ask for a password reset by typing an email and pressing OK. onViewCreated binds
 * the views, wires the click and text listeners, subscribes to the view model's forgotPassword
 * LiveData and then opens the keyboard on the email field. A valid address goes to the view model,
 * and the observer turns LOADING into a loading dialog, SUCCESS into a success dialog and ERROR
 * into an error dialog or the no-internet screen. Success, error, a rejected address and Cancel
 * all pop the back stack and reset the status bar color.
 */
package com.telnovan.android.ui.features.forgotpass

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.telnovan.android.R
import com.telnovan.android.data.model.request.RequestForgotPassword
import com.telnovan.android.data.repository.utils.Resource
import com.telnovan.android.data.repository.utils.Status
import com.telnovan.android.ui.common.base.BaseActivity
import com.telnovan.android.ui.common.base.BaseFragment
import com.telnovan.android.ui.common.extensions.fragment.changeStatusBarColor
import com.telnovan.android.ui.common.extensions.fragment.hideKeyboardFragment
import com.telnovan.android.ui.common.extensions.view.afterTextChanged
import com.telnovan.android.ui.common.extensions.view.hide
import com.telnovan.android.ui.common.extensions.view.show
import com.telnovan.android.ui.common.extensions.view.showKeyboard
import com.telnovan.android.util.TextUtil
import org.koin.androidx.viewmodel.ext.android.viewModel

class ForgotPasswordFragment : BaseFragment(R.layout.fragment_forgot_password) {

    private lateinit var tvBtnOk: TextView
    private lateinit var tvBtnCancel: TextView
    private lateinit var etEmailForgot: EditText
    private lateinit var ivClearText: ImageView
    private val viewModel: ForgotPasswordViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        changeStatusBarColor(
            R.color.background_forgot_pass_dark
        )
        // Must run before initListener, the observer callbacks and showKeyboard, because they all
        // read the lateinit view fields and would throw if those were still unset.
        findViews(view)
        initListener()
        observeData()
        showKeyboard(etEmailForgot)
    }

    private fun findViews(view: View) {
        with(view) {
            tvBtnOk = findViewById(R.id.tvBtnOk)
            tvBtnCancel = findViewById(R.id.tvBtnCancel)
            etEmailForgot = findViewById(R.id.etEmailForgot)
            ivClearText = findViewById(R.id.ivClearText)

            etEmailForgot.requestFocus()
        }
    }

    private fun initListener() {
        okBtnListener()
        cancelBtnListener()
        emailTextChangeListener()
        clearListener()
    }

    companion object {
        val TAG = Companion::class.toString()
        /**
         * Builds a new fragment on every read rather than returning a shared one.
         */
        val instance
            get() = ForgotPasswordFragment()
    }

    private fun observeData() {
        viewModel.forgotPassword.observe(viewLifecycleOwner) {
            // Null values are ignored, and any status other than the three handled ones does
            // nothing.
            it?.let {
                when (it.status) {
                    Status.SUCCESS -> forgotSuccessState()
                    Status.LOADING -> showLoadingDialog()
                    Status.ERROR -> forgotErrorState(it)
                    else -> Unit
                }
            }
        }
    }

    private fun forgotSuccessState() {
        closeLoadingDialog()
        showDialogSingleButton(R.string.forgot_password_success)
        closeFragment()
    }

    private fun forgotErrorState(resource: Resource<Any>) {
        closeLoadingDialog()
        if (resource.message == "No user found with email")
            errorMessageDialog("${resource.message} ${etEmailForgot.text}")
        else
            errorMessageDialog(resource.message)
        closeFragment()
    }

    /**
     * A null message shows no dialog at all.
     */
    private fun errorMessageDialog(msg: String?) {
        msg?.let {
            // The view model posts this value when the error cause is UnknownHostException.
            if (it == "NO_INTERNET") {
                (requireActivity() as BaseActivity).openNoInternetScreen()
            } else {
                showDialogWithTitleSingleButton(getString(R.string.error), it, false)
            }
        }
    }

    private fun okBtnListener() {
        tvBtnOk.setOnClickListener { onOkClicked() }
    }

    fun onOkClicked() {
        hideKeyboardFragment()
        val email = etEmailForgot.text.toString()
        // For a valid address the fragment stays open and closes later from the observer, once
        // SUCCESS or ERROR arrives.
        if (TextUtil.isEmailAddress(email)) {
            viewModel.forgotPasswordRemote(RequestForgotPassword(email))
        } else {
            // The empty and the malformed branches both show their dialog and then close the
            // fragment at once, without calling the view model.
            if (email.isEmpty()) {
                //email cannot be empty
                showDialogSingleButton(getString(R.string.email_cant_be_empty, email))

            } else {
                //invalid email address
                showDialogSingleButton(getString(R.string.invalid_email_address, email))
            }
            closeFragment()
        }
    }

    private fun cancelBtnListener() {
        tvBtnCancel.setOnClickListener { onCancelClicked() }
    }

    fun onCancelClicked() {
        closeFragment()
        // closeFragment already sets this color, so this call repeats it.
        changeStatusBarColor(R.color.background_light_dark)
    }

    private fun closeFragment() {
        hideKeyboardFragment()
        // Pops from the activity's fragment manager, so this screen is removed only when it was
        // added there with a back stack entry.
        requireActivity().supportFragmentManager.popBackStack()
        changeStatusBarColor(R.color.background_light_dark)
    }

    private fun emailTextChangeListener() {
        etEmailForgot.afterTextChanged {
            // The clear icon is shown only while the field holds text.
            if (it.isEmpty()) ivClearText.hide() else ivClearText.show()
        }
    }

    private fun clearListener() {
        ivClearText.setOnClickListener { onClearClicked() }
    }

    fun onClearClicked() {
        etEmailForgot.setText("")
    }
}
