package app.ui.listeners;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.fleeksoft.app.simly.App;
import com.fleeksoft.app.simly.R;

import f0.p.c.h;

import java.util.Locale;

/**
 * Shared base class: toolbar setup with an Up button, the locale from the app settings, and a
 * slide-out animation on exit.
 */
public abstract class BaseActivity extends b0.b.k.i {

    public final void setupToolbar(Toolbar toolbar, String title) {
        if (toolbar == null) {
            h.h("toolbar");
            throw null;
        }

        // Both arguments are required. Null throws before the action bar is touched.
        if (title == null) {
            h.h("title");
            throw null;
        }

        this.setSupportActionBar(toolbar);

        b0.b.k.a actionBar = this.getSupportActionBar();
        if (actionBar == null) {
            h.g();
            throw null;
        }

        // Turns on the Up button. Pressing it goes through onOptionsItemSelected.
        actionBar.m(true);
        b0.b.k.a supportActionBar = this.getSupportActionBar();
        if (supportActionBar == null) {
            h.g();
            throw null;
        }

        h.c(supportActionBar, "supportActionBar!!");
        supportActionBar.o(title);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (newConfig == null) {
            h.h("newConfig");
            throw null;
        }

        // The super call runs first and the locale is then applied over it. Otherwise the system
        // configuration would overwrite the app language.
        super.onConfigurationChanged(newConfig);
        String language = App.prefs.getLanguage();
        try {
            // Re-apply the language chosen in the app settings
            Locale locale = new Locale(language);
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            Resources resources = this.getResources();
            h.c(resources, "context.resources");
            resources.updateConfiguration(config, resources.getDisplayMetrics());
        } catch (Exception ignored) {
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item == null) {
            h.h("item");
            throw null;
        }

        // 16908332 is android.R.id.home, the Up button. It closes the screen like Back does.
        if (item.getItemId() == 16908332) {
            this.finish();
            this.overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right);
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onBackPressed() {
        // Always finishes the activity rather than using the default back behaviour, so the exit
        // animation is applied.
        this.finish();
        this.overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right);
    }
}
