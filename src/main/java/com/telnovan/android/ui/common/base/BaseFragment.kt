/*
 * Gives every screen fragment shared helpers for fragment transactions, dialogs, a loading spinner
 * and logout. The transaction helpers go through either the activity's support fragment manager or
 * this fragment's parent manager. They choose between add and replace, slide or fade animations,
 * and whether a back stack entry is recorded. A KProgressHUD is built in onCreate, shown by
 * showLoadingDialog, and rebuilt on demand after closeLoadingDialog drops it. The alert dialogs
 * share the dialogIsShowing flag so only one is up at a time, and the companion click handlers
 * clear it again. The host activity must be a BaseActivity, because onAttach and the titled dialog
 * cast to it.
 */
package com.telnovan.android.ui.common.base

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import com.kaopiz.kprogresshud.KProgressHUD
import com.telnovan.android.R
import com.telnovan.android.data.model.parse.User
import com.telnovan.android.measurement.util.SessionStore
import com.telnovan.android.ui.features.nointernet.NoInternetFragment
import com.telnovan.android.util.MTAnalytics
import com.parse.ParseUser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.io.IOException
import kotlin.jvm.internal.Ref

/**
 * A base class for the fragments in the application.
 */
open class BaseFragment(@LayoutRes layoutResourceId: Int) : Fragment(layoutResourceId) {
    /**
     * Spinner built by createLoadingDialog; closeLoadingDialog nulls it only when it was showing,
     * so later showLoadingDialog calls must be ready to rebuild it.
     */
    private var loadingHub: KProgressHUD? = null
    /**
     * Invoked with true from onTitleDialogButtonClick when a titled dialog was opened with
     * needCallBack; it is called through !!, so it must be set before such a dialog's OK is
     * tapped.
     */
    var onOkeyClicked: ((Boolean) -> Unit)? = null
    /**
     * Bound to the looper of the thread that constructs the fragment; myLooper()!! throws if that
     * thread has no looper.
     */
    private val mLeakyHandler = Handler(Looper.myLooper()!!)

    /**
     * Creates the loading dialog in advance so that it could be shown later when necessary.
     */
    private fun createLoadingDialog() {
        // The null check keeps a single HUD per fragment even if this runs from both onCreate and
        // showLoadingDialog.
        if (loadingHub == null) {
            // requireContext throws when detached; onCreate runs after onAttach, so the first call
            // is safe in the normal lifecycle.
            loadingHub = KProgressHUD.create(requireContext()).apply {
                setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                // Not cancellable, so the back key cannot hide it; a dim amount of 0 leaves the
                // screen behind undimmed.
                setCancellable(false)
                setAnimationSpeed(2)
                setDimAmount(0f)
            }
        }
    }

    /**
     * Adds on top instead of replacing, so the current fragment stays in the container under the
     * new one; the activity's manager is used, so layoutId must be a container in the activity's
     * view hierarchy.
     */
    open fun addFragmentRightToLeft(fragment: Fragment, layoutId: Int, backStack: String?) {
        val transaction = requireActivity().supportFragmentManager.beginTransaction().apply {
            // The order is enter, exit, popEnter, popExit; the last two run when this back stack
            // entry is popped.
            setCustomAnimations(
                R.anim.sliding_container_from_right_to_enter,
                R.anim.sliding_container_from_left_to_exit,
                R.anim.sliding_container_from_left_to_enter,
                R.anim.sliding_container_from_right_to_exit
            )
            add(layoutId, fragment)
            addToBackStack(backStack)
        }
        transaction.commit()
    }

    /**
     * No back stack entry is recorded, so the back key cannot pop this add away.
     */
    open fun addFragmentWitOutBack(fragment: Fragment, containerId: Int) {
        val transaction = requireActivity().supportFragmentManager.beginTransaction()
        transaction.add(containerId, fragment)
        transaction.commit()
    }

    /**
     * Adds the fragment into the activity and saves its state in back
     * stack.
     *
     * @param fragment The fragment to be added to the activity
     * @param containerId The container fragment layout id
     */
    open fun addFragmentWithBack(fragment: Fragment, containerId: Int, backStack: String?) {
        val transaction = requireActivity().supportFragmentManager.beginTransaction()
        // The same string serves as fragment tag and back stack name, so findFragmentByTag and
        // popBackStack can both use it; null leaves both unnamed.
        transaction.add(containerId, fragment, backStack)
        transaction.addToBackStack(backStack)
        transaction.commit()
    }

