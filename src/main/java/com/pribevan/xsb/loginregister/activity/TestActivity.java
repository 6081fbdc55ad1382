package com.pribevan.xsb.loginregister.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;

import com.pribevan.xsb.loginregister.R;

public class TestActivity extends AppCompatActivity{
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.test);
    }
    public void jump(View view){
        // This activity stays until the result comes back; onActivityResult logs any result
        // without checking the request code 110, then finishes.
        startActivityForResult(new Intent(TestActivity.this, TestActivityTwo.class),110);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("testlog","one onActivityResult");
        finish();

    }
}
