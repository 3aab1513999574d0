/*
 * Holds typed references to the views of fragment_home_layout so callers can reach them without
 * repeated ID lookups. A caller either inflates the layout through one of the inflate overloads or
 * passes an already inflated tree to bind; both paths end in bind. bind finds each required child
 * by ID, wraps the three metric blocks in ItemHomeMetricBinding objects, and hands everything to
 * the private constructor. If any required child is absent, bind throws a NullPointerException
 * naming the first missing ID instead of returning a partly filled object. All fields are final,
 * so one binding always reflects exactly the view tree it was built from.
 */
package com.lanrania.module_custom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrania.module_custom.R;

public final class FragmentHomeLayoutBinding implements ViewBinding {
  /**
   * The top of the tree, returned by getRoot; it is the same view bind received, cast to
   * NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ProgressBar bookProgress;

  @NonNull
  public final TextView btnContinue;

  @NonNull
  public final TextView btnGoal;

  @NonNull
  public final LinearLayout cardReview;

  @NonNull
  public final LinearLayout cardRootPlan;

  @NonNull
  public final LinearLayout cardWordsPlan;

  @NonNull
  public final LinearLayout homeContent;

  @NonNull
  public final FrameLayout homeHero;

  /**
   * A nested binding rather than a view: the found metric block is wrapped, and its own children
   * are reached through this object. metricNew and metricReview use the same type, but each wraps
   * a separate subtree.
   */
  @NonNull
  public final ItemHomeMetricBinding metricAccuracy;

  @NonNull
  public final ItemHomeMetricBinding metricNew;

  @NonNull
  public final ItemHomeMetricBinding metricReview;

  @NonNull
  public final LinearLayout recentRootsContainer;

  @NonNull
  public final TextView tvBookCount;

  @NonNull
  public final TextView tvBookMeaning;

  @NonNull
  public final TextView tvBookProgress;

  @NonNull
  public final TextView tvBookRoot;

  @NonNull
  public final TextView tvCurrentKicker;

  @NonNull
  public final TextView tvEndicPlanCopy;

  @NonNull
  public final TextView tvEndicPlanTitle;

  @NonNull
  public final TextView tvLearningStreak;

  @NonNull
  public final TextView tvReviewAction;

  @NonNull
  public final TextView tvReviewCopy;

  @NonNull
  public final TextView tvReviewCount;

  @NonNull
  public final TextView tvReviewDuration;

  @NonNull
  public final TextView tvReviewTitle;

  @NonNull
  public final TextView tvRootPlanCopy;

  @NonNull
  public final TextView tvWarmupState;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * argument for null. Each parameter is stored unchanged in the final field of the same name.
   */
  private FragmentHomeLayoutBinding(@NonNull NestedScrollView rootView,
      @NonNull ProgressBar bookProgress, @NonNull TextView btnContinue, @NonNull TextView btnGoal,
      @NonNull LinearLayout cardReview, @NonNull LinearLayout cardRootPlan,
      @NonNull LinearLayout cardWordsPlan, @NonNull LinearLayout homeContent,
      @NonNull FrameLayout homeHero, @NonNull ItemHomeMetricBinding metricAccuracy,
      @NonNull ItemHomeMetricBinding metricNew, @NonNull ItemHomeMetricBinding metricReview,
      @NonNull LinearLayout recentRootsContainer, @NonNull TextView tvBookCount,
      @NonNull TextView tvBookMeaning, @NonNull TextView tvBookProgress,
      @NonNull TextView tvBookRoot, @NonNull TextView tvCurrentKicker,
      @NonNull TextView tvEndicPlanCopy, @NonNull TextView tvEndicPlanTitle,
      @NonNull TextView tvLearningStreak, @NonNull TextView tvReviewAction,
      @NonNull TextView tvReviewCopy, @NonNull TextView tvReviewCount,
      @NonNull TextView tvReviewDuration, @NonNull TextView tvReviewTitle,
      @NonNull TextView tvRootPlanCopy, @NonNull TextView tvWarmupState) {
    this.rootView = rootView;
    this.bookProgress = bookProgress;
    this.btnContinue = btnContinue;
    this.btnGoal = btnGoal;
    this.cardReview = cardReview;
    this.cardRootPlan = cardRootPlan;
    this.cardWordsPlan = cardWordsPlan;
    this.homeContent = homeContent;
    this.homeHero = homeHero;
    this.metricAccuracy = metricAccuracy;
    this.metricNew = metricNew;
    this.metricReview = metricReview;
    this.recentRootsContainer = recentRootsContainer;
    this.tvBookCount = tvBookCount;
    this.tvBookMeaning = tvBookMeaning;
    this.tvBookProgress = tvBookProgress;
    this.tvBookRoot = tvBookRoot;
    this.tvCurrentKicker = tvCurrentKicker;
    this.tvEndicPlanCopy = tvEndicPlanCopy;
    this.tvEndicPlanTitle = tvEndicPlanTitle;
    this.tvLearningStreak = tvLearningStreak;
    this.tvReviewAction = tvReviewAction;
    this.tvReviewCopy = tvReviewCopy;
    this.tvReviewCount = tvReviewCount;
    this.tvReviewDuration = tvReviewDuration;
    this.tvReviewTitle = tvReviewTitle;
    this.tvRootPlanCopy = tvRootPlanCopy;
    this.tvWarmupState = tvWarmupState;
  }

