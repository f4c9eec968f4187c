/*
 * Binds three kinds of location results into one shared row layout, choosing fields by itemType:
 * nearby map POIs, search suggestions and web map entries. The type flag turns on picking mode,
 * which hides the divider. In that mode, the first two kinds also show a check icon. That icon's
 * state depends on addPoiinfo, the adapter position the caller marks as chosen.
 */
package com.lm.sgb.ui.release.housing.housinglocation

import android.util.Log
import android.widget.ImageView

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lm.sgb.R
import com.lm.sgb.entity.Locate.MultipleLocate

/**
 * 目的地多条目适配器 POI 多条目适配器
 */
class MultiItemLoAdapter : BaseMultiItemQuickAdapter<MultipleLocate, BaseViewHolder>{
    /**
     * Adapter position drawn as checked; -1 matches no row, so every icon shows unchecked.
     */
    var addPoiinfo = -1;

    internal var type = false;
    @JvmOverloads constructor(
            data: List<MultipleLocate>,
            type: Boolean = false
    ) : super(data) {
        this.type = type;
        //加载子类化条目的资源布局
        addItemType(1, R.layout.item_housing_poiinfo)
        // Types 2 and 3 reuse type 1's layout, so only the bound fields tell the kinds apart.
        addItemType(2, R.layout.item_housing_poiinfo)
        addItemType(3, R.layout.item_housing_poiinfo)
    }

    override fun convert(helper: BaseViewHolder, item: MultipleLocate) {
        when (item.itemType) {
            //处理地图周边 PoiInfo 条目的信息绑定和处理
            1 -> {
                val poiinfo = item.poiinfo
                helper.setText(R.id.poiinfo_text, poiinfo.name)
                        .setText(R.id.poiinfo_address_text, poiinfo.address)
                        .setGone(R.id.view_xian,type);

                if (type) {
                    val imageView =
                            helper.getView<ImageView>(R.id.poiinfo_imag)
                    // An icon shows checked only when its view is not clickable and this row is
                    // the addPoiinfo position. With addPoiinfo 3, row 3 with a non-clickable icon
                    // is checked and rows 0 to 2 are not.
                    if (imageView.isClickable||helper.adapterPosition!= addPoiinfo) {
                        helper.setImageResource(R.id.poiinfo_imag,R.drawable.icon_check_n).setChecked(R.id.poiinfo_imag, false);
                    } else {
                        //选中
                        helper.setImageResource(R.id.poiinfo_imag,R.drawable.icon_check_s).setChecked(R.id.poiinfo_imag, true);


                    }
                }

            }
            //处理目的地 suggestioninfo 条目的信息绑定和处理
            2 -> {
                Log.e("name", item.toString() + "")
                Log.e("name2", (item.poiinfo == null).toString() + "")
                // Suggestions put the key in the title line and the address below it.
                val key = item.suggestioninfo.key
                val address = item.suggestioninfo.address
                helper.setText(R.id.poiinfo_text, key)
                        .setText(R.id.poiinfo_address_text, address)
                        .setGone(R.id.view_xian,type);

                if (type) {
                    val imageView = helper.getView<ImageView>(R.id.poiinfo_imag);
                    if (imageView.isClickable||helper.adapterPosition!= addPoiinfo) {
                        helper.setImageResource(R.id.poiinfo_imag,R.drawable.icon_check_n).setChecked(R.id.poiinfo_imag, false);
                    } else {
                        //选中
                        helper.setImageResource(R.id.poiinfo_imag,R.drawable.icon_check_s).setChecked(R.id.poiinfo_imag, true);

                    }
                }

            }
            //处理目的地 WebMapInfo 条目的信息绑定和处理
            3 -> {
                Log.e("name", item.toString() + "")
                Log.e("name2", (item.poiinfo == null).toString() + "")


                val name = item.webmapinfo.name
                // The second line joins province, city, district and name with no separator, so
                // the name appears on both lines.
                val province = item.webmapinfo.province + item.webmapinfo.city + item.webmapinfo.district +
                        item.webmapinfo.name


                // Web map rows never get a check icon, even when type is true; only the divider is
                // hidden.
                helper.setText(R.id.poiinfo_text, name)
                        .setText(R.id.poiinfo_address_text, province)
                        .setGone(R.id.view_xian,type);

            }
        }
    }

}