    open fun addFragmentWithBackChildManagerDownToUp(fragment: Fragment, containerId: Int, backStack: String?) {
        // Goes through parentFragmentManager, so containerId must belong to the manager that holds
        // this fragment rather than to the activity.
        val transaction = parentFragmentManager.beginTransaction()
        // The slide_out resource plays for entering and pop-entering, and slide_in for exiting and
        // pop-exiting.
        transaction.setCustomAnimations(
                R.anim.slide_out_down_to_up,
                R.anim.slide_in_down_to_up,
                R.anim.slide_out_down_to_up,
                R.anim.slide_in_down_to_up)
        transaction.add(containerId, fragment, backStack)
        transaction.addToBackStack(backStack)
        transaction.commit()
    }

    /**
     * Adds the fragment into the activity and saves its state in back
     * stack.
     *
     * @param fragment The fragment to be added to the activity
     * @param containerId The container fragment layout id
     */
    open fun addFragmentWithBackDownUp(fragment: Fragment, containerId: Int, backStack: String?) {
        val transaction = requireActivity().supportFragmentManager.beginTransaction()
        transaction.setCustomAnimations(
            R.anim.slide_out_down_to_up,
            R.anim.slide_in_down_to_up,
            R.anim.slide_out_down_to_up,
            R.anim.slide_in_down_to_up)
        transaction.add(containerId, fragment, backStack)
        transaction.addToBackStack(backStack)
        transaction.commit()
    }

    open fun addFragmentWithBackDownUpSlow(fragment: Fragment, containerId: Int, backStack: String?) {
        val fragmentManager = requireActivity().supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        // Differs from addFragmentWithBackDownUp only in the slower resource used for the enter
        // and popEnter animations.
        transaction.setCustomAnimations(
                R.anim.slide_out_down_to_up_slow,
                R.anim.slide_in_down_to_up,
                R.anim.slide_out_down_to_up_slow,
                R.anim.slide_in_down_to_up)
        transaction.add(containerId, fragment, backStack)
        transaction.addToBackStack(backStack)
        transaction.commit()
    }

    open fun addFragmentWithBackDownUpWithArguments(fragment: Fragment, containerId: Int, backStack: String?, bundle: Bundle) {
        // Arguments are set before the transaction commits; setting them on a fragment whose state
        // is already saved throws IllegalStateException.
        fragment.arguments = bundle
        val fragmentManager = requireActivity().supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        transaction.setCustomAnimations(
                R.anim.slide_out_down_to_up,
                R.anim.slide_in_down_to_up,
                R.anim.slide_out_down_to_up,
                R.anim.slide_in_down_to_up)
        transaction.add(containerId, fragment, backStack)
        transaction.addToBackStack(backStack)
        transaction.commit()
    }

    open fun addFragmentWithBackFade(fragment: Fragment, containerId: Int, backStack: String) {
        val transaction = requireActivity().supportFragmentManager.beginTransaction()
        transaction.add(containerId, fragment, backStack)
        transaction.addToBackStack(backStack)
        transaction.setCustomAnimations(
                com.telnovan.android.R.anim.fade_in,
                com.telnovan.android.R.anim.fade_out,
                com.telnovan.android.R.anim.fade_in,
                com.telnovan.android.R.anim.fade_out)
        transaction.commit()
    }

    open fun addFragmentWithBackParentManager(fragment: Fragment, containerId: Int, backStack: String?) {
        // Same as addFragmentWithBack but on the parent manager, so it stacks inside whatever
        // holds this fragment.
        val transaction = parentFragmentManager.beginTransaction()
        transaction.add(containerId, fragment, backStack)
        transaction.addToBackStack(backStack)
        transaction.commit()
    }

