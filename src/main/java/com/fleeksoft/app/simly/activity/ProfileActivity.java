/*
 * Shows and edits the profile kept in App.prefs. onCreate fills the image, username and phone
 * fields from the stored user model, recolours for dark mode, and attaches the username end icon,
 * text watcher and change-photo listeners. A picked image comes back through onActivityResult as
 * request 200, which starts a square crop as request 203. The cropped result is previewed with
 * Glide, rescaled and re-encoded as JPEG into the app's Pictures folder, and its path is stored in
 * imagePath before UpdateProfileCoroutine runs in GlobalScope with the current username.
 * buildProfileRequest turns a username and image path into a map of multipart request bodies, and
 * views are found once through getCachedView.
 */
package com.fleeksoft.app.simly.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.fleeksoft.app.simly.App;
import com.fleeksoft.app.simly.R;
import com.fleeksoft.app.simly.model.UserModel;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.theartofdev.edmodo.cropper.CropImageView;

import app.core.ViewIds;
import app.firestore.ImageCompressor;
import app.firestore.ImageErrorToast;
import app.firestore.ToastCoroutine;
import app.image.ImageLoader;
import app.ui.listeners.BaseActivity;
import app.ui.listeners.ProfileCropPermissionListener;
import app.ui.listeners.ProfileUsernameWatcher;
import app.permission.PermissionRequester;
import app.ui.listeners.UpdateProfileCoroutine;
import app.util.Utils;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URI;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;


public final class ProfileActivity extends BaseActivity {
    /**
     * Created lazily on first lookup. It maps boxed view ids to the Views found by findViewById,
     * so later lookups skip the tree search.
     */
    public HashMap viewCache;
    /**
     * Starts true and is cleared in onCreate when the stored username is empty.
     */
    public boolean hasUsername = true;
    /**
     * Path handed to the upload after a crop: either the compressed copy or the URI's own path.
     * Empty until a crop succeeds.
     */
    public String imagePath = "";
    public String placeholder = "";

