package com.nvidia.devtech;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.solrinia.game.databinding.MainRenderScreenBinding;

/** The game's activity: it shows the render screen that the native engine draws into. */
public class NvEventQueueActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MainRenderScreenBinding binding = MainRenderScreenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }
}
