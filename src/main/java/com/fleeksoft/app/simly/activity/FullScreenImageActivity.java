/*
 * Shows a swipeable full-screen gallery of image strings and opens it at a chosen position. launch
 * puts the list under "images" and the start position under "index" in the intent. onCreate reads
 * those extras and gives the ViewPager an adapter that makes one FullScreenImageFragment per
 * string, passing the string under "image". It then moves the pager to the start position when
 * that position is inside the list. Theme and background come from the dark-mode preference, the
 * back button finishes the activity, and view lookups go through a lazily built id cache.
 */
package com.fleeksoft.app.simly.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import androidx.fragment.app.FragmentPagerAdapter;

import com.fleeksoft.app.simly.App;
import com.fleeksoft.app.simly.R;

import app.core.ViewIds;
import app.ui.listeners.FullScreenImageFragment;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashMap;

public final class FullScreenImageActivity extends AppCompatActivity {
    /**
     * Created on first use by _$_findViewById and maps a view id to the View that lookup returned.
     */
    public HashMap _$_findViewCache;

    /**
     * Starts empty, so getCount returns 0 when the intent carries no extras.
     */
    public ArrayList<String> images = new ArrayList<>();
    /**
     * Stays 0 without extras, and getInt also gives 0 when "index" is absent.
     */
    public int currentIndex;
    public ViewPager viewPager;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        Window window = this.getWindow();
        Intrinsics.checkNotNullExpressionValue(window, "window");
        window.getDecorView();

        // The theme is set before setContentView so the inflated layout uses the dark style.
        if (App.prefs.isDarkMode())
            this.setTheme(R.style.MyDarkTheme);
        setContentView(R.layout.activity_full_screen_image);


        View view = this.findViewById(R.id.view_pager);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.view_pager)");
        this.viewPager = (ViewPager) view;

        // Both branches set the same status bar color. API 23 and above resolve it against the
        // current theme, API 21 to 22 use ContextCompat, and older versions leave the status bar
        // alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window mainWindow = this.getWindow();
            Intrinsics.checkNotNullExpressionValue(mainWindow, "context.window");
            mainWindow.setStatusBarColor(this.getResources().getColor(R.color.darkModeColorDark, this.getTheme()));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window mainWindow = this.getWindow();
            Intrinsics.checkNotNullExpressionValue(mainWindow, "context.window");
            mainWindow.setStatusBarColor(ContextCompat.getColor(this, R.color.darkModeColorDark));
        }

        if (App.prefs.isDarkMode()) {
            ((FrameLayout) this._$_findViewById(ViewIds.full_main)).setBackgroundColor(ContextCompat.getColor(this, R.color.darkModeColorDark));
        }

        Intent intent = this.getIntent();
        Intrinsics.checkNotNullExpressionValue(intent, "intent");
        Bundle extras = intent.getExtras();
        // With no extras the empty list is kept. With extras but no "images" list, a
        // NullPointerException is thrown.
        if (extras != null) {
            ArrayList<String> imageList = extras.getStringArrayList("images");
            if (imageList == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            this.images = imageList;
            this.currentIndex = extras.getInt("index");
        }


        ViewPager viewPager = this.viewPager;
        if (viewPager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewPager");
            throw null;
        }
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the fragment on the visible page
        // reaches the resumed state.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public int getCount() {
                return FullScreenImageActivity.this.images.size();
            }

            @Override
            public Fragment getItem(int position) {
                String image = FullScreenImageActivity.this.images.get(position);
                Intrinsics.checkNotNullExpressionValue(image, "images[position]");
                android.os.Bundle bundle = new android.os.Bundle();
                bundle.putString("image", image);
                Fragment fragment = new FullScreenImageFragment();
                fragment.setArguments(bundle);
                return fragment;
            }
        });

        // The jump happens only when the index is below the list size. For example, 3 images with
        // index 5 leaves the pager on page 0.
        if (this.images.size() > currentIndex) {
            ViewPager currentPager = this.viewPager;
            if (currentPager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewPager");
                throw null;
            }
            currentPager.setCurrentItem(this.currentIndex);
        }

        ((ImageView) this._$_findViewById(ViewIds.back_button)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                FullScreenImageActivity.this.finish();
            }
        });
    }


    /**
     * The first lookup of an id calls findViewById and stores the result. A stored null reads back
     * as a miss, so that id is looked up again next time.
     */
    public View _$_findViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            this._$_findViewCache.put(id, view);
        }
        return view;
    }

    /**
     * A null activity or list throws before any intent is built. The index is not checked here;
     * onCreate checks it against the list size.
     */
    public static final void launch(Activity activity, ArrayList<String> images, int index) {

        if (activity == null) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            throw null;
        } else if (images == null) {
            Intrinsics.checkNotNullParameter(images, "images");
            throw null;
        } else {
            Intent intent = new Intent(activity, FullScreenImageActivity.class);
            intent.putStringArrayListExtra("images", images);
            intent.putExtra("index", index);
            activity.startActivity(intent);
        }
    }
}
