/*
 * Checks that PackageTimeUnitComparator orders packages by timeUnit as hour, day, week, month. It
 * checks this through Kotlin's sortedWith on a whole list and through direct compare calls, which
 * are expected to return exactly -1, 0 or 1.
 */
package app.ui.balance;

import static org.junit.Assert.assertEquals;

import com.fleeksoft.app.simly.model.PackageModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

@RunWith(RobolectricTestRunner.class)
public class PackageTimeUnitComparatorTest {

    @Test
    public void sortsHourDayWeekMonth() {
        String[] units = {"month", "day", "hour", "week", "day", "hour", "month", "week"};
        List<PackageModel> packages = new ArrayList<>();
        for (int i = 0; i < 40; i++) { // long enough for the merge sort, not only the insertion sort
            PackageModel model = new PackageModel();
            // Indexing by i % 8 cycles through the eight units, each listed twice, so the 40
            // packages hold ten of every unit, matching the expected list built below.
            model.timeUnit = units[i % units.length];
            packages.add(model);
        }
        List<String> sorted = new ArrayList<>();
        for (PackageModel model : CollectionsKt.sortedWith(packages, (java.util.Comparator<PackageModel>) PackageTimeUnitComparator.INSTANCE)) {
            sorted.add(model.timeUnit);
        }
        List<String> expected = new ArrayList<>();
        for (String unit : new String[]{"hour", "day", "week", "month"}) {
            for (int i = 0; i < 10; i++) expected.add(unit);
        }
        assertEquals(expected, sorted);
        // The indexes follow that cycle: 1 and 4 are both "day" and 3 is "week".
        PackageModel day = packages.get(1), week = packages.get(3);
        assertEquals(0, PackageTimeUnitComparator.INSTANCE.compare(day, packages.get(4)));
        assertEquals(1, PackageTimeUnitComparator.INSTANCE.compare(week, day));
        assertEquals(-1, PackageTimeUnitComparator.INSTANCE.compare(day, week));
    }
}
