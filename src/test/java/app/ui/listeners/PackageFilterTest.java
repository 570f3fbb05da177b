/*
 * Drives PackageFilter.test against the filter state of a real PackageSearchActivity, using its
 * selected duration and type fields and its min/max setters. Each block sets one range, checks a
 * package inside and outside it, then sets both ends back to 0. The dailyCall package has no SMS
 * or data yet passes under all-zero ranges, which shows that 0 and 0 leave a range unapplied.
 * Later blocks rely on that reset, since a range left set would reject their packages.
 */
package app.ui.listeners;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.fleeksoft.app.simly.activity.PackageSearchActivity;
import com.fleeksoft.app.simly.model.PackageModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PackageFilterTest {

    /**
     * Sets the eight fields the assertions vary; every other field keeps PackageModel's defaults.
     */
    private static PackageModel model(String unit, String type, String period, float charges, int sms, int data, int onNet, int offNet) {
        PackageModel model = new PackageModel();
        model.timeUnit = unit;
        model.packageType = type;
        model.timePeriod = period;
        model.charges = charges;
        model.sms = sms;
        model.data = data;
        model.onNetMins = onNet;
        model.offNetMins = offNet;
        return model;
    }

    @Test
    public void eachFilterOfTheDrawer() {
        // The filter keeps this activity and reads its current selections at each test call, so
        // changing the activity between calls changes the result.
        PackageSearchActivity activity = Robolectric.buildActivity(PackageSearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PackageSearchActivity.class).putExtra("service_provider", "zong")).setup().get();
        PackageFilter<PackageModel> filter = new PackageFilter<>(activity);
        PackageModel dailyCall = model("day", "call", "0-24", 11f, 0, 0, 300, 50);

        // duration and type
        activity.selectedDuration = "day";
        activity.selectedPackageType = "call";
        assertEquals(true, filter.test(dailyCall));
        assertEquals(false, filter.test(model("week", "call", "0-24", 11f, 0, 0, 300, 50)));
        assertEquals(false, filter.test(model("day", "sms", "0-24", 11f, 0, 0, 300, 50)));
        // "all" turns the duration and type checks off for the blocks that follow, which use other
        // package types.
        activity.selectedDuration = "all";
        activity.selectedPackageType = "all";

        // active hours: inside a day window, and inside a window past midnight ("-21-6": 9PM - 6AM)
        activity.setMinOnnet(7);
        activity.setMaxOnnet(17);
        // With hours 7 to 17 chosen, 6-18 covers the whole window and passes, 6-12 ends before 17
        // and fails, and the overnight -21-6 lies outside it; moving the window to 22-24 puts it
        // inside -21-6.
        assertEquals(true, filter.test(model("day", "call", "6-18", 11f, 0, 0, 300, 50)));
        assertEquals(false, filter.test(model("day", "call", "6-12", 11f, 0, 0, 300, 50)));
        assertEquals(false, filter.test(model("day", "call", "-21-6", 11f, 0, 0, 300, 50)));
        activity.setMinOnnet(22);
        activity.setMaxOnnet(24);
        assertEquals(true, filter.test(model("day", "call", "-21-6", 11f, 0, 0, 300, 50)));
        activity.setMinOnnet(0);
        activity.setMaxOnnet(0);

        // charges
        activity.setMinOffnet(10);
        activity.setMaxOffnet(20);
        assertEquals(true, filter.test(dailyCall));
        assertEquals(false, filter.test(model("day", "call", "0-24", 25f, 0, 0, 300, 50)));
        activity.setMinOffnet(0);
        activity.setMaxOffnet(0);

        // SMS: in range; none; above the slider's top end when it is at its top
        activity.setMinInternet(100);
        activity.setMaxInternet(500);
        assertEquals(true, filter.test(model("day", "sms", "0-24", 5f, 300, 0, 0, 0)));
        assertEquals(false, filter.test(model("day", "sms", "0-24", 5f, 0, 0, 0, 0)));
        // 20000 SMS is above 500 and fails; once the top end is 15000, the same package passes, so
        // at that value the upper bound no longer applies.
        assertEquals(false, filter.test(model("day", "sms", "0-24", 5f, 20000, 0, 0, 0)));
        activity.setMaxInternet(15000);
        assertEquals(true, filter.test(model("day", "sms", "0-24", 5f, 20000, 0, 0, 0)));
        activity.setMinInternet(0);
        activity.setMaxInternet(0);

        // data, on-net and off-net minutes
        activity.setMinSms(500);
        activity.setMaxSms(2000);
        assertEquals(true, filter.test(model("day", "internet", "0-24", 5f, 0, 1000, 0, 0)));
        assertEquals(false, filter.test(model("day", "internet", "0-24", 5f, 0, 0, 0, 0)));
        activity.setMinSms(0);
        activity.setMaxSms(0);
        activity.setMinHour(100);
        activity.setMaxHour(400);
        assertEquals(true, filter.test(dailyCall));
        // 1000 on-net minutes exceeds the 400 top, while dailyCall's 300 falls between 100 and
        // 400.
        assertEquals(false, filter.test(model("day", "call", "0-24", 11f, 0, 0, 1000, 50)));
        activity.setMinHour(0);
        activity.setMaxHour(0);
        activity.setMinCharge(10);
        activity.setMaxCharge(100);
        assertEquals(true, filter.test(dailyCall));
        // Off-net minutes of 0 fall under the minimum of 10; dailyCall has 50.
        assertEquals(false, filter.test(model("day", "call", "0-24", 11f, 0, 0, 300, 0)));
    }
}
