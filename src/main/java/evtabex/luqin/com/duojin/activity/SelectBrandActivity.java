/*
 * Lets the user pick up to five brands and hands the choice back to the caller. initView binds the
 * views and reads any earlier selection from the intent. initData requests the brand table, and
 * jarserJson fills two lists that line up by position: the index keys in brandList and each key's
 * brands in brandDetailsList. It then adds a side letter index and sets the list adapter. Each
 * list row shows one key and a grid of logos, and tapping a logo toggles it in brandlist and
 * brandsName, which confirm puts into the result intent.
 */
package evtabex.luqin.com.duojin.activity;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.view.ViewPropertyAnimator;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import evtabex.luqin.com.duojin.R;
import evtabex.luqin.com.duojin.adapter.MyBaseAdapter;
import evtabex.luqin.com.duojin.bean.BuyerListBySeller;
import evtabex.luqin.com.duojin.bean.ClassAndBrandBean;
import evtabex.luqin.com.duojin.global.DuojinApplication;
import evtabex.luqin.com.duojin.http.DjUrl;
import evtabex.luqin.com.duojin.http.URLConstant;
import evtabex.luqin.com.duojin.model.IModel;
import evtabex.luqin.com.duojin.utils.CommonUtils;
import evtabex.luqin.com.duojin.utils.JsonUtil;
import evtabex.luqin.com.duojin.utils.MyToastUtils;
import evtabex.luqin.com.duojin.utils.SpUtils;
import evtabex.luqin.com.duojin.view.NoScrollGridView;
import evtabex.luqin.com.duojin.view.Quickindexer;

public class SelectBrandActivity extends BaseActivity {

    RelativeLayout llActivity;
    ListView lvList;
    TextView tvCurrentLetter;
    TextView tvTitle;

    private String useruuid;
    private String token;

    /**
     * Created only after the brand table arrives, because it is built from the keys that the
     * response supplies.
     */
    private Quickindexer quickindexer;

    //总的品牌
    ArrayList<String> brandList = new ArrayList<>();
    //总的品牌的详情图片地址
    ArrayList<List<ClassAndBrandBean.ResultBean.BrandDto>> brandDetailsList = new ArrayList<>();
    /**
     * Mylinstener sets this while the grow animation runs, so a repeated touch does not restart
     * the animation partway through.
     */
    private boolean isRunAnim = false;
    private BrandsAdapter brandsAdapter;
    /**
     * Used only to schedule hiding the floating letter; each touch clears its queue and posts the
     * hide again.
     */
    private Handler handler=new Handler();
    private Intent intent;
    private ArrayList<String> brandsIndex;
    private ArrayList<String> brandsName;
    private ArrayList<String> brandlist;

    @Override
    public void initView() {
        setContentView(R.layout.activity_selectbrand);
        ButterKnife.bind(this);
        intent = getIntent();
        // The stored user id, sent as the request body in initData.
        useruuid = SpUtils.INSTANCE.getString("useruuid", "");
        // The caller may pass brandsName and brandlist (none does); otherwise the choice starts
        // empty. The grid click handler calls contains, add and remove on them in place, and
        // confirm returns them.
        brandsIndex = getIntent().getStringArrayListExtra("brandsIndex");
        brandsName = getIntent().getStringArrayListExtra("brandsName");
        brandlist = getIntent().getStringArrayListExtra("brandlist");
        // Both lists are created together when brandlist is absent, so entry i of brandlist is the
        // uuid of the brand named by entry i of brandsName as taps add to both.
        if (brandlist == null) {
            brandsName = new ArrayList<>();
            brandlist = new ArrayList<>();
        }
        tvTitle.setText("选择品牌");
    }

    @Override
    public void initData() {
        // onError is empty, so on a failed request the list stays empty and no letter index is
        // added.
        DuojinApplication.getModel().getData(URLConstant.BaseURL() + DjUrl.queryStatic, new BuyerListBySeller(useruuid), new IModel.ICallback() {
            @Override
            public void onResult(String result) {
                jarserJson(result);
            }

            @Override
            public void onError() {

            }
        });
    }

