/*
 * Pairs one layout's LinearLayout root with the TextView inside it, which is found once by ID and
 * exposed as a final field. The two inflate overloads build the tree from the layout resource and
 * hand it to bind, and bind can also take a tree built elsewhere. A missing TextView stops
 * construction with a NullPointerException naming the ID.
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

public final class JunkComLsleEnghsUiZgyieo14ActivityLovwoc2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTextBnrqok;

  private JunkComLsleEnghsUiZgyieo14ActivityLovwoc2Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTextBnrqok) {
    this.rootView = rootView;
    this.tvTextBnrqok = tvTextBnrqok;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JunkComLsleEnghsUiZgyieo14ActivityLovwoc2Binding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JunkComLsleEnghsUiZgyieo14ActivityLovwoc2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.junk_com_lsle_enghs_ui_zgyieo14_activity_lovwoc2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JunkComLsleEnghsUiZgyieo14ActivityLovwoc2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById searches the children of rootView for this ID and returns null when none
      // matches, which is the case handled below.
      id = R.id.tv_text_bnrqok;
      TextView tvTextBnrqok = ViewBindings.findChildViewById(rootView, id);
      if (tvTextBnrqok == null) {
        break missingId;
      }

      return new JunkComLsleEnghsUiZgyieo14ActivityLovwoc2Binding((LinearLayout) rootView, tvTextBnrqok);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
