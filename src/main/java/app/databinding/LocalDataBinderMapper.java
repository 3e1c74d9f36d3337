/*
 * Turns a layout resource id and its root view into the matching binding, and answers the
 * library's reverse lookups from root tag to layout id and from variable id to name. getDataBinder
 * first maps the resource id to a local id through INTERNAL_LAYOUT_ID_LOOKUP, switches on it and
 * checks the root tag before constructing. Layouts absent from that table fall through to
 * MAPPER_LAYOUTS, whose rows carry the tag and the constructor as data. A layout added to the
 * switch needs its tag written identically in InnerLayoutIdLookup, while a MAPPER_LAYOUTS row
 * feeds both lookups by itself.
 */
package app.databinding;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.huli.R;

import app.lib.core.databinding.DialogUpdateBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the layouts that com.dalsalor.zero.DataBinderMapperImpl does not list to their binding
 * classes, in its form: a dense local id per layout, its root-view tag and its class. It follows that
 * mapper in androidx.databinding.DataBinderMapperImpl. splash, main_activity and dialog_update are
 * the start chain's; the layouts numbered from 101 (item_game_apply, item_pager_image,
 * item_invest_card, empty, footer, ...) and MAPPER_LAYOUTS belong to bindings the code uses that no
 * layout of that mapper fits.
 */
public class LocalDataBinderMapper extends DataBinderMapper {
  // Layouts of bindings that com.dalsalor.zero.DataBinderMapperImpl does not list (from 101).
  private static final int LAYOUT_ITEMGAMEAPPLY = 101;
  private static final int LAYOUT_ITEMPAGERIMAGE = 102;
  private static final int LAYOUT_ITEMINVESTCARD = 103;
  private static final int LAYOUT_EMPTY = 104;
  private static final int LAYOUT_FOOTER = 105;
  private static final int LAYOUT_GENERICITEM = 106;
  private static final int LAYOUT_HOMEICONS = 107;
  private static final int LAYOUT_CARDSUBJECT = 108;
  private static final int LAYOUT_ITEMCOMMENTSORT = 109;
  private static final int LAYOUT_SEARCHITEM = 110;
  private static final int LAYOUT_SUBACCOUNTITEM = 111;
  private static final int LAYOUT_RELASUBJECTITEM = 112;
  private static final int LAYOUT_VIPLISTITEM = 113;
  private static final int LAYOUT_WEBCONTENT = 114;
  private static final int LAYOUT_VIEWGAMETASK = 115;
  private static final int LAYOUT_ITEMIMAGEBACKGROUND = 116;

  /**
   * These three local ids sit below 101, apart from the other group. Every local id here is above
   * 0, and getDataBinder relies on that because SparseIntArray.get returns 0 for a missing key.
   */
  private static final int LAYOUT_DIALOGUPDATE = 4;
  private static final int LAYOUT_MAINACTIVITY = 6;
  private static final int LAYOUT_SPLASH = 7;

  /** Builds the binding of one layout from its root view. */
  private interface Binder {
    /**
     * Each implementation is a binding constructor reference taking (component, view), so a table
     * row can build its binding without a switch case.
     */
    ViewDataBinding bind(DataBindingComponent component, View view);
  }

  // Layout, root tag and binding class of the other layouts.
  private static final Object[][] MAPPER_LAYOUTS = {
      {R.layout.activity_voucher_list, "layout/activity_voucher_list_0", (Binder) ActivityVoucherListBinding::new},
  };

  /**
   * Keyed by layout resource id. It is declared after MAPPER_LAYOUTS so the static block below
   * reads a filled array, since static initializers run in textual order. A second row with the
   * same layout id would replace the first.
   */
  private static final SparseArray<Object[]> MAPPER_LAYOUT_LOOKUP = new SparseArray<>();

  static {
    // Row positions are fixed: 0 is the layout id, 1 the root tag string and 2 the Binder.
    // getDataBinder and InnerLayoutIdLookup cast by these positions.
    for (Object[] row : MAPPER_LAYOUTS) {
      MAPPER_LAYOUT_LOOKUP.put((Integer) row[0], row);
    }
  }

