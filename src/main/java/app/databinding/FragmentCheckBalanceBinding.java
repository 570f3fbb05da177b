/*
 * Declares the abstract binding for a layout with a heading, two LinearLayouts, two title texts
 * and two logo images, keeping all seven views it receives as public fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentCheckBalanceBinding extends ViewDataBinding {

    // views
    public final android.widget.ImageView logo1Image;
    public final android.widget.ImageView logo2Image;
    public final android.widget.LinearLayout layoutSim1;
    public final android.widget.LinearLayout layoutSim2;
    public final TextView textButton1Title;
    public final TextView textButton2Title;
    public final TextView textHeading;

    /**
     * Parameter names differ from the fields: image1 and image2 become logo1Image and logo2Image,
     * layout1 and layout2 become layoutSim1 and layoutSim2, and text1 and text2 become
     * textButton1Title and textButton2Title.
     */
    public FragmentCheckBalanceBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView image1, android.widget.ImageView image2, android.widget.LinearLayout layout1, android.widget.LinearLayout layout2, TextView text1, TextView text2, TextView textHeading) {
        super(_bindingComponent, _root, _localFieldCount);
        this.logo1Image = image1;
        this.logo2Image = image2;
        this.layoutSim1 = layout1;
        this.layoutSim2 = layout2;
        this.textButton1Title = text1;
        this.textButton2Title = text2;
        this.textHeading = textHeading;
    }

}
