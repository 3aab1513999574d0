/*
 * Wraps a layout with a LinearLayout root and the one TextView it must contain, so both are
 * reached as fields after a single lookup. inflate creates the view tree and adds it to the parent
 * only when attachToParent is true. Both inflate methods end in bind, which checks for the
 * TextView and constructs the instance.
 */
package com.lanrania.moduledev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrania.moduledev.R;

public final class JunkComLsleEnghsUiZgyieo14ActivityVgnrcb1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTextDrmqiw;

  private JunkComLsleEnghsUiZgyieo14ActivityVgnrcb1Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTextDrmqiw) {
    this.rootView = rootView;
    this.tvTextDrmqiw = tvTextDrmqiw;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JunkComLsleEnghsUiZgyieo14ActivityVgnrcb1Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JunkComLsleEnghsUiZgyieo14ActivityVgnrcb1Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the parent only supplies layout params
    // and the addView call below does the attaching.
    View root = inflater.inflate(R.layout.junk_com_lsle_enghs_ui_zgyieo14_activity_vgnrcb1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JunkComLsleEnghsUiZgyieo14ActivityVgnrcb1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_text_drmqiw;
      TextView tvTextDrmqiw = ViewBindings.findChildViewById(rootView, id);
      if (tvTextDrmqiw == null) {
        break missingId;
      }

      // This line is reached only when the TextView was found. The root is then cast to
      // LinearLayout, so a root of another type throws ClassCastException.
      return new JunkComLsleEnghsUiZgyieo14ActivityVgnrcb1Binding((LinearLayout) rootView, tvTextDrmqiw);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
