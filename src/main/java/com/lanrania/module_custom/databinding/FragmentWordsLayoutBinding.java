/*
 * Holds typed references to the views of the fragment_words_layout layout, whose root is a
 * NestedScrollView. A caller either inflates the layout through one of the two inflate methods or
 * passes an already inflated view to bind. Both paths end in bind, which looks up eighteen child
 * views by id in a fixed order and hands them to the private constructor. If any lookup fails,
 * bind throws instead of returning a partly filled object, so every view field of a returned
 * binding is non-null.
 */
package com.lanrania.module_custom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrania.module_custom.R;

public final class FragmentWordsLayoutBinding implements ViewBinding {
  /**
   * The view passed to bind, kept private and exposed only through getRoot so callers receive it
   * already typed as NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Each public view field is final and assigned once in the constructor. Because the constructor
   * is private, bind is the only way to get a binding, and bind has checked each field's view
   * against null.
   */
  @NonNull
  public final TextView btnBannerPlay;

  @NonNull
  public final TextView btnTrainingHistory;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final ImageView ivBannerIcon;

  @NonNull
  public final LinearLayout practiceContainer;

  @NonNull
  public final TextView tabListening;

  @NonNull
  public final TextView tabReading;

  @NonNull
  public final TextView tabSpeaking;

  @NonNull
  public final TextView tabWriting;

  @NonNull
  public final FrameLayout trainingBanner;

  @NonNull
  public final TextView tvActionStatus;

  @NonNull
  public final TextView tvBannerCopy;

  @NonNull
  public final TextView tvBannerTitle;

  @NonNull
  public final TextView tvSectionCount;

  @NonNull
  public final TextView tvTrainingMeta;

  @NonNull
  public final TextView tvTrainingRatio;

  @NonNull
  public final TextView tvTrainingSummary;

  @NonNull
  public final TextView tvWordsSubtitle;

