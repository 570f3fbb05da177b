package app.firestore;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;

import com.fleeksoft.app.simly.R;

/**
 * Image helpers: the profile photo (resolving a picked image to a file path and scaling it down
 * before upload) and the compare screen (rendering the comparison table to an image and sharing
 * it).
 */
public final class ImageCompressor {

    /**
     * Only static helpers; no instances.
     */
    private ImageCompressor() {
    }

    /**
     * Returns the file path behind a file or media content Uri, or "" when the Uri names no file
     * on disk, so the caller can fall back to the Uri's own path.
     */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return "";
        }
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            String path = uri.getPath();
            return path != null ? path : "";
        }
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            Cursor cursor = null;
            try {
                // Only the DATA column is asked for. Providers that keep no file on disk give no
                // such column or a null value, and both end as "".
                cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    int column = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                    // getColumnIndex gives -1 when the provider lacks the column.
                    if (column != -1) {
                        String path = cursor.getString(column);
                        return path != null ? path : "";
                    }
                }
            } catch (Exception ignored) {
                // A provider without a data column gives no path.
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        return "";
    }

    /**
     * Scales the bitmap down, keeping its aspect ratio, so that it fits within maxWidth by
     * maxHeight; a bitmap that already fits is returned unchanged.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int maxWidth, int maxHeight) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        if (width <= maxWidth && height <= maxHeight) {
            return bitmap;
        }
        // The smaller ratio makes both sides fit. Example: 4000x3000 into 1024x1024 gives
        // min(0.256, 0.341) = 0.256, so 1024x768.
        float ratio = Math.min((float) maxWidth / width, (float) maxHeight / height);
        // A very thin image could round a side down to 0, which createScaledBitmap rejects; 1 is
        // the floor.
        int newWidth = Math.max(1, Math.round(width * ratio));
        int newHeight = Math.max(1, Math.round(height * ratio));
        return Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true);
    }

    /**
     * Draws the whole comparison table (also the part scrolled out of view) into a bitmap, saves
     * it to the shared pictures and opens the share chooser with it. The progress dialog shown
     * by the caller is hidden in every case; a failure to render or save shows a toast. The
     * table is drawn directly, so the scroll view holding it needs no scrolling.
     */
    public static void compress(LinearLayout table, Activity activity, NestedScrollView scrollView,
                                DialogHelper dialogHelper, String titleOne, String titleTwo) {
        try {
            int width = table.getWidth();
            int height = table.getHeight();
            // A view not yet measured reports 0, and createBitmap throws on a zero size; this
            // routes that case into the error toast below.
            if (width <= 0 || height <= 0) {
                throw new IllegalStateException("table not laid out");
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // A table without a background of its own is drawn on white.
            if (table.getBackground() == null) {
                canvas.drawColor(Color.WHITE);
            }
            table.draw(canvas);

            String title = titleOne + " vs " + titleTwo;
            // insertImage gives null when the image cannot be stored; that case is reported as low
            // storage.
            String saved = MediaStore.Images.Media.insertImage(activity.getContentResolver(), bitmap, title, title);
            // Hidden before either the toast or the chooser appears.
            dialogHelper.hideProgress();
            if (TextUtils.isEmpty(saved)) {
                Toast.makeText(activity, activity.getString(R.string.low_storage), Toast.LENGTH_LONG).show();
                return;
            }
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("image/jpeg");
            intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(saved));
            intent.putExtra(Intent.EXTRA_TEXT, title);
            // Lets the receiving app read the content Uri returned by insertImage.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivity(Intent.createChooser(intent, title));
        } catch (Exception e) {
            dialogHelper.hideProgress();
            Toast.makeText(activity, activity.getString(R.string.unknown_error), Toast.LENGTH_LONG).show();
        }
    }
}
