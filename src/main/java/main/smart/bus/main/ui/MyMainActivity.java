/*
 * Inflates the main tab layout through data binding and keeps the binding in a public field. The
 * "toMsg" extra, which is false when absent, checks the message tab at start.
 */
package main.smart.bus.main.ui;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import main.smart.bus.common.base.BaseOldActivity;
import main.smart.bus.main.R$layout;
import main.smart.bus.main.databinding.ActivityMainMyBinding;

/** The main screen's shell: the tab bar; "toMsg" selects the message tab. */
public class MyMainActivity extends BaseOldActivity {

    public ActivityMainMyBinding binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be bound before the extra is read, because rbMsg comes from this
        // binding.
        binding = DataBindingUtil.setContentView(this, R$layout.activity_main_my);
        if (getIntent().getBooleanExtra("toMsg", false)) {
            binding.rbMsg.setChecked(true);
        }
    }
}
