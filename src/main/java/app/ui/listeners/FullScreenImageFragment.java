package app.ui.listeners;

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

import f.e.a.b;
import f.e.a.m.a;

/**
 * Fragment that shows one image full screen, taking its address from the "image" argument and
 * hiding the progress bar once loading ends.
 */
public final class FullScreenImageFragment extends Fragment {
    public ImageView imageView;
    public ProgressBar progressBar;
    public String imageUrl;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A null inflater throws at once instead of failing later inside inflate.
        if (inflater == null) {
            f0.p.c.h.h("inflater");
            throw null;
        }
        // Passing false leaves attaching the view to the fragment manager; attaching here as well
        // would add it twice.
        View view = inflater.inflate(R.layout.fragment_full_screen_image, container, false);

        View findViewById = view.findViewById(R.id.image_full);
        f0.p.c.h.c(findViewById, "view.findViewById(R.id.image_full)");
        this.imageView = (ImageView) findViewById;
        View progressView = view.findViewById(R.id.progress_bar);
        f0.p.c.h.c(progressView, "view.findViewById(R.id.progress_bar)");
        this.progressBar = (ProgressBar) progressView;

        // With no arguments bundle at all the method throws below; a bundle without the "image"
        // key returns the view with nothing loading.
        Bundle args = this.getArguments();
        if (args != null) {
            if (args.containsKey("image")) {
                this.imageUrl = args.getString("image");
                ProgressBar bar = this.progressBar;
                if (bar == null) {
                    f0.p.c.h.i("progressBar");
                    throw null;
                }

                bar.setVisibility(View.VISIBLE);
                String url = this.imageUrl;
                // A present key with a null value throws here rather than starting an empty load.
                if (url == null) {
                    f0.p.c.h.g();
                    throw null;
                }

                // Addresses containing "pta.gov" take a request with a 30000 timeout value and a
                // listener that hides the progress bar.
                if (f0.t.e.c(url, "pta.gov", false, 2)) {
                    f.e.a.i requestManager = b.f(this);
                    requestManager.r(new f.e.a.q.e().q(30000));
                    f.e.a.h request = requestManager.o(this.imageUrl);
                    request.y(
                            new f.e.a.q.d() {
                                @Override
                                public boolean a(Object resource, Object model, f.e.a.q.h.h target, a dataSource, boolean isFirstResource) {
                                    Drawable resource1 = (Drawable) resource;
                                    FullScreenImageFragment.this.getProgressBar().setVisibility(View.GONE);
                                    // Returning false lets the loader still put the image into the
                                    // target view.
                                    return false;
                                }

                                @Override
                                public boolean b(f.e.a.m.u.r e, Object model, f.e.a.q.h.h target, boolean isFirstResource) {
                                    FullScreenImageFragment.this.getProgressBar().setVisibility(View.GONE);
                                    // On failure the bar is hidden too, so it never spins forever;
                                    // false keeps the loader's own failure handling.
                                    return false;
                                }
                            }
                    );
                    ImageView targetView = this.imageView;
                    if (targetView == null) {
                        f0.p.c.h.i("imageView");
                        throw null;
                    }
                    request.x(targetView);
                } else {

                    String urlValue = this.imageUrl;

                    // Stays null only when imageUrl is null, which then throws below.
                    Boolean startsWithUpload = null;
                    if (urlValue != null) {
                        startsWithUpload = f0.t.e.F(urlValue, "upload", false, 2);
                    }

                    if (startsWithUpload == null) {
                        f0.p.c.h.g();
                        throw null;
                    } else if (startsWithUpload) {
                        bar = this.progressBar;
                        if (bar == null) {
                            f0.p.c.h.i("progressBar");
                            throw null;
                        } else {
                            bar.setVisibility(View.GONE);
                            f.e.a.q.d listener = null;
                            ImageView uploadImageView = this.imageView;
                            if (uploadImageView == null) {
                                f0.p.c.h.i("imageView");
                                throw null;
                            } else {
                                // Uploaded images are relative paths on the phone catalogue site
                                String fullUrl = (new StringBuilder("https://www.whatmobile.com.pk/")).append(this.imageUrl).toString();
                                if (uploadImageView == null) {
                                    f0.p.c.h.h("imageView");
                                    throw null;
                                } else if (TextUtils.isEmpty((CharSequence) fullUrl)) {
                                    uploadImageView.setImageBitmap(null);
                                } else {
                                    String urlToLoad = App.toWhatMobileUrl(fullUrl);
                                    try {
                                        f.e.a.h uploadRequest = b.e(uploadImageView.getContext()).o(urlToLoad);
                                        uploadRequest.y(listener);
                                        uploadRequest.x(uploadImageView);
                                    } catch (Exception ignored) {
                                        // Loading failures are ignored; the view stays empty
                                    }
                                }
                            }
                        }
                    } else {
                        // Any other address is loaded as given, with the same timeout and progress
                        // handling as the "pta.gov" branch.
                        f.e.a.i requestManager = b.f(this);
                        requestManager.r(new f.e.a.q.e().q(30000));
                        f.e.a.h request = requestManager.o(this.imageUrl);
                        request.y(
                                new f.e.a.q.d() {
                                    @Override
                                    public boolean a(Object resource, Object model, f.e.a.q.h.h target, a dataSource, boolean isFirstResource) {
                                        Drawable resource1 = (Drawable) resource;
                                        FullScreenImageFragment.this.getProgressBar().setVisibility(View.GONE);
                                        return false;
                                    }

                                    @Override
                                    public boolean b(f.e.a.m.u.r e, Object model, f.e.a.q.h.h target, boolean isFirstResource) {
                                        FullScreenImageFragment.this.getProgressBar().setVisibility(View.GONE);
                                        return false;
                                    }
                                }
                        );
                        ImageView targetView = this.imageView;
                        if (targetView == null) {
                            f0.p.c.h.i("imageView");
                            throw null;
                        } else {
                            request.x(targetView);
                        }

                    }
                }
            }
            return view;
        } else {
            f0.p.c.h.g();
            throw null;
        }
    }

    /**
     * Throws if called before onCreateView has assigned the bar, which both load listeners depend
     * on.
     */
    public final ProgressBar getProgressBar() {
        ProgressBar bar = this.progressBar;
        if (bar == null) {
            f0.p.c.h.i("progressBar");
            throw null;
        }
        return bar;
    }
}
