/*
 * Binds a layout resource to a small holder made of its LinearLayout root and one required
 * TextView child. Callers get an instance from inflate, with or without a parent, or from bind on
 * a view they already have. The one-argument inflate forwards with a null parent and no attaching.
 * An instance is built only in bind, after the lookup succeeds.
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

public final class JunkComLsleEnghsUiYmiimj9ActivityUqbdqa0Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTextCimpkm;

  private JunkComLsleEnghsUiYmiimj9ActivityUqbdqa0Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTextCimpkm) {
    this.rootView = rootView;
    this.tvTextCimpkm = tvTextCimpkm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JunkComLsleEnghsUiYmiimj9ActivityUqbdqa0Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JunkComLsleEnghsUiYmiimj9ActivityUqbdqa0Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.junk_com_lsle_enghs_ui_ymiimj9_activity_uqbdqa0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JunkComLsleEnghsUiYmiimj9ActivityUqbdqa0Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_text_cimpkm;
      TextView tvTextCimpkm = ViewBindings.findChildViewById(rootView, id);
      if (tvTextCimpkm == null) {
        break missingId;
      }

      // If the TextView is found but rootView is not a LinearLayout, this cast throws
      // ClassCastException instead of the NullPointerException below.
      return new JunkComLsleEnghsUiYmiimj9ActivityUqbdqa0Binding((LinearLayout) rootView, tvTextCimpkm);
    }
    // getResourceName turns the int ID into its full package:type/name form, so the message says
    // which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
