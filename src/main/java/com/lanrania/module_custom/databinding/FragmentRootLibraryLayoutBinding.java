/*
 * Gives typed access to the views of fragment_root_library_layout: a search EditText, three chip
 * TextViews, a list container and a result count, under a LinearLayout root. Both inflate
 * overloads end in bind, which looks up the six children by ID and only then calls the private
 * constructor. Any absent child makes bind throw a NullPointerException carrying that child's
 * resource name.
 */
package com.lanrania.module_custom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrania.module_custom.R;

public final class FragmentRootLibraryLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView chipAll;

  @NonNull
  public final TextView chipGreek;

  @NonNull
  public final TextView chipLatin;

  /**
   * Typed as EditText, so a view with this ID but another type fails the cast in bind instead of
   * being reported missing.
   */
  @NonNull
  public final EditText etSearch;

  /**
   * A child LinearLayout found by ID; it is distinct from rootView, the private top-level
   * LinearLayout returned by getRoot.
   */
  @NonNull
  public final LinearLayout rootList;

  @NonNull
  public final TextView tvResultCount;

  private FragmentRootLibraryLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView chipAll,
      @NonNull TextView chipGreek, @NonNull TextView chipLatin, @NonNull EditText etSearch,
      @NonNull LinearLayout rootList, @NonNull TextView tvResultCount) {
    this.rootView = rootView;
    this.chipAll = chipAll;
    this.chipGreek = chipGreek;
    this.chipLatin = chipLatin;
    this.etSearch = etSearch;
    this.rootList = rootList;
    this.tvResultCount = tvResultCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRootLibraryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because attachment is done by parent.addView
   * rather than by the inflater.
   */
  @NonNull
  public static FragmentRootLibraryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_root_library_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRootLibraryLayoutBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out and is reported by ID.
    int id;
    // id is reassigned before each lookup, so the message after the block names whichever of the
    // six views was missing first.
    missingId: {
      id = R.id.chipAll;
      TextView chipAll = ViewBindings.findChildViewById(rootView, id);
      if (chipAll == null) {
        break missingId;
      }

      id = R.id.chipGreek;
      TextView chipGreek = ViewBindings.findChildViewById(rootView, id);
      if (chipGreek == null) {
        break missingId;
      }

      id = R.id.chipLatin;
      TextView chipLatin = ViewBindings.findChildViewById(rootView, id);
      if (chipLatin == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.rootList;
      LinearLayout rootList = ViewBindings.findChildViewById(rootView, id);
      if (rootList == null) {
        break missingId;
      }

      id = R.id.tvResultCount;
      TextView tvResultCount = ViewBindings.findChildViewById(rootView, id);
      if (tvResultCount == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; a root of another type passes every
      // lookup and then throws ClassCastException here.
      return new FragmentRootLibraryLayoutBinding((LinearLayout) rootView, chipAll, chipGreek,
          chipLatin, etSearch, rootList, tvResultCount);
    }
    // Example: without etSearch, the three chip lookups succeed, id stays R.id.etSearch, and
    // getResourceName yields its package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