  /**
   * Returns the same NestedScrollView on every call, the one bind was given.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout parameters from a parent
   * until it is added somewhere.
   */
  @NonNull
  public static FragmentHomeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater only so it can build layout parameters that suit it.
   * Passing false there keeps the returned view the layout's own root rather than the parent,
   * which is what bind needs.
   */
  @NonNull
  public static FragmentHomeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home_layout, parent, false);
    // Attachment is done by hand with addView, so attachToParent true with a null parent fails
    // here with a NullPointerException; callers must supply a parent whenever they ask for
    // attachment.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment, so a missing view still throws even though the root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Precondition: rootView must be a NestedScrollView whose descendants carry all 27 required IDs.
   * Otherwise a lookup below breaks out with the missing ID, or the final cast throws
   * ClassCastException.
   */
  @NonNull
  public static FragmentHomeLayoutBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out and is reported by ID.
    int id;
    // id always holds the ID being looked up, so when a check breaks out of this labeled block,
    // the code after it knows which view was absent.
    missingId: {
      id = R.id.bookProgress;
      // findChildViewById searches the views beneath rootView, and the typed local casts the
      // result. A view with this ID but another type throws ClassCastException rather than
      // counting as missing.
      ProgressBar bookProgress = ViewBindings.findChildViewById(rootView, id);
      if (bookProgress == null) {
        break missingId;
      }

      id = R.id.btnContinue;
      TextView btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btnGoal;
      TextView btnGoal = ViewBindings.findChildViewById(rootView, id);
      if (btnGoal == null) {
        break missingId;
      }

      id = R.id.cardReview;
      LinearLayout cardReview = ViewBindings.findChildViewById(rootView, id);
      if (cardReview == null) {
        break missingId;
      }

      id = R.id.cardRootPlan;
      LinearLayout cardRootPlan = ViewBindings.findChildViewById(rootView, id);
      if (cardRootPlan == null) {
        break missingId;
      }

      id = R.id.cardWordsPlan;
      LinearLayout cardWordsPlan = ViewBindings.findChildViewById(rootView, id);
      if (cardWordsPlan == null) {
        break missingId;
      }

      id = R.id.homeContent;
      LinearLayout homeContent = ViewBindings.findChildViewById(rootView, id);
      if (homeContent == null) {
        break missingId;
      }

      id = R.id.homeHero;
      FrameLayout homeHero = ViewBindings.findChildViewById(rootView, id);
      if (homeHero == null) {
        break missingId;
      }

      id = R.id.metricAccuracy;
      // Included metric blocks are fetched as plain View and wrapped only after the null check, so
      // ItemHomeMetricBinding.bind never receives null.
      View metricAccuracy = ViewBindings.findChildViewById(rootView, id);
      if (metricAccuracy == null) {
        break missingId;
      }
      ItemHomeMetricBinding binding_metricAccuracy = ItemHomeMetricBinding.bind(metricAccuracy);

      id = R.id.metricNew;
      View metricNew = ViewBindings.findChildViewById(rootView, id);
      if (metricNew == null) {
        break missingId;
      }
      // The same pattern as for metricAccuracy: each of the three blocks gets its own nested
      // binding, built from the view found for its own ID.
      ItemHomeMetricBinding binding_metricNew = ItemHomeMetricBinding.bind(metricNew);

      id = R.id.metricReview;
      View metricReview = ViewBindings.findChildViewById(rootView, id);
      if (metricReview == null) {
        break missingId;
      }
      ItemHomeMetricBinding binding_metricReview = ItemHomeMetricBinding.bind(metricReview);

      id = R.id.recentRootsContainer;
      LinearLayout recentRootsContainer = ViewBindings.findChildViewById(rootView, id);
      if (recentRootsContainer == null) {
        break missingId;
      }

      id = R.id.tvBookCount;
      TextView tvBookCount = ViewBindings.findChildViewById(rootView, id);
      if (tvBookCount == null) {
        break missingId;
      }

      id = R.id.tvBookMeaning;
      TextView tvBookMeaning = ViewBindings.findChildViewById(rootView, id);
      if (tvBookMeaning == null) {
        break missingId;
      }

      id = R.id.tvBookProgress;
      TextView tvBookProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvBookProgress == null) {
        break missingId;
      }

      id = R.id.tvBookRoot;
      TextView tvBookRoot = ViewBindings.findChildViewById(rootView, id);
      if (tvBookRoot == null) {
        break missingId;
      }

      id = R.id.tvCurrentKicker;
      TextView tvCurrentKicker = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentKicker == null) {
        break missingId;
      }

      id = R.id.tvEndicPlanCopy;
      TextView tvEndicPlanCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvEndicPlanCopy == null) {
        break missingId;
      }

      id = R.id.tvEndicPlanTitle;
      TextView tvEndicPlanTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEndicPlanTitle == null) {
        break missingId;
      }

      id = R.id.tvLearningStreak;
      TextView tvLearningStreak = ViewBindings.findChildViewById(rootView, id);
      if (tvLearningStreak == null) {
        break missingId;
      }

      id = R.id.tvReviewAction;
      TextView tvReviewAction = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewAction == null) {
        break missingId;
      }

      id = R.id.tvReviewCopy;
      TextView tvReviewCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewCopy == null) {
        break missingId;
      }

      id = R.id.tvReviewCount;
      TextView tvReviewCount = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewCount == null) {
        break missingId;
      }

      id = R.id.tvReviewDuration;
      TextView tvReviewDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewDuration == null) {
        break missingId;
      }

      id = R.id.tvReviewTitle;
      TextView tvReviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewTitle == null) {
        break missingId;
      }

      id = R.id.tvRootPlanCopy;
      TextView tvRootPlanCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvRootPlanCopy == null) {
        break missingId;
      }

      id = R.id.tvWarmupState;
      TextView tvWarmupState = ViewBindings.findChildViewById(rootView, id);
      if (tvWarmupState == null) {
        break missingId;
      }

      // Reached only when all 27 lookups succeeded. The cast requires the root to be a
      // NestedScrollView.
      return new FragmentHomeLayoutBinding((NestedScrollView) rootView, bookProgress, btnContinue,
          btnGoal, cardReview, cardRootPlan, cardWordsPlan, homeContent, homeHero,
          binding_metricAccuracy, binding_metricNew, binding_metricReview, recentRootsContainer,
          tvBookCount, tvBookMeaning, tvBookProgress, tvBookRoot, tvCurrentKicker, tvEndicPlanCopy,
          tvEndicPlanTitle, tvLearningStreak, tvReviewAction, tvReviewCopy, tvReviewCount,
          tvReviewDuration, tvReviewTitle, tvRootPlanCopy, tvWarmupState);
    }
    // Example: if tvReviewCount is absent, the 22 earlier lookups pass and id is left at
    // R.id.tvReviewCount. getResourceName then turns it into a package-qualified name ending in
    // id/tvReviewCount, so the message names the view instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
