/*
 * Connects the avatar, name and phone views of an EmployeeManagerAdapter row holder by id in bind,
 * and clears all three in unbind.
 */
package evtabex.luqin.com.duojin.adapter;

import android.view.View;

import butterknife.ButterKnife;

import evtabex.luqin.com.duojin.R;

public class EmployeeManagerAdapter$ViewHolder$$ViewBinder<T extends EmployeeManagerAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_pic, "field 'ivPic'");
        target.ivPic = finder.castView(view, R.id.iv_pic, "field 'ivPic'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
        target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    }

    @Override
    public void unbind(T target) {
        target.ivPic = null;
        target.tvName = null;
        target.tvPhone = null;
    }
}
