/*
 * Static helpers that build strings with StringBuilder or concatenation, fill SparseArrays, log,
 * check a precondition and set up a dialog window. The methods share no state and do not call each
 * other. Each one is a short, fixed sequence of appends or calls, so the order of the arguments is
 * the order of the output.
 */
package app.util;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.util.Log;
import android.util.Pair;
import android.util.SparseArray;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import androidx.core.util.Preconditions;

import kotlin.jvm.functions.Function1;

import java.util.Collections;

import org.xmlpull.v1.XmlPullParser;

public class Utils {
  /**
   * Stores an android.util.Pair of the two strings at key i, replacing any entry already at i.
   */
  public static void putPair(String first, String second, SparseArray array, int i) {
    array.put(i, new Pair(first, second));
  }

  /**
   * Passes the joined string to the Kotlin function and drops whatever it returns.
   */
  public static void emitConcat(String prefix, String suffix, Function1<? super String, ?> target) {
    target.invoke(prefix + suffix);
  }

  /**
   * Appends the fragment's toString after whatever the builder already holds, then logs the whole
   * content at debug level under tag.
   */
  public static void logFragment(StringBuilder builder, Fragment fragment, String tag) {
    builder.append(fragment);
    Log.d(tag, builder.toString());
  }

  /**
   * Appends with no separator; for example, "a", '/', "b" adds a/b.
   */
  public static void appendJoined(StringBuilder builder, String type, char prefix, String uid) {
    builder.append(type);
    builder.append(prefix);
    builder.append(uid);
  }

  /**
   * Returns the exception without throwing it, so the caller must throw. The message is the class
   * name followed by key, after the deserialization prefix naming the field path when there is one.
   */
  public static RuntimeException buildException(Object obj, StringBuilder sb, String key, String path) {
    // sb is appended to, not reset, so anything already in it comes before the class name. For
    // example, an empty sb, a String obj, key " x" and path "f" give: Could not deserialize
    // object. (found in field 'f') java.lang.String x.
    sb.append(obj.getClass().getName());
    sb.append(key);
    return new RuntimeException("Could not deserialize object. "
        + (path != null && path.length() > 0 ? "(found in field '" + path + "') " : "") + sb.toString());
  }

  public static String concatIntString(int i, String s) {
    return i + s;
  }

  /**
   * capacity only sizes the builder at the start and does not limit the length; for example, "id",
   * 4, ":", 9 gives id4:9.
   */
  public static String concatIntStringIntStringInt(int capacity, String s, int i, String separator, int hash) {
    return new StringBuilder(capacity).append(s).append(i).append(separator).append(hash).toString();
  }

  /**
   * Joins marker then tagName; capacity is only the initial size.
   */
  public static String concatThree(int capacity, String marker, String tagName) {
    return new StringBuilder(capacity).append(marker).append(tagName).toString();
  }

  /**
   * Joins the three strings in order; a null argument appears as the text null.
   */
  public static String concatFour(int capacity, String first, String second, String third) {
    return new StringBuilder(capacity).append(first).append(second).append(third).toString();
  }

  /**
   * Joins the four strings in order; capacity does not cap the result.
   */
  public static String concatFive(int capacity, String first, String second, String third, String fourth) {
    return new StringBuilder(capacity).append(first).append(second).append(third).append(fourth).toString();
  }

  /**
   * Shifts value by min, scales by range, then adds zeroPoint; for example, 5, 2, 0.5, 1 gives
   * (5-2)*0.5+1 = 2.5.
   */
  public static float scaleAndOffset(float value, float min, float range, float zeroPoint) {
    return (value - min) * range + zeroPoint;
  }

  /**
   * Multiplies before dividing, so integer division truncates only once. For example, 3, 10, 4, 1
   * gives 30/4+1 = 7+1 = 8. A base of 0 throws ArithmeticException, and a large value*range can
   * overflow int.
   */
  public static int proportionalOffset(int value, int range, int base, int midPoint) {
    return value * range / base + midPoint;
  }

  /**
   * Appends a space and then the view, adapter, layout manager and context, and returns the
   * builder's whole content, including any earlier text.
   */
  public static String appendExceptionLabel(RecyclerView recyclerView, StringBuilder builder) {
    builder.append(" " + recyclerView + ", adapter:" + recyclerView.getAdapter() + ", layout:"
        + recyclerView.getLayoutManager() + ", context:" + recyclerView.getContext());
    return builder.toString();
  }

