/*
 * Binds editable rows of ReleaseEntity.ItemListBean (image, spec, price, stock) and writes what
 * the user types back into the matching list item. rreleasetype, set by setItemUi, chooses which
 * fields show and what the labels say. hinttexe supplies the price label for one type, and
 * isPurchasing sends the format field into importPrice. convert first fills the views from the
 * item and then attaches TextWatchers that update getData() on each non-empty edit, so the
 * adapter's list holds the entered values. Row 0 carries the add button and every later row a
 * delete button.
 */
package com.lm.sgb.ui.release.adapter;

import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.sgb.R;
import com.lm.sgb.entity.release.ReleaseEntity;
import com.lm.sgb.luckpan.utils.GlideUtil;
import com.lm.sgb.ui.life.deatil.type.CashierInputFilter;

public class FormatAdapter extends BaseQuickAdapter<ReleaseEntity.ItemListBean, BaseViewHolder> {
    private String hinttexe = "";
    /**
     * Any value other than the three named in the switch takes the default branch, which keeps the
     * stock row visible.
     */
    private String rreleasetype = "生活";
    private boolean isPurchasing;

    public FormatAdapter(int data) {
        super(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReleaseEntity.ItemListBean item) {
        ConstraintLayout release_add_rl = helper.getView(R.id.release_add_rl);
        TextView release_add_tv = helper.getView(R.id.release_add_tv);
        ImageView release_add_imagv = helper.getView(R.id.release_add_imagv);
        ImageView item_select_image = helper.getView(R.id.item_select_image);
        // A null or empty image string shows the add-image placeholder instead of loading through
        // GlideUtil.
        if (TextUtils.isEmpty(item.image)) {
            item_select_image.setImageResource(R.drawable.add_img);
        } else {
            GlideUtil.Fillet(mContext, item.image, item_select_image);
        }

        LinearLayout item_stock_ll = helper.getView(R.id.item_stock_ll);
        EditText Purchasing_name = helper.getView(R.id.Purchasing_name);

        TextView item_format_tv = helper.getView(R.id.item_format_tv);
        EditText item_format_et = helper.getView(R.id.item_format_et);
        EditText item_price_et = helper.getView(R.id.item_price_et);
        // setFilters replaces the field's filter list, so each bind leaves only this one filter.
        InputFilter[] filter = {new CashierInputFilter()};
        item_price_et.setFilters(filter);
        TextView item_price_tv = helper.getView(R.id.item_price_tv);
        EditText item_stock_et = helper.getView(R.id.item_stock_et);
        TextView item_stock_tv = helper.getView(R.id.item_stock_tv);

        // Registers both controls for the base adapter's child-click callback, so the add/delete
        // row and the image tap are handled by whoever listens on the adapter.
        helper.addOnClickListener(R.id.release_add_rl);
        helper.addOnClickListener(R.id.item_select_image);

        // Whether a row shows add or delete depends only on its position, not on the item.
        if (helper.getAdapterPosition() == 0) {
            release_add_rl.setBackground(mContext.getResources().getDrawable(R.drawable.release_format_bg));
            release_add_tv.setTextColor(mContext.getResources().getColor(R.color.white));
            release_add_tv.setText("添加");
            release_add_imagv.setImageResource(R.drawable.add_circle);
        } else {
            release_add_rl.setBackground(mContext.getResources().getDrawable(R.drawable.release_format_del_bg));
            release_add_tv.setTextColor(mContext.getResources().getColor(R.color.qzF60));
            release_add_tv.setText("删除");
            release_add_imagv.setImageResource(R.drawable.del_release);
        }
        // The label and stock visibility are reset before the switch because views are recycled,
        // and a previous bind may have changed them.
        item_price_tv.setText("单价:");
        item_stock_ll.setVisibility(View.VISIBLE);

        // Example: setItemUi("家政") hides the stock row and labels the price with hinttexe, while
        // "生活" takes the default branch.
        switch (rreleasetype) {
            case "维修":
            case "金融":
                item_format_et.setText(item.spec);
                item_stock_ll.setVisibility(View.GONE);
                break;
            case "家政":
                item_format_et.setText(item.spec);
                item_stock_ll.setVisibility(View.GONE);
                item_price_tv.setText(hinttexe);
                break;
            default:
                item_format_et.setText(item.spec);
                item_format_tv.setText("规格名:");
                item_format_et.setInputType(InputType.TYPE_CLASS_TEXT);
                break;
        }

        item_price_et.setText(item.price);
        item_stock_et.setText(item.stockCount);


        // Watchers are added after the setText calls above, so the text set during this bind is
        // not reported by the watchers created here.
        item_format_et.addTextChangedListener(getWatcher(helper, 1));
        item_price_et.addTextChangedListener(getWatcher(helper, 2));
        item_stock_et.addTextChangedListener(getWatcher(helper, 3));
        Purchasing_name.addTextChangedListener(getWatcher(helper, 4));
    }

    /**
     * watcherType picks the item field: 1 is the format field, 2 is price, 3 is stock and 4 is
     * Purchasing_name.
     */
    private TextWatcher getWatcher(BaseViewHolder helper, int watcherType) {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s != null) {
                    String liststr = s.toString();
                    // Empty text is skipped, so clearing a field keeps the item's last non-empty
                    // value.
                    if (liststr.length() > 0) {
                        switch (watcherType) {
                            case 1:
                                // With isPurchasing true, the format field fills importPrice
                                // instead of spec.
                                if (isPurchasing) {
                                    // helper.getPosition() is read when the text changes, so the
                                    // edit goes to whichever item the holder shows at that moment.
                                    getData().get(helper.getPosition()).importPrice = s.toString().trim();
                                } else {
                                    getData().get(helper.getPosition()).spec = s.toString().trim();
                                }
                                break;
                            case 2:
                                getData().get(helper.getPosition()).price = s.toString().trim();

                                break;
                            case 3:
                                getData().get(helper.getPosition()).stockCount = s.toString().trim();
                                break;
                            case 4:
                                // Type 1 (when not purchasing) and type 4 both write spec, so
                                // whichever of the two fields changed last wins.
                                getData().get(helper.getPosition()).spec = s.toString().trim();
                                break;
                        }
                    }

                }

            }
        };
    }

    /**
     * Clears the hint and the purchasing flag without rebinding, so visible rows keep the old
     * label until the next notify.
     */
    public void resetData() {
        hinttexe = "";
        isPurchasing = false;
    }

    /**
     * Rebinds every row so the new price label appears at once for the type that uses it.
     */
    public void setHinttexe(String hinttexe) {
        this.hinttexe = hinttexe;
        notifyDataSetChanged();
    }

    /**
     * Rebinds every row so the new type's field visibility and labels apply immediately.
     */
    public void setItemUi(String rreleasetype) {
        this.rreleasetype = rreleasetype;
        notifyDataSetChanged();
    }
}
