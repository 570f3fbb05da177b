/*
 * Declares the abstract binding type for a layout section of 32 views, 26 text views and 6 linear
 * layouts. The subclass in this package casts each view out of the mapped array and passes it
 * here.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityPhoneDetailMiddleTwoBinding extends ViewDataBinding {
  public ActivityPhoneDetailMiddleTwoBinding(Object _bindingComponent, View _root, int _localFieldCount
      , TextView audio
      , LinearLayout batteryParent
      , TextView batteryText
      , TextView batteryType
      , TextView browser
      , TextView builtInMemory
      , TextView cameraFeatures
      , LinearLayout cameraParent
      , TextView cameraText
      , TextView chargingFeature
      , TextView displayMoreFeatures
      , LinearLayout displayParent
      , TextView displayProtection
      , TextView displaySize
      , TextView displayText
      , TextView displayType
      , TextView extraFeatures
      , LinearLayout featuresParent
      , TextView featuresText
      , TextView frontCamera
      , TextView frontFlash
      , TextView games
      , TextView mainCamera
      , TextView memoryCard
      , LinearLayout memoryParent
      , TextView memoryText
      , TextView messaging
      , TextView resolution
      , TextView sensors
      , LinearLayout soundParent
      , TextView soundText
      , TextView torch
      ) {
        // Only the component, root and local field count reach ViewDataBinding; the 32 views are
        // accepted but kept in no field, so they cannot be read back from this type.
        super(_bindingComponent, _root, _localFieldCount);
    }

}