  /**
   * The capacity of 19 matches the 19 puts below; it only presizes the array, and more entries
   * still fit.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(19);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_game_apply, LAYOUT_ITEMGAMEAPPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pager_image, LAYOUT_ITEMPAGERIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_invest_card, LAYOUT_ITEMINVESTCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.empty, LAYOUT_EMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.footer, LAYOUT_FOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.generic_item, LAYOUT_GENERICITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_icons, LAYOUT_HOMEICONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_subject, LAYOUT_CARDSUBJECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_comment_sort, LAYOUT_ITEMCOMMENTSORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_item, LAYOUT_SEARCHITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sub_account_item, LAYOUT_SUBACCOUNTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rela_subject_item, LAYOUT_RELASUBJECTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vip_list_item, LAYOUT_VIPLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.web_content, LAYOUT_WEBCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_game_task, LAYOUT_VIEWGAMETASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_image_background, LAYOUT_ITEMIMAGEBACKGROUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_update, LAYOUT_DIALOGUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_activity, LAYOUT_MAINACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.splash, LAYOUT_SPLASH);
  }

  /**
   * Returns null for a layout outside this table, so the merged mapper goes on to the next one.
   * A layout of the table whose root carries no tag, or another layout's tag, throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A resource id outside the table comes back as 0, SparseIntArray's default, which the check
    // below treats as not handled by the switch.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root tag is the layout marker string, for example "layout/footer_0" for footer.
      // Without it the layout cannot be confirmed, so the method throws rather than build a
      // binding.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each of the 19 table entries has its own case, and every case returns or throws. So a
      // layout from this table never reaches the MAPPER_LAYOUTS lookup below.
      switch(localizedLayoutId) {
        case  LAYOUT_ITEMGAMEAPPLY: {
          // equals is called on the literal, so only the exact _0 string matches; a non-String tag
          // simply fails and leads to the throw.
          if ("layout/item_game_apply_0".equals(tag)) {
            return new GameApplyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_game_apply is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPAGERIMAGE: {
          if ("layout/item_pager_image_0".equals(tag)) {
            // The class built need not carry the layout's name: item_pager_image yields
            // PhotoPreviewBinding.
            return new PhotoPreviewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_pager_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINVESTCARD: {
          if ("layout/item_invest_card_0".equals(tag)) {
            return new ItemInvestCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_invest_card is invalid. Received: " + tag);
        }
        case  LAYOUT_EMPTY: {
          if ("layout/empty_0".equals(tag)) {
            return new EmptyBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for empty is invalid. Received: " + tag);
        }
        case  LAYOUT_FOOTER: {
          if ("layout/footer_0".equals(tag)) {
            return new FooterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for footer is invalid. Received: " + tag);
        }
        case  LAYOUT_GENERICITEM: {
          if ("layout/generic_item_0".equals(tag)) {
            return new GenericItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for generic_item is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEICONS: {
          if ("layout/home_icons_0".equals(tag)) {
            return new HomeIconsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for home_icons is invalid. Received: " + tag);
        }
        case  LAYOUT_CARDSUBJECT: {
          if ("layout/card_subject_0".equals(tag)) {
            return new CardSubjectBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for card_subject is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMMENTSORT: {
          if ("layout/item_comment_sort_0".equals(tag)) {
            return new ItemCommentSortBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_comment_sort is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHITEM: {
          if ("layout/search_item_0".equals(tag)) {
            return new SearchItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for search_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SUBACCOUNTITEM: {
          if ("layout/sub_account_item_0".equals(tag)) {
            return new SubAccountItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for sub_account_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RELASUBJECTITEM: {
          if ("layout/rela_subject_item_0".equals(tag)) {
            return new RelaSubjectItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for rela_subject_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIPLISTITEM: {
          if ("layout/vip_list_item_0".equals(tag)) {
            return new VipListItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for vip_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_WEBCONTENT: {
          if ("layout/web_content_0".equals(tag)) {
            return new WebContentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for web_content is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWGAMETASK: {
          if ("layout/view_game_task_0".equals(tag)) {
            return new ViewGameTaskBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_game_task is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMIMAGEBACKGROUND: {
          if ("layout/item_image_background_0".equals(tag)) {
            return new ItemImageBackgroundBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_image_background is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGUPDATE: {
          if ("layout/dialog_update_0".equals(tag)) {
            // DialogUpdateBinding comes from app.lib.core.databinding, not this package, but
            // passes the same tag check.
            return new DialogUpdateBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_update is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINACTIVITY: {
          if ("layout/main_activity_0".equals(tag)) {
            return new MainActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for main_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_SPLASH: {
          if ("layout/splash_0".equals(tag)) {
            return new SplashBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for splash is invalid. Received: " + tag);
        }
      }
    }
    // This point is reached only for layouts missing from INTERNAL_LAYOUT_ID_LOOKUP. A layout
    // listed in both tables would be handled by the switch above.
    Object[] row = MAPPER_LAYOUT_LOOKUP.get(layoutId);
    if (row != null) {
      Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Compares the stored tag with the root's tag, for example "layout/activity_voucher_list_0"
      // for activity_voucher_list.
      if (row[1].equals(tag)) {
        // The Binder in row[2] calls the binding's (component, view) constructor.
        return ((Binder) row[2]).bind(component, view);
      }
      throw new IllegalArgumentException("The tag for " + row[1] + " is invalid. Received: " + tag);
    }
    // Null tells the caller this mapper has no binding for the layout; it is not an error.
    return null;
  }

  /**
   * None of these layouts has a <merge> root, so none is bound from several root views.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag yields 0, the same as an unknown tag below; Android resource ids are never 0.
    if (tag == null) {
      return 0;
    }
    // Maps a tag to a resource id: "layout/splash_0" gives R.layout.splash. Any tag not listed,
    // including other suffixes, gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id except 0.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The base adapters mapper is listed as a dependency so the library's merged mapper consults
    // it too; this class does not call it itself.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * These layouts declare no variables; only id 0, "_all", is known.
   */
  private static class InnerBrLookup {
    /**
     * A holder class: the map is built the first time convertBrIdToString reads it, not when the
     * outer class loads.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * A capacity of 20 covers the 19 literal tags plus the one MAPPER_LAYOUTS row.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(20);

    static {
      sKeys.put("layout/item_game_apply_0", R.layout.item_game_apply);
      sKeys.put("layout/item_pager_image_0", R.layout.item_pager_image);
      sKeys.put("layout/item_invest_card_0", R.layout.item_invest_card);
      sKeys.put("layout/empty_0", R.layout.empty);
      sKeys.put("layout/footer_0", R.layout.footer);
      sKeys.put("layout/generic_item_0", R.layout.generic_item);
      sKeys.put("layout/home_icons_0", R.layout.home_icons);
      sKeys.put("layout/card_subject_0", R.layout.card_subject);
      sKeys.put("layout/item_comment_sort_0", R.layout.item_comment_sort);
      sKeys.put("layout/search_item_0", R.layout.search_item);
      sKeys.put("layout/sub_account_item_0", R.layout.sub_account_item);
      sKeys.put("layout/rela_subject_item_0", R.layout.rela_subject_item);
      sKeys.put("layout/vip_list_item_0", R.layout.vip_list_item);
      sKeys.put("layout/web_content_0", R.layout.web_content);
      sKeys.put("layout/view_game_task_0", R.layout.view_game_task);
      sKeys.put("layout/item_image_background_0", R.layout.item_image_background);
      sKeys.put("layout/dialog_update_0", R.layout.dialog_update);
      sKeys.put("layout/main_activity_0", R.layout.main_activity);
      sKeys.put("layout/splash_0", R.layout.splash);
      // Copies each row's tag and layout id, so a new MAPPER_LAYOUTS row needs no separate entry
      // here. MAPPER_LAYOUTS is already filled, because the outer class is initialized before
      // getLayoutId can reach this holder.
      for (Object[] row : MAPPER_LAYOUTS) {
        sKeys.put((String) row[1], (Integer) row[0]);
      }
    }
  }
}