  /**
   * Uses the simple name twice; for example, String.class, "(" and ")" give String(String.
   */
  public static String appendSimpleNames(Class c, StringBuilder builder, String first, String second) {
    builder.append(c.getSimpleName());
    builder.append(first);
    builder.append(c.getSimpleName());
    builder.append(second);
    return builder.toString();
  }

  public static String concatStringInt(String s, int value) {
    return s + value;
  }

  public static String concatStringIntString(String s, int value, String suffix) {
    return s + value + suffix;
  }

  public static String concatStringIntStringInt(String s, int value1, String separator, int value2) {
    return s + value1 + separator + value2;
  }

  public static String concatStringLong(String s, long binderToken) {
    return s + binderToken;
  }

  /**
   * A null intentData appears as the text null.
   */
  public static String concatStringUri(String s, Uri intentData) {
    return s + intentData;
  }

  public static String concatStringFragmentString(String prefix, Fragment fragment, String suffix) {
    return prefix + fragment + suffix;
  }

  /**
   * obj is turned into text with its toString, or null if it is null.
   */
  public static String concatStringObject(String s, Object obj) {
    return s + obj;
  }

  public static String concatStrings(String first, String second) {
    return first + second;
  }

  /**
   * String.valueOf turns a null s into "null", so a null counts as length 4; for example, "abc", 2
   * gives 5.
   */
  public static int lengthPlusInt(String s, int i) {
    return String.valueOf(s).length() + i;
  }

  public static String concatThreeStrings(String first, String second, String third) {
    return first + second + third;
  }

  /**
   * Returns the builder's full content, including anything appended before this call.
   */
  public static String appendIntAndString(StringBuilder builder, int i, String suffix) {
    builder.append(i);
    builder.append(suffix);
    return builder.toString();
  }

  public static String appendTwoStrings(StringBuilder builder, String first, String second) {
    builder.append(first);
    builder.append(second);
    return builder.toString();
  }

  /**
   * Puts the parser's getPositionDescription text first, then line.
   */
  public static String appendParserPosition(XmlPullParser parser, StringBuilder builder, String line) {
    builder.append(parser.getPositionDescription());
    builder.append(line);
    return builder.toString();
  }

  /**
   * Returns the builder itself, unlike the append helpers above that return a String, so callers
   * can keep appending.
   */
  public static StringBuilder newBuilderWithCapacity(int capacity, String first, String second, String third, String fourth) {
    return new StringBuilder(capacity).append(first).append(second).append(third).append(fourth);
  }

  public static StringBuilder newBuilderOne(String s) {
    return new StringBuilder().append(s);
  }

  /**
   * For example, "(", 1, ",", 2, ")" builds (1,2).
   */
  public static StringBuilder newBuilderMixedFive(String first, int firstValue, String second, int secondValue, String third) {
    return new StringBuilder().append(first).append(firstValue).append(second).append(secondValue).append(third);
  }

  public static StringBuilder newBuilderTwo(String first, String second) {
    return new StringBuilder().append(first).append(second);
  }

  public static StringBuilder newBuilderThree(String first, String second, String third) {
    return new StringBuilder().append(first).append(second).append(third);
  }

  /**
   * The message is built before the check, even when condition holds. A false condition makes
   * Preconditions.checkArgument throw IllegalArgumentException with that message.
   */
  public static void checkArgumentWithMessage(int capacity, String message, int i, boolean condition) {
    Preconditions.checkArgument(condition, new StringBuilder(capacity).append(message).append(i).toString());
  }

  /**
   * Sets the background on the window passed in but returns dialog's window; the two are separate
   * arguments.
   */
  public static Window applyWindowBackground(int color, Window window, Dialog dialog) {
    window.setBackgroundDrawable(new ColorDrawable(color));
    return dialog.getWindow();
  }

  /**
   * requestWindowFeature must come before setContentView, since Android throws if a feature is
   * requested after content is added.
   */
  public static void applyWindowLayout(Window window, WindowManager.LayoutParams params, Dialog dialog, int feature, int rawResId) {
    window.setAttributes(params);
    dialog.requestWindowFeature(feature);
    dialog.setContentView(rawResId);
  }

  /**
   * Each key gets an immutable one-element list. Equal keys overwrite, so the last put wins; for
   * example, key1 equal to key4 keeps only fourth.
   */
  public static void putSingletons(String first, SparseArray array, int key1, String second, int key2, String third, int key3, String fourth, int key4) {
    array.put(key1, Collections.singletonList(first));
    array.put(key2, Collections.singletonList(second));
    array.put(key3, Collections.singletonList(third));
    array.put(key4, Collections.singletonList(fourth));
  }
}
