/*
 * Gives typed access to the views of activity_learning_layout. inflate inflates the layout and
 * passes the root to bind. bind looks up the six required children by id and builds the instance,
 * so every public field is non-null once construction succeeds. The first child that cannot be
 * found ends the lookup with a NullPointerException naming its id.
 */
package com.lanrania.module_custom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrania.module_custom.R;

public final class ActivityLearningLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final TextView btnPrimary;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView tvStep;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind after every view has been found.
   */
  private ActivityLearningLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView btnBack,
      @NonNull TextView btnPrimary, @NonNull LinearLayout contentContainer,
      @NonNull ProgressBar progress, @NonNull TextView tvStep, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnPrimary = btnPrimary;
    this.contentContainer = contentContainer;
    this.progress = progress;
    this.tvStep = tvStep;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLearningLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params generated for a parent type.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLearningLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached even when attaching, so parent only supplies layout params and addView
    // adds the root. attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_learning_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLearningLayoutBinding bind(@NonNull View rootView) {
    // id is declared outside the labelled block so that after a break it still holds the id that
    // was not found.
    int id;
    missingId: {
      id = R.id.btnBack;
      // findChildViewById searches the root's descendants, so the views may sit at any depth below
      // it.
      TextView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnPrimary;
      TextView btnPrimary = ViewBindings.findChildViewById(rootView, id);
      if (btnPrimary == null) {
        break missingId;
      }

      id = R.id.contentContainer;
      LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tvStep;
      TextView tvStep = ViewBindings.findChildViewById(rootView, id);
      if (tvStep == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new ActivityLearningLayoutBinding((LinearLayout) rootView, btnBack, btnPrimary,
          contentContainer, progress, tvStep, tvTitle);
    }
    // getResourceName gives the full name in the form package:type/entry, such as …:id/tvStep, for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