  private FragmentWordsLayoutBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView btnBannerPlay, @NonNull TextView btnTrainingHistory,
      @NonNull ImageView ivBanner, @NonNull ImageView ivBannerIcon,
      @NonNull LinearLayout practiceContainer, @NonNull TextView tabListening,
      @NonNull TextView tabReading, @NonNull TextView tabSpeaking, @NonNull TextView tabWriting,
      @NonNull FrameLayout trainingBanner, @NonNull TextView tvActionStatus,
      @NonNull TextView tvBannerCopy, @NonNull TextView tvBannerTitle,
      @NonNull TextView tvSectionCount, @NonNull TextView tvTrainingMeta,
      @NonNull TextView tvTrainingRatio, @NonNull TextView tvTrainingSummary,
      @NonNull TextView tvWordsSubtitle) {
    // Stores each argument unchanged; no checks happen here because bind has already rejected any
    // null view before calling this constructor.
    this.rootView = rootView;
    this.btnBannerPlay = btnBannerPlay;
    this.btnTrainingHistory = btnTrainingHistory;
    this.ivBanner = ivBanner;
    this.ivBannerIcon = ivBannerIcon;
    this.practiceContainer = practiceContainer;
    this.tabListening = tabListening;
    this.tabReading = tabReading;
    this.tabSpeaking = tabSpeaking;
    this.tabWriting = tabWriting;
    this.trainingBanner = trainingBanner;
    this.tvActionStatus = tvActionStatus;
    this.tvBannerCopy = tvBannerCopy;
    this.tvBannerTitle = tvBannerTitle;
    this.tvSectionCount = tvSectionCount;
    this.tvTrainingMeta = tvTrainingMeta;
    this.tvTrainingRatio = tvTrainingRatio;
    this.tvTrainingSummary = tvTrainingSummary;
    this.tvWordsSubtitle = tvWordsSubtitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the same object that was handed to bind, narrowed to NestedScrollView by the cast in
    // bind.
    return rootView;
  }

  @NonNull
  public static FragmentWordsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // added to any view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWordsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attachToParent is true. The parent is used only
    // to build the root's layout parameters, and the root is then added by the explicit addView
    // below. The parent must be non-null whenever attachToParent is true, because addView is
    // called on it directly.
    View root = inflater.inflate(R.layout.fragment_words_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any addView, so the returned object refers to the same views that are
    // now in the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentWordsLayoutBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress and is shared across the labeled block, so its value
    // after a break names the view that was missing.
    int id;
    missingId: {
      // Each lookup writes its id before searching and stops at the first failure. For example, if
      // ivBanner is absent, id equals R.id.ivBanner when the break runs, and the fifteen lookups
      // after it never run.
      id = R.id.btnBannerPlay;
      TextView btnBannerPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnBannerPlay == null) {
        break missingId;
      }

      id = R.id.btnTrainingHistory;
      TextView btnTrainingHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnTrainingHistory == null) {
        break missingId;
      }

      id = R.id.ivBanner;
      ImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.ivBannerIcon;
      ImageView ivBannerIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivBannerIcon == null) {
        break missingId;
      }

      id = R.id.practiceContainer;
      LinearLayout practiceContainer = ViewBindings.findChildViewById(rootView, id);
      if (practiceContainer == null) {
        break missingId;
      }

      id = R.id.tabListening;
      TextView tabListening = ViewBindings.findChildViewById(rootView, id);
      if (tabListening == null) {
        break missingId;
      }

      id = R.id.tabReading;
      TextView tabReading = ViewBindings.findChildViewById(rootView, id);
      if (tabReading == null) {
        break missingId;
      }

      id = R.id.tabSpeaking;
      TextView tabSpeaking = ViewBindings.findChildViewById(rootView, id);
      if (tabSpeaking == null) {
        break missingId;
      }

      id = R.id.tabWriting;
      TextView tabWriting = ViewBindings.findChildViewById(rootView, id);
      if (tabWriting == null) {
        break missingId;
      }

      id = R.id.trainingBanner;
      FrameLayout trainingBanner = ViewBindings.findChildViewById(rootView, id);
      if (trainingBanner == null) {
        break missingId;
      }

      id = R.id.tvActionStatus;
      TextView tvActionStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvActionStatus == null) {
        break missingId;
      }

      id = R.id.tvBannerCopy;
      TextView tvBannerCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvBannerCopy == null) {
        break missingId;
      }

      id = R.id.tvBannerTitle;
      TextView tvBannerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBannerTitle == null) {
        break missingId;
      }

      id = R.id.tvSectionCount;
      TextView tvSectionCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionCount == null) {
        break missingId;
      }

      id = R.id.tvTrainingMeta;
      TextView tvTrainingMeta = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainingMeta == null) {
        break missingId;
      }

      id = R.id.tvTrainingRatio;
      TextView tvTrainingRatio = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainingRatio == null) {
        break missingId;
      }

      id = R.id.tvTrainingSummary;
      TextView tvTrainingSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainingSummary == null) {
        break missingId;
      }

      id = R.id.tvWordsSubtitle;
      TextView tvWordsSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWordsSubtitle == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeed. The cast throws ClassCastException if the
      // view passed to bind is not a NestedScrollView, which none of the lookups above check.
      return new FragmentWordsLayoutBinding((NestedScrollView) rootView, btnBannerPlay,
          btnTrainingHistory, ivBanner, ivBannerIcon, practiceContainer, tabListening, tabReading,
          tabSpeaking, tabWriting, trainingBanner, tvActionStatus, tvBannerCopy, tvBannerTitle,
          tvSectionCount, tvTrainingMeta, tvTrainingRatio, tvTrainingSummary, tvWordsSubtitle);
    }
    // Reached only through a break. The resource name of the first missing id goes into the
    // exception message, so the failure points at the absent layout entry rather than at a null
    // dereference later.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
