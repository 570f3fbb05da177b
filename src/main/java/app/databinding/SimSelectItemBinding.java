package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Exposes the two SIM choice rows and the heading. Parameters are stored in the order the subclass
 * passes them.
 */
public abstract class SimSelectItemBinding extends ViewDataBinding {

    // views
    public final android.widget.ImageView logo1Image;
    public final android.widget.ImageView logo2Image;
    public final android.widget.LinearLayout sim1Layout;
    public final android.widget.LinearLayout sim2Layout;
    public final TextView sim1TitleText;
    public final TextView sim2TitleText;
    public final TextView headingText;

    /**
     * Parameter order matters: the subclass passes slots 4, 7, 2, 5, 3, 6, 1 to match image1,
     * image2, layout1, layout2, text1, text2, textHeading.
     */
    public SimSelectItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView image1, android.widget.ImageView image2, android.widget.LinearLayout layout1, android.widget.LinearLayout layout2, TextView text1, TextView text2, TextView textHeading) {
        super(_bindingComponent, _root, _localFieldCount);
        this.logo1Image = image1;
        this.logo2Image = image2;
        this.sim1Layout = layout1;
        this.sim2Layout = layout2;
        this.sim1TitleText = text1;
        this.sim2TitleText = text2;
        this.headingText = textHeading;
    }

}
