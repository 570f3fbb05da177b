// Stand-in for com.github.paolorotolo.appintro.AppIntro (AppIntro 4.1.0, built on the old support
// library): the slides in an androidx ViewPager, a bottom bar with Skip, page dots and Next, which
// becomes Done on the last slide. Views are built in code; the buttons carry the content
// descriptions "skip", "next" and "done".
package com.github.paolorotolo.appintro;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public abstract class AppIntro extends AppCompatActivity {
    private final List<Fragment> fragments = new ArrayList<>();
    private FragmentPagerAdapter adapter;
    private ViewPager pager;
    private View separator;
    private Button skipButton;
    private Button nextButton;
    private Button doneButton;
    private LinearLayout indicator;
    private boolean skipButtonEnabled = true;
    private int selectedIndicatorColor = Color.WHITE;
    private int unselectedIndicatorColor = Color.GRAY;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        float density = getResources().getDisplayMetrics().density;

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);

        pager = new ViewPager(this);
        pager.setId(View.generateViewId());
        // This flag resumes only the slide on screen, whereas AppIntro's support-library pager
        // also resumes the neighbouring slides it has created.
        adapter = new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        };
        pager.setAdapter(adapter);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateControls();
            }
        });
        root.addView(pager, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));

        separator = new View(this);
        separator.setBackgroundColor(Color.argb(0x33, 0xff, 0xff, 0xff));
        root.addView(separator, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Math.max(1, (int) density)));

        LinearLayout bottomBar = new LinearLayout(this);
        bottomBar.setOrientation(LinearLayout.HORIZONTAL);
        bottomBar.setGravity(Gravity.CENTER_VERTICAL);

        skipButton = new Button(this);
        skipButton.setId(View.generateViewId());
        skipButton.setText("SKIP");
        skipButton.setContentDescription("skip");
        skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSkipPressed(currentFragment());
            }
        });
        bottomBar.addView(skipButton, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));

        indicator = new LinearLayout(this);
        indicator.setOrientation(LinearLayout.HORIZONTAL);
        indicator.setGravity(Gravity.CENTER);
        bottomBar.addView(indicator, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));

        nextButton = new Button(this);
        nextButton.setId(View.generateViewId());
        nextButton.setText("NEXT");
        nextButton.setContentDescription("next");
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Next moves straight to the following slide. AppIntro first asks a slide that
                // implements its slide policy whether the user may leave.
                pager.setCurrentItem(pager.getCurrentItem() + 1);
            }
        });
        bottomBar.addView(nextButton, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));

        doneButton = new Button(this);
        doneButton.setId(View.generateViewId());
        doneButton.setText("DONE");
        doneButton.setContentDescription("done");
        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDonePressed(currentFragment());
            }
        });
        bottomBar.addView(doneButton, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));

        root.addView(bottomBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        setContentView(root);
        updateControls();
    }

    public void addSlide(Fragment fragment) {
        fragments.add(fragment);
        adapter.notifyDataSetChanged();
        updateControls();
    }

    public void showSkipButton(boolean showButton) {
        skipButtonEnabled = showButton;
        updateControls();
    }

    public void setSeparatorColor(int color) {
        separator.setBackgroundColor(color);
    }

    public void setColorDoneText(int colorDoneText) {
        doneButton.setTextColor(colorDoneText);
    }

    /**
     * Colors the text of the Next button. In AppIntro, Next is an arrow image button, and the
     * color tints its drawable.
     */
    public void setNextArrowColor(int color) {
        nextButton.setTextColor(color);
    }

    public void setIndicatorColor(int selectedIndicatorColor, int unselectedIndicatorColor) {
        this.selectedIndicatorColor = selectedIndicatorColor;
        this.unselectedIndicatorColor = unselectedIndicatorColor;
        updateControls();
    }

    public void onDonePressed(Fragment currentFragment) {
    }

    public void onSkipPressed(Fragment currentFragment) {
    }

    private Fragment currentFragment() {
        return fragments.isEmpty() ? null : fragments.get(pager.getCurrentItem());
    }

    private void updateControls() {
        int position = pager.getCurrentItem();
        boolean lastSlide = position >= fragments.size() - 1;
        nextButton.setVisibility(lastSlide ? View.GONE : View.VISIBLE);
        doneButton.setVisibility(lastSlide ? View.VISIBLE : View.GONE);
        skipButton.setVisibility(skipButtonEnabled && !lastSlide ? View.VISIBLE : View.INVISIBLE);
        indicator.removeAllViews();
        for (int i = 0; i < fragments.size(); i++) {
            TextView dot = new TextView(this);
            dot.setText("\u25CF");
            dot.setPadding(4, 0, 4, 0);
            dot.setTextColor(i == position ? selectedIndicatorColor : unselectedIndicatorColor);
            indicator.addView(dot);
        }
    }
}
