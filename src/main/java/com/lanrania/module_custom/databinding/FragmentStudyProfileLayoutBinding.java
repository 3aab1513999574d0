/*
 * Holds typed references into fragment_study_profile_layout under a NestedScrollView root: three
 * metric blocks, each wrapped in its own ItemHomeMetricBinding, five row containers and two
 * summary text views. Either inflate overload ends in bind, so a binding object exists only once
 * every required child has been found. bind checks the children in a fixed order and wraps each
 * metric block as soon as it is found. On the first absence it throws a NullPointerException
 * carrying the missing view's resource name.
 */
package com.lanrania.module_custom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrania.module_custom.R;

public final class FragmentStudyProfileLayoutBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, as the same NestedScrollView bind received.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * metricAccuracy, metricRoots and metricWords share one binding type. The home screen binding
   * also has a metricAccuracy field, but each binding wraps the view found in its own tree.
   */
  @NonNull
  public final ItemHomeMetricBinding metricAccuracy;

  @NonNull
  public final ItemHomeMetricBinding metricRoots;

  @NonNull
  public final ItemHomeMetricBinding metricWords;

  @NonNull
  public final LinearLayout rowEndicWords;

  @NonNull
  public final LinearLayout rowFavorites;

  @NonNull
  public final LinearLayout rowGoal;

  @NonNull
  public final LinearLayout rowStats;

  @NonNull
  public final LinearLayout rowWrongbook;

  @NonNull
  public final TextView tvEndicSummary;

  @NonNull
  public final TextView tvSummary;

  /**
   * Private, so instances come only from bind. Values are stored as given and the fields are
   * final, so binding a different tree needs a new object.
   */
  private FragmentStudyProfileLayoutBinding(@NonNull NestedScrollView rootView,
      @NonNull ItemHomeMetricBinding metricAccuracy, @NonNull ItemHomeMetricBinding metricRoots,
      @NonNull ItemHomeMetricBinding metricWords, @NonNull LinearLayout rowEndicWords,
      @NonNull LinearLayout rowFavorites, @NonNull LinearLayout rowGoal,
      @NonNull LinearLayout rowStats, @NonNull LinearLayout rowWrongbook,
      @NonNull TextView tvEndicSummary, @NonNull TextView tvSummary) {
    this.rootView = rootView;
    this.metricAccuracy = metricAccuracy;
    this.metricRoots = metricRoots;
    this.metricWords = metricWords;
    this.rowEndicWords = rowEndicWords;
    this.rowFavorites = rowFavorites;
    this.rowGoal = rowGoal;
    this.rowStats = rowStats;
    this.rowWrongbook = rowWrongbook;
    this.tvEndicSummary = tvEndicSummary;
    this.tvSummary = tvSummary;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStudyProfileLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only to derive layout parameters. Attachment is done
   * afterwards with addView, which requires a non-null parent when attachToParent is true. bind
   * still runs, and may throw, after the root has been added.
   */
  @NonNull
  public static FragmentStudyProfileLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_study_profile_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStudyProfileLayoutBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out and is reported by ID.
    int id;
    // id tracks the lookup in progress. The metric blocks are checked first, so a missing row or
    // summary view is reported only if all three metric blocks exist.
    missingId: {
      id = R.id.metricAccuracy;
      View metricAccuracy = ViewBindings.findChildViewById(rootView, id);
      if (metricAccuracy == null) {
        break missingId;
      }
      // Each block is wrapped right after its null check, so ItemHomeMetricBinding.bind only ever
      // receives a view that was found.
      ItemHomeMetricBinding binding_metricAccuracy = ItemHomeMetricBinding.bind(metricAccuracy);

      id = R.id.metricRoots;
      View metricRoots = ViewBindings.findChildViewById(rootView, id);
      if (metricRoots == null) {
        break missingId;
      }
      ItemHomeMetricBinding binding_metricRoots = ItemHomeMetricBinding.bind(metricRoots);

      id = R.id.metricWords;
      View metricWords = ViewBindings.findChildViewById(rootView, id);
      if (metricWords == null) {
        break missingId;
      }
      ItemHomeMetricBinding binding_metricWords = ItemHomeMetricBinding.bind(metricWords);

      id = R.id.rowEndicWords;
      LinearLayout rowEndicWords = ViewBindings.findChildViewById(rootView, id);
      if (rowEndicWords == null) {
        break missingId;
      }

      id = R.id.rowFavorites;
      LinearLayout rowFavorites = ViewBindings.findChildViewById(rootView, id);
      if (rowFavorites == null) {
        break missingId;
      }

      id = R.id.rowGoal;
      LinearLayout rowGoal = ViewBindings.findChildViewById(rootView, id);
      if (rowGoal == null) {
        break missingId;
      }

      id = R.id.rowStats;
      LinearLayout rowStats = ViewBindings.findChildViewById(rootView, id);
      if (rowStats == null) {
        break missingId;
      }

      id = R.id.rowWrongbook;
      LinearLayout rowWrongbook = ViewBindings.findChildViewById(rootView, id);
      if (rowWrongbook == null) {
        break missingId;
      }

      id = R.id.tvEndicSummary;
      TextView tvEndicSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvEndicSummary == null) {
        break missingId;
      }

      id = R.id.tvSummary;
      TextView tvSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvSummary == null) {
        break missingId;
      }

      // Reached only after all ten lookups pass; the root cast requires a NestedScrollView.
      return new FragmentStudyProfileLayoutBinding((NestedScrollView) rootView,
          binding_metricAccuracy, binding_metricRoots, binding_metricWords, rowEndicWords,
          rowFavorites, rowGoal, rowStats, rowWrongbook, tvEndicSummary, tvSummary);
    }
    // Example: with rowGoal absent, the three metric blocks, rowEndicWords and rowFavorites are
    // found. id stays R.id.rowGoal, and its package-qualified resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
