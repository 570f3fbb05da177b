/*
 * Declares the abstract binding for a layout with a toolbar, a title input field and two buttons,
 * keeping five of the nine views it receives as public fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ActivityPtaCheckBinding extends ViewDataBinding {
  public final MaterialButton myDeviceCheckButton;

  public final MaterialButton sendButton;

  public final TextInputEditText editTitle;

  public final TextInputLayout layoutEditTitle;

  public final Toolbar toolbar;

  /**
   * Parameters arrive in the order the Impl casts its slots; the two MaterialButton parameters
   * share a type, so swapping them would compile but store each button in the other's field.
   */
  public ActivityPtaCheckBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, MaterialButton myDeviceCheckButton, MaterialButton sendButton,
      TextInputEditText editTitle, TextInputLayout titleLayout, ScrollView scrollMain,
      TextView textNoteDesc, TextView textNoteHead, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.myDeviceCheckButton = myDeviceCheckButton;
    this.sendButton = sendButton;
    this.editTitle = editTitle;
    // The titleLayout parameter, filled from the layout_edit_title slot, is stored under the name
    // layoutEditTitle.
    this.layoutEditTitle = titleLayout;
    this.toolbar = toolbar;
  }
}
