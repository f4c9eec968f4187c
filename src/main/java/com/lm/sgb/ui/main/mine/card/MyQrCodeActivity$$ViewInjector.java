/*
 * Assigns MyQrCodeActivity's header, avatar, QR image and card-number views from a source through
 * ButterKnife's Finder. It also attaches the back container's click to onViewClicked. reset sets
 * the six stored view fields back to null. Some ids are given as R constants and others as numeric
 * literals, and findRequiredView throws for any id missing from the layout.
 */
package com.lm.sgb.ui.main.mine.card;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lm.sgb.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class MyQrCodeActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MyQrCodeActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131296570, "field 'baseLeftImgage'");
    target.baseLeftImgage = (ImageView) view;
    view = finder.findRequiredView(source, 2131296571, "field 'baseLeftText'");
    target.baseLeftText = (TextView) view;
    view = finder.findRequiredView(source, 2131296577, "field 'baseTitle'");
    target.baseTitle = (TextView) view;
    // The view is cast to RoundedImageView, so the layout must declare that type for this id.
    // Otherwise the cast throws ClassCastException.
    view = finder.findRequiredView(source, R.id.iv_card_avatar, "field 'ivCardAvatar'");
    target.ivCardAvatar = (RoundedImageView) view;
    view = finder.findRequiredView(source, 2131297525, "field 'ivQrCode'");
    target.ivQrCode = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_card_number, "field 'tvCardNumber'");
    target.tvCardNumber = (TextView) view;
    // This view is kept only for its click listener and is never stored in a field, so reset has
    // nothing to clear for it.
    view = finder.findRequiredView(source, 2131297634, "method 'onViewClicked'");
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * After reset, the six fields are null until inject runs again.
   */
  public static void reset(MyQrCodeActivity target) {
    target.baseLeftImgage = null;
    target.baseLeftText = null;
    target.baseTitle = null;
    target.ivCardAvatar = null;
    target.ivQrCode = null;
    target.tvCardNumber = null;
  }
}
