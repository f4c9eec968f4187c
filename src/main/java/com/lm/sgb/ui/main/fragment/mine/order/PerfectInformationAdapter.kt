/*
 * Sectioned adapter over ShopHouseInfo. Header rows show the item's header; other rows show an
 * icon, a name and a quantity EditText whose edits are written back into the item's sort field.
 * Rows are recycled, so each bind removes the watcher kept in the EditText's tag and then attaches
 * a new one for the current item.
 */
package com.lm.sgb.ui.main.fragment.mine.order

import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.framework.utils.CommonTool
import com.lm.sgb.R
import com.lm.sgb.entity.houses.ShopHouseInfo
import com.lm.sgb.luckpan.utils.GlideUtil
import com.lm.sgb.ui.life.deatil.type.CashierInputFilter

class PerfectInformationAdapter(data: List<ShopHouseInfo>) :
        BaseSectionQuickAdapter<ShopHouseInfo, BaseViewHolder>(R.layout.adapter_perfectinformation, R.layout.adapter_host_perfectinformation, data) {

    override fun convertHead(helper: BaseViewHolder, item: ShopHouseInfo) {
        // Only the header at adapter position 0 shows plain text; every later header goes through
        // CommonTool.setRedText.
        helper.setText(R.id.item_head, if (helper.adapterPosition != 0) {
            CommonTool.setRedText(item.header)
        } else {
            item.header
        })

    }

    override fun convert(helper: BaseViewHolder, info: ShopHouseInfo) {
        val t = info.t
        val sortEd = helper.getView<EditText>(R.id.sort_ed)
        (sortEd.tag as? TextWatcher)?.let { sortEd.removeTextChangedListener(it) }
        GlideUtil.normal(mContext, t?.iconImg, helper.getView<ImageView>(R.id.icon_imag))
        helper.setText(R.id.name, t?.houseEquipName)
                .setText(R.id.sort_ed, if (TextUtils.isEmpty(t?.sort)) t?.sort else "")
                .setGone(R.id.icon_imag, !TextUtils.isEmpty(t?.iconImg))

        // The hint shows the stored sort, or a prompt to fill in a quantity when it is empty.
        helper.getView<TextView>(R.id.sort_ed).hint = if (!TextUtils.isEmpty(t?.sort)) t?.sort.toString() else "填写数量"

        helper.getView<EditText>(R.id.sort_ed).filters = arrayOf<InputFilter>(CashierInputFilter())
        helper.getView<EditText>(R.id.sort_ed).inputType = if (TextUtils.isEmpty(t?.sort)) InputType.TYPE_CLASS_NUMBER else 16

        val watcher = object : TextWatcher {
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {
                // Empty input is stored as "0.0" for electricCost and waterCost and as "0" for any
                // other id; typing 12 stores "12".
                t.sort = if (t.id == "electricCost" || t.id == "waterCost") {
                    if (TextUtils.isEmpty(p0)) "0.0"
                    else p0.toString()
                } else {
                    if (TextUtils.isEmpty(p0)) "0"
                    else p0.toString()
                }
            }
        }
        sortEd.addTextChangedListener(watcher)
        // Kept in the tag so the next bind of this view can remove it.
        sortEd.tag = watcher
    }
}
