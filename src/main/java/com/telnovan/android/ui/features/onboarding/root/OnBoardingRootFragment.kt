/*
 * Shows the gender-selection onboarding screen, where the header text fades in first and then the
 * two gender buttons fade in. A tap saves the chosen gender on the current Parse user in the
 * background. On success it either moves on to DecidedOnBoardingFragment or, when opened from the
 * account screen, closes or pops back to the host. On failure it shows a no-internet screen or an
 * error dialog. The fragment keeps two flags: openedFromAccount, set from the arguments, picks
 * between the animated and the instant start and between the two success paths. fragmentShowing
 * blocks dialogs while the fragment is stopped.
 */
package com.telnovan.android.ui.features.onboarding.root

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.Guideline
import androidx.lifecycle.lifecycleScope
import com.telnovan.android.R
import com.telnovan.android.config.TelnoVanConfig
import com.telnovan.android.data.model.parse.User
import com.telnovan.android.measurement.util.SessionStore
import com.telnovan.android.ui.App
import com.telnovan.android.ui.activity.onboarding.OnBoardingActivity
import com.telnovan.android.ui.activity.shop.ShopListActivity
import com.telnovan.android.ui.common.base.BaseActivity
import com.telnovan.android.ui.common.base.BaseFragment
import com.telnovan.android.ui.common.extensions.activity.makeStatusBarNoTransparent
import com.telnovan.android.ui.common.extensions.activity.makeStatusBarTransparent
import com.telnovan.android.ui.common.extensions.view.show
import com.telnovan.android.ui.features.account.AccountFragment
import com.telnovan.android.ui.features.onboarding.decidedonboarding.DecidedOnBoardingFragment
import com.telnovan.android.util.MTAnalytics
import com.parse.ParseException
import java.net.UnknownHostException

/**
 * Hosted by OnBoardingActivity or ShopListActivity. Most branches check for one of these two hosts
 * and do nothing for any other activity.
 */
open class OnBoardingRootFragment : BaseFragment(R.layout.fragment_onboarding_root) {
    /**
     * Starts as an empty set that is never started. It is replaced by the running header set only
     * on the animated path, so on the account path its end listener never fires.
     */
    private var headerSet: AnimatorSet = AnimatorSet()
    /**
     * Read by getData from the AccountFragment.TAG argument. It must be set before
     * startHeaderAnimationIfNeed and syncUser read it.
     */
    internal var openedFromAccount = false
    private var fragmentShowing = true
    private lateinit var headTextAnimator: ObjectAnimator
    private lateinit var headText2Animator: ObjectAnimator
    private lateinit var btnMenAnimator: ObjectAnimator
    private lateinit var btnWomenAnimator: ObjectAnimator
    private lateinit var tvHeaderFirst: TextView
    private lateinit var tvHeaderSecond: TextView
    private lateinit var tvBtnMen: TextView
    private lateinit var tvBtnWomen: TextView
    private lateinit var glH1: Guideline

    /**
     * Runs when the header set ends. The two buttons fade in together over BOTTOM_ANIMATION_TIME
     * (800 ms), so on the animated path they are fully visible 1400 + 800 = 2200 ms after the
     * header starts.
     */
    private fun bottomAnimation() {
        AnimatorSet().apply {
            playTogether(btnMenAnimator, btnWomenAnimator)
            duration = BOTTOM_ANIMATION_TIME
            start()
        }
        tvBtnMen.show()
        tvBtnWomen.show()
    }

    private fun findViews(view: View) {
        tvHeaderFirst = view.findViewById(R.id.tv_header_one)
        tvHeaderSecond = view.findViewById(R.id.tv_header_two)
        tvBtnMen = view.findViewById(R.id.tv_btn_men)
        tvBtnWomen = view.findViewById(R.id.tv_btn_women)
        // Places the header guideline at 6% of the parent when TelnoVanConfig.isTelnovan() is
        // true, and at 4% otherwise.
        glH1 = view.findViewById(R.id.header_guideline)
        if (TelnoVanConfig.isTelnovan()) {
            glH1.setGuidelinePercent(0.06f)
        } else {
            glH1.setGuidelinePercent(0.04f)
        }
    }

