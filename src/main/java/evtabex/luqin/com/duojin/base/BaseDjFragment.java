package evtabex.luqin.com.duojin.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base of the Kotlin fragments. The view is inflated from getLayoutId; once it exists initView
 * runs, and lazyLoad runs once per view, as soon as the view exists and the fragment is visible
 * to the user. A fragment that is not a ViewPager page counts as visible; a ViewPager page that
 * is not the current one loads when the pager selects it. Clicks registered with
 * setOnClickListener(this, ...) arrive in the subclass's onClick.
 */
public abstract class BaseDjFragment extends Fragment implements View.OnClickListener {

    /**
     * True between onViewCreated and onDestroyView.
     */
    private boolean isViewCreated;
    /**
     * True once lazyLoad has run for the current view; a new view loads again.
     */
    private boolean isLoaded;

    public abstract int getLayoutId();

    public abstract void initView();

    public abstract void lazyLoad();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isViewCreated = true;
        initView();
        loadIfVisible();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            loadIfVisible();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isViewCreated = false;
        isLoaded = false;
    }

    private void loadIfVisible() {
        if (isViewCreated && !isLoaded && getUserVisibleHint()) {
            isLoaded = true;
            lazyLoad();
        }
    }

    /**
     * The fragment's view; throws when it has none (before onCreateView or after onDestroyView).
     */
    @NonNull
    public final View requireView() {
        View view = getView();
        if (view == null) {
            throw new IllegalStateException("Fragment " + this + " did not return a View from onCreateView() or this was called before onCreateView().");
        }
        return view;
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
     * Starts the given activity with no extras.
     */
    public static void startActivity(Context context, Class<?> activity) {
        Intent intent = new Intent(context, activity);
        context.startActivity(intent);
    }

    /**
     * Starts the given activity with the bundle's entries as intent extras.
     */
    public static void startActivity(Context context, Bundle bundle, Class<?> activity) {
        Intent intent = new Intent(context, activity);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
}
