/*
 * Lists brand groups for ReleaseSelectBrandActivity, where each row shows a group name above a
 * non-scrolling grid of that group's brand icons. Every bind builds a new MyGridAdapter and click
 * listener for the row's grid. Tapping a cell returns that brand's uuid and name to the activity's
 * caller and closes the activity.
 */
package evtabex.luqin.com.duojin.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import evtabex.luqin.com.duojin.R;
import evtabex.luqin.com.duojin.activity.ReleaseSelectBrandActivity;
import evtabex.luqin.com.duojin.activity.ReleaseSelectClassActivity;
import evtabex.luqin.com.duojin.bean.ClassAndBrandBean;
import evtabex.luqin.com.duojin.utils.CommonUtils;
import evtabex.luqin.com.duojin.view.NoScrollGridView;

/**
 * 功能：发布商品——选择品牌——总品牌适配器
 */
public class BrandsAdapter extends MyBaseAdapter {
    private ArrayList<String> brandList;
    /**
     * Read by the same index as brandList, so entry i holds the brands under name i. It must be at
     * least as long as brandList, or getListView throws IndexOutOfBoundsException.
     */
    private ArrayList<List<ClassAndBrandBean.ResultBean.BrandDto>> brandDetailsList;
    private ReleaseSelectBrandActivity context;


    public BrandsAdapter(ReleaseSelectBrandActivity context, ArrayList<String> brandList, ArrayList<List<ClassAndBrandBean.ResultBean.BrandDto>> brandDetailsList) {
        this.context = context;
        this.brandList = brandList;
        this.brandDetailsList = brandDetailsList;
    }

    @Override
    public int getListCount() {
        return brandList.size();
    }

    @Override
    protected View getListView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated only when no recycled one is offered. A recycled row keeps its
        // tagged holder, so only its text and grid adapter are replaced below.
        if(convertView == null){
            convertView = View.inflate(context , R.layout.adapter_brands , null);
        }
        ViewHolder holder = ViewHolder.getHolder(convertView);
        holder.tvBrandname.setText(brandList.get(position));
        final List<ClassAndBrandBean.ResultBean.BrandDto> brandDtos = brandDetailsList.get(position);
        MyGridAdapter adapter = new MyGridAdapter(brandDtos);
        holder.gvBrands.setAdapter(adapter);
        // The listener is replaced on every bind and captures this row's brandDtos, so a recycled
        // row never reports brands from the group it showed before.
        holder.gvBrands.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // This position is the grid cell index and shadows the outer row position, so it
                // picks the brand tapped within this group.
                String uuid = brandDtos.get(position).getUuid();
                String brand_name = brandDtos.get(position).getBrand_name();
                Bundle bundle = new Bundle();
                bundle.putString("Branduuid",uuid);
                bundle.putString("Brandname",brand_name);
                Intent intent = new Intent();
                intent.putExtras(bundle);
                // The caller receives result code 2 with extras Branduuid and Brandname; finish
                // closes the activity so that result is handed back.
                BrandsAdapter.this.context.setResult(2, intent);
                BrandsAdapter.this.context.finish();
            }
        });
        return convertView;
    }


    class MyGridAdapter extends MyBaseAdapter {
        List<ClassAndBrandBean.ResultBean.BrandDto> brandDtos;
        public MyGridAdapter(List<ClassAndBrandBean.ResultBean.BrandDto> brandDtos) {
            this.brandDtos = brandDtos;
        }
        @Override
        public int getListCount() {
            return brandDtos.size();
        }
        @Override
        protected View getListView(int position, View convertView, ViewGroup parent) {
            String brand_local_img = brandDtos.get(position).getBrand_local_img();
            // convertView is ignored and a new cell is inflated on every call, so each cell
            // reloads its icon through CommonUtils.LoadImg from brand_local_img.
            convertView = View.inflate(BrandsAdapter.this.context ,R.layout.adapter_brandsdto, null);
            ImageView ivIcon = (ImageView) convertView.findViewById(R.id.iv_brandicon);
            CommonUtils.LoadImg(BrandsAdapter.this.context,brand_local_img,ivIcon);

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
         * Returns the holder cached in the view's tag, and binds and tags a new one only on a
         * view's first use.
         */
        public static ViewHolder getHolder(View convertView) {
            ViewHolder holder = (ViewHolder) convertView.getTag();
            if(holder == null){
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            }
            return holder;
        }
    }
}
