/*
 * Fills the package detail layout from a PackageModel. mapBindings places the views in a 38-slot
 * array: ids from sViewsWithIds go to slots 32 to 37, and the other slots are filled from the
 * layout's binding tags. The constructor hands some slots to the base class and keeps the rest as
 * fields. setPackageModel sets dirty bit 0x1 and invalidateAll sets 0x2. executeBindings takes and
 * clears the flags under the lock, derives text and visibilities from the model, and writes them
 * to the views only when one of those two bits was set.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import app.adapter.BindingAdapters;

import com.fleeksoft.app.simly.R;
import com.fleeksoft.app.simly.model.PackageModel;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

/**
 * This class is a DataBinding class for the package detail layout.
 * It binds the views in the layout with data from the PackageModel class.
 */
public class ActivityPackageDetailBindingImpl extends ActivityPackageDetailBinding {

    // Sparse array to map each view id to its index in the bindings array.
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only slots 32 to 37 are reached by id. Slots 0 to 31 come from binding tags, so the 38
        // passed to mapBindings must stay above the highest slot.
        sViewsWithIds.put(R.id.app_bar, 32);
        sViewsWithIds.put(R.id.toolbar, 33);
        sViewsWithIds.put(R.id.layout_favourite, 34);
        sViewsWithIds.put(R.id.image_fav_icon, 35);
        sViewsWithIds.put(R.id.middle_layout, 36);
        sViewsWithIds.put(R.id.bottom_layout, 37);
    }

    // Used to track which views have changed and need updating.
    public long dirtyFlags = -1L;
    /**
     * These views are kept by this class alone and are written in executeBindings. The base class
     * holds the other bound views.
     */
    public final LinearLayout whatsUpLayout;
    public final TextView titleLabel;
    public final TextView whatsUpDataText;
    public final LinearLayout allNetMinsLayout;
    public final TextView allNetMinsTitle;
    public final TextView allNetMinsText;
    public final LinearLayout smsLayout;
    public final TextView smsTitle;
    public final View divider;
    public final LinearLayout onNetLayout;
    public final TextView onNetTitle;
    public final TextView onNetText;
    public final LinearLayout offNetLayout;
    public final TextView offNetTitle;
    public final TextView offNetText;
    public final LinearLayout dataLayout;
    public final TextView dataTitle;
    public final TextView validityTitle;
    public final TextView validityText;
    public final LinearLayout timePeriodLayout;
    public final TextView timePeriodTitle;

    /**
     * Constructor where the layout and data binding components are passed in.
     *
     * @param bindingComponent DataBindingComponent that helps in data binding.
     * @param view The root view of the package detail layout.
     */
    public ActivityPackageDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 38, null, sViewsWithIds));
    }

    private ActivityPackageDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The argument order follows the base constructor. For example, bindings[29] becomes
        // activateButton, bindings[1] becomes packageTitleText and bindings[33] becomes toolbar.
        super(bindingComponent, view, 0, (AppBarLayout) bindings[32], (LinearLayout) bindings[37],
                (MaterialButton) bindings[29], (MaterialButton) bindings[31], (MaterialButton) bindings[30],
                (RelativeLayout) bindings[0], (ImageView) bindings[35], (RelativeLayout) bindings[34],
                (LinearLayout) bindings[36], (TextView) bindings[9], (TextView) bindings[2],
                (TextView) bindings[4], (TextView) bindings[28], (TextView) bindings[18], (TextView) bindings[1],
                (TextView) bindings[6], (Toolbar) bindings[33]);

        // After mapping, the bound views' tags are cleared.
        this.activateButton.setTag(null);
        this.deactivateButton.setTag(null);
        this.statusCheckButton.setTag(null);
        this.rootLayout.setTag(null);

        this.whatsUpLayout = (LinearLayout) bindings[10];
        this.whatsUpLayout.setTag(null);
        this.titleLabel = (TextView) bindings[11];
        this.titleLabel.setTag(null);
        this.whatsUpDataText = (TextView) bindings[12];
        // whatsUpDataText keeps the string tag package_heading_2, as do allNetMinsText, onNetText,
        // offNetText, headingText, dataText, smsText and packageTitleText. All the other views
        // here end with a null tag.
        this.whatsUpDataText.setTag("package_heading_2");
        this.allNetMinsLayout = (LinearLayout) bindings[13];
        this.allNetMinsLayout.setTag(null);
        this.allNetMinsTitle = (TextView) bindings[14];
        this.allNetMinsTitle.setTag(null);
        this.allNetMinsText = (TextView) bindings[15];
        this.allNetMinsText.setTag("package_heading_2");
        this.smsLayout = (LinearLayout) bindings[16];
        this.smsLayout.setTag(null);
        this.smsTitle = (TextView) bindings[17];
        this.smsTitle.setTag(null);
        // divider is a plain View; only its visibility is bound.
        this.divider = (View) bindings[19];
        this.divider.setTag(null);
        this.onNetLayout = (LinearLayout) bindings[20];
        this.onNetLayout.setTag(null);
        this.onNetTitle = (TextView) bindings[21];
        this.onNetTitle.setTag(null);
        this.onNetText = (TextView) bindings[22];
        this.onNetText.setTag("package_heading_2");
        this.offNetLayout = (LinearLayout) bindings[23];
        this.offNetLayout.setTag(null);
        this.offNetTitle = (TextView) bindings[24];
        this.offNetTitle.setTag(null);
        this.offNetText = (TextView) bindings[25];
        this.offNetText.setTag("package_heading_2");
        this.dataLayout = (LinearLayout) bindings[26];
        this.dataLayout.setTag(null);
        this.dataTitle = (TextView) bindings[27];
        this.dataTitle.setTag(null);
        // validityTitle and validityText, in slots 3 and 5, only receive setHeadingColor calls.
        // The validity value itself goes to validityValueText from the base class.
        this.validityTitle = (TextView) bindings[3];
        this.validityTitle.setTag(null);
        this.validityText = (TextView) bindings[5];
        this.validityText.setTag(null);
        this.timePeriodLayout = (LinearLayout) bindings[7];
        this.timePeriodLayout.setTag(null);
        this.timePeriodTitle = (TextView) bindings[8];
        this.timePeriodTitle.setTag(null);

        this.headingText.setTag("package_heading_2");
        this.descriptionText.setTag(null);
        this.packageInfoText.setTag(null);
        this.dataText.setTag("package_heading_2");
        this.smsText.setTag("package_heading_2");
        this.packageTitleText.setTag("package_heading_2");
        this.validityValueText.setTag(null);
        // Registers this binding on the root under the dataBinding id, the key that
        // DataBindingUtil.getBinding reads.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);

        // Initially, mark all fields to be updated.
        synchronized (this) {
            // Bit 0x2 is the same full-refresh bit that invalidateAll sets. It replaces the -1
            // from the field initializer, which has already run because initializers follow
            // super().
            this.dirtyFlags = 0x2L;
        }

        // Request rebinding to make sure UI is updated with the initial values.
        requestRebind();
    }

    // The executeBindings method is responsible for updating the UI with data.
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared inside one lock. A setPackageModel that races this
            // call therefore sets a fresh bit and triggers another pass, instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0x0L;
        }
        // The model is read once here. A model set during this pass sets bit 0x1 again and is
        // bound by the next rebind.
        PackageModel packageModel = this.mPackageModel;
        // Bit 0x1 means the model changed and bit 0x2 means a full refresh. Either one recomputes
        // every derived value.
        long modelDirty = 3L & dirtyFlags;
        int whatsUpDataEmpty;
        String description;
        String dataString;
        String validityString;
        boolean hasActivateUssd;
        int onNetUnlimited;
        boolean hasDeactivateUssd;
        String title;
        String smsString;
        int dataVisibility;
        int onNetVisibility;
        int smsVisibility;
        int timePeriodVisibility;
        int statusCheckVisibility;
        String allNetMinsString;
        int allNetMinsVisibility;
        int whatsUpDataVisibility;
        int allNetMinsEmpty;
        int offNetVisibility;
        String whatsUpDataString;
        int smsEmpty;
        int onNetMins;
        String offNetMinsString;
        if (modelDirty != 0L) {
            int data;
            int allNetMins;
            int sms;
            String statusCheckUssd;
            String activateUssd;
            String deactivateUssd;
            String timePeriod;
            int offNetMins;
            int whatsUpData;
            String timeUnit;
            int validity;
            if (packageModel != null) {
                data = packageModel.getData();
                allNetMins = packageModel.getAllNetMins();
                sms = packageModel.getSms();
                title = packageModel.getTitle();
                statusCheckUssd = packageModel.getStatusCheckUssd();
                onNetMins = packageModel.getOnNetMins();
                activateUssd = packageModel.getActivateUssd();
                timePeriod = packageModel.getTimePeriod();
                offNetMins = packageModel.getOffNetMins();
                whatsUpData = packageModel.getWhatsUpData();
                deactivateUssd = packageModel.getDeactivateUssd();
                description = packageModel.getDescription();
                validity = packageModel.getValidity();
                timeUnit = packageModel.getTimeUnit();
            } else {
                // If packageModel is null, initialize values to default.
                data = 0;
                allNetMins = 0;
                sms = 0;
                onNetMins = 0;
                timePeriod = null;
                offNetMins = 0;
                whatsUpData = 0;
                validity = 0;
                statusCheckUssd = null;
                activateUssd = null;
                deactivateUssd = null;
                description = null;
                title = null;
                timeUnit = null;
            }
            // Example: data 500 gives "500 MB" and a visible dataLayout. data 0 gives "0 MB" and
            // hides dataLayout; a zero in each of the other counts hides its own row the same way.
            dataString = data + " MB";
            int dataEmpty;
            if (data == 0) {
                dataEmpty = 1;
            } else {
                dataEmpty = 0;
            }
            if (allNetMins == 0) {
                allNetMinsEmpty = 1;
            } else {
                allNetMinsEmpty = 0;
            }
            // Counts are turned into text with + "", so allNetMins 100 becomes "100".
            allNetMinsString = allNetMins + "";
            smsString = sms + "";
            if (sms == 0) {
                smsEmpty = 1;
            } else {
                smsEmpty = 0;
            }
            // TextUtils.isEmpty is true for both null and "", so a missing status-check USSD code
            // hides statusCheckButton.
            boolean statusCheckEmpty = TextUtils.isEmpty(statusCheckUssd);
            int onNetEmpty;
            if (onNetMins == 0) {
                onNetEmpty = 1;
            } else {
                onNetEmpty = 0;
            }
            // -1 on-net minutes stands for an unlimited amount.
            if (onNetMins == -1) {
                onNetUnlimited = 1;
            } else {
                onNetUnlimited = 0;
            }
            boolean activateUssdEmpty = TextUtils.isEmpty(activateUssd);
            offNetMinsString = offNetMins + "";
            int offNetEmpty;
            if (offNetMins == 0) {
                offNetEmpty = 1;
            } else {
                offNetEmpty = 0;
            }
            if (whatsUpData == 0) {
                whatsUpDataEmpty = 1;
            } else {
                whatsUpDataEmpty = 0;
            }
            whatsUpDataString = whatsUpData + " MB";
            boolean deactivateUssdEmpty = TextUtils.isEmpty(deactivateUssd);
            // Example: validity 30 with timeUnit "days" gives "30 days" once timeUnit is appended
            // below. A null timeUnit is appended as the four letters null.
            String validityPrefix = validity + " ";
            // These branch bits go only into the local dirtyFlags copy. Later steps read 0x4000
            // (on-net count not unlimited), 0x4 (no activate USSD) and 0x400000 (no deactivate
            // USSD) to decide which extra values to compute.
            if (modelDirty != 0L) {
                dirtyFlags |= dataEmpty != 0 ? 512L : 256L;
            }
            if ((dirtyFlags & 3L) != 0L) {
                dirtyFlags |= allNetMinsEmpty != 0 ? 536870912L : 268435456L;
            }
            if ((3L & dirtyFlags) != 0L) {
                long withSmsFlag;
                long smsFlag;
                if (smsEmpty != 0) {
                    withSmsFlag = dirtyFlags | 0x200000L;
                    smsFlag = 8589934592L;
                } else {
                    withSmsFlag = dirtyFlags | 0x100000L;
                    smsFlag = 4294967296L;
                }
                dirtyFlags = withSmsFlag | smsFlag;
            }
            if ((dirtyFlags & 3L) != 0L) {
                dirtyFlags |= statusCheckEmpty ? 128L : 64L;
            }
            if ((dirtyFlags & 3L) != 0L) {
                dirtyFlags |= onNetEmpty != 0 ? 134217728L : 67108864L;
            }
            if ((dirtyFlags & 3L) != 0L) {
                // Bit 0x4000 marks an on-net count other than -1; only then is onNetMinsString
                // built below.
                dirtyFlags |= onNetUnlimited != 0 ? 32768L : 16384L;
            }
            if ((dirtyFlags & 3L) != 0L) {
                dirtyFlags |= offNetEmpty != 0 ? 32L : 16L;
            }
            if ((3L & dirtyFlags) != 0L) {
                dirtyFlags |= whatsUpDataEmpty != 0 ? 8192L : 4096L;
            }
            boolean fullDay;
            // Only the exact text 0-24 counts as a full day and hides timePeriodLayout. A null or
            // any other period leaves it visible.
            if (timePeriod != null) {
                fullDay = timePeriod.equals("0-24");
            } else {
                fullDay = false;
            }
            if ((3L & dirtyFlags) != 0L) {
                dirtyFlags |= fullDay ? 131072L : 65536L;
            }
            // GONE removes a row from the layout entirely, so rows for zero counts take up no
            // space.
            dataVisibility = dataEmpty != 0 ? View.GONE : View.VISIBLE;
            allNetMinsVisibility = allNetMinsEmpty != 0 ? View.GONE : View.VISIBLE;
            smsVisibility = smsEmpty != 0 ? View.GONE : View.VISIBLE;
            statusCheckVisibility = statusCheckEmpty ? View.GONE : View.VISIBLE;
            onNetVisibility = onNetEmpty != 0 ? View.GONE : View.VISIBLE;
            // hasActivateUssd is true for any non-empty activate code.
            hasActivateUssd = !activateUssdEmpty;
            offNetVisibility = offNetEmpty != 0 ? View.GONE : View.VISIBLE;
            whatsUpDataVisibility = whatsUpDataEmpty != 0 ? View.GONE : View.VISIBLE;
            hasDeactivateUssd = !deactivateUssdEmpty;
            validityString = validityPrefix + timeUnit;
            timePeriodVisibility = fullDay ? View.GONE : View.VISIBLE;
            // Bit 0x4 means there is no activate USSD code, which lets the activate SMS content
            // decide the button below. Bit 0x400000 plays the same role for deactivation.
            if ((dirtyFlags & 3L) != 0L) {
                dirtyFlags |= hasActivateUssd ? 8L : 4L;
            }
            dirtyFlags = (dirtyFlags & 3L) != 0L
                    ? dirtyFlags | (hasDeactivateUssd ? 8388608L : 4194304L) : dirtyFlags;
        } else {
            // With neither refresh bit set, nothing is written to the views, so these defaults
            // only give every local a value.
            onNetUnlimited = 0;
            whatsUpDataEmpty = 0;
            onNetVisibility = 0;
            whatsUpDataVisibility = 0;
            offNetMinsString = null;
            whatsUpDataString = null;
            title = null;
            onNetMins = 0;
            allNetMinsVisibility = 0;
            smsVisibility = 0;
            offNetVisibility = 0;
            hasDeactivateUssd = false;
            smsEmpty = 0;
            validityString = null;
            smsString = null;
            dataString = null;
            timePeriodVisibility = 0;
            hasActivateUssd = false;
            allNetMinsEmpty = 0;
            dataVisibility = 0;
            description = null;
            allNetMinsString = null;
            statusCheckVisibility = 0;
        }
        String onNetMinsString;
        // Example: onNetMins 50 sets 0x4000 and gives "50". onNetMins -1 sets 0x8000 instead and
        // leaves this null, and onNetDisplay then becomes Unlimited.
        if ((dirtyFlags & 0x4000L) != 0L) {
            onNetMinsString = onNetMins + "";
        } else {
            onNetMinsString = null;
        }
        long smsFlags = dirtyFlags & 3L;
        if (smsFlags != 0L) {
            // From here on the flag holds "no SMS and no WhatsApp data".
            if (smsEmpty == 0) {
                whatsUpDataEmpty = 0;
            }
            if (smsFlags != 0L) {
                dirtyFlags |= whatsUpDataEmpty != 0 ? 2048L : 1024L;
            }
        } else {
            // Without a refresh bit the flag is zeroed; the view update it would feed is skipped
            // anyway.
            whatsUpDataEmpty = 0;
        }
        boolean showActivateButton;
        // The activate SMS content is consulted only when there is no activate USSD code. A null
        // model counts as empty content.
        if ((dirtyFlags & 4L) != 0L) {
            showActivateButton = !TextUtils.isEmpty(
                    packageModel != null ? packageModel.getActivateSmsContent() : null);
        } else {
            showActivateButton = false;
        }
        // The same rule applies to deactivation, driven by bit 0x400000.
        boolean showDeactivateButton = (dirtyFlags & 0x400000L) != 0L
                ? !TextUtils.isEmpty(packageModel != null ? packageModel.getDeactivateSmsContent() : null)
                : false;
        long buttonFlags = dirtyFlags & 3L;
        String onNetDisplay;
        int activateVisibility;
        int deactivateVisibility;
        if (buttonFlags != 0L) {
            // Either source is enough to show a button. A non-empty USSD code shows it even with
            // empty SMS content, and an empty code with non-empty SMS content shows it too; only
            // when both are empty is the button GONE.
            if (hasActivateUssd) {
                showActivateButton = true;
            }
            // onNetDisplay picks Unlimited when onNetMins was -1, and otherwise the numeric text
            // built above.
            onNetDisplay = onNetUnlimited != 0 ? "Unlimited" : onNetMinsString;
            if (hasDeactivateUssd) {
                showDeactivateButton = true;
            }
            if (buttonFlags != 0L) {
                dirtyFlags |= showActivateButton ? 33554432L : 16777216L;
            }
            if ((dirtyFlags & 3L) != 0L) {
                dirtyFlags |= showDeactivateButton ? 524288L : 262144L;
            }
            activateVisibility = showActivateButton ? View.VISIBLE : View.GONE;
            deactivateVisibility = showDeactivateButton ? View.VISIBLE : View.GONE;
        } else {
            // These are placeholders only; without bit 0x1 or 0x2 the views are not touched.
            activateVisibility = 0;
            deactivateVisibility = 0;
            onNetDisplay = null;
        }
        long dividerFlags = dirtyFlags & 3L;
        int dividerVisibility;
        if (dividerFlags != 0L) {
            // The divider is hidden only when all-net minutes, SMS and WhatsApp data are all empty.
            if (whatsUpDataEmpty == 0) {
                // Example: allNetMins 0, sms 0 and whatsUpData 0 leave the flag at 1 and hide the
                // divider, while allNetMins 10 alone is enough to show it.
                allNetMinsEmpty = 0;
            }
            if (dividerFlags != 0L) {
                dirtyFlags |= allNetMinsEmpty != 0 ? 2147483648L : 1073741824L;
            }
            if (allNetMinsEmpty != 0) {
                dividerVisibility = View.GONE;
            } else {
                dividerVisibility = View.VISIBLE;
            }
        } else {
            dividerVisibility = 0;
        }
        // Every view write sits in this one block, guarded by the refresh bits, so a pass started
        // without either bit leaves the views as they were. Each titled view gets
        // BindingAdapters.setHeadingColor with the model title.
        if ((dirtyFlags & 3L) != 0L) {
            this.activateButton.setVisibility(activateVisibility);
            this.deactivateButton.setVisibility(deactivateVisibility);
            this.statusCheckButton.setVisibility(statusCheckVisibility);
            this.whatsUpLayout.setVisibility(whatsUpDataVisibility);
            BindingAdapters.setHeadingColor(this.titleLabel, title);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.whatsUpDataText, whatsUpDataString);
            BindingAdapters.setHeadingColor(this.whatsUpDataText, title);
            this.allNetMinsLayout.setVisibility(allNetMinsVisibility);
            BindingAdapters.setHeadingColor(this.allNetMinsTitle, title);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.allNetMinsText, allNetMinsString);
            BindingAdapters.setHeadingColor(this.allNetMinsText, title);
            this.smsLayout.setVisibility(smsVisibility);
            BindingAdapters.setHeadingColor(this.smsTitle, title);
            this.divider.setVisibility(dividerVisibility);
            this.onNetLayout.setVisibility(onNetVisibility);
            BindingAdapters.setHeadingColor(this.onNetTitle, title);
            // onNetText shows Unlimited or the count. onNetLayout stays visible for -1, because
            // only 0 hides it.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.onNetText, onNetDisplay);
            BindingAdapters.setHeadingColor(this.onNetText, title);
            this.offNetLayout.setVisibility(offNetVisibility);
            BindingAdapters.setHeadingColor(this.offNetTitle, title);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.offNetText, offNetMinsString);
            BindingAdapters.setHeadingColor(this.offNetText, title);
            this.dataLayout.setVisibility(dataVisibility);
            BindingAdapters.setHeadingColor(this.dataTitle, title);
            BindingAdapters.setHeadingColor(this.validityTitle, title);
            BindingAdapters.setHeadingColor(this.validityText, title);
            this.timePeriodLayout.setVisibility(timePeriodVisibility);
            BindingAdapters.setHeadingColor(this.timePeriodTitle, title);
            BindingAdapters.setHeadingColor(this.headingText, title);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, description);
            BindingAdapters.setHeadingColor(this.descriptionText, title);
            // setChargesText receives the whole model, which may be null, rather than a derived
            // string.
            BindingAdapters.setChargesText(this.packageInfoText, packageModel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dataText, dataString);
            BindingAdapters.setHeadingColor(this.dataText, title);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.smsText, smsString);
            BindingAdapters.setHeadingColor(this.smsText, title);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.packageTitleText, title);
            BindingAdapters.setHeadingColor(this.packageTitleText, title);
            // validityValueText gets its text only, with no setHeadingColor call.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.validityValueText, validityString);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true between any setPackageModel, setVariable or invalidateAll and the next
            // executeBindings.
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet;
        // Id 2 is the packageModel variable. A value of another type fails the cast with
        // ClassCastException, while null is accepted and binds the defaults.
        if (2 == variableId) {
            setPackageModel((PackageModel) value);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPackageModel(PackageModel packageModel) {
        // The field is written before the dirty bit is set, so the rebind that follows sees the
        // new model.
        this.mPackageModel = packageModel;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        // Notifies listeners of property 2, then schedules the rebind through requestRebind.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 on its own also passes the 3L checks in executeBindings, so every view is
            // rewritten from the current model.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed up is 0, so no observed field can report a change.
        return false;
    }
}
