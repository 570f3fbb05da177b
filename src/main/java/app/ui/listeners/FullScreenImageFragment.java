/*
 * Shows one image full screen from the URL given in the "image" argument, picking a loading path
 * by the URL's form. URLs containing the domain marker tested below, or not starting with
 * "upload", load through Glide on this fragment with a 30 second timeout and a listener that hides
 * the progress bar on success or failure. URLs starting with "upload" are appended to a fixed site
 * base, passed through App.toWhatMobileUrl and loaded with no listener, so the bar is hidden
 * first. Views are kept in fields bound in onCreateView, and the Glide callbacks reach the bar
 * later through getProgressBar.
 */
package app.ui.listeners;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import com.fleeksoft.app.simly.App;
import com.fleeksoft.app.simly.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;

public final class FullScreenImageFragment extends Fragment {
    /**
     * Both view fields are bound in onCreateView; later reads are null-checked and throw an
     * uninitialized-property error if the view was never created.
     */
    public ImageView imageView;
    public ProgressBar progressBar;
    /**
     * Holds the "image" argument as given and stays null when the key is absent.
     */
    public String imageUrl;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * With no arguments bundle at all this throws; with arguments that lack "image" it returns the
     * inflated view without starting any load.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (inflater == null) {
            Intrinsics.checkNotNullParameter(inflater, "inflater");
            throw null;
        }
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_full_screen_image, container, false);

        View imageFullView = view.findViewById(R.id.image_full);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(imageFullView, "view.findViewById(R.id.image_full)");
        this.imageView = (ImageView) imageFullView;
        View progressView = view.findViewById(R.id.progress_bar);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(progressView, "view.findViewById(R.id.progress_bar)");
        this.progressBar = (ProgressBar) progressView;

        Bundle args = this.getArguments();
        if (args != null) {
            if (args.containsKey("image")) {
                this.imageUrl = args.getString("image");
                ProgressBar bar = this.progressBar;
                if (bar == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("progressBar");
                    throw null;
                }

                // The spinner is shown before branching, and each branch hides it again, either at
                // once or from a Glide callback.
                bar.setVisibility(View.VISIBLE);
                String url = this.imageUrl;
                // A present "image" key holding null or a non-string value leaves the URL null and
                // throws here.
                if (url == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }

                // This is a substring test, so the marker may appear anywhere in the URL; the path
                // loads exactly like the final else branch.
                if (url.contains("pta.gov")) {
                    com.bumptech.glide.RequestManager requestManager = Glide.with(this);
                    // The timeout is set as default options on this fragment's request manager
                    // before load is called, so the request built next gets the 30000 ms limit.
                    requestManager.applyDefaultRequestOptions(new com.bumptech.glide.request.RequestOptions().timeout(30000));
                    com.bumptech.glide.RequestBuilder request = requestManager.load(this.imageUrl);
                    // Both callbacks return false, so Glide still delivers the image or the error
                    // to the target; they only hide the spinner.
                    request.listener(
                            new com.bumptech.glide.request.RequestListener() {
                                @Override
                                public boolean onResourceReady(Object resource, Object model, com.bumptech.glide.request.target.Target target, DataSource dataSource, boolean isFirstResource) {
                                    Drawable drawable = (Drawable) resource;
                                    FullScreenImageFragment.this.getProgressBar().setVisibility(View.GONE);
                                    return false;
                                }

                                @Override
                                public boolean onLoadFailed(com.bumptech.glide.load.engine.GlideException e, Object model, com.bumptech.glide.request.target.Target target, boolean isFirstResource) {
                                    FullScreenImageFragment.this.getProgressBar().setVisibility(View.GONE);
                                    return false;
                                }
                            }
                    );
                    ImageView targetView = this.imageView;
                    if (targetView == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("imageView");
                        throw null;
                    }
                    request.into(targetView);
                } else {

                    String urlValue = this.imageUrl;

                    Boolean startsWithUpload = null;
                    if (urlValue != null) {
                        // startsWith is case-sensitive and anchored at the start, so
                        // "upload/a.jpg" takes the next branch while "Upload/a.jpg" or
                        // "/upload/a.jpg" falls through to the plain Glide load.
                        startsWithUpload = urlValue.startsWith("upload");
                    }

                    if (startsWithUpload == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    } else if (startsWithUpload) {
                        bar = this.progressBar;
                        if (bar == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("progressBar");
                            throw null;
                        } else {
                            // No request listener is attached on this path, so the spinner is
                            // hidden before the load starts instead of when it ends.
                            bar.setVisibility(View.GONE);
                            com.bumptech.glide.request.RequestListener listener = null;
                            ImageView uploadImageView = this.imageView;
                            if (uploadImageView == null) {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("imageView");
                                throw null;
                            } else {
                                // Uploaded images are relative paths on the phone catalogue site
                                String fullUrl = (new StringBuilder("https://www.whatmobile.com.pk/")).append(this.imageUrl).toString();
                                if (uploadImageView == null) {
                                    Intrinsics.checkNotNullParameter(imageView, "imageView");
                                    throw null;
                                } else if (TextUtils.isEmpty(fullUrl)) {
                                    uploadImageView.setImageBitmap(null);
                                } else {
                                    // For example, imageUrl "upload/a.jpg" gives the base URL
                                    // followed by "upload/a.jpg", and that full string is what
                                    // toWhatMobileUrl receives.
                                    String urlToLoad = App.toWhatMobileUrl(fullUrl);
                                    try {
                                        // The request is bound to the image view's context rather
                                        // than to this fragment, so its lifecycle follows that
                                        // context.
                                        com.bumptech.glide.RequestBuilder uploadRequest = Glide.with(uploadImageView.getContext()).load(urlToLoad);
                                        uploadRequest.listener(listener);
                                        uploadRequest.into(uploadImageView);
                                    } catch (Exception ignored) {
                                        // Loading failures are ignored; the view stays empty
                                    }
                                }
                            }
                        }
                    } else {
                        com.bumptech.glide.RequestManager requestManager = Glide.with(this);
                        requestManager.applyDefaultRequestOptions(new com.bumptech.glide.request.RequestOptions().timeout(30000));
                        com.bumptech.glide.RequestBuilder request = requestManager.load(this.imageUrl);
                        request.listener(
                                new com.bumptech.glide.request.RequestListener() {
                                    @Override
                                    public boolean onResourceReady(Object resource, Object model, com.bumptech.glide.request.target.Target target, DataSource dataSource, boolean isFirstResource) {
                                        Drawable drawable = (Drawable) resource;
                                        FullScreenImageFragment.this.getProgressBar().setVisibility(View.GONE);
                                        return false;
                                    }

                                    @Override
                                    public boolean onLoadFailed(com.bumptech.glide.load.engine.GlideException e, Object model, com.bumptech.glide.request.target.Target target, boolean isFirstResource) {
                                        FullScreenImageFragment.this.getProgressBar().setVisibility(View.GONE);
                                        return false;
                                    }
                                }
                        );
                        ImageView targetView = this.imageView;
                        if (targetView == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("imageView");
                            throw null;
                        } else {
                            request.into(targetView);
                        }

                    }
                }
            }
            return view;
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
    }

    /**
     * Throws an uninitialized-property error if called before onCreateView bound the bar; the
     * Glide callbacks above rely on it being bound by then.
     */
    public final ProgressBar getProgressBar() {
        ProgressBar bar = this.progressBar;
        if (bar == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("progressBar");
            throw null;
        }
        return bar;
    }
}