    /**
     * Adds the fragment into the activity without saving it in the back
     * stack.
     *
     * @param fragment The fragment to be added to the activity
     * @param containerId The container fragment layout id
     */
    open fun addFragmentWithOutBackDownUp(fragment: Fragment, containerId: Int) {
        val transaction = requireActivity().supportFragmentManager.beginTransaction()
        transaction.setCustomAnimations(
            R.anim.slide_out_down_to_up,
            R.anim.slide_in_down_to_up,
            R.anim.slide_out_down_to_up,
            R.anim.slide_in_down_to_up)
        transaction.add(containerId, fragment)
        transaction.commit()
    }

    /**
     * Closes and destroys the loading dialog showed previously.
     */
    open fun closeLoadingDialog() {
        // A HUD that exists but is not showing is kept for reuse; only a visible one is dismissed
        // and dropped.
        if (loadingHub != null) {
            if (loadingHub?.isShowing() == true) {
                loadingHub?.dismiss()
                loadingHub = null
            }
        }
    }

    /**
     * Picks a bundled JSON asset by the current user's gender. Any value other than Man, including
     * Undecided, selects the women file. An IOException is logged and an empty string is returned,
     * so callers must handle "" as the result.
     */
    open fun generateExampleInstantBeta(): String {
        var fileName: String

        val gender = User.current().gender

        fileName = if (gender == User.Gender.Man) {
            "example_instantbeta_men.json"
        } else {
            "example_instantbeta_women.json"
        }
        var instantBetaJsonString = ""

        try {
            val inputStream = requireActivity().assets.open(fileName)
            // use closes the reader, and with it the asset stream, even when readText throws.
            instantBetaJsonString = inputStream.bufferedReader().use { it.readText() }
        } catch (ex: IOException) {
            Timber.e(ex)
        }

        return instantBetaJsonString
    }

    /**
     * log out
     */
    fun logOutUser() {
        // Launched on GlobalScope, so it outlives the fragment and returns before logout finishes.
        // Steps run in order on the IO dispatcher: Parse logout, clearing the stored upload
        // object, resetting gender, then the analytics event.
        GlobalScope.launch {
            withContext(Dispatchers.IO) {
                ParseUser.logOut()
                SessionStore.get().unsetMovieUploadObject()
                User.current().setGender(User.Gender.Undecided)
                MTAnalytics.trackLogout()
            }
        }
    }

    /**
     * log out
     */
    fun logOutUserSetGenderUnselected() {
        // GlobalScope.launch without a dispatcher runs on Dispatchers.Default; unlike logOutUser
        // it does not clear the session store or track analytics.
        GlobalScope.launch {
            ParseUser.logOut()
            User.current().setGender(User.Gender.Undecided)
        }
    }

    /**
     * Casts the host to BaseActivity, which throws ClassCastException for any other activity;
     * openNoInternetScreen is asked for on every attach.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        (requireActivity() as BaseActivity).openNoInternetScreen()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Builds the spinner early so showLoadingDialog normally only has to show it.
        createLoadingDialog()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismisses a visible spinner so it does not outlive the fragment; the reference is kept,
        // unlike in closeLoadingDialog.
        if (loadingHub != null) {
            if (loadingHub?.isShowing() == true) loadingHub?.dismiss()
        }
    }

    /**
     * Replaces the fragment of the activity with this fragment and saves
     * its state in back stack.
     *
     * @param fragment The fragment to replace with this fragment
     * @param containerId The container fragment layout id
     */
    open fun replaceFragmentWithBack(fragment: Fragment, containerId: Int, backStack: String?) {
        val transaction = requireActivity().supportFragmentManager.beginTransaction()
        // replace removes every fragment currently added to containerId before adding this one;
        // popping the entry puts them back.
        transaction.replace(containerId, fragment, backStack)
        transaction.addToBackStack(backStack)
        transaction.commit()
    }

    open fun replaceFragmentWithBackChildManagerDownToUp(fragment: Fragment, containerId: Int, backStack: String?) {
        // Despite the name this uses the activity's manager, so it behaves like
        // replaceFragmentWithBackDownUp.
        val transaction = requireActivity().supportFragmentManager.beginTransaction()
        transaction.setCustomAnimations(
                R.anim.slide_out_down_to_up,
                R.anim.slide_in_down_to_up,
                R.anim.slide_out_down_to_up,
                R.anim.slide_in_down_to_up
                     )
        transaction.replace(containerId, fragment, backStack)
        transaction.addToBackStack(backStack)
        transaction.commit()
    }

