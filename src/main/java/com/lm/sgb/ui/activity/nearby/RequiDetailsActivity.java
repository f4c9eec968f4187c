/*
 * Activity that only inflates activity_requi_details in onCreate; it binds no views and handles no
 * clicks or data.
 */
package com.lm.sgb.ui.activity.nearby;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.lm.sgb.R;

public class RequiDetailsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_requi_details);
    }
}
