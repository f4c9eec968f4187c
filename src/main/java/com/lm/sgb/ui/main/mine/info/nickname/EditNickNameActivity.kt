/*
 * Lets the user edit a nickname or, when the caller passes a type other than 1, an email address,
 * in one text field that is prefilled from the caller's nickname extra. The intent extras set
 * nickName and enterType, and these then drive the title, the hint and the save rules. A
 * TextWatcher shows the clear icon only while the field has text. Saving either finishes with the
 * value unchanged or returns the trimmed text with result code 101.
 */
package com.lm.sgb.ui.main.mine.info.nickname

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import com.framework.base.BaseKTApplication
import com.lm.sgb.R
import com.lm.sgb.callback.OnMultiClickListener
import com.lm.sgb.ui.toast.ToastBlack

import sgb.lm.com.commonlib.base.activity.BaseMVVMActivity

/**
 * 功能介绍：修改昵称
 */
class EditNickNameActivity : BaseMVVMActivity(), TextWatcher {
    private var nickName: String = ""

    //1:昵称   2：邮箱
    private var enterType = 1


    override fun setLayoutId(): Int {
        return R.layout.activity_edit_nick_name
    }

    override fun initJetView() {
        setStatusBarColor(findViewById<Toolbar>(R.id.tool_bar), true)

        if (intent.extras != null ){
            if ( intent.extras!!.getString("nickname") != null ){

                nickName =  intent.extras!!.getString("nickname").toString()
            }
        }

        enterType =  intent.extras?.getInt("type") ?: 0

    }

    override fun setTitleData() {


        findViewById<LinearLayout>(R.id.ll_back).setOnClickListener { finish() }
        findViewById<TextView>(R.id.base_title).text =
                if (enterType == 1) getString(R.string.page_edit_nick_name) else "修改邮箱"

        findViewById<EditText>(R.id.et_nick_name).hint = if ( enterType ==1) "请输入昵称" else "请输入邮箱"
    }

    /**
     * Prefills only when a nickname was passed in. It puts the cursor after the last character and
     * shows the clear icon.
     */
    override fun initJetData() {
        if (nickName.length > 0) {
            findViewById<EditText>(R.id.et_nick_name).setText(nickName)
            findViewById<EditText>(R.id.et_nick_name).setSelection(nickName.length)
            findViewById<ImageView>(R.id.iv_delete).visibility = View.VISIBLE
            findViewById<EditText>(R.id.et_nick_name).requestFocus()
        }
    }

    override fun initJetListener() {


        findViewById<EditText>(R.id.et_nick_name).addTextChangedListener(this)

        //删除输入框内容
        findViewById<ImageView>(R.id.iv_delete).setOnClickListener {
            findViewById<EditText>(R.id.et_nick_name).setText("")
            findViewById<ImageView>(R.id.iv_delete).visibility = View.INVISIBLE
        }

        //保存
        findViewById<TextView>(R.id.btn_save).setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View) {

                // Unchanged input counts as success. If the trimmed text equals the incoming
                // value, it shows a toast and finishes without calling setResult, so the caller
                // receives no data.
                if (nickName.isNotEmpty() && nickName == findViewById<EditText>(R.id.et_nick_name).text.toString().trim()) {
                    ToastBlack.showText(BaseKTApplication.getSApplication(), "修改成功", true)
                    finish()
                    return
                }

                if (findViewById<EditText>(R.id.et_nick_name).text.toString().trim().length == 0) {

                    if (enterType ==1 ){
                        ToastBlack.showText(BaseKTApplication.getSApplication(), "请输入昵称", false)
                    }else{
                        ToastBlack.showText(BaseKTApplication.getSApplication(), "请输入邮箱地址", false)
                    }

                    return
                }

                // The 10-character limit applies only to nicknames and counts the untrimmed text,
                // so 9 letters plus 2 trailing spaces (11 characters) are refused.
                if (findViewById<EditText>(R.id.et_nick_name).text.toString().length > 10 &&  enterType ==1) {
                    ToastBlack.showText(BaseKTApplication.getSApplication(), "昵称最长不能超过10字", false)
                    return
                }


                val intent = Intent()
                intent.putExtra("type",enterType)
                intent.putExtra("nickname", findViewById<EditText>(R.id.et_nick_name).text.toString().trim() )

                // The caller reads type and the trimmed text back under result code 101. For
                // example, the input " Tom " returns "Tom".
                setResult(101, intent)
                finish()

            }

        })
    }


    /**
     * s is asserted non-null. Clearing the field through iv_delete also triggers this method,
     * which hides the icon again.
     */
    override fun afterTextChanged(s: Editable?) {
        if (s!!.toString().length > 0) {
            findViewById<ImageView>(R.id.iv_delete).visibility = View.VISIBLE
        } else {
            findViewById<ImageView>(R.id.iv_delete).visibility = View.INVISIBLE
        }
        findViewById<ImageView>(R.id.iv_delete).invalidate()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }


}