    private void jarserJson(String result) {

        ClassAndBrandBean classAndBrandBean = JsonUtil.parseJsonToBean(result, ClassAndBrandBean.class);
        // Any message other than "success" is shown as a toast, and nothing else is built.
        if (classAndBrandBean.getMessage().equals("success")) {
            ClassAndBrandBean.ResultBean result1 = classAndBrandBean.getResult();
            Map<String, List<ClassAndBrandBean.ResultBean.BrandDto>> brands = result1.getBrands();
            Set<String> brandsIndexs = brands.keySet();
            // One loop fills both lists, so position i of brandList and position i of
            // brandDetailsList describe the same key; the row adapter and showCurrentLetter depend
            // on this. Row order is the map's key order.
            for (String index : brandsIndexs) {
                brandList.add(index);
                List<ClassAndBrandBean.ResultBean.BrandDto> brandDtos = brands.get(index);
                brandDetailsList.add(brandDtos);
            }

            // The indexer gets the same key list, so a letter's position is also the list row that
            // shows that key.
            quickindexer = new Quickindexer(this, brandList);
            // The bar is 20 px wide and -1 (MATCH_PARENT) tall, pinned to the right edge with an 8
            // px margin.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(20, -1);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
            layoutParams.rightMargin = 8;
            quickindexer.setPadding(5, 5, 5, 5);
            //刷新布局
            llActivity.requestLayout();
            llActivity.addView(quickindexer, layoutParams);
            setAdapter();

            quickindexer.setOnTouchLetterChangeListener(new Quickindexer.OnTouchLetterChangeListener() {
                @Override
                public void onLetterChange(int position) {

                    // A single position serves both as the letter to show and as the row to scroll
                    // to, because each key has exactly one row.
                    showCurrentLetter(position);
                    //使当前listview滚动到相应的索引位置
                    lvList.smoothScrollToPosition(position);

                }
            });
        } else {
            MyToastUtils.showToast(classAndBrandBean.getMessage());
        }
    }

    private void setAdapter() {
        //展示品牌的adapter
        brandsAdapter = new BrandsAdapter();
        lvList.setAdapter(brandsAdapter );
    }

