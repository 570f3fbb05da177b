// Stand-in for io.branch.indexing.BranchUniversalObject (Branch.io SDK): generateShortUrl builds
// the link on this device from the canonical identifier, title, description, image and metadata,
// and hands it to the listener on the main thread.
package io.branch.indexing;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;

import io.branch.referral.Branch;
import io.branch.referral.util.ContentMetadata;
import io.branch.referral.util.LinkProperties;

public class BranchUniversalObject {
    private String canonicalIdentifier;
    private String title;
    private String description;
    private String imageUrl;
    private ContentMetadata metadata = new ContentMetadata();

    public enum CONTENT_INDEX_MODE {
        PUBLIC,
        PRIVATE
    }

    public BranchUniversalObject setCanonicalIdentifier(String canonicalIdentifier) {
        this.canonicalIdentifier = canonicalIdentifier;
        return this;
    }

    public BranchUniversalObject setTitle(String title) {
        this.title = title;
        return this;
    }

    public BranchUniversalObject setContentDescription(String description) {
        this.description = description;
        return this;
    }

    public BranchUniversalObject setContentImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        return this;
    }

    public BranchUniversalObject setContentMetadata(ContentMetadata metadata) {
        this.metadata = metadata;
        return this;
    }

    /** Nothing is indexed on this device, so the mode is not kept. */
    public BranchUniversalObject setContentIndexingMode(CONTENT_INDEX_MODE indexMode) {
        return this;
    }

    /**
     * The link host is the app's Branch link domain, taken from the last part of the package
     * name; the query carries the object's fields and the link properties.
     */
    public void generateShortUrl(Context context, LinkProperties linkProperties,
                                 final Branch.BranchLinkCreateListener callback) {
        String packageName = context.getPackageName();
        // The SDK gets a short link from Branch's servers, while this builds the full link
        // locally.
        Uri.Builder builder = new Uri.Builder()
                .scheme("https")
                .authority(packageName.substring(packageName.lastIndexOf('.') + 1) + ".app.link")
                .appendEncodedPath(canonicalIdentifier == null ? "" : Uri.encode(canonicalIdentifier, "/"));
        appendIfSet(builder, "title", title);
        appendIfSet(builder, "description", description);
        appendIfSet(builder, "image_url", imageUrl);
        for (Map.Entry<String, String> entry : metadata.getCustomMetadata().entrySet()) {
            appendIfSet(builder, entry.getKey(), entry.getValue());
        }
        appendIfSet(builder, "channel", linkProperties.getChannel());
        appendIfSet(builder, "feature", linkProperties.getFeature());
        final String url = builder.build().toString();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // The error is always null here, while the SDK passes an error when the link
                // request fails.
                callback.onLinkCreate(url, null);
            }
        });
    }

    private static void appendIfSet(Uri.Builder builder, String key, String value) {
        if (value != null) {
            builder.appendQueryParameter(key, value);
        }
    }
}
