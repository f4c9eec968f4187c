/*
 * An activity that only inflates its main layout and adds nothing beyond the AppCompat lifecycle.
 */
package com.lm.module_baidu_location

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

class Module_Baidu_Location_MainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_module__baidu__location__main)
    }
}