    /**
     * 展示当前字母
     *
     * @param position
     */
    private void showCurrentLetter(int position) {
        // Example: a touch at 0 ms grows the letter over 350 ms. A second touch at 1000 ms cancels
        // the pending hide and posts it again, so the letter shrinks at 2500 ms and not at 1500
        // ms.
        tvCurrentLetter.setText(brandList.get(position));
        // While the grow animation is running, the letter text is updated but no new animation is
        // started.
        if (isRunAnim == false) {
            ViewPropertyAnimator.animate(tvCurrentLetter).scaleX(1f).scaleY(1f)
                    .setDuration(350).setListener(new Mylinstener()).start();//开启动画;
        }

        // Passing null removes every pending callback on this handler, which here is only the
        // earlier hide.
        handler.removeCallbacksAndMessages(null);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ViewPropertyAnimator.animate(tvCurrentLetter).scaleX(0f).scaleY(0f)
                        .setDuration(200).start();//开启动画;

            }
        },1500);

    }

    /**
     * Shared by the three bound views and told apart by id; the tv_clean case does nothing.
     */
    public void onClick(View v){
        switch (v.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_clean:
                break;
            case R.id.tv_confirm:
                // The launching intent is reused as the result, so any extras the caller sent come
                // back with the selection under result code 1.
                Intent intent = getIntent();
                intent.putStringArrayListExtra("brandsName",brandsName);
                intent.putStringArrayListExtra("brandlist",brandlist);
                // the callers (goods filters) read the choice as "Branduuid" / "Brandname"
                intent.putExtra("Branduuid", TextUtils.join(",", brandlist));
                intent.putExtra("Brandname", TextUtils.join(",", brandsName));
                setResult(1,intent);
                finish();
                break;
        }
    }

    /**
     * One row per index key, showing the key and a grid of that key's brands.
     */
    class  BrandsAdapter extends MyBaseAdapter
    {

        @Override
        public int getListCount() {
            return brandList.size();
        }

        @Override
        protected View getListView(final int position, View convertView, ViewGroup parent) {
            if (convertView==null)
            {
                convertView = View.inflate(SelectBrandActivity.this, R.layout.adapter_brands,null);
            }
            // The holder is cached in the row view's tag, so a recycled row keeps the fields it
            // was bound with.
            final ViewHolder holder =  ViewHolder.getHolder(convertView);
            holder.tvBrandname.setText(brandList.get(position));
            final List<ClassAndBrandBean.ResultBean.BrandDto> brandsdtos = brandDetailsList.get(position);
            // A new grid adapter is made on every bind, and it marks cells from brandlist, so
            // selections show correctly after rows are recycled.
            MyGridAdapter gridAdapter = new MyGridAdapter(brandsdtos);
            holder.gvBrands.setAdapter(gridAdapter);
            // Here the local useruuid holds the tapped brand's uuid, and view is the tapped grid
            // cell. Example: with five brands chosen, tapping a chosen one removes it and greys it
            // out, while tapping a new one only shows the limit toast.
            holder.gvBrands.setOnItemClickListener((parent1, view, position1, id) -> {
                String useruuid = brandsdtos.get(position1).getUuid();
                String brand_name = brandsdtos.get(position1).getBrand_name();

                if (brandlist.contains(useruuid)) {
                    brandlist.remove(useruuid);
                    // Removal is by value, so the first entry with an equal name is removed.
                    brandsName.remove(brand_name);
                    view.setBackgroundResource(R.drawable.text_border_gay);
                } else {
                    // The limit is five entries in brandlist; the check happens before adding, so
                    // the list never grows past five through this path.
                    if (brandlist.size() == 5) {
                        MyToastUtils.showToast("品牌最多选择五个");
                    } else {
                        brandlist.add(useruuid);
                        brandsName.add(brand_name);
                        view.setBackgroundResource(R.drawable.bordernull_4c4e_r0);
                    }
                }
            });
            return convertView;
        }
    }


    /**
     * Holds the two views of one brand-list row and is built lazily from the row view.
     */
    static class ViewHolder {
        TextView tvBrandname;
        NoScrollGridView gvBrands;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        public static ViewHolder getHolder(View convertView) {
            ViewHolder tag = (ViewHolder) convertView.getTag();
            // Binding happens only the first time a row view is seen; after that the tagged holder
            // is returned.
            if (tag == null) {
                tag = new ViewHolder(convertView);
                convertView.setTag(tag);
            }
            return tag;
        }
    }

    /**
     * Builds the logo grid for one index key from that key's list of brands.
     */
    class MyGridAdapter extends MyBaseAdapter
    {
        List<ClassAndBrandBean.ResultBean.BrandDto> brandDtos;
        public MyGridAdapter(List<ClassAndBrandBean.ResultBean.BrandDto> brandDtos)
        {
            this.brandDtos =brandDtos;
        }
        @Override
        public int getListCount() {
            return brandDtos.size();
        }

        @Override
        protected View getListView(int position, View convertView, ViewGroup parent) {
            // The brand_local_img field is used as the logo address passed to the image loader.
            String logoUrl = brandDtos.get(position).getBrand_local_img();
            // A fresh cell is inflated each time, so an unselected cell always starts with the
            // layout's own background and only selected cells get the highlight.
            View view = View.inflate(SelectBrandActivity.this, R.layout.adapter_brandsdto, null);
            ImageView imageView = (ImageView) view.findViewById(R.id.iv_brandicon);
            CommonUtils.LoadImg(SelectBrandActivity.this, logoUrl, imageView);
            if (brandlist.contains(brandDtos.get(position).getUuid())) {
                view.setBackgroundResource(R.drawable.bordernull_4c4e_r0);
            }
            return view;
        }
    }


    /**
     * 动画监听
     */
    class Mylinstener extends AnimatorListenerAdapter {

        @Override
        public void onAnimationStart(Animator animation) {
            // Set at start and cleared at end, so showCurrentLetter can skip starting a second
            // grow while one is running.
            isRunAnim = true;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);
            isRunAnim = false;
        }
    }
}
