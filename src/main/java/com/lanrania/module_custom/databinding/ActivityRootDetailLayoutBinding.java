/*
 * Typed view access for activity_root_detail_layout. inflate inflates unattached, optionally adds
 * the root to a parent, and delegates to bind. bind resolves eight required children in
 * declaration order. If every lookup succeeds, the private constructor stores them. Otherwise the
 * labelled block breaks, and the NullPointerException names the first id that was absent. All
 * fields are final and set once, so a binding always refers to one inflated tree.
 */
package com.lanrania.module_custom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrania.module_custom.R;

public final class ActivityRootDetailLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final TextView btnLearn;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final TextView tvMeaning;

  @NonNull
  public final TextView tvOrigin;

  @NonNull
  public final TextView tvRoot;

  @NonNull
  public final LinearLayout wordList;

  /**
   * Private; bind is the only caller and passes views it has already found.
   */
  private ActivityRootDetailLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView btnBack,
      @NonNull TextView btnLearn, @NonNull TextView tvCount, @NonNull TextView tvIntro,
      @NonNull TextView tvMeaning, @NonNull TextView tvOrigin, @NonNull TextView tvRoot,
      @NonNull LinearLayout wordList) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnLearn = btnLearn;
    this.tvCount = tvCount;
    this.tvIntro = tvIntro;
    this.tvMeaning = tvMeaning;
    this.tvOrigin = tvOrigin;
    this.tvRoot = tvRoot;
    this.wordList = wordList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRootDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRootDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and added by hand when attachToParent is true, which
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_root_detail_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRootDetailLayoutBinding bind(@NonNull View rootView) {
    // Shared across the lookups so the failure path knows which id was missing.
    int id;
    missingId: {
      id = R.id.btnBack;
      // Lookups search below rootView, not rootView itself, at any nesting depth.
      TextView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnLearn;
      TextView btnLearn = ViewBindings.findChildViewById(rootView, id);
      if (btnLearn == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvIntro;
      TextView tvIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvIntro == null) {
        break missingId;
      }

      id = R.id.tvMeaning;
      TextView tvMeaning = ViewBindings.findChildViewById(rootView, id);
      if (tvMeaning == null) {
        break missingId;
      }

      id = R.id.tvOrigin;
      TextView tvOrigin = ViewBindings.findChildViewById(rootView, id);
      if (tvOrigin == null) {
        break missingId;
      }

      id = R.id.tvRoot;
      TextView tvRoot = ViewBindings.findChildViewById(rootView, id);
      if (tvRoot == null) {
        break missingId;
      }

      id = R.id.wordList;
      LinearLayout wordList = ViewBindings.findChildViewById(rootView, id);
      if (wordList == null) {
        break missingId;
      }

      // Requires the layout's top element to be a LinearLayout.
      return new ActivityRootDetailLayoutBinding((LinearLayout) rootView, btnBack, btnLearn, tvCount,
          tvIntro, tvMeaning, tvOrigin, tvRoot, wordList);
    }
    // Reached only through a break; the message carries the full resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
