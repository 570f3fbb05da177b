package app.ui.balance;

import com.fleeksoft.app.simly.model.PackageModel;

import f0.p.c.h;

import java.util.Comparator;

/**
 * Orders packages by time unit, putting hour before day, week and month, day before week and
 * month, and week before month. Every other pair, equal units included, compares as 1.
 */
public final class PackageTimeUnitComparator<T> implements
    Comparator<PackageModel> {

  public static final PackageTimeUnitComparator INSTANCE = new PackageTimeUnitComparator();

  @Override
  public int compare(PackageModel o1, PackageModel o2) {
    return (h.b(o1.timeUnit, "hour") && h.b(o2.timeUnit, "day")
        || h.b(o1.timeUnit, "day") && h.b(o2.timeUnit, "week")
        || h.b(o1.timeUnit, "hour") && h.b(o2.timeUnit, "week")
        || h.b(o1.timeUnit, "day") && h.b(o2.timeUnit, "month")
        || h.b(o1.timeUnit, "hour") && h.b(o2.timeUnit, "month")
        || h.b(o1.timeUnit, "week") && h.b(o2.timeUnit, "month")) ? -1 : 1;
  }
}
