/*
 * Routes a single View click to one of ten behaviours picked by index, casting target and extra to
 * the types that branch needs. Nothing checks these types when the listener is built, so a
 * mismatched pair throws ClassCastException only on the first click.
 */
package ui.click

import android.app.AlertDialog
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.seldalio.iterate.model.Survey
import com.telnovan.android.data.model.adapter.PartnersShopItem
import com.telnovan.android.data.model.mr.WomanBrandSizes
import com.telnovan.android.ui.common.base.BaseFragment
import com.telnovan.android.ui.features.brandsizes.YourBrandSizesListAdapter
import com.telnovan.android.ui.features.partners.PartnersAdapter
import com.telnovan.android.ui.features.phoneverification.CountryCodeAdapter
import com.telnovan.android.ui.features.phoneverification.CountryCodeItem
import com.stripe.android.stripe3ds2.views.ChallengeActivity
import com.stripe.android.stripe3ds2.views.ThreeDS2Button
import com.stripe.android.view.AddPaymentMethodListAdapter
import com.stripe.android.view.PaymentMethodsAdapter
import com.stripe.android.view.ShippingMethodAdapter
import sheets.ClickStateHolder
import surveys.SurveyDisplay

class DispatchingClickListener(
  val index: Int,
  val target: Any,
  val extra: Any
) : View.OnClickListener {

  override fun onClick(view: View) {
    // Any index outside 0..8, negative values included, falls to the else branch.
    when (index) {
      0 -> {
        val dialog = target as DialogSaveClickListener
        // Set first, so it is already true when the survey is shown and when dismiss() runs.
        dialog.shouldLoadFromHandle = true

        // Show the survey through the launcher, if one is set.
        val launcher = dialog.surveyLauncher
        if (launcher != null) {
          // Extra is cast only when a launcher is set, so without one its type is never checked.
          val survey = extra as Survey
          SurveyDisplay.show(survey, launcher.payload, launcher.fragmentManager as FragmentManager)
        }

        dialog.dismiss()
      }
      1 -> { (target as BaseFragment).dialogIsShowing = false; (extra as AlertDialog).dismiss() }
      2 -> {
        // If the adapter has no onItemClickListener, the click is dropped silently.
        val sizes = extra as WomanBrandSizes
        (target as YourBrandSizesListAdapter).onItemClickListener?.invoke(
          sizes)
      }
      3 -> (target as PartnersAdapter.PartnersShopListHolder).onInfoClick(
        extra as PartnersShopItem, view)
      4 -> {
        val item = extra as CountryCodeItem
        (target as CountryCodeAdapter).onItemClickListener?.invoke(item)
      }
      // Indices 5 to 8 pass target, extra and the clicked view to static methods of those classes.
      5 -> ChallengeActivity.f(target as ThreeDS2Button, extra as ChallengeActivity, view)
      6 -> AddPaymentMethodListAdapter.a(target as AddPaymentMethodListAdapter, extra as ViewHolder, view)
      7 -> PaymentMethodsAdapter.b(target as PaymentMethodsAdapter, extra as ViewHolder, view)
      8 -> ShippingMethodAdapter.a(target as ShippingMethodAdapter,
        extra as ShippingMethodAdapter.ShippingMethodViewHolder, view)
      else -> {
        val holder = target as ClickStateHolder
        (extra as View.OnClickListener).onClick(view)
        // Runs only after the delegated listener returns; if that listener throws, the state is
        // left unchanged.
        holder.updateState(1)
      }
    }
  }
}
