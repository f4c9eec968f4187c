/*
 * Binds Fragment3's view: inject finds the required image view in the given source, stores it in
 * iv3 and sends its clicks to onViewClicked; reset clears the field again.
 */
package com.lm.sgb.ui.activity.mine;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.lm.sgb.R;

public class Fragment3$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final Fragment3 target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv3, "field 'iv3' and method 'onViewClicked'");
    target.iv3 = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onViewClicked();
        }
      });
  }

  public static void reset(Fragment3 target) {
    target.iv3 = null;
  }
}
