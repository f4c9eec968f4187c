/*
 * Typed binding for the activity_base layout that carries one bindable AppCompatActivity variable.
 * The static inflate and bind methods find the layout by its resource id and cast the base binding
 * result to this type. The abstract setActivity leaves storing and refreshing the value to a
 * concrete subclass. Each overload without a component argument passes DataBindingUtil's default
 * component to its deprecated counterpart, so every path ends in inflateInternal or bind.
 */
package sgb.lm.com.commonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import sgb.lm.com.commonlib.R;

@SuppressWarnings("unchecked")
public abstract class ActivityBaseBinding extends ViewDataBinding {
  /**
   * Returned by getActivity; it stays null until the subclass's setActivity stores a value.
   */
  @Bindable
  protected AppCompatActivity mActivity;

  protected ActivityBaseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setActivity(@Nullable AppCompatActivity activity);

  public AppCompatActivity getActivity() {
    return mActivity;
  }

  public static ActivityBaseBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBaseBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object bindingComponent) {
    // With attachToRoot false the new view is not added to root, which only supplies layout
    // parameters.
    return (ActivityBaseBinding)ViewDataBinding.<ActivityBaseBinding>inflateInternal(inflater, R.layout.activity_base, root, attachToRoot, bindingComponent);
  }

  public static ActivityBaseBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBaseBinding inflate(LayoutInflater inflater, Object bindingComponent) {
    // No parent is passed, so the inflated root gets no layout parameters from a container.
    return (ActivityBaseBinding)ViewDataBinding.<ActivityBaseBinding>inflateInternal(inflater, R.layout.activity_base, null, false, bindingComponent);
  }

  public static ActivityBaseBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBaseBinding bind(View view, Object bindingComponent) {
    // Attaches a binding to a view tree already inflated from activity_base instead of inflating a
    // new one.
    return (ActivityBaseBinding)bind(bindingComponent, view, R.layout.activity_base);
  }
}
