/*
 * Shows brands grouped under index keys, fetched from the static-data endpoint, and returns the
 * tapped brand to the caller. initData requests the data, and parseJson flattens the brand map
 * into two index-aligned lists before it adds a side letter indexer and the list adapter. Each
 * list row shows one key above a grid of that key's brands. Tapping a brand puts its uuid and name
 * on the launching intent, sets result code 2 and finishes. Touching the indexer pops up the
 * current key and scrolls the list, then hides the pop-up again after a pause.
 */
package evtabex.luqin.com.duojin.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.view.ViewPropertyAnimator;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;

import evtabex.luqin.com.duojin.R;
import evtabex.luqin.com.duojin.adapter.MyBaseAdapter;
import evtabex.luqin.com.duojin.bean.ClassAndBrandBean;
import evtabex.luqin.com.duojin.http.DjUrl;
import evtabex.luqin.com.duojin.http.URLConstant;
import evtabex.luqin.com.duojin.utils.CommonUtils;
import evtabex.luqin.com.duojin.utils.JsonUtil;
import evtabex.luqin.com.duojin.utils.MyToastUtils;
import evtabex.luqin.com.duojin.view.NoScrollGridView;
import evtabex.luqin.com.duojin.view.Quickindexer;

public class ReleaseSelectBrandActivity extends BaseActivity {

    ListView lvList;
    TextView tvCurrentLetter;
    RelativeLayout llActivity;
    TextView tvTitle;
    private BrandsAdapter brandsAdapter;
    private Quickindexer quickindexer;
    /**
     * Parallel to brandDetailsList: index i holds the key whose brands sit at brandDetailsList
     * index i, and both lists together make list row i.
     */
    ArrayList<String> brandList = new ArrayList<>();
    ArrayList<List<ClassAndBrandBean.ResultBean.BrandDto>> brandDetailsList = new ArrayList<>();
    private Intent intent;
    /**
     * True while the pop-up scale-in animation runs, so repeated letter changes do not restart it
     * mid-way.
     */
    private boolean isRunAnim = false;
    @Override
    public void initView() {
        setContentView(R.layout.activity_releaseselectbrand);
        ButterKnife.bind(this);
        intent = getIntent();
        tvTitle.setText("选择品牌");
    }

    @Override
    public void initData() {
        // The response drives parseJson, which adds to and fills bound views, so initView must
        // have bound them before this callback runs.
        OkHttpUtils.get().url(URLConstant.BaseURL() + DjUrl.queryStatic)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                MyToastUtils.showToast("品牌加载失败，请稍后重试");
            }

