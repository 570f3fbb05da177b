/*
 * Base activity that sets up the toolbar with an up arrow and a title. It re-applies the app's
 * saved language after configuration changes, and closes with a slide-out animation for both the
 * up arrow and the back button.
 */
package app.ui.listeners;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.fleeksoft.app.simly.App;
import com.fleeksoft.app.simly.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.Locale;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Makes toolbar the support action bar, then shows the up arrow and sets the title; a null
     * toolbar or title throws before anything is changed.
     */
    public final void setupToolbar(Toolbar toolbar, String title) {
        if (toolbar == null) {
            Intrinsics.checkNotNullParameter(toolbar, "toolbar");
            throw null;
        }

        if (title == null) {
            Intrinsics.checkNotNullParameter(title, "title");
            throw null;
        }

        this.setSupportActionBar(toolbar);

        ActionBar actionBar = this.getSupportActionBar();
        if (actionBar == null) {
            Intrinsics.throwNpe();
            throw null;
        }

        actionBar.setDisplayHomeAsUpEnabled(true);
        ActionBar supportActionBar = this.getSupportActionBar();
        if (supportActionBar == null) {
            Intrinsics.throwNpe();
            throw null;
        }

        Intrinsics.checkNotNullExpressionValue(supportActionBar, "supportActionBar!!");
        supportActionBar.setTitle(title);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (newConfig == null) {
            Intrinsics.checkNotNullParameter(newConfig, "newConfig");
            throw null;
        }

        super.onConfigurationChanged(newConfig);
        // The language code comes from App.prefs, so a system locale change is overridden by the
        // saved choice.
        String language = App.prefs.getLanguage();
        // Any exception in the block, such as new Locale rejecting a null language, is caught and
        // ignored, leaving the configuration that super applied.
        try {
            // Re-apply the language chosen in the app settings
            Locale locale = new Locale(language);
            // Locale.setDefault changes the process-wide default as well, not just this activity's
            // resources.
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            Resources resources = this.getResources();
            Intrinsics.checkNotNullExpressionValue(resources, "context.resources");
            resources.updateConfiguration(config, resources.getDisplayMetrics());
        } catch (Exception ignored) {
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item == null) {
            Intrinsics.checkNotNullParameter(item, "item");
            throw null;
        }

        // Only the toolbar's up arrow is handled here; other items go to super.
        if (item.getItemId() == android.R.id.home) {
            this.finish();
            this.overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right);
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onBackPressed() {
        // Back finishes directly without calling super, using the same slide as the up arrow.
        this.finish();
        this.overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right);
    }
}
