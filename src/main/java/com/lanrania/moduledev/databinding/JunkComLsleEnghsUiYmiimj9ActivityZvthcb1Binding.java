/*
 * Holds the views of one layout whose root is a LinearLayout and whose only required child is a
 * TextView, so callers read them as fields without further lookups. Control runs from inflate, to
 * an optional addView on the parent, to bind, which checks the child and builds the instance. bind
 * on its own can wrap a tree inflated elsewhere.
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

public final class JunkComLsleEnghsUiYmiimj9ActivityZvthcb1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTextClxepe;

  private JunkComLsleEnghsUiYmiimj9ActivityZvthcb1Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTextClxepe) {
    this.rootView = rootView;
    this.tvTextClxepe = tvTextClxepe;
  }

  /**
   * Returns the root passed to bind and satisfies ViewBinding, so generic code can reach the
   * layout without knowing this class.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JunkComLsleEnghsUiYmiimj9ActivityZvthcb1Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JunkComLsleEnghsUiYmiimj9ActivityZvthcb1Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.junk_com_lsle_enghs_ui_ymiimj9_activity_zvthcb1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JunkComLsleEnghsUiYmiimj9ActivityZvthcb1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The ID is stored before the lookup so that the code after the block can still name it when
      // the lookup returns null.
      id = R.id.tv_text_clxepe;
      TextView tvTextClxepe = ViewBindings.findChildViewById(rootView, id);
      if (tvTextClxepe == null) {
        break missingId;
      }

      return new JunkComLsleEnghsUiYmiimj9ActivityZvthcb1Binding((LinearLayout) rootView, tvTextClxepe);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
