/*
 * Turns an inflated view plus a layout resource id into the matching binding object, and answers
 * the reverse lookups the binding library asks for. A resource id is first folded into a private
 * index from 1 to 21 by a sparse table. A switch on that index then checks the view's string tag
 * against the tags each layout variant can carry, and constructs that variant's binding. Tags also
 * map back to resource ids through a hash table, and small integer ids map to property names. Both
 * nested tables are filled once in static initializers and only read afterwards.
 */
package starlight.jaehwa.three;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import starlight.jaehwa.three.databinding.ActivityMainBindingImpl;
import starlight.jaehwa.three.databinding.AdUnifiedBindingImpl;
import starlight.jaehwa.three.databinding.AdUnifiedSmallRecyclerBindingImpl;
import starlight.jaehwa.three.databinding.AdUnifiedSmallScreenBindingImpl;
import starlight.jaehwa.three.databinding.DialogIntervalNumberPickerBindingImpl;
import starlight.jaehwa.three.databinding.DialogYearMonthBindingImpl;
import starlight.jaehwa.three.databinding.FragmentAddMedicineBindingImpl;
import starlight.jaehwa.three.databinding.FragmentArchiveListBindingImpl;
import starlight.jaehwa.three.databinding.FragmentCalendarBindingArImpl;
import starlight.jaehwa.three.databinding.FragmentCalendarBindingAzImpl;
import starlight.jaehwa.three.databinding.FragmentCalendarBindingBgImpl;
import starlight.jaehwa.three.databinding.FragmentCalendarBindingDaImpl;
import starlight.jaehwa.three.databinding.FragmentCalendarBindingDeImpl;
import starlight.jaehwa.three.databinding.FragmentCalendarBindingElImpl;
import starlight.jaehwa.three.databinding.FragmentCalendarBindingImpl;
import starlight.jaehwa.three.databinding.FragmentCalendarBindingLtImpl;
import starlight.jaehwa.three.databinding.FragmentCalendarBindingMnImpl;
import starlight.jaehwa.three.databinding.FragmentCalendarBindingMsImpl;
import starlight.jaehwa.three.databinding.FragmentCalendarBindingNbImpl;
import starlight.jaehwa.three.databinding.FragmentCalendarBindingNnImpl;
import starlight.jaehwa.three.databinding.FragmentCalendarBindingNoImpl;
import starlight.jaehwa.three.databinding.FragmentCalendarBindingRoImpl;
import starlight.jaehwa.three.databinding.FragmentCalendarBindingRuImpl;
import starlight.jaehwa.three.databinding.FragmentCalendarBindingSkImpl;
import starlight.jaehwa.three.databinding.FragmentCalendarBindingSlImpl;
import starlight.jaehwa.three.databinding.FragmentCalendarBindingSqImpl;
import starlight.jaehwa.three.databinding.FragmentCalendarBindingSrImpl;
import starlight.jaehwa.three.databinding.FragmentCalendarBindingSvImpl;
import starlight.jaehwa.three.databinding.FragmentCalendarBindingSwImpl;
import starlight.jaehwa.three.databinding.FragmentCalendarBindingViImpl;
import starlight.jaehwa.three.databinding.FragmentDetailsBindingImpl;
import starlight.jaehwa.three.databinding.FragmentEtcBindingImpl;
import starlight.jaehwa.three.databinding.FragmentEveningBindingImpl;
import starlight.jaehwa.three.databinding.FragmentMorningBindingImpl;
import starlight.jaehwa.three.databinding.FragmentNoonBindingImpl;
import starlight.jaehwa.three.databinding.FragmentSettingsBindingImpl;
import starlight.jaehwa.three.databinding.FragmentWeekCalendarBindingArImpl;
import starlight.jaehwa.three.databinding.FragmentWeekCalendarBindingImpl;
import starlight.jaehwa.three.databinding.ListDateBindingImpl;
import starlight.jaehwa.three.databinding.ListDateWithWeekBindingImpl;
import starlight.jaehwa.three.databinding.ListItemLayoutBindingImpl;
import starlight.jaehwa.three.databinding.ListMedicineTitleBindingImpl;
import starlight.jaehwa.three.databinding.ListWeekCalendarRecyclerBindingImpl;

