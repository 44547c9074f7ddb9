/*
 * Shows the bank card details passed in by the launching intent and can hand them on to
 * BankCardSetActivity. initView reads six string extras into fields, and initData, which relies on
 * initView having run first, writes three of them into the views. The change button sends all six
 * back out with a "change" flag and closes this screen.
 */
package evtabex.luqin.com.duojin.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import evtabex.luqin.com.duojin.R;

public class MyBankActivity extends BaseActivity {
    TextView tvTitle;
    TextView tvBankName;
    TextView tvBankCard;
    TextView tvNamePhone;
    private String realName;
    private String bankMobile;
    private String bankName;
    private String bankCard;
    private String cardId;
    private String bankBranch;

    @Override
    public void initView() {
        setContentView(R.layout.activity_mybank);
        ButterKnife.bind(this);

        tvTitle.setText("提现");
        // Each extra is null when the caller did not supply it.
        realName = getIntent().getStringExtra("realName");
        bankMobile = getIntent().getStringExtra("bankMobile");
        bankName = getIntent().getStringExtra("bankName");
        bankCard = getIntent().getStringExtra("bankCard");
        cardId = getIntent().getStringExtra("cardId");
        bankBranch = getIntent().getStringExtra("bankBranch");
    }

    @Override
    public void initData() {
        tvBankName.setText(bankName);
        tvBankCard.setText(bankCard);
        // Name and phone share one line separated by a space, so "A" and "123" give "A 123", and a
        // missing extra appears as the text "null".
        tvNamePhone.setText(realName+ " "+bankMobile);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                this.finish();
                break;
            case R.id.tv_change:
                Intent intent = new Intent(MyBankActivity.this,BankCardSetActivity.class);
                // The "change" flag is the string "true", not a boolean, so the card screen must
                // read it with getStringExtra.
                intent.putExtra("change", "true");
                intent.putExtra("realName", realName);
                intent.putExtra("bankMobile", bankMobile);
                intent.putExtra("bankName", bankName);
                intent.putExtra("bankCard", bankCard);
                intent.putExtra("cardId", cardId);
                intent.putExtra("bankBranch", bankBranch);
                startActivity(intent);
                // Finishing here removes this screen from the back stack, so Back from the card
                // screen does not return to it.
                finish();
                break;
        }
    }
}
