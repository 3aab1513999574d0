/*
 * Binds activity_root_library_host: a LinearLayout root holding btnBack and the FrameLayout
 * fragmentContainer. inflate goes through bind. bind finds both children by id and throws a
 * NullPointerException naming the first absent one.
 */
package com.lanrania.module_custom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrania.module_custom.R;

public final class ActivityRootLibraryHostBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * Private; reached only from bind once both views exist.
   */
  private ActivityRootLibraryHostBinding(@NonNull LinearLayout rootView, @NonNull TextView btnBack,
      @NonNull FrameLayout fragmentContainer) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRootLibraryHostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRootLibraryHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; when attachToParent is true, the root is added to parent, which must then
    // be non-null.
    View root = inflater.inflate(R.layout.activity_root_library_host, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRootLibraryHostBinding bind(@NonNull View rootView) {
    // Keeps the last attempted id so the failure path can name it.
    int id;
    missingId: {
      id = R.id.btnBack;
      TextView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.fragmentContainer;
      // Found among the root's descendants. The layout must give this id to a FrameLayout.
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast.
      return new ActivityRootLibraryHostBinding((LinearLayout) rootView, btnBack, fragmentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