/**
 * Answers only for the layouts listed here. An unknown layout id yields null from getDataBinder,
 * and an unknown tag yields 0 from getLayoutId, rather than an exception, so null or 0 means the
 * input is not handled by this mapper rather than a failure.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Private indices start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder treats 0 as not found. Every index from 1 to 21 must stay distinct, since each
   * one selects exactly one switch case.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 1;

  private static final int LAYOUT_ADUNIFIED = 2;

  private static final int LAYOUT_ADUNIFIEDSMALLRECYCLER = 3;

  private static final int LAYOUT_ADUNIFIEDSMALLSCREEN = 4;

  private static final int LAYOUT_DIALOGINTERVALNUMBERPICKER = 5;

  private static final int LAYOUT_DIALOGYEARMONTH = 6;

  private static final int LAYOUT_FRAGMENTADDMEDICINE = 7;

  private static final int LAYOUT_FRAGMENTARCHIVELIST = 8;

  /**
   * Shared by all 22 calendar variants: every qualified folder has the same resource id, so the
   * tag, not this index, decides which binding class is built.
   */
  private static final int LAYOUT_FRAGMENTCALENDAR = 9;

  private static final int LAYOUT_FRAGMENTDETAILS = 10;

  private static final int LAYOUT_FRAGMENTETC = 11;

  private static final int LAYOUT_FRAGMENTEVENING = 12;

  private static final int LAYOUT_FRAGMENTMORNING = 13;

  private static final int LAYOUT_FRAGMENTNOON = 14;

  private static final int LAYOUT_FRAGMENTSETTINGS = 15;

  /**
   * Two variants share this index, the default folder and the -ar qualified one.
   */
  private static final int LAYOUT_FRAGMENTWEEKCALENDAR = 16;

  private static final int LAYOUT_LISTDATE = 17;

  private static final int LAYOUT_LISTDATEWITHWEEK = 18;

  private static final int LAYOUT_LISTITEMLAYOUT = 19;

  private static final int LAYOUT_LISTMEDICINETITLE = 20;

  /**
   * Highest index; it equals both the initial capacity of 21 given to the table below and the
   * number of put calls in the static block.
   */
  private static final int LAYOUT_LISTWEEKCALENDARRECYCLER = 21;

  /**
   * Keyed by R.layout ids, whose numeric values are not fixed here, so a sparse table maps them
   * rather than an array indexed by id.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(21);

  static {
    // Each put pairs one R.layout id with one private index. A layout missing from this block
    // makes getDataBinder return null, even if a switch case exists for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ad_unified, LAYOUT_ADUNIFIED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ad_unified_small_recycler, LAYOUT_ADUNIFIEDSMALLRECYCLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ad_unified_small_screen, LAYOUT_ADUNIFIEDSMALLSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_interval_number_picker, LAYOUT_DIALOGINTERVALNUMBERPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_year_month, LAYOUT_DIALOGYEARMONTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_medicine, LAYOUT_FRAGMENTADDMEDICINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_archive_list, LAYOUT_FRAGMENTARCHIVELIST);
    // One entry covers every folder variant of this layout, since they all share one R.layout id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_calendar, LAYOUT_FRAGMENTCALENDAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_details, LAYOUT_FRAGMENTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_etc, LAYOUT_FRAGMENTETC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_evening, LAYOUT_FRAGMENTEVENING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_morning, LAYOUT_FRAGMENTMORNING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_noon, LAYOUT_FRAGMENTNOON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
    // Two tags resolve through this single entry; the switch separates them.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_week_calendar, LAYOUT_FRAGMENTWEEKCALENDAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_date, LAYOUT_LISTDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_date_with_week, LAYOUT_LISTDATEWITHWEEK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_layout, LAYOUT_LISTITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_medicine_title, LAYOUT_LISTMEDICINETITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_week_calendar_recycler, LAYOUT_LISTWEEKCALENDARRECYCLER);
  }

  /**
   * Builds the binding for a single-root layout. Example: a view inflated from fragment_noon
   * carries the tag layout/fragment_noon_0. The lookup yields 14, case LAYOUT_FRAGMENTNOON matches
   * that tag, and FragmentNoonBindingImpl is constructed with the given component and view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray looks the key up by binary search over its 21 keys. Any id not put in the
    // static block, including one from another module's R, returns 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Zero means the layout is not in the table, so control skips the tag check entirely and falls
    // through to return null. A view without a tag is an error only for layouts this mapper knows.
    if(localizedLayoutId > 0) {
      // The tag names the folder and layout the root view came from, and it is the only way to
      // tell apart variants that share one resource id.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case either returns a binding or throws, so no case falls through into the next.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMAIN: {
          // equals is called on the literal, so a tag of another type, such as an Integer, simply
          // fails the match and reaches the throw below.
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          // A known layout whose root tag matches none of its variants is reported with the
          // received tag, unlike an unknown layout id, which quietly gives null.
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ADUNIFIED: {
          if ("layout/ad_unified_0".equals(tag)) {
            return new AdUnifiedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ad_unified is invalid. Received: " + tag);
        }
        case  LAYOUT_ADUNIFIEDSMALLRECYCLER: {
          if ("layout/ad_unified_small_recycler_0".equals(tag)) {
            return new AdUnifiedSmallRecyclerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ad_unified_small_recycler is invalid. Received: " + tag);
        }
        case  LAYOUT_ADUNIFIEDSMALLSCREEN: {
          if ("layout/ad_unified_small_screen_0".equals(tag)) {
            return new AdUnifiedSmallScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ad_unified_small_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGINTERVALNUMBERPICKER: {
          if ("layout/dialog_interval_number_picker_0".equals(tag)) {
            return new DialogIntervalNumberPickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_interval_number_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGYEARMONTH: {
          if ("layout/dialog_year_month_0".equals(tag)) {
            return new DialogYearMonthBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_year_month is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDMEDICINE: {
          if ("layout/fragment_add_medicine_0".equals(tag)) {
            return new FragmentAddMedicineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_medicine is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTARCHIVELIST: {
          if ("layout/fragment_archive_list_0".equals(tag)) {
            return new FragmentArchiveListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_archive_list is invalid. Received: " + tag);
        }
        // Tries the 22 folder tags one after another. The strings are all distinct, so at most one
        // can match; the order changes only how many comparisons run, not which class is built.
        case  LAYOUT_FRAGMENTCALENDAR: {
          if ("layout-el/fragment_calendar_0".equals(tag)) {
            return new FragmentCalendarBindingElImpl(component, view);
          }
          if ("layout-ms/fragment_calendar_0".equals(tag)) {
            return new FragmentCalendarBindingMsImpl(component, view);
          }
          if ("layout-mn/fragment_calendar_0".equals(tag)) {
            return new FragmentCalendarBindingMnImpl(component, view);
          }
          if ("layout-bg/fragment_calendar_0".equals(tag)) {
            return new FragmentCalendarBindingBgImpl(component, view);
          }
          if ("layout-ru/fragment_calendar_0".equals(tag)) {
            return new FragmentCalendarBindingRuImpl(component, view);
          }
          if ("layout-no/fragment_calendar_0".equals(tag)) {
            return new FragmentCalendarBindingNoImpl(component, view);
          }
          if ("layout-nn/fragment_calendar_0".equals(tag)) {
            return new FragmentCalendarBindingNnImpl(component, view);
          }
          if ("layout-ro/fragment_calendar_0".equals(tag)) {
            return new FragmentCalendarBindingRoImpl(component, view);
          }
          if ("layout-az/fragment_calendar_0".equals(tag)) {
            return new FragmentCalendarBindingAzImpl(component, view);
          }
          if ("layout-vi/fragment_calendar_0".equals(tag)) {
            return new FragmentCalendarBindingViImpl(component, view);
          }
          if ("layout-nb/fragment_calendar_0".equals(tag)) {
            return new FragmentCalendarBindingNbImpl(component, view);
          }
          if ("layout-ar/fragment_calendar_0".equals(tag)) {
            return new FragmentCalendarBindingArImpl(component, view);
          }
          if ("layout-sv/fragment_calendar_0".equals(tag)) {
            return new FragmentCalendarBindingSvImpl(component, view);
          }
          if ("layout-sw/fragment_calendar_0".equals(tag)) {
            return new FragmentCalendarBindingSwImpl(component, view);
          }
          if ("layout-sr/fragment_calendar_0".equals(tag)) {
            return new FragmentCalendarBindingSrImpl(component, view);
          }
          if ("layout-sq/fragment_calendar_0".equals(tag)) {
            return new FragmentCalendarBindingSqImpl(component, view);
          }
          if ("layout-sl/fragment_calendar_0".equals(tag)) {
            return new FragmentCalendarBindingSlImpl(component, view);
          }
          if ("layout-sk/fragment_calendar_0".equals(tag)) {
            return new FragmentCalendarBindingSkImpl(component, view);
          }
          if ("layout-lt/fragment_calendar_0".equals(tag)) {
            return new FragmentCalendarBindingLtImpl(component, view);
          }
          if ("layout-de/fragment_calendar_0".equals(tag)) {
            return new FragmentCalendarBindingDeImpl(component, view);
          }
          // The unqualified folder tag is tested among the others rather than last. A tag such as
          // layout-da/fragment_calendar_0 still reaches its own check below, because equals needs
          // an exact match.
          if ("layout/fragment_calendar_0".equals(tag)) {
            return new FragmentCalendarBindingImpl(component, view);
          }
          if ("layout-da/fragment_calendar_0".equals(tag)) {
            return new FragmentCalendarBindingDaImpl(component, view);
          }
          // Reached for a tag from a folder not listed, for example layout-fr/fragment_calendar_0.
          // That tag would also give 0 from getLayoutId.
          throw new IllegalArgumentException("The tag for fragment_calendar is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDETAILS: {
          if ("layout/fragment_details_0".equals(tag)) {
            return new FragmentDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTETC: {
          if ("layout/fragment_etc_0".equals(tag)) {
            return new FragmentEtcBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_etc is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEVENING: {
          if ("layout/fragment_evening_0".equals(tag)) {
            return new FragmentEveningBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_evening is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMORNING: {
          if ("layout/fragment_morning_0".equals(tag)) {
            return new FragmentMorningBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_morning is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNOON: {
          if ("layout/fragment_noon_0".equals(tag)) {
            return new FragmentNoonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_noon is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGS: {
          if ("layout/fragment_settings_0".equals(tag)) {
            return new FragmentSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
        }
        // Same pattern as the calendar case, with two variants, each building its own binding
        // class.
        case  LAYOUT_FRAGMENTWEEKCALENDAR: {
          if ("layout/fragment_week_calendar_0".equals(tag)) {
            return new FragmentWeekCalendarBindingImpl(component, view);
          }
          if ("layout-ar/fragment_week_calendar_0".equals(tag)) {
            return new FragmentWeekCalendarBindingArImpl(component, view);
          }
          // Any other tag throws, as in the single-variant cases.
          throw new IllegalArgumentException("The tag for fragment_week_calendar is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTDATE: {
          if ("layout/list_date_0".equals(tag)) {
            return new ListDateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_date is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTDATEWITHWEEK: {
          if ("layout/list_date_with_week_0".equals(tag)) {
            return new ListDateWithWeekBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_date_with_week is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMLAYOUT: {
          if ("layout/list_item_layout_0".equals(tag)) {
            return new ListItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTMEDICINETITLE: {
          if ("layout/list_medicine_title_0".equals(tag)) {
            return new ListMedicineTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_medicine_title is invalid. Received: " + tag);
        }
        // Last index in the table. Adding a layout takes a new index, a put in the static block, a
        // case here and its tags in InnerLayoutIdLookup; otherwise one lookup will disagree with
        // the others.
        case  LAYOUT_LISTWEEKCALENDARRECYCLER: {
          if ("layout/list_week_calendar_recycler_0".equals(tag)) {
            return new ListWeekCalendarRecyclerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_week_calendar_recycler is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for an unknown layout id, because the table holds indices 1 to 21 and every one
    // of those cases returns or throws.
    return null;
  }

  /**
   * Overload for layouts bound from several root views; it reads only the first view's tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array gives null before any lookup, so views[0] below is never out of range.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] must carry a tag; the remaining views are not checked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so for a known layout id this overload returns null once the tag
      // check passes. None of these layouts maps to a binding built from several views.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Inverse of the tag checks in getDataBinder: maps a root tag string to its R.layout id, and
   * returns 0 for a null or unknown tag. All 22 calendar tags return the same id, so the result
   * cannot tell which folder a tag came from.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for a missing key, and the Integer is unboxed only after the null
    // test on the next line, so unboxing never meets null.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a small property index to its name. An index outside 0 to 12 gives null, since
   * SparseArray.get returns null for a missing key, and that null is passed straight to the
   * caller.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list on each call, holding one new mapper and sized for exactly that one entry.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Kept in a nested class so its table is built on the first access to sKeys, which is the first
   * convertBrIdToString call, rather than when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 13 matches the 13 indices, 0 through 12, put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(13);

    static {
      // Index 0 names _all rather than a single property.
      sKeys.put(0, "_all");
      sKeys.put(1, "addMedicineFragmentViewModel");
      sKeys.put(2, "archiveListFragmentViewModel");
      sKeys.put(3, "calendarInfo");
      sKeys.put(4, "calendarWeekInfo");
      sKeys.put(5, "clickListener");
      sKeys.put(6, "detailViewModel");
      sKeys.put(7, "etcFragmentViewModel");
      sKeys.put(8, "eveningFragmentViewModel");
      sKeys.put(9, "medicineInfo");
      sKeys.put(10, "morningFragmentViewModel");
      sKeys.put(11, "noonFragmentViewModel");
      sKeys.put(12, "viewModel");
    }
  }

  /**
   * Like InnerBrLookup, initialized only on the first getLayoutId call that gets past the null
   * check.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Capacity 43 equals the number of tags put below. HashMap rounds it up to a table of 64 with
     * a resize threshold of 48 at the default load factor, so filling it never triggers a rehash.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(43);

    static {
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/ad_unified_0", R.layout.ad_unified);
      sKeys.put("layout/ad_unified_small_recycler_0", R.layout.ad_unified_small_recycler);
      sKeys.put("layout/ad_unified_small_screen_0", R.layout.ad_unified_small_screen);
      sKeys.put("layout/dialog_interval_number_picker_0", R.layout.dialog_interval_number_picker);
      sKeys.put("layout/dialog_year_month_0", R.layout.dialog_year_month);
      sKeys.put("layout/fragment_add_medicine_0", R.layout.fragment_add_medicine);
      sKeys.put("layout/fragment_archive_list_0", R.layout.fragment_archive_list);
      // Every qualified calendar folder maps to the same R.layout.fragment_calendar id, so these
      // 22 keys share one value and differ only in the folder part of the string.
      sKeys.put("layout-el/fragment_calendar_0", R.layout.fragment_calendar);
      sKeys.put("layout-ms/fragment_calendar_0", R.layout.fragment_calendar);
      sKeys.put("layout-mn/fragment_calendar_0", R.layout.fragment_calendar);
      sKeys.put("layout-bg/fragment_calendar_0", R.layout.fragment_calendar);
      sKeys.put("layout-ru/fragment_calendar_0", R.layout.fragment_calendar);
      sKeys.put("layout-no/fragment_calendar_0", R.layout.fragment_calendar);
      sKeys.put("layout-nn/fragment_calendar_0", R.layout.fragment_calendar);
      sKeys.put("layout-ro/fragment_calendar_0", R.layout.fragment_calendar);
      sKeys.put("layout-az/fragment_calendar_0", R.layout.fragment_calendar);
      sKeys.put("layout-vi/fragment_calendar_0", R.layout.fragment_calendar);
      sKeys.put("layout-nb/fragment_calendar_0", R.layout.fragment_calendar);
      sKeys.put("layout-ar/fragment_calendar_0", R.layout.fragment_calendar);
      sKeys.put("layout-sv/fragment_calendar_0", R.layout.fragment_calendar);
      sKeys.put("layout-sw/fragment_calendar_0", R.layout.fragment_calendar);
      sKeys.put("layout-sr/fragment_calendar_0", R.layout.fragment_calendar);
      sKeys.put("layout-sq/fragment_calendar_0", R.layout.fragment_calendar);
      sKeys.put("layout-sl/fragment_calendar_0", R.layout.fragment_calendar);
      sKeys.put("layout-sk/fragment_calendar_0", R.layout.fragment_calendar);
      sKeys.put("layout-lt/fragment_calendar_0", R.layout.fragment_calendar);
      sKeys.put("layout-de/fragment_calendar_0", R.layout.fragment_calendar);
      sKeys.put("layout/fragment_calendar_0", R.layout.fragment_calendar);
      sKeys.put("layout-da/fragment_calendar_0", R.layout.fragment_calendar);
      sKeys.put("layout/fragment_details_0", R.layout.fragment_details);
      sKeys.put("layout/fragment_etc_0", R.layout.fragment_etc);
      sKeys.put("layout/fragment_evening_0", R.layout.fragment_evening);
      sKeys.put("layout/fragment_morning_0", R.layout.fragment_morning);
      sKeys.put("layout/fragment_noon_0", R.layout.fragment_noon);
      sKeys.put("layout/fragment_settings_0", R.layout.fragment_settings);
      sKeys.put("layout/fragment_week_calendar_0", R.layout.fragment_week_calendar);
      // Both week calendar tags resolve to one id, matching the two-way check in getDataBinder.
      sKeys.put("layout-ar/fragment_week_calendar_0", R.layout.fragment_week_calendar);
      sKeys.put("layout/list_date_0", R.layout.list_date);
      sKeys.put("layout/list_date_with_week_0", R.layout.list_date_with_week);
      sKeys.put("layout/list_item_layout_0", R.layout.list_item_layout);
      sKeys.put("layout/list_medicine_title_0", R.layout.list_medicine_title);
      // Each string here must equal a literal checked in getDataBinder. A tag listed here but not
      // there would resolve to an id, yet throw when a view carrying it is bound.
      sKeys.put("layout/list_week_calendar_recycler_0", R.layout.list_week_calendar_recycler);
    }
  }
}
