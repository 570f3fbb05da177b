/*
 * Binds each favourite package row and gives its activate, status-check and deactivate buttons
 * listeners that carry the adapter, for reaching the activity, and the row's PackageModel.
 * Activation and deactivation prefer the package's USSD code and fall back to opening an SMS
 * composer. A signed-in user is asked to confirm before TransferHelper.call runs, while other
 * users go straight to TransferHelper.dial. Each path that acts in those two listeners also saves
 * a history entry through App.sessionManager, while the status check only runs its USSD code.
 */
package app.ui.listeners

import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.View
import app.adapter.ModelAdapter
import app.firestore.TransferHelper
import com.fleeksoft.app.simly.App
import com.fleeksoft.app.simly.R
import com.fleeksoft.app.simly.activity.FavoritePackageActivity
import app.databinding.LayoutFavouritPackageItemBinding
import com.fleeksoft.app.simly.model.PackageModel
import com.fleeksoft.app.simly.model.remote.HistoryModel

class FavoritePackageAdapter(val activity: FavoritePackageActivity, layoutId: Int) : ModelAdapter<PackageModel>(layoutId) {

    /**
     * Runs the base binding first, then attaches fresh listeners for the package read from
     * activity.adapter.models at this position. setOnClickListener replaces any listener an
     * earlier bind left on the same buttons, so each click acts on the current package.
     */
    override fun bind(holder: ModelAdapter.ItemViewHolder, position: Int) {
        super.bind(holder, position)
        val packageModel = activity.adapter.models[position]
        (holder.binding as LayoutFavouritPackageItemBinding).activateButton.setOnClickListener(ActivateClickListener(this, packageModel))
        (holder.binding as LayoutFavouritPackageItemBinding).statusCheckButton.setOnClickListener(CheckStatusClickListener(this, packageModel))
        (holder.binding as LayoutFavouritPackageItemBinding).deactivateButton.setOnClickListener(DeactivateClickListener(this, packageModel))
    }

    class ActivateClickListener(val adapter: FavoritePackageAdapter, val packageModel: PackageModel) : View.OnClickListener {
        override fun onClick(v: View?) {
            // USSD takes priority: SMS is used only when activateUssd is null or empty. If both
            // are empty, the click does nothing and saves no history.
            if (!TextUtils.isEmpty(packageModel.activateUssd)) {
                if (App.isSignedIn()) {
                    adapter.activity.dialogHelper.showConfirmDialog(adapter.activity, packageModel.title, adapter.activity.getString(R.string.do_you_want_to_activate_package)) { _, _ -> TransferHelper.call(adapter.activity, packageModel.activateUssd) }
                } else {
                    TransferHelper.dial(adapter.activity, packageModel.activateUssd)
                }
                // History is saved right after the dialog is shown or the dial starts, so on the
                // confirm-dialog path it is recorded whether or not the user confirms.
                App.sessionManager.saveHistory(HistoryModel.newPackageActivated(packageModel.getTitle(), adapter.activity.operator, packageModel.charges, packageModel.timeUnit, packageModel.validity))
            } else if (!TextUtils.isEmpty(packageModel.activateSmsContent)) {
                // The smsto: URI with ACTION_SENDTO opens a messaging app addressed to
                // activateSmsTo, and the sms_body extra pre-fills the text; this code does not
                // send the message itself.
                val sms_uri = Uri.parse("smsto:" + packageModel.activateSmsTo)
                val sms_intent = Intent(Intent.ACTION_SENDTO, sms_uri)
                sms_intent.putExtra("sms_body", packageModel.activateSmsContent)
                adapter.activity.startActivity(sms_intent)
                App.sessionManager.saveHistory(HistoryModel.newPackageActivated(packageModel.getTitle(), adapter.activity.operator, packageModel.charges, packageModel.timeUnit, packageModel.validity))
            }

        }
    }

    class DeactivateClickListener(val adapter: FavoritePackageAdapter, val packageModel: PackageModel) : View.OnClickListener {
        override fun onClick(v: View?) {
            // Mirrors the activate listener using the deactivate fields; its history entry records
            // only the title, operator and charges.
            if (!TextUtils.isEmpty(packageModel.deactivateUssd)) {
                if (App.isSignedIn()) {
                    adapter.activity.dialogHelper.showConfirmDialog(adapter.activity, packageModel.title, adapter.activity.getString(R.string.want_to_deactivate)) { _, _ -> TransferHelper.call(adapter.activity, packageModel.deactivateUssd) }
                } else {
                    TransferHelper.dial(adapter.activity, packageModel.deactivateUssd)
                }
                App.sessionManager.saveHistory(HistoryModel.newPackageDeActivated(packageModel.getTitle(), adapter.activity.operator, packageModel.charges))
            } else if (!TextUtils.isEmpty(packageModel.deactivateSmsContent)) {
                val sms_uri = Uri.parse("smsto:" + packageModel.deactivateSmsTo)
                val sms_intent = Intent(Intent.ACTION_SENDTO, sms_uri)
                sms_intent.putExtra("sms_body", packageModel.deactivateSmsContent)
                adapter.activity.startActivity(sms_intent)
                App.sessionManager.saveHistory(HistoryModel.newPackageDeActivated(packageModel.getTitle(), adapter.activity.operator, packageModel.charges))
            }

        }
    }

    class CheckStatusClickListener(val adapter: FavoritePackageAdapter, val packageModel: PackageModel) : View.OnClickListener {
        override fun onClick(v: View?) {
            if (App.isSignedIn()) {
                // Unlike the other two listeners, no emptiness check guards statusCheckUssd, and
                // no history is saved.
                adapter.activity.dialogHelper.showConfirmDialog(adapter.activity, packageModel.title, adapter.activity.getString(R.string.want_to_run_ussd_code)) { _, _ -> TransferHelper.call(adapter.activity, packageModel.statusCheckUssd) }
            } else {
                TransferHelper.dial(adapter.activity, packageModel.statusCheckUssd)
            }
        }
    }
}
