/*
 * Binds the item_training_mode layout, a LinearLayout root containing an icon image, the
 * FrameLayout around it and three text views for action, description and title. Both inflate
 * methods end in bind. bind searches the five ids in a fixed order and either builds the binding
 * with every view set or throws naming the first id it could not find.
 */
package com.lanrania.module_custom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrania.module_custom.R;

public final class ItemTrainingModeBinding implements ViewBinding {
  /**
   * Root passed to bind, returned from getRoot already typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * ivModeIcon and modeIconContainer are each looked up from the root independently. The binding
   * stores them as separate references and does not check that the image sits inside the
   * container.
   */
  @NonNull
  public final ImageView ivModeIcon;

  @NonNull
  public final FrameLayout modeIconContainer;

  @NonNull
  public final TextView tvModeAction;

  @NonNull
  public final TextView tvModeDescription;

  @NonNull
  public final TextView tvModeTitle;

  private ItemTrainingModeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivModeIcon,
      @NonNull FrameLayout modeIconContainer, @NonNull TextView tvModeAction,
      @NonNull TextView tvModeDescription, @NonNull TextView tvModeTitle) {
    this.rootView = rootView;
    this.ivModeIcon = ivModeIcon;
    this.modeIconContainer = modeIconContainer;
    this.tvModeAction = tvModeAction;
    this.tvModeDescription = tvModeDescription;
    this.tvModeTitle = tvModeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrainingModeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither given container layout parameters nor
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrainingModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always detached. When attachToParent is true the root is added by addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_training_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrainingModeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup order decides which id is reported when several are absent. For example, if
      // both modeIconContainer and tvModeTitle are missing, the break happens at modeIconContainer
      // and its name is reported.
      id = R.id.ivModeIcon;
      ImageView ivModeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivModeIcon == null) {
        break missingId;
      }

      id = R.id.modeIconContainer;
      FrameLayout modeIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (modeIconContainer == null) {
        break missingId;
      }

      id = R.id.tvModeAction;
      TextView tvModeAction = ViewBindings.findChildViewById(rootView, id);
      if (tvModeAction == null) {
        break missingId;
      }

      id = R.id.tvModeDescription;
      TextView tvModeDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvModeDescription == null) {
        break missingId;
      }

      id = R.id.tvModeTitle;
      TextView tvModeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvModeTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the root cast throws ClassCastException if
      // bind received a view that is not a LinearLayout.
      return new ItemTrainingModeBinding((LinearLayout) rootView, ivModeIcon, modeIconContainer,
          tvModeAction, tvModeDescription, tvModeTitle);
    }
    // id still holds the value set just before the failed lookup, so the message names that exact
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
