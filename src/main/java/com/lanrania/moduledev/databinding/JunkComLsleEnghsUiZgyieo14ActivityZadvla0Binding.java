/*
 * Gives typed fields for a layout made of a LinearLayout root and one required TextView. Whichever
 * entry point a caller uses, the instance comes from bind, which looks up the TextView by ID and
 * will not build a binding without it. The inflate methods only produce the view tree and, when
 * asked, attach it first.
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

public final class JunkComLsleEnghsUiZgyieo14ActivityZadvla0Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTextNdxclz;

  private JunkComLsleEnghsUiZgyieo14ActivityZadvla0Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTextNdxclz) {
    this.rootView = rootView;
    this.tvTextNdxclz = tvTextNdxclz;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JunkComLsleEnghsUiZgyieo14ActivityZadvla0Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JunkComLsleEnghsUiZgyieo14ActivityZadvla0Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.junk_com_lsle_enghs_ui_zgyieo14_activity_zadvla0, parent, false);
    // The view is added to parent before bind runs, so if bind throws, the view stays attached to
    // the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JunkComLsleEnghsUiZgyieo14ActivityZadvla0Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_text_ndxclz;
      TextView tvTextNdxclz = ViewBindings.findChildViewById(rootView, id);
      if (tvTextNdxclz == null) {
        break missingId;
      }

      return new JunkComLsleEnghsUiZgyieo14ActivityZadvla0Binding((LinearLayout) rootView, tvTextNdxclz);
    }
    // The exception message holds the ID's resource name rather than its raw integer, so the
    // missing view can be identified from a crash log.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
