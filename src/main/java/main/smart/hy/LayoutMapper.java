/*
 * Looks up binding constructors by layout id; subclasses fill the tables through add.
 * getDataBinder checks the inflated root's tag before building a binding, and getLayoutId maps a
 * tag back to its id. Unknown ids give null and unknown tags give 0, as in NoLayoutMapper.
 */
package main.smart.hy;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.HashMap;
import java.util.function.BiFunction;

/** Mapper of a module's binding layouts: each layout id with its root tag and its binding's constructor. */
public class LayoutMapper extends NoLayoutMapper {
  private final SparseArray<String> tags = new SparseArray<>();
  private final SparseArray<BiFunction<DataBindingComponent, View, ViewDataBinding>> bindings = new SparseArray<>();
  private final HashMap<String, Integer> layouts = new HashMap<>();

  /**
   * Each call fills all three tables, so getDataBinder and getLayoutId agree with each other.
   */
  protected void add(int layoutId, String tag, BiFunction<DataBindingComponent, View, ViewDataBinding> binding) {
    tags.put(layoutId, tag);
    bindings.put(layoutId, binding);
    layouts.put(tag, layoutId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    String expected = tags.get(layoutId);
    if (expected == null) {
      // The layout is not registered here, so this gives the same answer as NoLayoutMapper.
      return null;
    }
    Object tag = view.getTag();
    // The root must carry the tag given to add; any other tag means the view does not match the
    // layout id it was passed with.
    if (!expected.equals(tag)) {
      throw new IllegalArgumentException("The tag for " + expected + " is invalid. Received: " + tag);
    }
    return bindings.get(layoutId).apply(component, view);
  }

  @Override
  public int getLayoutId(String tag) {
    Integer id = layouts.get(tag);
    // 0 is the answer for a tag that was never added.
    return id == null ? 0 : id;
  }
}
