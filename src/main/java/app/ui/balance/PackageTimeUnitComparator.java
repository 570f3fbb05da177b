package app.ui.balance;

import com.fleeksoft.app.simly.model.PackageModel;

import kotlin.jvm.internal.Intrinsics;

import java.util.Comparator;

/**
 * Orders packages by time unit, putting hour before day, week and month, day before week and
 * month, and week before month. Equal units compare as 0, every other pair as 1.
 */
public final class PackageTimeUnitComparator<T> implements
    Comparator<PackageModel> {

  public static final PackageTimeUnitComparator INSTANCE = new PackageTimeUnitComparator();

  @Override
  public int compare(PackageModel o1, PackageModel o2) {
    return (Intrinsics.areEqual(o1.timeUnit, "hour") && Intrinsics.areEqual(o2.timeUnit, "day")
        || Intrinsics.areEqual(o1.timeUnit, "day") && Intrinsics.areEqual(o2.timeUnit, "week")
        || Intrinsics.areEqual(o1.timeUnit, "hour") && Intrinsics.areEqual(o2.timeUnit, "week")
        || Intrinsics.areEqual(o1.timeUnit, "day") && Intrinsics.areEqual(o2.timeUnit, "month")
        || Intrinsics.areEqual(o1.timeUnit, "hour") && Intrinsics.areEqual(o2.timeUnit, "month")
        || Intrinsics.areEqual(o1.timeUnit, "week") && Intrinsics.areEqual(o2.timeUnit, "month")) ? -1
        : Intrinsics.areEqual(o1.timeUnit, o2.timeUnit) ? 0 : 1;
  }
}
