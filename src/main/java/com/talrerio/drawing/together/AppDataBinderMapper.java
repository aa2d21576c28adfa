/*
 * Resolves Android data binding objects for this app's layouts. A layout resource id is first
 * turned into a small local index through layoutIds. The root view's tag string then picks and
 * checks the binding class to build. getLayoutId runs the other way, from tag to layout resource
 * id through LayoutTags. The three lookup tables are static and filled once in static
 * initialisers, so layoutIds, the switch cases and LayoutTags must be edited together when a
 * layout is added.
 */
package com.talrerio.drawing.together;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.talrerio.drawing.together.databinding.AnswerLayoutBindingImpl;
import com.talrerio.drawing.together.databinding.DrawingBinding;
import com.talrerio.drawing.together.databinding.ImageScrollBinding;
import com.talrerio.drawing.together.databinding.LineSettingsBinding;
import com.talrerio.drawing.together.databinding.PaletteBinding;
import com.talrerio.drawing.together.databinding.PagerLayoutBindingImpl;
import com.talrerio.drawing.together.databinding.CanvasSizeBinding;
import com.talrerio.drawing.together.databinding.ThemeBinding;
import com.talrerio.drawing.together.databinding.TimeSettingsBinding;
import com.talrerio.drawing.together.databinding.WebViewLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AppDataBinderMapper extends DataBinderMapper {
  /**
   * Maps each R.layout id to a local index from 1 to 10 for the switch in getDataBinder; index 0
   * is left free because SparseIntArray.get returns 0 for a key it does not hold.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(10);

  static {
    layoutIds.put(R.layout.activity_answer, 1);
    layoutIds.put(R.layout.activity_main, 2);
    layoutIds.put(R.layout.activity_web_view, 3);
    layoutIds.put(R.layout.fragment_paint, 4);
    layoutIds.put(R.layout.view_background_setting, 5);
    layoutIds.put(R.layout.view_palette, 6);
    layoutIds.put(R.layout.view_setting, 7);
    layoutIds.put(R.layout.view_theme_level, 8);
    layoutIds.put(R.layout.view_theme_time, 9);
    layoutIds.put(R.layout.view_top_pager, 10);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Also offers the library's base adapters mapper, so binding lookups this class cannot answer
    // can be served by that dependency.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get yields null for an id not in brIdNames, so any id other than 0 or 1 converts
    // to null.
    String id = BrIds.brIdNames.get(localId);
    return id;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id absent from layoutIds reads as 0 and fails the check below, so the method
    // returns null instead of throwing for layouts it does not know.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag must be the exact string "layout/<layout name>_0". A missing tag throws
      // RuntimeException, and a different tag throws IllegalArgumentException naming the layout,
      // so a view inflated from another layout is never wrapped in the wrong binding.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case pairs one layout with its binding class as they stand in the table, for example
      // view_setting with CanvasSizeBinding and view_top_pager with ImageScrollBinding; the
      // binding constructor receives the component and the tagged root view.
      switch(localizedLayoutId) {
        case  1: {
          if("layout/activity_answer_0".equals(tag)) {
            return new AnswerLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_answer is invalid. Received: " + tag);
        }
        case  2: {
          if("layout/activity_main_0".equals(tag)) {
            return new PagerLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  3: {
          if("layout/activity_web_view_0".equals(tag)) {
            return new WebViewLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
        }
        case  4: {
          if("layout/fragment_paint_0".equals(tag)) {
            return new DrawingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_paint is invalid. Received: " + tag);
        }
        case  5: {
          if("layout/view_background_setting_0".equals(tag)) {
            return new LineSettingsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_background_setting is invalid. Received: " + tag);
        }
        case  6: {
          if("layout/view_palette_0".equals(tag)) {
            return new PaletteBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_palette is invalid. Received: " + tag);
        }
        case  7: {
          if("layout/view_setting_0".equals(tag)) {
            return new CanvasSizeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_setting is invalid. Received: " + tag);
        }
        case  8: {
          if("layout/view_theme_level_0".equals(tag)) {
            return new ThemeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_theme_level is invalid. Received: " + tag);
        }
        case  9: {
          if("layout/view_theme_time_0".equals(tag)) {
            return new TimeSettingsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_theme_time is invalid. Received: " + tag);
        }
        case  10: {
          if("layout/view_top_pager_0".equals(tag)) {
            return new ImageScrollBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_top_pager is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    // Only the first view's tag is checked, and only for null; none of the ten layouts has a case
    // here, so even a known layout with a tagged first view yields null.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Unknown and null tags both map to 0, the value that getDataBinder's layoutIds lookup treats
    // as no layout.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutTags.tagToLayout.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  private static class LayoutTags {
    /**
     * Keys match the tag strings tested in getDataBinder, so getLayoutId of
     * "layout/fragment_paint_0" gives R.layout.fragment_paint, which layoutIds maps to local index
     * 4 and so to DrawingBinding.
     */
    static final HashMap<String, Integer> tagToLayout;

    static {
      tagToLayout = new HashMap<String, Integer>(10);
      tagToLayout.put("layout/activity_answer_0", com.talrerio.drawing.together.R.layout.activity_answer);
      tagToLayout.put("layout/activity_main_0", com.talrerio.drawing.together.R.layout.activity_main);
      tagToLayout.put("layout/activity_web_view_0", com.talrerio.drawing.together.R.layout.activity_web_view);
      tagToLayout.put("layout/fragment_paint_0", com.talrerio.drawing.together.R.layout.fragment_paint);
      tagToLayout.put("layout/view_background_setting_0", com.talrerio.drawing.together.R.layout.view_background_setting);
      tagToLayout.put("layout/view_palette_0", com.talrerio.drawing.together.R.layout.view_palette);
      tagToLayout.put("layout/view_setting_0", com.talrerio.drawing.together.R.layout.view_setting);
      tagToLayout.put("layout/view_theme_level_0", com.talrerio.drawing.together.R.layout.view_theme_level);
      tagToLayout.put("layout/view_theme_time_0", com.talrerio.drawing.together.R.layout.view_theme_time);
      tagToLayout.put("layout/view_top_pager_0", com.talrerio.drawing.together.R.layout.view_top_pager);
    }
  }

  private static class BrIds {
    /**
     * Maps binding variable ids to names; only ids 0 and 1 are filled.
     */
    static final SparseArray<String> brIdNames = new SparseArray<String>(3);

    static {
      brIdNames.put(0, "_all");
      brIdNames.put(1, "handler");
    }
  }
}