    public View getCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View cachedView = (View) viewCache.get(Integer.valueOf(id));
        // A null from findViewById is also stored, but get returns null for it again, so an id
        // missing from the layout is searched on every call.
        if (cachedView == null) {
            cachedView = findViewById(id);
            viewCache.put(id, cachedView);
        }
        return cachedView;
    }

    public static final void requestCameraPermission(ProfileActivity activity) {
        // Asks only for CAMERA; ProfileCropPermissionListener receives the outcome.
        new PermissionRequester(activity).withPermissions("android.permission.CAMERA").requestPermissions(new ProfileCropPermissionListener(activity));
    }

    /**
     * Runs the profile update coroutine in GlobalScope with the default context and start.
     */
    public static final void uploadProfile(ProfileActivity activity, String username, String imageFile) {
        BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UpdateProfileCoroutine(activity, username, imageFile));
    }

    // Builds the multipart parts: the username plus a file part for each existing image
    public static final Map<String, RequestBody> buildProfileRequest(ProfileActivity activity, String username, String imageFile) {
        HashMap map = new HashMap<>();
        // Every part, including the plain username text, is created with the multipart/form-data
        // type.
        MediaType formData = MediaType.parse("multipart/form-data");
        map.put("username", RequestBody.create(formData, username));
        HashMap files = new HashMap<>();
        // There is only one file entry, keyed image, so the loop runs once. A null or empty
        // imageFile adds no part, leaving only the username.
        files.put("image", imageFile);
        HashMap parts = new HashMap<>();
        for (String key : (Set<String>) files.keySet()) {
            String value = (String) files.get(key);
            if (!TextUtils.isEmpty(value)) {
                File file;
                try {
                    // new File(URI) takes only absolute file: URIs such as file:/data/pic.jpg. A
                    // plain path such as /data/pic.jpg parses as a relative URI and throws, which
                    // sends it to the fallback.
                    file = new File(new URI(value));
                } catch (Exception ex) {
                    // Not a file URI, treat the value as a plain path
                    try {
                        file = new File(value);
                    } catch (Exception ex2) {
                        file = null;
                    }
                }
                String simpleName = ProfileActivity.class.getSimpleName();
                StringBuilder builder = Utils.newBuilderOne("getFilesRequestBody: ");
                if (file == null) {
                    throw new NullPointerException();
                }
                Log.e(simpleName, builder.append(file).toString());
                // A path that doesn't exist on disk is skipped silently, so the request still
                // carries the username alone.
                if (!file.exists()) {
                    continue;
                }
                MediaType mediaType;
                try {
                    // The type is first looked up from the extension, e.g. file:/data/pic.jpg
                    // gives jpg and then image/jpeg.
                    String mimeType = MimeTypeMap.getSingleton()
                            .getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(file.toURI().toString()));
                    if (mimeType == null) {
                        String fileUri = file.toURI().toString();
                        // The fallback takes everything after the first dot anywhere in the URI
                        // string, so file:/data/pic.xyz yields xyz.
                        int dotIndex = fileUri.indexOf(".", 0);
                        if (dotIndex != -1) {
                            dotIndex++;
                            mimeType = fileUri.substring(dotIndex, fileUri.length());
                        }
                    }
                    if (mimeType == null) {
                        mimeType = "image/*";
                    }
                    mediaType = MediaType.parse(mimeType);
                } catch (Exception ex) {
                    mediaType = null;
                }
                // A type that MediaType.parse rejects leaves mediaType null; the file is then dropped
                // and a toast is posted on the main dispatcher.
                if (mediaType != null) {
                    RequestBody body = RequestBody.create(mediaType, file);
                    // The part key is built from the field name and the filename marker, and then
                    // the file's own name is appended, so one key names both the field and the
                    // file.
                    parts.put(Utils.newBuilderThree("", key, "\"; filename=\"").append(file.getName()).toString(), body);
                    continue;
                }
                String message = activity.getString(R.string.unknown_format);
                BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT, new ToastCoroutine(message, null));
            }
        }
        // The result always holds username plus at most one image part.
        map.putAll(parts);
        return map;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Cancelled or failed results for either request code are ignored.
        if (resultCode == RESULT_OK) {
            // 200: image picked, 203: crop finished
            if (requestCode == 200) {
                Uri requestUri = CropImage.getPickImageResultUri(this, intent);
                // When the picked URI needs storage read permission, only that permission is
                // requested, under code 201. No crop starts here, and below Android M nothing
                // happens at all.
                if (CropImage.isReadExternalStoragePermissionsRequired(this, requestUri)) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        requestPermissions(new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 201);
                    }
                } else {
                    CropImage.ActivityBuilder builder = CropImage.activity(requestUri);
                    // A 1:1 ratio that is also fixed keeps the crop square.
                    builder.setAspectRatio(1, 1);
                    builder.setFixAspectRatio(true);
                    builder.setGuidelines(CropImageView.Guidelines.ON);
                    builder.setBorderLineColor(Color.RED);
                    builder.setGuidelinesColor(Color.GREEN);
                    // The border thickness comes from a dimension resource, rounded to whole
                    // pixels.
                    builder.setBorderLineThickness((float) getResources().getDimensionPixelSize(R.dimen.thickness));
                    builder.setAutoZoomEnabled(true);
                    // getIntent validates the options before they are parcelled into the crop
                    // activity's intent (CropImageActivity with the source and options bundle).
                    Intent cropIntent = builder.getIntent(this);
                    // The crop result returns to this method as code 203.
                    startActivityForResult(cropIntent, 203);
                }
            } else if (requestCode == 203) {
                CropImage.ActivityResult result;
                if (intent != null) {
                    result = (CropImage.ActivityResult) intent.getParcelableExtra("CROP_IMAGE_EXTRA_RESULT");
                } else {
                    result = null;
                }
                Uri uri = result.getUri();
                ProgressBar progressBar = (ProgressBar) getCachedView(ViewIds.profile_progress);
                // The progress bar is shown now and hidden only in the failure branch below.
                progressBar.setVisibility(View.VISIBLE);
                ShapeableImageView shapeableImageView = (ShapeableImageView) getCachedView(ViewIds.profile_user_image);
                // The cropped image is previewed immediately, before compression or upload.
                RequestBuilder<Drawable> request = Glide.with(this).asDrawable();
                request = request.load(uri);
                request.into(shapeableImageView);
                // Replaced by the compressed copy once its name is known.
                File file = new File("");
                String path;
                try {
                    // The full crop is decoded into memory here and later passed to scaleBitmap
                    // with 1000 by 1000.
                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
                    String filePath = ImageCompressor.getPath(this, uri);
                    if (filePath == null) {
                        throw new NullPointerException();
                    }
                    // An empty path from ImageCompressor.getPath skips compression, and the URI's
                    // own path is uploaded instead.
                    if (TextUtils.isEmpty(filePath)) {
                        path = uri.getPath();
                    } else {
                        StringBuilder sb = new StringBuilder();
                        sb.append("compressImage: before compress:");
                        sb.append(new File(filePath).length());
                        String tag = "TAG-FileHelper";
                        Log.d(tag, sb.toString());
                        // The copy keeps the source file's name inside the app's external Pictures
                        // folder, e.g. /x/IMG_1.jpg becomes Pictures/IMG_1.jpg. Any existing file
                        // with that name is deleted first.
                        file = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), new File(filePath).getName());
                        if (file.exists()) {
                            file.delete();
                        }
                        FileOutputStream fileOutputStream = new FileOutputStream(file);
                        // The copy is always written as JPEG at quality 70, whatever the source
                        // format was.
                        ImageCompressor.scaleBitmap(bitmap, 1000, 1000).compress(Bitmap.CompressFormat.JPEG, 70, fileOutputStream);
                        // The size is logged after the flush, so it reflects the bytes actually
                        // written.
                        fileOutputStream.flush();
                        StringBuilder sb2 = new StringBuilder();
                        sb2.append("compressImage: after compress:");
                        sb2.append(file.length());
                        Log.d(tag, sb2.toString());
                        fileOutputStream.close();
                        path = file.getAbsolutePath();
                    }
                } catch (Exception ex) {
                    // On any failure the toast runs on the UI thread and nothing is uploaded.
                    runOnUiThread(new ImageErrorToast(this));
                    progressBar.setVisibility(View.GONE);
                    return;
                }
                if (path == null) {
                    throw new NullPointerException();
                }
                // Keeps the latest uploaded path on the activity for later reads.
                this.imagePath = path;
                TextInputEditText usernameEdit = (TextInputEditText) getCachedView(ViewIds.profile_username);
                // Uses the username field's current text with the new path, the same launch that
                // uploadProfile performs.
                BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UpdateProfileCoroutine(this, String.valueOf(usernameEdit.getText()), this.imagePath));
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The theme has to be set before setContentView so that the inflated views pick up the
        // dark style.
        if (App.prefs.isDarkMode()) {
            setTheme(R.style.MyDarkTheme);
        }
        setContentView(R.layout.activity_profile);
        // In dark mode the parent background and both text fields are also recoloured.
        if (App.prefs.isDarkMode()) {
            LinearLayout linearLayout = (LinearLayout) getCachedView(ViewIds.profile_parent);
            linearLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.darkModeColorDark));
            TextInputEditText usernameEdit = (TextInputEditText) getCachedView(ViewIds.profile_username);
            usernameEdit.setTextColor(ContextCompat.getColor(this, R.color.light_gray));
            TextInputEditText phoneEdit = (TextInputEditText) getCachedView(ViewIds.profile_phone_number);
            phoneEdit.setTextColor(ContextCompat.getColor(this, R.color.light_gray));
        }
        Toolbar toolbar = (Toolbar) getCachedView(ViewIds.toolbar_profile);
        String title = getString(R.string.profile);
        setupToolbar(toolbar, title);
        FrameLayout frameLayout = (FrameLayout) getCachedView(ViewIds.profile_frame_layout);
        UserModel model = App.prefs.getNewUserModel();
        // The stored model is read separately for each field, and a null model passes null for the
        // image, name and phone.
        ImageLoader.loadImage(frameLayout, model != null ? model.getUserImg() : null);
        TextInputEditText usernameEdit = (TextInputEditText) getCachedView(ViewIds.profile_username);
        UserModel model1 = App.prefs.getNewUserModel();
        usernameEdit.setText(model1 != null ? model1.getUserName() : null);
        TextInputEditText phoneEdit = (TextInputEditText) getCachedView(ViewIds.profile_phone_number);
        UserModel model2 = App.prefs.getNewUserModel();
        phoneEdit.setText(model2 != null ? model2.getUserMobileNumber() : null);
        TextInputLayout textInputLayout = (TextInputLayout) getCachedView(ViewIds.text_input_layout_username);
        // The end icon gets listener code 0 and the change-photo button gets code 1.
        textInputLayout.setEndIconOnClickListener(new ProfileClickListener(0, this));
        ((TextInputEditText) getCachedView(ViewIds.profile_username)).addTextChangedListener(new ProfileUsernameWatcher(this));
        ((TextView) getCachedView(ViewIds.change_photo_button)).setOnClickListener(new ProfileClickListener(1, this));
        UserModel model3 = App.prefs.getNewUserModel();
        // getNewUserModel() is only null-checked above, not here; a stored user is assumed. An empty
        // username turns the end icon into a confirm tick, makes the field editable and clears
        // hasUsername.
        if (TextUtils.isEmpty(model3.getUserName())) {
            TextInputLayout textInputLayout2 = (TextInputLayout) getCachedView(ViewIds.text_input_layout_username);
            textInputLayout2.setEndIconDrawable(ContextCompat.getDrawable(this, R.drawable.ic_done_white_24dp));
            TextInputEditText usernameField = (TextInputEditText) getCachedView(ViewIds.profile_username);
            usernameField.setFocusableInTouchMode(true);
            hasUsername = false;
        }
        UserModel model4 = App.prefs.getNewUserModel();
        // With no stored image value, the progress bar is hidden here; otherwise it is left
        // visible.
        if (TextUtils.isEmpty(model4.getUserImg())) {
            ProgressBar progressBar = (ProgressBar) getCachedView(ViewIds.profile_progress);
            progressBar.setVisibility(View.GONE);
        }
    }
}
