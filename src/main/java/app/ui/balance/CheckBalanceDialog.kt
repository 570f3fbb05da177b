/*
 * Shows a bottom sheet with two tappable SIM panels, each tinted and given a logo from the
 * operator of the matching SIM in the model read from App. Optional fragment arguments put one
 * title on both panels and can reveal a heading that ends in a highlighted card number. A caller
 * must assign confirmListener before the dialog is set up. Tapping either panel then dismisses the
 * sheet and passes the tapped view to that listener, so the caller tells the SIMs apart by the
 * view.
 */
package app.ui.balance

import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.databinding.FragmentCheckBalanceBinding
import com.fleeksoft.app.simly.App
import com.fleeksoft.app.simly.R
import com.fleeksoft.app.simly.model.MobileSimsModel
import com.fleeksoft.app.simly.model.OperatorConstant
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class CheckBalanceDialog : BottomSheetDialogFragment() {
    var binding: FragmentCheckBalanceBinding? = null
    /**
     * Read once when the fragment is constructed; setupDialog then reads the operator of both
     * simModel1 and simModel2.
     */
    val simModels: MobileSimsModel = App.getMobileSims()
    /**
     * Read only inside setupDialog, so assigning it after setup attaches no click handlers.
     */
    var confirmListener: View.OnClickListener? = null

    @SuppressLint("SetTextI18n")
    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)
        // Inflated with no parent and not attached, because dialog.setContentView attaches the
        // root later.
        binding =
            DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.fragment_check_balance, null, false)

        val arguments = arguments
        if (arguments != null) {
            if (arguments!!.containsKey("title")) {
                val title = arguments!!.getString("title")
                binding!!.textButton1Title.text = title
                binding!!.textButton2Title.text = title
                // The heading is nested under the "title" check, so it can appear only when a
                // title is also supplied.
                if (arguments!!.containsKey("showHeading") && arguments!!.getBoolean("showHeading")) {
                    // If "headTitle" is absent, getString gives null and the concatenation appends
                    // the text "null".
                    val headingText = "Select the sim you want to Recahrge this Scrach Card No: " + arguments!!.getString("headTitle")
                    binding!!.textHeading.visibility = View.VISIBLE
                    val headingSpan = SpannableString(headingText)
                    // highlight the card number that follows the 57-character prefix
                    headingSpan.setSpan(
                        ForegroundColorSpan(Color.MAGENTA),
                        57,
                        headingText.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    binding!!.textHeading.setText(headingSpan, TextView.BufferType.SPANNABLE)
                }
            }
        }

        // GradientDrawable takes cornerRadius in pixels, so 8f is not scaled by screen density.
        val sim1Background = GradientDrawable()
        sim1Background.shape = GradientDrawable.RECTANGLE
        sim1Background.cornerRadius = 8f
        sim1Background.setColor(OperatorConstant.getPrimaryColorByOperator(simModels.simModel1.operator))
        binding!!.layoutSim1.background = sim1Background
        val sim2Background = GradientDrawable()
        sim2Background.shape = GradientDrawable.RECTANGLE
        sim2Background.cornerRadius = 8f
        sim2Background.setColor(OperatorConstant.getPrimaryColorByOperator(simModels.simModel2.operator))
        binding!!.layoutSim2.background = sim2Background
        // The listener is checked only once here; if it is null, neither panel gets a click
        // handler.
        if (confirmListener != null) {
            binding!!.layoutSim1.setOnClickListener {
                // The sheet is dismissed before the listener runs.
                dismiss()
                confirmListener!!.onClick(it)
            }
            binding!!.layoutSim2.setOnClickListener {
                dismiss()
                confirmListener!!.onClick(it)
            }
        }
        // Called only after the heading, backgrounds and listeners are configured on the binding.
        dialog.setContentView(binding!!.root)
        if (dialog.window != null) {
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.parseColor("#66000000")))
        }
        (binding!!.root.parent as View).setBackgroundColor(
            resources.getColor(
                android.R.color.transparent
            )
        )
        // Logos come from the same operator values as the background colours, so each panel's tint
        // and logo match.
        binding!!.logo1Image.setImageResource(OperatorConstant.getLogoByOperator(simModels.simModel1.operator))
        binding!!.logo2Image.setImageResource(OperatorConstant.getLogoByOperator(simModels.simModel2.operator))
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }
}