    open fun replaceFragmentWithBackDownUp(fragment: Fragment, containerId: Int, backStack: String?) {
        val transaction = requireActivity().supportFragmentManager.beginTransaction()
        transaction.setCustomAnimations(
                R.anim.slide_out_down_to_up,
                R.anim.slide_in_down_to_up,
                R.anim.slide_out_down_to_up,
                R.anim.slide_in_down_to_up
                     )
        transaction.replace(containerId, fragment, backStack)
        transaction.addToBackStack(backStack)
        transaction.commit()
    }

    open fun replaceFragmentWithBackDownUpSlow(fragment: Fragment, containerId: Int, backStack: String?) {
        val transaction = requireActivity().supportFragmentManager.beginTransaction()
        transaction.setCustomAnimations(
                R.anim.slide_out_down_to_up_slow,
                R.anim.slide_in_down_to_up,
                R.anim.slide_out_down_to_up_slow,
                R.anim.slide_in_down_to_up
                     )
        transaction.replace(containerId, fragment, backStack)
        transaction.addToBackStack(backStack)
        transaction.commit()
    }

    /**
     * Replaces the fragment of the activity with this fragment and saves
     * its state in back stack.
     *
     * @param fragment The fragment to replace with this fragment
     * @param containerId The container fragment layout id
     */
    open fun replaceFragmentWithBackParentManager(fragment: Fragment, containerId: Int, backStack: String?) {
        val transaction = parentFragmentManager.beginTransaction()
        transaction.replace(containerId, fragment, backStack)
        transaction.addToBackStack(backStack)
        transaction.commit()
    }

    /**
     * Replaces the fragment of the activity with this fragment and saves
     * its state in back stack.
     *
     * @param fragment The fragment to replace with this fragment
     * @param containerId The container fragment layout id
     */
    open fun replaceFragmentWithBackStateLoss(fragment: Fragment, containerId: Int, backStack: String?) {
        val transaction = requireActivity().supportFragmentManager.beginTransaction()
        transaction.replace(containerId, fragment, backStack)
        transaction.addToBackStack(backStack)
        // Unlike commit, this does not throw after onSaveInstanceState; the change may then be
        // lost if the activity is later restored.
        transaction.commitAllowingStateLoss()
    }

    /**
     * Replaces the fragment of the activity with this fragment but
     * doesn't keep a reference to it.
     */
    open fun replaceFragmentWithOutBack(fragment: Fragment, containerId: Int) {
        val transaction = requireActivity().supportFragmentManager.beginTransaction()
        // No tag and no back stack entry, so the replaced fragments are gone for good once this
        // commits.
        transaction.replace(containerId, fragment, null)
        transaction.commit()
    }

    open fun replaceFragmentWithOutBackDownUp(fragment: Fragment, containerId: Int) {
        val transaction = requireActivity().supportFragmentManager.beginTransaction()
        transaction.setCustomAnimations(
            R.anim.slide_out_down_to_up,
            R.anim.slide_in_down_to_up,
            R.anim.slide_out_down_to_up,
            R.anim.slide_in_down_to_up
        )
        transaction.replace(containerId, fragment, null)
        transaction.commit()
    }

    open fun replaceFragmentWithUnnamedBackStack(fragment: Fragment, containerId: Int) {
        val transaction = requireActivity().supportFragmentManager.beginTransaction()
        transaction.replace(containerId, fragment, null)
        // Records a back stack entry with a null name, so the back key pops it but popBackStack
        // cannot target it by name.
        transaction.addToBackStack(null)
        transaction.commit()
    }

    fun showCantSaveErrorMsg() {
        // Guarded by isAdded because requireActivity throws when detached; needCallBack is false,
        // so onOkeyClicked is not invoked.
        if (isAdded) {
            val title = requireActivity().getString(R.string.dlg_error)
            val dialogError = requireActivity().getString(R.string.stats_not_available_in_your_country)

            showDialogWithTitleSingleButton(title, dialogError, false)
        }
    }

