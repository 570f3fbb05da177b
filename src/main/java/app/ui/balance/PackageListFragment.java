/*
 * Shows one page of packages for a single provider and type. newInstance stores both values in the
 * arguments, and onCreateView reads them back, builds the list adapter, attaches the click
 * listener and subscribes a PackageListObserver to the shared view model's package data. The
 * observer and the retry listener read this fragment's public fields and getters, so onCreateView
 * must run before either one is used. Child views are found through a small id-to-view cache,
 * which is emptied when the view is destroyed.
 */
package app.ui.balance;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import app.adapter.ModelAdapter;
import app.core.ViewIds;
import app.databinding.FragmentPagerPackageBinding;
import app.ui.listeners.BaseFragment;
import app.packages.PackageViewModel;

import com.fleeksoft.app.simly.R;
import com.fleeksoft.app.simly.model.PackageModel;
import com.google.android.material.snackbar.Snackbar;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class PackageListFragment extends BaseFragment {

  /**
   * Maps boxed view ids to the views found for them; findCachedView creates it on first use and
   * onDestroyView clears it.
   */
  public HashMap viewCache;
  public ModelAdapter<PackageModel> adapter;
  public String serviceProvider;
  public String packageType;
  public PackageViewModel viewModel;
  public FragmentPagerPackageBinding binding;

  /**
   * The provider is required, and a null one throws; type is not checked here, but onCreateView
   * rejects a missing type later.
   */
  public static final PackageListFragment newInstance(String serviceProvider, String type) {
    if (serviceProvider == null) {
      Intrinsics.checkNotNullParameter(serviceProvider, "serviceProvider");
      throw null;
    }
    Bundle bundle = new Bundle();
    bundle.putString("serviceProvider", serviceProvider);
    bundle.putString("type", type);
    PackageListFragment fragment = new PackageListFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup,
      Bundle bundle) {
    if (layoutInflater != null) {
      ViewDataBinding inflatedBinding = DataBindingUtil.inflate(layoutInflater,
          R.layout.fragment_pager_package, viewGroup, false);
      Intrinsics.checkNotNullExpressionValue(inflatedBinding, "DataBindingUtil.inflate(…ackage, container, false)");
      binding = (FragmentPagerPackageBinding) inflatedBinding;
      FragmentActivity fragmentActivity = getActivity();

      ViewModelProvider provider;
      if (fragmentActivity != null) {
        // The provider is scoped to the activity, so every fragment in that activity gets the same
        // PackageViewModel and the same data.
        provider = new ViewModelProvider(fragmentActivity);
      } else {
        provider = null;
      }
      // Without an activity the view model stays null, and both the observation below and the
      // reload on retry are skipped.
      viewModel = provider != null ? provider.get(PackageViewModel.class) : null;
      Bundle arguments = getArguments();
      // The arguments are expected to come from newInstance; a fragment created without them
      // throws here.
      if (arguments == null) {
        Intrinsics.throwNpe();
        throw null;
      } else {
        String providerArgument = arguments.getString(
            "serviceProvider");
        Intrinsics.checkNotNullExpressionValue(providerArgument, "arguments!!.getString(SERVICE_PROVIDER)");
        serviceProvider = providerArgument;
        Bundle typeArguments = getArguments();
        if (typeArguments == null) {
          Intrinsics.throwNpe();
          throw null;
        } else {
          String typeArgument = typeArguments.getString(
              "type");
          Intrinsics.checkNotNullExpressionValue(typeArgument, "arguments!!.getString(PACKAGE_TYPE)");
          packageType = typeArgument;
          // Devices below Lollipop (API 21) get the small-screen row layout.
          if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            adapter = new ModelAdapter<>(
                R.layout.list_item_package_list_small_screen);
          } else {
            adapter = new ModelAdapter<>(
                R.layout.list_item_package_list);
          }
          FragmentPagerPackageBinding packagesFragmentBinding = binding;
          if (packagesFragmentBinding != null) {
            RecyclerView recyclerView = packagesFragmentBinding.packagesRecyclerView;
            Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.recyclerViewPackagesFragment");
            ModelAdapter<PackageModel> itemAdapter = adapter;
            if (itemAdapter != null) {
              recyclerView.setAdapter(itemAdapter);
              ModelAdapter<PackageModel> itemAdapter1 = adapter;
              if (itemAdapter1 != null) {
                // The listener reads serviceProvider on each click, and that field was assigned
                // above.
                itemAdapter1.itemClickListener = new PackageItemClickListener(this);
                PackageViewModel packageViewModel = viewModel;
                if (packageViewModel != null) {
                  // Several pages can observe the same directPackages data because each observer
                  // filters it down to its own fragment's packageType.
                  LiveData liveData = packageViewModel.directPackages;
                  if (liveData != null) {
                    // Observation is tied to the view's lifecycle, so a destroyed view's observer
                    // goes with it.
                    liveData.observe(getViewLifecycleOwner(), new PackageListObserver<>(this));
                  }
                }
                FragmentPagerPackageBinding packagesFragmentBinding1 = binding;
                if (packagesFragmentBinding1 != null) {
                  return packagesFragmentBinding1.getRoot();
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
              } else {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
              }
            } else {
              Intrinsics.throwUninitializedPropertyAccessException("adapter");
              throw null;
            }
          } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
          }
        }
      }
    } else {
      Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
      throw null;
    }
  }

  /**
   * Shows an indefinite snackbar whose Retry action reloads through RetryClickListener. It is
   * attached to the view with id ViewIds.parent, and that view is cast to FrameLayout, so it must
   * be one.
   */
  public static final void showRetrySnackbar(PackageListFragment packageListFragment,
      String message) {
    Snackbar snackbar = Snackbar.make((FrameLayout) packageListFragment
        .findCachedView(ViewIds.parent), message, Snackbar.LENGTH_INDEFINITE);
    snackbar.setAction("Retry", new RetryClickListener(packageListFragment));
    snackbar.show();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Clearing drops the destroyed view's children, so a recreated view is looked up fresh instead
    // of returning stale entries.
    HashMap cache = viewCache;
    if (cache != null) {
      cache.clear();
    }
  }

  /**
   * Returns the cached view for the id, or else finds it under the current root view and caches
   * it. It returns null when there is no root view. A failed lookup is stored as null, and because
   * a null entry counts as a miss, it is looked up again on the next call.
   */
  public View findCachedView(int id) {
    if (viewCache == null) {
      viewCache = new HashMap();
    }
    View view = (View) viewCache.get(Integer.valueOf(id));
    if (view == null) {
      View rootView = getView();
      if (rootView == null) {
        return null;
      }
      view = rootView.findViewById(id);
      viewCache.put(Integer.valueOf(id), view);
    }
    return view;
  }

  /**
   * Throws instead of returning null when onCreateView has not yet created the adapter.
   */
  public final ModelAdapter<PackageModel> getAdapter() {
    ModelAdapter<PackageModel> itemAdapter = adapter;
    if (itemAdapter != null) {
      return itemAdapter;
    }
    Intrinsics.throwUninitializedPropertyAccessException("adapter");
    throw null;
  }

  public final FragmentPagerPackageBinding getBinding() {
    FragmentPagerPackageBinding packagesFragmentBinding = binding;
    if (packagesFragmentBinding != null) {
      return packagesFragmentBinding;
    }
    Intrinsics.throwUninitializedPropertyAccessException("binding");
    throw null;
  }
}
