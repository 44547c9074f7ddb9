/*
 * Menu screen that sets its title, then either opens one of four sub-screens or closes itself,
 * depending on which view was clicked.
 */
package evtabex.luqin.com.duojin.operation.view;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import evtabex.luqin.com.duojin.R;
import evtabex.luqin.com.duojin.activity.BaseActivity;

/**
 * 商城的管理页面
 */
public class OperationActivity extends BaseActivity {

    TextView tvTitle;
    /**
     * Reused on every launch, so it holds only the most recently started Intent.
     */
    private Intent intent;

    @Override
    public void initView() {
        setContentView(R.layout.activity_operation);
        // Bind after setContentView so the views exist, and before setText so tvTitle is non-null.
        ButterKnife.bind(this);
        tvTitle.setText("商城运营");
    }

    @Override
    public void initData() {
    }

    public void onClick(View view) {
        // Any id other than these five cases falls through without effect.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_preview:
                intent = new Intent(this,PreviewActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_banner:
                intent = new Intent(this, BannerManageActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_event:
                intent = new Intent(this,EventManageActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_subject:
                intent = new Intent(this,SubjectManageActivity.class);
                startActivity(intent);
                break;
        }
    }
}
