/*
 * Binds one review row to a UserModel. setVariable stores the model and sets dirty flag 0,
 * invalidateAll sets flag 1, and executeBindings takes and clears the flags under the lock, then
 * writes name, rating, review text, photo and relative time into the views. The constructor looks
 * up the six views by index, tags the root with this binding and requests the first pass through
 * flag 1.
 */
package app.databinding;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.adapter.BindingAdapters;
import app.firestore.RelativeTimeKt;

import com.fleeksoft.app.simly.model.UserModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class ListItemReviewBindingImpl extends ListItemReviewBinding  {

    public final android.widget.LinearLayout rootLayout;
    public final android.widget.TextView nameText;
    public final androidx.appcompat.widget.AppCompatRatingBar ratingBar;
    public final android.widget.TextView reviewText;

    public ListItemReviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings collects the six views of the row into an array by their binding index; the
        // two nulls mean no included layouts and no views bound by plain id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, null));
    }
    private ListItemReviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are observed, which is why onFieldChange never triggers a rebind.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (com.github.curioustechizen.ago.RelativeTimeTextView) bindings[3]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clearing each tag removes the marker mapBindings used to find the view, so the view's
        // tag is free again.
        this.rootLayout.setTag(null);
        this.nameText = (android.widget.TextView) bindings[2];
        this.nameText.setTag(null);
        this.ratingBar = (androidx.appcompat.widget.AppCompatRatingBar) bindings[4];
        this.ratingBar.setTag(null);
        this.reviewText = (android.widget.TextView) bindings[5];
        this.reviewText.setTag(null);
        this.imageContainer.setTag(null);
        this.timeTextView.setTag(null);
        // Storing this binding under the dataBinding tag lets it be found again from the row's
        // root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized(this) {
            // Setting only flag 1 is enough for the first executeBindings to write every view,
            // because that pass checks for flags 0 and 1 together.
            this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Variable id 2 is the userModel; any other id is refused and returns false without
            // touching the flags.
            if (2 == variableId) {
                this.mUserModel = (UserModel) variable;
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                notifyPropertyChanged(2);
                super.requestRebind();
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        UserModel model = mUserModel;
        // Bit 0 means a new model and bit 1 a full refresh. If either is set, the blocks below
        // run, so after invalidateAll (0x2) every view is rewritten from the current model.
        long dirtyFlagsOrUserModel = dirtyFlags & 0x3L;
        java.lang.String modelUserImg = null;
        java.lang.String modelUserName = null;
        java.lang.String modelUserReview = null;
        float modelRating = 0f;

        if (dirtyFlagsOrUserModel != 0) {
                // With a null model the locals keep their defaults: texts and image URL null,
                // rating 0.
                if (model != null) {
                    // read userModel.userImg
                    modelUserImg = model.getUserImg();
                    // read userModel.userName
                    modelUserName = model.getUserName();
                    // read userModel.rating
                    modelRating = model.getRating();
                    // read userModel.userReview
                    modelUserReview = model.getUserReview();
                }
        }
        if (dirtyFlagsOrUserModel != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, modelUserName);
            // The rating is set only when it differs, so an unchanged value does not reset the
            // bar.
            if (this.ratingBar.getRating() != modelRating) {
                this.ratingBar.setRating(modelRating);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.reviewText, modelUserReview);
            BindingAdapters.loadImageWithProgress(this.imageContainer, modelUserImg);
            // the time stamp is shown relative to now; it stays raw if it cannot be parsed
            TextView timeTextView = this.timeTextView;
            Context context = timeTextView.getContext();
            // A null model or time stamp leaves the time empty.
            java.lang.String modelTimeStamp = model != null ? model.getTimeStamp() : null;
            // The pattern is read with the device's default locale and time zone, so the same
            // stored stamp can give a different relative time on devices in different zones.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            try {
                modelTimeStamp = RelativeTimeKt.formatRelativeTime(format.parse(modelTimeStamp), context);
            } catch (ParseException | NullPointerException e) {
                e.printStackTrace();
            }
            timeTextView.setText(modelTimeStamp);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Bindings are pending while any flag, set by setVariable, invalidateAll or the
            // constructor, is still uncleared.
            return dirtyFlags != 0;
        }
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): userModel
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This sets the same flag the constructor uses, forcing a full rewrite on the next
            // pass without changing the model.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never asks for a rebind.
        return false;
    }
}
