/*
 * Shows the testtwo layout; jump, which takes a View like a layout onClick handler, returns
 * RESULT_OK to its caller and closes.
 */
package com.pribevan.xsb.loginregister.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.pribevan.xsb.loginregister.R;

public class TestActivityTwo extends AppCompatActivity{
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.testtwo);
    }
    public void jump(View view){
        setResult(RESULT_OK);
        finish();
    }
}
