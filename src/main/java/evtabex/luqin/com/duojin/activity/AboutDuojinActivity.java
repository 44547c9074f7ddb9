/*
 * Shows a fixed About screen with a title; its only action is closing itself when the back button
 * is tapped.
 */
package evtabex.luqin.com.duojin.activity;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import java.util.ArrayList;

import evtabex.luqin.com.duojin.R;

public class AboutDuojinActivity extends BaseActivity {

    TextView tvTitle;
    ImageView ivIcon;
    ArrayList<ArrayList<String>> volList = new ArrayList<>();

    @Override
    public void initView() {
        setContentView(R.layout.activity_aboutduojin);
        // Binding must come after setContentView because the binder looks the views up in the
        // layout just set; tvTitle is null until then.
        ButterKnife.bind(this);
        tvTitle.setText("关于朵金");
    }

    @Override
    public void initData() {
    }

    public void onClick() {
        finish();
    }
}
