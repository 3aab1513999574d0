/*
 * Wraps a layout whose root is a LinearLayout holding one required TextView, and exposes both as
 * fields. inflate builds the view tree and passes it to bind. bind looks up the TextView by its id
 * and either returns the binding or throws NullPointerException naming the missing id.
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

public final class JunkComLsleEnghsUiAvdpas18ActivityOjkhoc2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvText;

  private JunkComLsleEnghsUiAvdpas18ActivityOjkhoc2Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvText) {
    this.rootView = rootView;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JunkComLsleEnghsUiAvdpas18ActivityOjkhoc2Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JunkComLsleEnghsUiAvdpas18ActivityOjkhoc2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the inflated root the return value, rather than the
    // parent. That way bind receives the layout root, and any attaching is done by hand below.
    View root = inflater.inflate(R.layout.junk_com_lsle_enghs_ui_avdpas18_activity_ojkhoc2, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws, so callers that ask to attach
      // must also pass a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JunkComLsleEnghsUiAvdpas18ActivityOjkhoc2Binding bind(@NonNull View rootView) {
    // Breaks out to the error path when the required view is missing.
    int id;
    missingId: {
      id = R.id.tv_text_zqoucq;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // The cast requires the root view to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new JunkComLsleEnghsUiAvdpas18ActivityOjkhoc2Binding((LinearLayout) rootView, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
