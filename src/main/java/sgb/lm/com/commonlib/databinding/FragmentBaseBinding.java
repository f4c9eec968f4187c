/*
 * Typed binding for the fragment_base layout that holds a single bindable Fragment variable.
 * Static methods inflate or bind the layout by its resource id and cast the result to this type.
 * setFragment is abstract, so storing the value is left to a concrete subclass. Every overload
 * without a component argument forwards DataBindingUtil's default component to its deprecated
 * sibling, which makes the actual inflateInternal or bind call.
 */
package sgb.lm.com.commonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import sgb.lm.com.commonlib.R;

@SuppressWarnings("unchecked")
public abstract class FragmentBaseBinding extends ViewDataBinding {
  /**
   * Read through getFragment; null until setFragment stores something.
   */
  @Bindable
  protected Fragment mFragment;

  protected FragmentBaseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setFragment(@Nullable Fragment fragment);

  public Fragment getFragment() {
    return mFragment;
  }

  public static FragmentBaseBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBaseBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object bindingComponent) {
    // When attachToRoot is false the view is not added to root, which only provides layout
    // parameters.
    return (FragmentBaseBinding)ViewDataBinding.<FragmentBaseBinding>inflateInternal(inflater, R.layout.fragment_base, root, attachToRoot, bindingComponent);
  }

  public static FragmentBaseBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBaseBinding inflate(LayoutInflater inflater, Object bindingComponent) {
    // No parent is given, so the inflated root carries no container layout parameters.
    return (FragmentBaseBinding)ViewDataBinding.<FragmentBaseBinding>inflateInternal(inflater, R.layout.fragment_base, null, false, bindingComponent);
  }

  public static FragmentBaseBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBaseBinding bind(View view, Object bindingComponent) {
    // Wraps a view tree already inflated from fragment_base rather than inflating a fresh one.
    return (FragmentBaseBinding)bind(bindingComponent, view, R.layout.fragment_base);
  }
}
