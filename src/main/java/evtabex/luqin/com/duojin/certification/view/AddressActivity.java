/*
 * Lets the user pick a province, a city and a county from one tree fetched from the server, then
 * returns the picked names to the calling activity. parserJson fills lvProvince and sets click
 * listeners on all three lists, so ButterKnife.bind in initView must have run before the fetch
 * result arrives. Each level's click hides the current list, shows the next one and fills it from
 * the chosen node's children. Meanwhile addressDetail collects the names joined by two spaces, and
 * the result intent carries it with the separate province, city and area names.
 */
package evtabex.luqin.com.duojin.certification.view;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import evtabex.luqin.com.duojin.R;
import evtabex.luqin.com.duojin.activity.BaseActivity;
import evtabex.luqin.com.duojin.certification.bean.QueryPcaBean;
import evtabex.luqin.com.duojin.global.Constants;
import evtabex.luqin.com.duojin.global.DuojinApplication;
import evtabex.luqin.com.duojin.http.DjUrl;
import evtabex.luqin.com.duojin.http.URLConstant;
import evtabex.luqin.com.duojin.model.IModel;
import evtabex.luqin.com.duojin.postbean.QueryPca;
import evtabex.luqin.com.duojin.utils.CommonUtils;
import evtabex.luqin.com.duojin.utils.JsonUtil;
import evtabex.luqin.com.duojin.utils.MyToastUtils;
import evtabex.luqin.com.duojin.utils.ViewHolder;

/**
 * Three-level picker: a province list, then its cities, then its counties, with one list visible
 * at a time. The picked names go back to the caller with result code Constants.ADDRESS.
 */
public class AddressActivity extends BaseActivity {

    TextView tvTitle;
    ListView lvProvince;
    ListView lvCity;
    ListView lvCounty;


    /**
     * Whole province tree from the response. The click handlers index into it by row position, so
     * it must stay in the same order as province.
     */
    private List<QueryPcaBean.ResultBean> addressList;
    /**
     * Children of the picked province; a row position in the city list indexes into this list.
     */
    private List<QueryPcaBean.ResultBean.SubBeanX> cityBean;
    private List<QueryPcaBean.ResultBean.SubBeanX.SubBean> countBean;
    /**
     * Display names for each list, kept in the same order as the matching bean list so one row
     * position maps to both.
     */
    private List<String> province = new ArrayList<>();
    private List<String> city = new ArrayList<>();
    private List<String> county = new ArrayList<>();
    /**
     * Address text built up level by level; for example, province P, city C and county X give "P
     * C  X".
     */
    private String addressDetail="";
    private String proDetail="";
    private String cityDetail="";
    /**
     * Stays empty when the picked city has no counties, so the result then carries an empty area.
     */
    private String areaDetail="";

    @Override
    public void initView() {
        setContentView(R.layout.address_activity);
        ButterKnife.bind(this);
        tvTitle.setText(CommonUtils.getString(R.string.select_address));

    }

    @Override
    public void initData() {
        // Requests the tree with a new QueryPca body. onError does nothing, so after a failed
        // request the lists stay empty.
        DuojinApplication.getModel().getData(URLConstant.BaseURL() + DjUrl.queryPca, new QueryPca(), new IModel.ICallback() {
            @Override
            public void onResult(String json) {
                parserJson(json);
            }

            @Override
            public void onError() {

            }
        });
    }

    private void parserJson(String json) {
        // The parsed result is used directly, so the response must parse into a QueryPcaBean that
        // has a result list.
        addressList = JsonUtil.parseJsonToBean(json, QueryPcaBean.class).getResult();
        for (QueryPcaBean.ResultBean i : addressList){
            province.add(i.getName());
        }
        MyAdapter myAdapter = new MyAdapter(province);
        lvProvince.setAdapter(myAdapter);
        lvProvince.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Picking a province restarts the address text with that province's name, and
                // proDetail keeps the name separately for the intent.
                addressDetail = province.get(position);
                proDetail = province.get(position);
                cityBean = addressList.get(position).getSub();
                lvCity.setVisibility(View.VISIBLE);
                lvProvince.setVisibility(View.GONE);
                for (QueryPcaBean.ResultBean.SubBeanX i : cityBean){
                    city.add(i.getName());
                }
                MyAdapter myAdapterCity = new MyAdapter(city);
                lvCity.setAdapter(myAdapterCity);
            }
        });
        lvCity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                final String cityDetailAddress = city.get(position);
                // Rows whose text equals the localized select or all string are placeholders: the
                // user gets a toast and stays on the city list.
                if (cityDetailAddress.equals(CommonUtils.getString(R.string.select))|| cityDetailAddress.equals(CommonUtils.getString(R.string.all))){
                    MyToastUtils.showToast(CommonUtils.getString(R.string.select));
                    return;
                }
                addressDetail = addressDetail + "  " + cityDetailAddress;
                cityDetail = cityDetailAddress;
                // Counties come from the same position in cityBean, which lines up because city
                // was filled from cityBean in order.
                countBean = cityBean.get(position).getSub();
                lvCounty.setVisibility(View.VISIBLE);
                lvCity.setVisibility(View.GONE);
                // With no counties, the city is the last level, so the result is sent at once with
                // areaDetail as it stands.
                if (countBean.isEmpty()){
                    Intent intent = new Intent();
                    intent.putExtra("address",addressDetail );
                    intent.putExtra("pro",proDetail );
                    intent.putExtra("city",cityDetail );
                    intent.putExtra("area",areaDetail );
                    setResult(Constants.ADDRESS,intent);
                    finish();
                }
                for (QueryPcaBean.ResultBean.SubBeanX.SubBean i : countBean){
                        county.add(i.getName());
                }
                MyAdapter myAdapterCount = new MyAdapter(county);
                lvCounty.setAdapter(myAdapterCount);
            }
        });
            lvCounty.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    final String countyDetail = county.get(position);
                    areaDetail =countyDetail;
                    if (countyDetail.equals(CommonUtils.getString(R.string.select))|| countyDetail.equals(CommonUtils.getString(R.string.all))){
                        MyToastUtils.showToast(CommonUtils.getString(R.string.select));
                        return;
                    }
                    // The county completes the address, so "P  C" becomes "P  C  X", and the same
                    // four extras as on the city path are returned.
                    addressDetail = addressDetail + "  " + countyDetail;
                    Intent intent = new Intent();
                    intent.putExtra("address",addressDetail );
                    intent.putExtra("pro",proDetail );
                    intent.putExtra("city",cityDetail );
                    intent.putExtra("area",areaDetail );
                    setResult(Constants.ADDRESS,intent);
                    finish();
                }
            });
    }

    /**
     * The binder wires this to the click on the view with the numeric id; it does nothing here.
     */
    public void onViewClicked() {
    }

    /**
     * Adapter that shows a list of strings, one item_express row per entry. It keeps a reference
     * to the list it is given rather than a copy.
     */
    class MyAdapter extends BaseAdapter{
        private List<String> list;
        MyAdapter(List<String> list){
            this.list=list;
        }
        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            String data = list.get(position);
            // A row is inflated only when no convertView is passed in. The text view is fetched
            // through ViewHolder.get on every call.
            if (convertView == null) {
                convertView = View.inflate(AddressActivity.this, R.layout.item_express, null);
            }
            final TextView tvExpress = (TextView) ViewHolder.get(convertView, R.id.tv_express);
            tvExpress.setText(data);
            return convertView;
        }
    }
}
