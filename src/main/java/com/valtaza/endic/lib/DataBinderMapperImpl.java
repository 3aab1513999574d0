/*
 * Resolves data-binding objects for this module's 22 binding layouts. A layout resource ID is
 * first turned into a local ordinal from 1 to 22 through INTERNAL_LAYOUT_ID_LOOKUP. The switch in
 * getDataBinder then picks the binding class for that ordinal, and the root view's tag must equal
 * the matching "layout/<name>_0" string before that class is built. getLayoutId works the other
 * way, from such a tag string back to the resource ID; convertBrIdToString maps binding variable
 * IDs to names, and collectDependencies returns the mappers of three other libraries. Each lookup
 * table is a static map that is filled once in a static initializer and only read afterwards.
 */
package com.valtaza.endic.lib;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valtaza.endic.lib.databinding.ActivityEdBaseTestBindingImpl;
import com.valtaza.endic.lib.databinding.ActivityEdLookExplainBindingImpl;
import com.valtaza.endic.lib.databinding.ActivityEdRememberWordBindingImpl;
import com.valtaza.endic.lib.databinding.ActivityEdRetBindingImpl;
import com.valtaza.endic.lib.databinding.ActivityEdStarBindingImpl;
import com.valtaza.endic.lib.databinding.ActivityEdWordListBindingImpl;
import com.valtaza.endic.lib.databinding.ActivityEdWordListenBindingImpl;
import com.valtaza.endic.lib.databinding.FragmentEdLetterBindingImpl;
import com.valtaza.endic.lib.databinding.FragmentEdPhoneticCompareBindingImpl;
import com.valtaza.endic.lib.databinding.FragmentEdPhoneticCompareDetailBindingImpl;
import com.valtaza.endic.lib.databinding.FragmentEdPhoneticDetailBindingImpl;
import com.valtaza.endic.lib.databinding.FragmentEdPhoneticListBindingImpl;
import com.valtaza.endic.lib.databinding.FragmentEdRememberWordBindingImpl;
import com.valtaza.endic.lib.databinding.FragmentEdWordListBindingImpl;
import com.valtaza.endic.lib.databinding.LayoutEdFillWordBindingImpl;
import com.valtaza.endic.lib.databinding.LayoutEdLearnWordBindingImpl;
import com.valtaza.endic.lib.databinding.LayoutEdListenTestBindingImpl;
import com.valtaza.endic.lib.databinding.LayoutEdLookAnswerBindingImpl;
import com.valtaza.endic.lib.databinding.LayoutEdRememberWordBindingImpl;
import com.valtaza.endic.lib.databinding.LayoutEdRetBindingImpl;
import com.valtaza.endic.lib.databinding.LayoutEdTopTitleBindingImpl;
import com.valtaza.endic.lib.databinding.LayoutEdZwSelWordBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Adding or removing a binding layout means keeping four places in step: the ordinal constant, its
 * entry in INTERNAL_LAYOUT_ID_LOOKUP, its case in the single-view getDataBinder, and its tag
 * string in InnerLayoutIdLookup. A layout missing from the first table is treated as if it had no
 * binding here.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Ordinals start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 stays
   * reserved for "not a layout of this module". Each value must stay unique, or two layouts would
   * share one switch case.
   */
  private static final int LAYOUT_ACTIVITYEDBASETEST = 1;
  private static final int LAYOUT_ACTIVITYEDLOOKEXPLAIN = 2;
  private static final int LAYOUT_ACTIVITYEDREMEMBERWORD = 3;
  private static final int LAYOUT_ACTIVITYEDRET = 4;
  private static final int LAYOUT_ACTIVITYEDSTAR = 5;
  private static final int LAYOUT_ACTIVITYEDWORDLIST = 6;
  private static final int LAYOUT_ACTIVITYEDWORDLISTEN = 7;
  private static final int LAYOUT_FRAGMENTEDLETTER = 8;
  private static final int LAYOUT_FRAGMENTEDPHONETICCOMPARE = 9;
  private static final int LAYOUT_FRAGMENTEDPHONETICCOMPAREDETAIL = 10;
  private static final int LAYOUT_FRAGMENTEDPHONETICDETAIL = 11;
  private static final int LAYOUT_FRAGMENTEDPHONETICLIST = 12;
  private static final int LAYOUT_FRAGMENTEDREMEMBERWORD = 13;
  private static final int LAYOUT_FRAGMENTEDWORDLIST = 14;
  private static final int LAYOUT_LAYOUTEDFILLWORD = 15;
  private static final int LAYOUT_LAYOUTEDLEARNWORD = 16;
  private static final int LAYOUT_LAYOUTEDLISTENTEST = 17;
  private static final int LAYOUT_LAYOUTEDLOOKANSWER = 18;
  private static final int LAYOUT_LAYOUTEDREMEMBERWORD = 19;
  private static final int LAYOUT_LAYOUTEDRET = 20;
  private static final int LAYOUT_LAYOUTEDTOPTITLE = 21;
  private static final int LAYOUT_LAYOUTEDZWSELWORD = 22;
  /**
   * Keys are generated R.layout resource IDs and values are the ordinals above; the initial
   * capacity of 22 equals the number of entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(22);
  static {
    // Filled once when the class is loaded, before any method can read it, and never changed
    // afterwards.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ed_base_test, LAYOUT_ACTIVITYEDBASETEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ed_look_explain, LAYOUT_ACTIVITYEDLOOKEXPLAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ed_remember_word, LAYOUT_ACTIVITYEDREMEMBERWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ed_ret, LAYOUT_ACTIVITYEDRET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ed_star, LAYOUT_ACTIVITYEDSTAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ed_word_list, LAYOUT_ACTIVITYEDWORDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ed_word_listen, LAYOUT_ACTIVITYEDWORDLISTEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ed_letter, LAYOUT_FRAGMENTEDLETTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ed_phonetic_compare, LAYOUT_FRAGMENTEDPHONETICCOMPARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ed_phonetic_compare_detail, LAYOUT_FRAGMENTEDPHONETICCOMPAREDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ed_phonetic_detail, LAYOUT_FRAGMENTEDPHONETICDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ed_phonetic_list, LAYOUT_FRAGMENTEDPHONETICLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ed_remember_word, LAYOUT_FRAGMENTEDREMEMBERWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ed_word_list, LAYOUT_FRAGMENTEDWORDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_ed_fill_word, LAYOUT_LAYOUTEDFILLWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_ed_learn_word, LAYOUT_LAYOUTEDLEARNWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_ed_listen_test, LAYOUT_LAYOUTEDLISTENTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_ed_look_answer, LAYOUT_LAYOUTEDLOOKANSWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_ed_remember_word, LAYOUT_LAYOUTEDREMEMBERWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_ed_ret, LAYOUT_LAYOUTEDRET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_ed_top_title, LAYOUT_LAYOUTEDTOPTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_ed_zw_sel_word, LAYOUT_LAYOUTEDZWSELWORD);
  }
  /**
   * Builds the binding for a single root view: the layout ID decides which class is built, and the
   * view's tag only confirms that choice. Example: R.layout.layout_ed_ret looks up to 20, the tag
   * must then be exactly "layout/layout_ed_ret_0", and a LayoutEdRetBindingImpl is returned.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An ID that is not in the table, such as a layout of a dependency library, yields 0; it then
    // skips the whole block and ends at the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for layouts known here, so untagged views of other layouts never
      // reach the exception below.
      final Object tag = view.getTag();
      // A known layout without a tag fails with a RuntimeException instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns a binding or throws, so no case falls through into the next one
      // even though there are no break statements.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYEDBASETEST: {
          // The literal is on the left of equals, so a tag that is not a String or is spelled
          // differently simply compares false. That leads to the IllegalArgumentException, whose
          // message includes the received tag.
          if ("layout/activity_ed_base_test_0".equals(tag)) {
            return new ActivityEdBaseTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ed_base_test is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDLOOKEXPLAIN: {
          if ("layout/activity_ed_look_explain_0".equals(tag)) {
            return new ActivityEdLookExplainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ed_look_explain is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDREMEMBERWORD: {
          if ("layout/activity_ed_remember_word_0".equals(tag)) {
            return new ActivityEdRememberWordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ed_remember_word is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDRET: {
          if ("layout/activity_ed_ret_0".equals(tag)) {
            return new ActivityEdRetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ed_ret is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDSTAR: {
          if ("layout/activity_ed_star_0".equals(tag)) {
            return new ActivityEdStarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ed_star is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDWORDLIST: {
          if ("layout/activity_ed_word_list_0".equals(tag)) {
            return new ActivityEdWordListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ed_word_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDWORDLISTEN: {
          if ("layout/activity_ed_word_listen_0".equals(tag)) {
            return new ActivityEdWordListenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ed_word_listen is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDLETTER: {
          if ("layout/fragment_ed_letter_0".equals(tag)) {
            return new FragmentEdLetterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ed_letter is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDPHONETICCOMPARE: {
          if ("layout/fragment_ed_phonetic_compare_0".equals(tag)) {
            return new FragmentEdPhoneticCompareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ed_phonetic_compare is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDPHONETICCOMPAREDETAIL: {
          if ("layout/fragment_ed_phonetic_compare_detail_0".equals(tag)) {
            return new FragmentEdPhoneticCompareDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ed_phonetic_compare_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDPHONETICDETAIL: {
          if ("layout/fragment_ed_phonetic_detail_0".equals(tag)) {
            return new FragmentEdPhoneticDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ed_phonetic_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDPHONETICLIST: {
          if ("layout/fragment_ed_phonetic_list_0".equals(tag)) {
            return new FragmentEdPhoneticListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ed_phonetic_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDREMEMBERWORD: {
          if ("layout/fragment_ed_remember_word_0".equals(tag)) {
            return new FragmentEdRememberWordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ed_remember_word is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDWORDLIST: {
          if ("layout/fragment_ed_word_list_0".equals(tag)) {
            return new FragmentEdWordListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ed_word_list is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTEDFILLWORD: {
          if ("layout/layout_ed_fill_word_0".equals(tag)) {
            return new LayoutEdFillWordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_ed_fill_word is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTEDLEARNWORD: {
          if ("layout/layout_ed_learn_word_0".equals(tag)) {
            return new LayoutEdLearnWordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_ed_learn_word is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTEDLISTENTEST: {
          if ("layout/layout_ed_listen_test_0".equals(tag)) {
            return new LayoutEdListenTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_ed_listen_test is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTEDLOOKANSWER: {
          if ("layout/layout_ed_look_answer_0".equals(tag)) {
            return new LayoutEdLookAnswerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_ed_look_answer is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTEDREMEMBERWORD: {
          if ("layout/layout_ed_remember_word_0".equals(tag)) {
            return new LayoutEdRememberWordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_ed_remember_word is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTEDRET: {
          if ("layout/layout_ed_ret_0".equals(tag)) {
            return new LayoutEdRetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_ed_ret is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTEDTOPTITLE: {
          if ("layout/layout_ed_top_title_0".equals(tag)) {
            return new LayoutEdTopTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_ed_top_title is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTEDZWSELWORD: {
          if ("layout/layout_ed_zw_sel_word_0".equals(tag)) {
            return new LayoutEdZwSelWordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_ed_zw_sel_word is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout IDs outside this module's table; null reports that this mapper has
    // no binding for that ID.
    return null;
  }

  /**
   * This is the array form, used for bindings whose layout has several root views. None of this
   * module's ordinals builds a binding here, so every path returns null or throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read, which would otherwise throw.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. For a known layout a null tag still throws, as in
      // the single-view method, while a present tag falls through to null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of the binding lookup: turns a root tag string into the R.layout ID it belongs to, or
   * 0 when the tag matches no layout of this module.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 straight away, the same result an unknown tag gives below.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is checked before unboxing, because unboxing the null returned for an unknown
    // tag would throw NullPointerException. For example, "layout/layout_ed_ret_0" gives
    // R.layout.layout_ed_ret, while "layout/other_0" gives 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name of a binding variable ID from InnerBrLookup. Only ID 0, named "_all", is
   * registered, so every other ID gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers of three libraries this module depends on, so their layouts can be resolved
   * after this mapper answers null or 0 for them.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 3 equals the number of mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.valtaza.common.res.DataBinderMapperImpl());
    result.add(new stark.common.basic.DataBinderMapperImpl());
    return result;
  }

  /**
   * The table is kept in a nested class so it is built only when convertBrIdToString first reads
   * it. The JVM initializes a nested class on its first use, not together with the outer class.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Keys must match the strings compared in getDataBinder exactly, and the 22 entries must map
     * to the same R.layout IDs that INTERNAL_LAYOUT_ID_LOOKUP holds; otherwise a tag could resolve
     * to a layout the binding lookup does not accept. Like InnerBrLookup, this table is built only
     * on the first getLayoutId call.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(22);

    static {
      sKeys.put("layout/activity_ed_base_test_0", R.layout.activity_ed_base_test);
      sKeys.put("layout/activity_ed_look_explain_0", R.layout.activity_ed_look_explain);
      sKeys.put("layout/activity_ed_remember_word_0", R.layout.activity_ed_remember_word);
      sKeys.put("layout/activity_ed_ret_0", R.layout.activity_ed_ret);
      sKeys.put("layout/activity_ed_star_0", R.layout.activity_ed_star);
      sKeys.put("layout/activity_ed_word_list_0", R.layout.activity_ed_word_list);
      sKeys.put("layout/activity_ed_word_listen_0", R.layout.activity_ed_word_listen);
      sKeys.put("layout/fragment_ed_letter_0", R.layout.fragment_ed_letter);
      sKeys.put("layout/fragment_ed_phonetic_compare_0", R.layout.fragment_ed_phonetic_compare);
      sKeys.put("layout/fragment_ed_phonetic_compare_detail_0", R.layout.fragment_ed_phonetic_compare_detail);
      sKeys.put("layout/fragment_ed_phonetic_detail_0", R.layout.fragment_ed_phonetic_detail);
      sKeys.put("layout/fragment_ed_phonetic_list_0", R.layout.fragment_ed_phonetic_list);
      sKeys.put("layout/fragment_ed_remember_word_0", R.layout.fragment_ed_remember_word);
      sKeys.put("layout/fragment_ed_word_list_0", R.layout.fragment_ed_word_list);
      sKeys.put("layout/layout_ed_fill_word_0", R.layout.layout_ed_fill_word);
      sKeys.put("layout/layout_ed_learn_word_0", R.layout.layout_ed_learn_word);
      sKeys.put("layout/layout_ed_listen_test_0", R.layout.layout_ed_listen_test);
      sKeys.put("layout/layout_ed_look_answer_0", R.layout.layout_ed_look_answer);
      sKeys.put("layout/layout_ed_remember_word_0", R.layout.layout_ed_remember_word);
      sKeys.put("layout/layout_ed_ret_0", R.layout.layout_ed_ret);
      sKeys.put("layout/layout_ed_top_title_0", R.layout.layout_ed_top_title);
      sKeys.put("layout/layout_ed_zw_sel_word_0", R.layout.layout_ed_zw_sel_word);
    }
  }
}
