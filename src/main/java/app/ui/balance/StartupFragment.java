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

/**
 * A single intro page showing an image, title, description and background taken from its
 * arguments.
 */
public final class StartupFragment extends Fragment {

  public FragmentStartupBinding binding;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    if (inflater != null) {
      // This calls onCreate again from inside onCreateView, with the same saved state.
      super.onCreate(savedInstanceState);
      FragmentStartupBinding headerItemBinding = (FragmentStartupBinding) DataBindingUtil.inflate(
          inflater,
          R.layout.fragment_startup, container, false
      );
      binding = headerItemBinding;
      if (headerItemBinding == null) {
        Intrinsics.throwNpe();
        throw null;
      }
      ImageView imageView = headerItemBinding.headImage;
      Bundle arguments = getArguments();
      if (arguments == null) {
        Intrinsics.throwNpe();
        throw null;
      }
      // A missing image or background argument gives -1, which is passed directly as a resource
      // id.
      imageView.setImageResource(arguments.getInt("key_image", -1));
      // Each step reloads the binding and the arguments, and throws if either is null. Missing
      // arguments therefore fail view creation.
      FragmentStartupBinding headerItemBinding2 = binding;
      if (headerItemBinding2 != null) {
        TextView textView = headerItemBinding2.titleText;
        Intrinsics.checkNotNullExpressionValue(textView, "binding!!.textTitle");
        Bundle arguments2 = getArguments();
        if (arguments2 == null) {
          Intrinsics.throwNpe();
          throw null;
        }
        // A missing title or description argument sets null text.
        textView.setText(arguments2.getString("key_title"));
        FragmentStartupBinding headerItemBinding3 = binding;
        if (headerItemBinding3 != null) {
          TextView textView2 = headerItemBinding3.descriptionText;
          Intrinsics.checkNotNullExpressionValue(textView2, "binding!!.textDescription");
          Bundle arguments3 = getArguments();
          if (arguments3 == null) {
            Intrinsics.throwNpe();
            throw null;
          }
          textView2.setText(arguments3.getString("key_description"));
          FragmentStartupBinding headerItemBinding4 = binding;
          if (headerItemBinding4 != null) {
            RelativeLayout relativeLayout = headerItemBinding4.rootLayout;
            Bundle arguments4 = getArguments();
            if (arguments4 == null) {
              Intrinsics.throwNpe();
              throw null;
            }
            relativeLayout.setBackgroundResource(arguments4.getInt("key_background", -1));
            FragmentStartupBinding headerItemBinding5 = binding;
            if (headerItemBinding5 != null) {
              return headerItemBinding5.getRoot();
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
   * Stores the resources and texts under the keys that onCreateView reads back.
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
