package evtabex.luqin.com.duojin.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Base of the Kotlin screens. The subclass names its layout in layoutId; onCreate sets it as the
 * content view, then runs initData, initView and doRequest in that order, so initView may read
 * what initData took from the intent or preferences, and doRequest may use the views and adapters
 * initView built. Clicks registered with setOnClickListener(this, ...) arrive in the subclass's
 * onClick.
 */
public abstract class BaseDjActivity extends AppCompatActivity implements View.OnClickListener {

    public abstract int layoutId();

    public abstract void initData();

    public abstract void initView();

    public abstract void doRequest();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutId());
        initData();
        initView();
        doRequest();
    }

    /**
     * Gives every view in views the same click listener.
     */
    public void setOnClickListener(View.OnClickListener listener, View... views) {
        for (View view : views) {
            view.setOnClickListener(listener);
        }
    }

    /**
     * Shows the soft keyboard for the edit text.
     */
    public void openKeyBord(EditText mEditText, Context mContext) {
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        mEditText.requestFocus();
        imm.showSoftInput(mEditText, InputMethodManager.SHOW_FORCED);
    }

    /**
     * Hides the soft keyboard the edit text opened.
     */
    public void closeKeyBord(EditText mEditText, Context mContext) {
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
    }

    /**
     * Starts the given activity with no extras.
     */
    public static void startActivity(Context context, Class<?> activity) {
        Intent intent = new Intent(context, activity);
        context.startActivity(intent);
    }

    /**
     * Starts the given activity with the bundle's entries as intent extras, so the started screen
     * reads them with getIntent().getStringExtra(key) and the like.
     */
    public static void startActivity(Context context, Bundle bundle, Class<?> activity) {
        Intent intent = new Intent(context, activity);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
}
