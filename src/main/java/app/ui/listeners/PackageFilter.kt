/*
 * Decides whether a PackageModel passes every filter currently set on the PackageSearchActivity,
 * for use wherever a Predicate<PackageModel> is accepted. Each criterion is computed separately
 * from the activity's selections, and the results are ANDed, so a single failing criterion rejects
 * the package. A numeric range counts as unset when both its min and max are zero, which lets the
 * package through on that criterion. The sms, data, on-net and off-net checks also pass when the
 * selected package type is one of the two types listed in that check.
 */
package app.ui.listeners

import app.functional.Predicate
import com.fleeksoft.app.simly.activity.PackageSearchActivity
import com.fleeksoft.app.simly.model.PackageModel
import java.util.regex.Pattern

internal class PackageFilter<T>(val activity: PackageSearchActivity) : Predicate<PackageModel> {
    override fun test(packageModel: PackageModel): Boolean {
        // "all" accepts every time unit; otherwise the selection must equal the package's
        // timeUnit. Package type below works the same way.
        val durationMatcher =
            activity.selectedDuration == packageModel.timeUnit || activity.selectedDuration == "all"
        val packageTypeMatcher =
            activity.selectedPackageType == packageModel.packageType || activity.selectedPackageType == "all"
        var periodMatcher = true
        // The period check applies only when an on-net bound is set and the package period is not
        // "0-24". A period that does not split into exactly two parts leaves periodMatcher true,
        // and a non-numeric part makes toInt throw.
        if (activity.minOnnet.toFloat() != 0f || activity.maxOnnet.toFloat() != 0f) {
            if (packageModel.timePeriod != "0-24") {
                var timePeriod = packageModel.timePeriod
                var governmentApproved = false
                // A leading dash sets governmentApproved, and that dash is removed. "-22-6" becomes
                // "22-6", giving start 22 and end 6. "8-20" gives start 8 and end 20.
                if (timePeriod.startsWith("-")) {
                    governmentApproved = true
                    val pattern = Pattern.compile("-")
                    val matcher = pattern.matcher(timePeriod)
                    timePeriod = matcher.replaceFirst("")
                }
                val periods = timePeriod.split("-").toTypedArray()
                if (periods.size == 2) {
                    val start = periods[0].toInt()
                    val end = periods[1].toInt()
                    // For "-22-6", minOnnet 23 with maxOnnet 24 passes by the second clause and 1
                    // to 5 passes by the first, but 20 to 23 fails both.
                    periodMatcher = if (governmentApproved) {
                        // period wraps past midnight: match either the part after 0 or the part up to 24
                        activity.minOnnet.toInt() >= 0 && activity.maxOnnet.toInt() <= end || activity.minOnnet.toInt() >= start && activity.maxOnnet.toInt() <= 24
                    } else {
                        // The selected window must lie inside the package's period. For "8-20",
                        // minOnnet 9 with maxOnnet 18 passes, while maxOnnet 21 fails.
                        activity.minOnnet.toInt() >= start && activity.maxOnnet.toInt() <= end
                    }
                }
            }
        }
        // Charges must fall in the inclusive range minOffnet..maxOffnet unless both bounds are
        // zero.
        val budgetMatcher =
            (activity.minOffnet.toFloat() == 0f && activity.maxOffnet.toFloat() == 0f ||
                    packageModel.charges in activity.minOffnet.toFloat()..activity.maxOffnet.toFloat())

        // Because && binds tighter than ||, this passes in four cases: the range is unset; the
        // type is call or internet; max is 15000 and the package has more than 15000 sms; or sms
        // lies within [min, max] and the package has some sms or max is 15000. Example: min 100,
        // max 500 rejects a package with 0 sms and accepts one with 300, while min 0, max 15000
        // accepts 0 sms.
        val smsMatcher = (activity.minInternet.toFloat() == 0f && activity.maxInternet.toFloat() == 0f ||
                activity.selectedPackageType == "call" ||
                activity.selectedPackageType == "internet" ||
                (activity.maxInternet.toInt() == 15000 &&
                        packageModel.sms > 15000) ||  //to get packages having sms more than specified
                (packageModel.sms != 0 ||
                        activity.maxInternet.toInt() == 15000) &&  //to eliminate packages having no sms
                packageModel.sms >= activity.minInternet.toInt() &&
                packageModel.sms <= activity.maxInternet.toInt())

        // Same shape as the sms check, applied to data with 5000 as the cap and skipped for the
        // call and sms types.
        val dataMatcher = (activity.minSms.toFloat() == 0f && activity.maxSms.toFloat() == 0f ||
                activity.selectedPackageType == "call" ||
                activity.selectedPackageType == "sms" ||
                (activity.maxSms.toInt() == 5000 &&
                        packageModel.data > 5000) ||  //to get packages having more than specified
                (packageModel.data != 0 ||
                        activity.maxSms.toInt() == 5000) &&  //to eliminate packages having no data
                packageModel.data >= activity.minSms.toInt() &&
                packageModel.data <= activity.maxSms.toInt())

        // On-net minutes follow the same pattern with a cap of 5000, skipped for the sms and
        // internet types.
        val onnetStatus = (activity.minHour.toFloat() == 0f && activity.maxHour.toFloat() == 0f ||
                activity.selectedPackageType == "sms" ||
                activity.selectedPackageType == "internet" ||
                activity.maxHour.toInt() == 5000 &&
                packageModel.onNetMins > 5000 ||
                (packageModel.onNetMins != 0 ||
                        activity.maxHour.toInt() == 5000) &&
                packageModel.onNetMins >= activity.minHour.toInt() &&
                packageModel.onNetMins <= activity.maxHour.toInt())

        // Off-net minutes follow it with a cap of 1000, also skipped for the sms and internet
        // types.
        val offNetStatus = (activity.minCharge.toFloat() == 0f && activity.maxCharge.toFloat() == 0f ||
                activity.selectedPackageType == "sms" ||
                activity.selectedPackageType == "internet" ||
                activity.maxCharge.toInt() == 1000 &&
                packageModel.offNetMins > 1000 ||
                (packageModel.offNetMins != 0 ||
                        activity.maxCharge.toInt() == 1000) &&
                packageModel.offNetMins >= activity.minCharge.toInt() &&
                packageModel.offNetMins <= activity.maxCharge.toInt())

        return (periodMatcher && durationMatcher && packageTypeMatcher && budgetMatcher &&
                smsMatcher && dataMatcher && onnetStatus && offNetStatus)

    }
}
