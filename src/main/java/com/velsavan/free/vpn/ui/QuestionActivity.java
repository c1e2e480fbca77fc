/*
 * Only shows the activity_question layout; it keeps no state and has no behaviour of its own.
 */
package com.velsavan.free.vpn.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.velsavan.free.vpn.R;

/**
 * The About us page.
 */
public class QuestionActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question);
    }
}
