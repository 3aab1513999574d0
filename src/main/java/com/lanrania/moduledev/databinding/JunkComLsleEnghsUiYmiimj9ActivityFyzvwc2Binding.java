/*
 * Gives typed access to one inflated layout: a LinearLayout root and the single TextView it must
 * contain. Both inflate methods end in bind, and bind can also wrap a view tree inflated
 * elsewhere. bind searches for the TextView by ID once and throws if it is absent, so each
 * instance holds two non-null views.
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

public final class JunkComLsleEnghsUiYmiimj9ActivityFyzvwc2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTextMckeif;

  private JunkComLsleEnghsUiYmiimj9ActivityFyzvwc2Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTextMckeif) {
    this.rootView = rootView;
    this.tvTextMckeif = tvTextMckeif;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JunkComLsleEnghsUiYmiimj9ActivityFyzvwc2Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JunkComLsleEnghsUiYmiimj9ActivityFyzvwc2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params from it, while attaching stays false
    // here so the addView below attaches the view only when asked.
    View root = inflater.inflate(R.layout.junk_com_lsle_enghs_ui_ymiimj9_activity_fyzvwc2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JunkComLsleEnghsUiYmiimj9ActivityFyzvwc2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_text_mckeif;
      TextView tvTextMckeif = ViewBindings.findChildViewById(rootView, id);
      if (tvTextMckeif == null) {
        // Leaving the labeled block skips the return and reaches the throw, which names the absent
        // ID through its resource name.
        break missingId;
      }

      return new JunkComLsleEnghsUiYmiimj9ActivityFyzvwc2Binding((LinearLayout) rootView, tvTextMckeif);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