    /**
     * Each animator fades one view's alpha from 0 to 1. The views must already be bound by
     * findViews, because the animator captures the view reference when it is created.
     */
    private fun initAnimators() {
        headTextAnimator = ObjectAnimator.ofFloat(tvHeaderFirst, View.ALPHA, 0f, 1f)
        headText2Animator = ObjectAnimator.ofFloat(tvHeaderSecond, View.ALPHA, 0f, 1f)
        btnMenAnimator = ObjectAnimator.ofFloat(tvBtnMen, View.ALPHA, 0f, 1f)
        btnWomenAnimator = ObjectAnimator.ofFloat(tvBtnWomen, View.ALPHA, 0f, 1f)
    }

    /**
     * Must run after startHeaderAnimationIfNeed. That method swaps headerSet for the running set,
     * so a listener added earlier would sit on the discarded empty set. Adding it right after
     * start still catches onAnimationEnd.
     */
    private fun setListeners() {
        // The gender buttons fade in once the header animation has finished
        headerSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                this@OnBoardingRootFragment.bottomAnimation()
            }

            override fun onAnimationCancel(animation: Animator) {
            }
        })
        tvBtnMen.setOnClickListener { onMenButtonClick() }
        tvBtnWomen.setOnClickListener { onWomenButtonClick() }
    }

    /**
     * Proceeds only while the user's gender is still Undecided. The order matters: the gender and
     * the video flag are set locally first, and then syncUser saves them. For any other gender it
     * calls logOutUserSetGenderUnselected and shows the try-again dialog instead of saving.
     */
    fun onWomenButtonClick() {
        if (User.current().gender == User.Gender.Undecided) {
            (requireActivity() as BaseActivity).errorConnectionIsShowing = true
            showLoadingDialog()
            User.current().setGender(User.Gender.Woman)
            // The recorded-video flag is set only when SessionStore holds a movie upload object.
            // It then goes out in the same save as the gender.
            if (SessionStore.get().movieUploadObject.isPresent) {
                User.current().setHasRecordedMeasurementVideo()
            }
            syncUser("Woman")
        } else {
            logOutUserSetGenderUnselected()
            showTryAgainMsg()
        }
    }

    /**
     * Same flow as onWomenButtonClick, but with Man and the "Man" string that syncUser branches
     * on.
     */
    fun onMenButtonClick() {
        if (User.current().gender == User.Gender.Undecided) {
            (requireActivity() as BaseActivity).errorConnectionIsShowing = true
            showLoadingDialog()
            User.current().setGender(User.Gender.Man)
            if (SessionStore.get().movieUploadObject.isPresent) {
                User.current().setHasRecordedMeasurementVideo()
            }
            syncUser("Man")
        } else {
            logOutUserSetGenderUnselected()
            showTryAgainMsg()
        }
    }

    /**
     * Only a true Boolean under the AccountFragment.TAG key switches on account mode.
     * getInstance(tag) with any other key leaves openedFromAccount false. In account mode the
     * host's currentGender gets the user's gender name before any change. syncUser later compares
     * against this value to decide whether to set globalGenderType.
     */
    fun getData() {
        val args = arguments
        if (args != null && args.getBoolean(AccountFragment.TAG)) {
            if (requireActivity() is OnBoardingActivity) {
                (requireActivity() as OnBoardingActivity).currentGender =
                    User.current().gender.name
            } else if (requireActivity() is ShopListActivity) {
                (requireActivity() as ShopListActivity).currentGender =
                    User.current().gender.name
            }
            openedFromAccount = true
        }
    }

    /**
     * Skipped while fragmentShowing is false, that is, between onStop and the next onResume.
     */
    private fun showTryAgainMsg() {
        if (fragmentShowing) {
            showDialogWithTitleSingleButton(
                getString(R.string.alert_title_sorry),
                getString(R.string.auth_try_again),
                false
            )
        }
    }

    /**
     * From the account screen, the headers and buttons are shown at once with no fade. Otherwise
     * the two headers fade together over HEADER_ANIMATION_TIME (1400 ms), and the set is kept in
     * headerSet so that its end triggers bottomAnimation.
     */
    private fun startHeaderAnimationIfNeed() {
        if (openedFromAccount) {
            tvHeaderFirst.show()
            tvHeaderSecond.show()
            tvBtnMen.show()
            tvBtnWomen.show()
        } else {
            AnimatorSet().apply {
                playTogether(headTextAnimator, headText2Animator)
                duration = HEADER_ANIMATION_TIME
                start()
            }.also { set ->
                tvHeaderFirst.show()
                tvHeaderSecond.show()
                this@OnBoardingRootFragment.headerSet = set
            }
        }
    }

    /**
     * The order is required. getData sets openedFromAccount before the animation choice, findViews
     * binds views before the animators target them, and the header set must exist before
     * setListeners attaches to it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only a ShopListActivity host gets a transparent status bar here, and onDestroyView
        // reverts it for the same host.
        if (activity is ShopListActivity) {
            requireActivity().makeStatusBarTransparent()
        }
        getData()
        findViews(view)
        initAnimators()
        startHeaderAnimationIfNeed()
        setListeners()
    }

    override fun onResume() {
        super.onResume()
        MTAnalytics.trackScreen(
            "Gender Selection",
            null,
            fragmentManager = getParentFragmentManager()
        )
        // Dialogs after a failed save are skipped once this is false. It turns false in onStop and
        // back to true in onResume.
        fragmentShowing = true
    }

    override fun onStop() {
        super.onStop()
        fragmentShowing = false
    }

    /**
     * Undoes the status bar change made in onViewCreated, only for a ShopListActivity host.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (activity is ShopListActivity) {
            requireActivity().makeStatusBarNoTransparent()
        }
    }

    /**
     * gender is "Man" or "Woman", and any value other than "Man" takes the Woman branch. The
     * callback runs later, after the fragment may have stopped, detached or been destroyed, which
     * is why it checks fragmentShowing, isAdded and the manager state.
     */
    private fun syncUser(gender: String) {
        User.current().saveInBackground { e: ParseException? ->
            if (e != null) {
                try {
                    // On failure, the host's currentGender is overwritten with the user's gender
                    // name as it now stands locally. The loading dialog is closed before any error
                    // UI appears.
                    if (requireActivity() is OnBoardingActivity) {
                        (requireActivity() as OnBoardingActivity).currentGender =
                            User.current().gender.name
                    } else if (requireActivity() is ShopListActivity) {
                        (requireActivity() as ShopListActivity).currentGender =
                            User.current().gender.name
                    }
                    closeLoadingDialog()
                    (requireActivity() as BaseActivity).errorConnectionIsShowing = false
                    // A missing DNS host is treated as no connection and opens the host's
                    // no-internet screen. Other errors show a dialog only while the fragment is
                    // showing.
                    if (e.cause is UnknownHostException && fragmentShowing) {
                        if (requireActivity() is OnBoardingActivity) {
                            (requireActivity() as OnBoardingActivity).openNoInternetScreen()
                        } else if (requireActivity() is ShopListActivity) {
                            (requireActivity() as ShopListActivity).openNoInternetScreen()
                        }
                    } else if (fragmentShowing) {
                        // This one server message gets the generic try-again text. Every other
                        // message is shown to the user as is.
                        if (e.message!!.contains("objectId is an invalid field name")) {
                            showTryAgainMsg()
                        } else {
                            showDialogWithTitleSingleButton(
                                getString(R.string.alert_title_sorry),
                                e.message.toString(),
                                false
                            )
                        }
                    }
                } catch (e1: Exception) {
                    e1.printStackTrace()
                }
            } else if (isAdded && !parentFragmentManager.isDestroyed) {
                // Reached only while the fragment is attached and its manager is alive. The
                // analytics event is logged even when stopped, but navigation below waits until
                // the fragment is resumed.
                MTAnalytics.logGenderSelected(User.current().gender, parentFragmentManager)
                // The block is suspended until the fragment is resumed, so navigation never runs
                // while it is stopped. It is dropped if the lifecycle is destroyed first.
                lifecycleScope.launchWhenResumed {
                    App.dataStore!!.setHasGender(true)
                    if (gender == "Man") {
                        if (openedFromAccount) {
                            closeLoadingDialog()
                            (requireActivity() as BaseActivity).errorConnectionIsShowing = false
                            if (requireActivity() is OnBoardingActivity) {
                                // globalGenderType changes only when the chosen gender differs
                                // from the one recorded in getData. For example, a recorded
                                // "Woman" with Man chosen sets it to "Man", while a recorded "Man"
                                // leaves it untouched.
                                if ((requireActivity() as OnBoardingActivity).currentGender != "Man") {
                                    globalGenderType = "Man"
                                }
                                requireActivity().finish()
                            } else if (requireActivity() is ShopListActivity) {
                                if ((requireActivity() as ShopListActivity).currentGender != "Man") {
                                    globalGenderType = "Man"
                                }
                                (requireActivity() as ShopListActivity).viewModel.userLogoutAndChangeGender
                                    .postValue(true)
                                (activity as ShopListActivity).viewModel.mutableUiFields
                                    .postValue("notify live data")
                                parentFragmentManager.popBackStack()
                            }
                        } else {
                            closeLoadingDialog()
                            (requireActivity() as BaseActivity).errorConnectionIsShowing = false
                            // This is the first-time path. It replaces this screen with
                            // DecidedOnBoardingFragment for the chosen gender, through
                            // addFragmentWitOutBack.
                            addFragmentWitOutBack(
                                DecidedOnBoardingFragment.getInstance("Man"),
                                R.id.fragment_container
                            )
                        }
                    } else {
                        // Mirrors the Man branch, except that the loading dialog is closed once
                        // before the account check instead of in each sub-branch.
                        closeLoadingDialog()
                        (requireActivity() as BaseActivity).errorConnectionIsShowing = false
                        if (openedFromAccount) {
                            if (requireActivity() is OnBoardingActivity) {
                                if ((requireActivity() as OnBoardingActivity).currentGender != "Woman") {
                                    globalGenderType = "Woman"
                                }
                                requireActivity().finish()
                            } else if (requireActivity() is ShopListActivity) {
                                if ((requireActivity() as ShopListActivity).currentGender != "Woman") {
                                    globalGenderType = "Woman"
                                }
                                (requireActivity() as ShopListActivity).viewModel.userLogoutAndChangeGender
                                    .postValue(true)
                                (activity as ShopListActivity).viewModel.mutableUiFields
                                    .postValue("notify live data")
                                parentFragmentManager.popBackStack()
                            }
                        } else {
                            addFragmentWitOutBack(
                                DecidedOnBoardingFragment.getInstance("Woman"),
                                R.id.fragment_container
                            )
                        }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * The string form of the companion's KClass, not the fragment's class name.
         */
        val TAG = Companion::class.toString()
        const val BOTTOM_ANIMATION_TIME: Long = 800
        const val HEADER_ANIMATION_TIME: Long = 1400
        fun getInstance(): OnBoardingRootFragment {
            return OnBoardingRootFragment()
        }

        /**
         * Stores true under the given key. Only AccountFragment.TAG as the key makes getData enter
         * account mode.
         */
        fun getInstance(tag: String): OnBoardingRootFragment {
            val args = Bundle()
            args.putBoolean(tag, true)
            val fragment = OnBoardingRootFragment()
            fragment.arguments = args
            return fragment
        }


    }


}

/**
 * Top-level state that persists across fragment instances. It starts empty, and in this code it is
 * written only by the syncUser success path when the chosen gender differs from the host's
 * recorded currentGender.
 */
var globalGenderType = ""
