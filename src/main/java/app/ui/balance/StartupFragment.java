/*
 * Shows one startup page, with its image, background, title and description taken from arguments
 * set by newInstance. onCreateView inflates the layout, reads each value back from the arguments
 * and applies it to the bound views, keeping the binding in a field.
 */
package app.ui.balance;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.databinding.FragmentStartupBinding;

import com.fleeksoft.app.simly.R;

import kotlin.jvm.internal.Intrinsics;

public final class StartupFragment extends Fragment {

  /**
   * Set in onCreateView and checked again before each step; if it is null at any step, that step
   * throws.
   */
  public FragmentStartupBinding binding;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // A null inflater goes to the else branch, where the not-null check throws.
    if (inflater != null) {
      super.onCreate(savedInstanceState);
      FragmentStartupBinding inflatedBinding = (FragmentStartupBinding) DataBindingUtil.inflate(
          inflater,
          R.layout.fragment_startup, container, false
      );
      binding = inflatedBinding;
      // DataBindingUtil.inflate returns null for a layout that is not a data-binding layout, and
      // this check turns that into an immediate exception.
      if (inflatedBinding == null) {
        Intrinsics.throwNpe();
        throw null;
      }
      ImageView headImage = inflatedBinding.headImage;
      Bundle arguments = getArguments();
      // The arguments are expected to come from newInstance; a fragment without them throws at the
      // first lookup.
      if (arguments == null) {
        Intrinsics.throwNpe();
        throw null;
      }
      // If the key is absent, -1 is passed as the resource id.
      headImage.setImageResource(arguments.getInt("key_image", -1));
      FragmentStartupBinding titleBinding = binding;
      if (titleBinding != null) {
        TextView titleText = titleBinding.titleText;
        Intrinsics.checkNotNullExpressionValue(titleText, "binding!!.textTitle");
        Bundle titleArguments = getArguments();
        if (titleArguments == null) {
          Intrinsics.throwNpe();
          throw null;
        }
        // If the title key is missing, getString returns null and that null is passed to setText.
        titleText.setText(titleArguments.getString("key_title"));
        FragmentStartupBinding descriptionBinding = binding;
        if (descriptionBinding != null) {
          TextView descriptionText = descriptionBinding.descriptionText;
          Intrinsics.checkNotNullExpressionValue(descriptionText, "binding!!.textDescription");
          Bundle descriptionArguments = getArguments();
          if (descriptionArguments == null) {
            Intrinsics.throwNpe();
            throw null;
          }
          descriptionText.setText(descriptionArguments.getString("key_description"));
          FragmentStartupBinding backgroundBinding = binding;
          if (backgroundBinding != null) {
            RelativeLayout rootLayout = backgroundBinding.rootLayout;
            Bundle backgroundArguments = getArguments();
            if (backgroundArguments == null) {
              Intrinsics.throwNpe();
              throw null;
            }
            // Uses the same -1 default as the image when the background key is absent.
            rootLayout.setBackgroundResource(backgroundArguments.getInt("key_background", -1));
            FragmentStartupBinding rootBinding = binding;
            if (rootBinding != null) {
              return rootBinding.getRoot();
            }
            Intrinsics.throwNpe();
            throw null;
          }
          Intrinsics.throwNpe();
          throw null;
        }
        Intrinsics.throwNpe();
        throw null;
      }
      Intrinsics.throwNpe();
      throw null;
    } else {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      throw null;
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
  }

  /**
   * Stores the four values under the same keys that onCreateView reads back, so the key names must
   * match on both sides. The fragment keeps no constructor state, so these arguments are what
   * carry the values when the system recreates it.
   */
  public static final StartupFragment newInstance(int imageRes, int backgroundRes, String title,
      String description) {
    StartupFragment startupFragment = new StartupFragment();
    Bundle bundle = new Bundle();
    bundle.putInt("key_image", imageRes);
    bundle.putInt("key_background", backgroundRes);
    bundle.putString("key_title", title);
    bundle.putString("key_description", description);
    startupFragment.setArguments(bundle);
    return startupFragment;
  }
}