    /**
     * Shows a single button dialog with the given message
     */
    open fun showDialogSingleButton(msg: Int) {
        // msg is a string resource id; the String overload below does the same with literal text.
        val builder = AlertDialog.Builder(requireContext())
        builder.setMessage(msg)
            .setPositiveButton(R.string.dialog_ok) { dialogInterface, i ->
                cancelSingleButtonDialogAlt(this, dialogInterface, i)
            }
        val dialog = builder.create()
        // A freshly created dialog is never showing, so the real guard is dialogIsShowing: while
        // any helper dialog is up, this call shows nothing.
        if (!dialog.isShowing) {
            if (dialogIsShowing) {
                return
            }
            dialog.show()
            dialogIsShowing = true
        }
    }

    /**
     * Shared by all four dialog helpers: set true when one is shown and set false only by their OK
     * handlers, including the companion functions.
     */
    internal var dialogIsShowing = false

    /**
     * Shows a single button dialog with the given title and message
     */
    open fun showDialogWithTitleSingleButton(title: String, msg: String, needCallBack: Boolean) {
        // Returns early because AlertDialog.Builder(activity) needs an attached activity and
        // requireActivity would throw.
        if (!isAdded) return
        val builder = AlertDialog.Builder(activity)
        builder
                .setTitle(title).setCancelable(false)
        builder.setMessage(msg)
                .setPositiveButton(R.string.dialog_ok) { dialogInterface, i ->
                    onTitleDialogButtonClick(needCallBack, this, dialogInterface, i)
                }

        val dialog = builder.create()

        if (!dialog.isShowing) {
            if (dialogIsShowing) {
                return
            }

            // With an empty back stack the dialog is always shown. Otherwise the top entry is
            // checked. For example, with a count of 3, the entry at index 2 is read, and if its
            // name is NoInternetFragment.TAG nothing is shown.
            if (requireActivity().supportFragmentManager.backStackEntryCount <= 0) {
                // Sets both flags before showing; onTitleDialogButtonClick clears both when OK is
                // tapped.
                dialogIsShowing = true
                (requireActivity() as BaseActivity).errorConnectionIsShowing = true
                dialog.show()
            } else {
                if (NoInternetFragment.TAG
                    != requireActivity().supportFragmentManager
                            .getBackStackEntryAt(requireActivity()
                                .supportFragmentManager.backStackEntryCount - 1).name) {
                    (requireActivity() as BaseActivity).errorConnectionIsShowing = true
                    dialogIsShowing = true
                    dialog.show()
                } else {
                    //on no internet screen all good
                }
            }
        }
    }

    open fun showLoadingDialog() {
        // Skips when detached or when the activity is finishing, where showing a window would
        // fail.
        if (activity == null || requireActivity().isFinishing) {
            return
        }
        // No spinner is shown while the no-internet fragment is present in the parent manager.
        val noInternetFragment = parentFragmentManager.findFragmentByTag(NoInternetFragment.TAG)
        if (noInternetFragment != null) {
            return
        }

        // Rebuilds the spinner after closeLoadingDialog has nulled it.
        if (loadingHub == null) {
            createLoadingDialog()
        }

        loadingHub?.let {
            if (!it.isShowing()) it.show()
        }
    }

    /**
     * Shows a HUD with the saved icon and label, then dismisses it 400 ms later on the current
     * thread's looper. The HUD is local, so it is separate from loadingHub and the dialog flag.
     */
    open fun showSavedLoadingTickDialog() {

        val handler = Handler(Looper.myLooper()!!)
        val activity = activity
        val imageView: View = ImageView(activity)
        imageView.setBackgroundResource(R.drawable.ic_saved)

        var checkProgress: KProgressHUD? = KProgressHUD.create(activity)
            .setCustomView(imageView)
            .setLabel("Saved!!")

        if (!KProgressHUD.create(activity).isShowing() && !checkProgress!!.isShowing()) {
            checkProgress!!.show()
        }

        // Dismiss the tick shortly after it was shown
        handler.postDelayed({
            if (checkProgress!!.isShowing()) {
                checkProgress!!.dismiss()
                checkProgress = null
            }
        }, 400)
    }

