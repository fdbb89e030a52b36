/*
 * Asks the user to pick front or back and opens indor_outdoor4u for either choice; the choice is
 * neither stored nor passed on. MainActivity_8u also sends the user back here when its first scan
 * pass ends without showing the result.
 */
package com.zalviren.full_bodyscanner;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

public class frontback_3 extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frontback3a);

        ImageView btnFront = findViewById(R.id.btnfrnt);
        ImageView btnBck = findViewById(R.id.btnbck);

        btnFront.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(frontback_3.this, indor_outdoor4u.class);
                startActivity(intent);
            }
        });
        btnBck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(frontback_3.this, indor_outdoor4u.class);
                startActivity(intent);
            }
        });
    }
}
