/*
 * Fills a spinner with the body names from the bodyNames string array and, when the next image is
 * tapped, starts SelectImageActivity_6u. The chosen spinner item is never read or passed on, since
 * the intent carries no extras.
 */
package com.zalviren.full_bodyscanner;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;

public class select_body_5 extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must hold both selectBodyPart and btnNext; otherwise findViewById returns
        // null and the calls below throw.
        setContentView(R.layout.activity_selectbdy_3);

        Spinner selectBodyPart = findViewById(R.id.selectBodyPart);
        selectBodyPart.setAdapter(ArrayAdapter.createFromResource(this, R.array.bodyNames, android.R.layout.simple_spinner_item));

        ImageView btnNext = findViewById(R.id.btnNext);
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(select_body_5.this, SelectImageActivity_6u.class);
                startActivity(intent);
            }
        });
    }
}