    open fun showSessionErrorDialog() {
        // The dialog_session_error layout must contain a view with id tvOkDialog, or
        // setOnClickListener fails on null.
        val dialogView = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_session_error, null)
        val dialog = AlertDialog.Builder(requireContext(), R.style.AlertDialogTheme).create()
        dialog.setView(dialogView)
        dialog.setCancelable(false)
        val tvOk = dialogView.findViewById<View>(R.id.tvOkDialog)
        tvOk.setOnClickListener {
            // OK clears the shared flag before dismissing, so the next helper dialog can show.
            dialogIsShowing = false
            dialog.dismiss()
        }

        // Shown only when no other helper dialog is up; being non-cancellable, it closes only
        // through tvOkDialog.
        if (!dialogIsShowing && !dialog.isShowing) {
            dialog.show()
            dialogIsShowing = true
        }
    }

    open fun slideUpFragmentWithInOut(fragment: Fragment, id: Int, name: String) {
        val transaction = requireActivity().supportFragmentManager.beginTransaction()
        transaction.setCustomAnimations(
                R.anim.slide_out_down_to_up,
                R.anim.slide_in_down_to_up,
                R.anim.slide_out_down_to_up,
                R.anim.slide_in_down_to_up)
        // The fragment gets no tag, but the back stack entry is named by name, so
        // popBackStack(name) can return to the state before it.
        transaction.replace(id, fragment, null)
        transaction.addToBackStack(name)
        transaction.commit()
    }

    /**
     * Shows a single button dialog with the given message
     */
    open fun showDialogSingleButton(msg: String) {
        val builder = AlertDialog.Builder(requireContext())
        builder
                .setMessage(msg)
                .setPositiveButton(R.string.dialog_ok) { dialogInterface, i ->
                    cancelSingleButtonDialog(this, dialogInterface, i)
                }
        val dialog = builder.create()
        // Same one-at-a-time rule as the Int overload, written as early returns.
        if (dialog.isShowing) return
        if (dialogIsShowing) return
        dialog.show()
        dialogIsShowing = true
    }

    companion object {
        const val LOADING_TAG = "loading_tag"
        const val COUNTRY_CODE_TAG = "country_code_tag"
        const val FRAGMENT_OPEN_CLOSE_ANIMATION_DURATION = 300L

        /**
         * Clears the fragment's flag first, then cancels, which also dismisses the dialog.
         */
        @JvmStatic fun cancelSingleButtonDialog(fragment: BaseFragment, dialogInterface: DialogInterface, i: Int) {
            fragment.dialogIsShowing = false
            dialogInterface.cancel()
        }

        /**
         * Same steps as cancelSingleButtonDialog; the Int overload of showDialogSingleButton uses
         * this one.
         */
        @JvmStatic fun cancelSingleButtonDialogAlt(fragment: BaseFragment, dialogInterface: DialogInterface, i: Int) {
            fragment.dialogIsShowing = false
            dialogInterface.cancel()
        }

        /**
         * Takes a Ref holding a KProgressHUD, dismisses it if visible and clears the reference; a
         * null element throws because of !!.
         */
        @JvmStatic fun dismissSavedLoadingTick(ref: Ref.ObjectRef<*>) {
            @Suppress("UNCHECKED_CAST") val checkProgress = ref as Ref.ObjectRef<KProgressHUD?>
            if (checkProgress.element!!.isShowing()) {
                checkProgress.element!!.dismiss()
                checkProgress.element = null
            }
        }

        /**
         * Order matters: the callback runs first, then both flags are cleared, then the dialog is
         * cancelled. onOkeyClicked is called through !!, so needCallback true with no callback set
         * throws. The activity flag is cleared only while the fragment is added, because
         * requireActivity throws when detached.
         */
        @JvmStatic fun onTitleDialogButtonClick(needCallback: Boolean, fragment: BaseFragment, dialogInterface: DialogInterface, i: Int) {
            if (needCallback) {
                fragment.onOkeyClicked!!.invoke(true)
            }
            fragment.dialogIsShowing = false
            if (fragment.isAdded) {
                (fragment.requireActivity() as BaseActivity).errorConnectionIsShowing = false
            }
            dialogInterface.cancel()
        }
    }
}
