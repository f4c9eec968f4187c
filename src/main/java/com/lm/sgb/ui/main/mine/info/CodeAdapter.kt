package com.lm.sgb.ui.main.mine.info

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.soldevio.recyclerwheelpicker.bean.Data
import com.lm.sgb.R

class CodeAdapter(data: List<Data>) :
        BaseQuickAdapter<Data, BaseViewHolder>(R.layout.view_code_item, data) {

    override fun convert(helper: BaseViewHolder, item: Data?) {
        // A null item or null data appends the text "null".
        val buffer = StringBuffer()
        buffer.append(item?.data)
        buffer.append("+")
        // Only these four region names get a dial code. Any other name keeps just the trailing
        // "+". For example, "香港" yields "香港+852".
        when (item?.data) {
            "中国大陆" -> {
                buffer.append("86")
            }
            "香港" -> {
                buffer.append("852")
            }
            "澳门" -> {
                buffer.append("853")
            }
            "台湾" -> {
                buffer.append("886")
            }
        }


        helper.setText(R.id.item_code, buffer)

    }


}