            @Override
            public void onResponse(String response, int id) {
                parseJson(response);

            }
        });
    }

    /**
     * Builds every data-dependent part of the screen: the two lists, the indexer strip, the list
     * adapter and the indexer's touch listener.
     */
    private void parseJson(String response) {
        ClassAndBrandBean classAndBrandBean = JsonUtil.parseJsonToBean(response, ClassAndBrandBean.class);
        // Any message other than "success" is shown as a toast, and neither the indexer nor the
        // adapter is created.
        if (classAndBrandBean.getMessage().equals("success")) {
            Map<String, List<ClassAndBrandBean.ResultBean.BrandDto>> brands = classAndBrandBean.getResult().getBrands();
            Set<String> brandsKeys = brands.keySet();
            // Rows follow the map's key iteration order, and each key and its value are added
            // together so the two lists stay index-aligned.
            for (String key : brandsKeys) {
                brandList.add(key);
                brandDetailsList.add(brands.get(key));
            }
            quickindexer = new Quickindexer(this, brandList);
            // The indexer strip is 20 px wide and full height, pinned to the parent's right edge 8
            // px in, with 5 px of padding on every side.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(20,
                    RelativeLayout.LayoutParams.MATCH_PARENT);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
            layoutParams.rightMargin = 8;//设置距离右边的距离
            quickindexer.setPadding(5, 5,5, 5);
            llActivity.requestLayout();
            llActivity.addView(quickindexer, layoutParams);
            setAdapter();
            quickindexer.setOnTouchLetterChangeListener(new Quickindexer.OnTouchLetterChangeListener() {
                @Override
                public void onLetterChange(int position) {
                    showCurrentLetter(position);
                    lvList.smoothScrollToPosition(position);
                }
            });
        } else {
            MyToastUtils.showToast(classAndBrandBean.getMessage());
        }
    }
    /**
     * Keeps isRunAnim in step with the scale-in animation: it is set on start and cleared on end.
     */
    class Mylinstener extends AnimatorListenerAdapter {

        @Override
        public void onAnimationStart(Animator animation) {
            isRunAnim = true;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);
            isRunAnim = false;
        }
    }
    private void setAdapter() {
        brandsAdapter = new BrandsAdapter();
        lvList.setAdapter(brandsAdapter);
    }

    /**
     * Shows the key at position in the pop-up label and scales the label in to full size unless a
     * scale-in is already running. It then schedules the label to shrink back to zero 1500 ms
     * after the most recent call.
     */
    private void showCurrentLetter(int position) {
        tvCurrentLetter.setText(brandList.get(position));
        if (!isRunAnim) {
            ViewPropertyAnimator.animate(tvCurrentLetter)
                    .scaleX(1)
                    .scaleY(1)
                    .setDuration(350)
                    .setListener(new Mylinstener())
                    .start();
        }
        //移除 handler中的callback 和MESSAGE
        handler.removeCallbacksAndMessages(null);
        // Because pending hides are cleared first, only the last call's hide runs: letter changes
        // at 0 ms and 1000 ms hide the label at 2500 ms.
        handler.postDelayed(new Runnable() {//新建一个runnable 对象 后 让他执行 postDelayed


            @Override
            public void run() {
                // The hide animation has no listener, so it leaves isRunAnim as the scale-in left
                // it.
                ViewPropertyAnimator.animate(tvCurrentLetter)
                        .scaleX(0)
                        .scaleY(0)
                        .setDuration(200)
                        .setListener(null)
                        .start();
            }
        }, 1500);
    }

    /**
     * Created with the activity on the thread that constructs it; in the shown code it only
     * carries the pending hide runnable.
     */
    private Handler handler=new Handler();
    /**
     * 选择品牌
     */
    class BrandsAdapter extends MyBaseAdapter {

        @Override
        public int getListCount() {
            return brandList.size();
        }

        @Override
        protected View getListView(int position, View convertView, ViewGroup parent) {
            // A row view is inflated only when none is offered for reuse; a reused view brings its
            // cached holder in its tag.
            if (convertView == null) {
                convertView = View.inflate(ReleaseSelectBrandActivity.this, R.layout.adapter_brands, null);
            }
            ViewHolder holder = ViewHolder.getHolder(convertView);
            holder.tvBrandname.setText(brandList.get(position));
            final List<ClassAndBrandBean.ResultBean.BrandDto> brandDtos = brandDetailsList.get(position);
            // A new grid adapter and click listener are set on every bind, so a reused row always
            // shows and returns the brands of its current position.
            MyGridAdapter myGridAdapter = new MyGridAdapter(brandDtos);
            holder.gvBrands.setAdapter(myGridAdapter);

            holder.gvBrands.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int mposition, long id) {
                    // mposition indexes the grid rather than the list, and picks one brand from
                    // the row's list captured at bind time.
                    String brandUuid = brandDtos.get(mposition).getUuid();
                    String brandName=brandDtos.get(mposition).getBrand_name();
                    Bundle bundle = new Bundle();
                    bundle.putString("Branduuid", brandUuid);
                    bundle.putString("Brandname", brandName);
                    // The extras go onto the intent that launched this screen, which returns to
                    // the caller as the result data with code 2.
                    intent.putExtras(bundle);
                    setResult(2, intent);
                    finish();
                }
            });
            return convertView;
        }
    }

    static class ViewHolder {
        TextView tvBrandname;
        NoScrollGridView gvBrands;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        /**
         * Returns the holder cached in the view's tag, or creates, binds and caches one on first
         * use, so the view lookups run once per row view.
         */
        public static ViewHolder getHolder(View view) {
            ViewHolder holder = (ViewHolder) view.getTag();
            if (holder == null) {
                holder = new ViewHolder(view);
                view.setTag(holder);
            }
            return holder;
        }
    }

    class MyGridAdapter extends MyBaseAdapter {
        List<ClassAndBrandBean.ResultBean.BrandDto> brandDtos ;

        public MyGridAdapter( List<ClassAndBrandBean.ResultBean.BrandDto> brandDtos) {
            this.brandDtos=brandDtos;
        }

        @Override
        public int getListCount() {
            return brandDtos.size();
        }

        /**
         * Each call inflates a fresh item view and loads the brand's local image URL into its
         * icon; the grid shows no brand name text.
         */
        @Override
        protected View getListView(int position, View convertView, ViewGroup parent) {
            String imgUrl=brandDtos.get(position).getBrand_local_img();
            View view = View.inflate(ReleaseSelectBrandActivity.this, R.layout.adapter_brandsdto, null);
            ImageView iv_brandicon = (ImageView) view.findViewById(R.id.iv_brandicon);
            CommonUtils.LoadImg(ReleaseSelectBrandActivity.this, imgUrl, iv_brandicon);
            return view;
        }
    }
}
