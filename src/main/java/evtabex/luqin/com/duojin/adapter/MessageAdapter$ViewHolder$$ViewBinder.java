/*
 * Connects a MessageAdapter row holder's text and time views by id in bind, and clears both in
 * unbind.
 */
package evtabex.luqin.com.duojin.adapter;

import android.view.View;

import butterknife.ButterKnife;

import evtabex.luqin.com.duojin.R;

public class MessageAdapter$ViewHolder$$ViewBinder<T extends MessageAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_text, "field 'tvText'");
        target.tvText = finder.castView(view, R.id.tv_text, "field 'tvText'");
        view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
        target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    }

    @Override
    public void unbind(T target) {
        target.tvText = null;
        target.tvTime = null;
    }
}
