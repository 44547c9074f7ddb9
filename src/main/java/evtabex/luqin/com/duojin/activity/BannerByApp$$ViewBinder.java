/*
 * Binds the title, image and rich-text views of BannerByApp and wires its back view to the
 * activity's no-argument onClick through a debouncing listener. Each lookup is required, so the
 * layout must contain all four ids. unbind nulls the three stored fields.
 */
package evtabex.luqin.com.duojin.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import evtabex.luqin.com.duojin.R;
import evtabex.luqin.com.duojin.view.RichTextView;

public class BannerByApp$$ViewBinder<T extends BannerByApp> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.<TextView>castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iv_photo, "field 'ivPhoto'");
    target.ivPhoto = finder.<ImageView>castView(view, R.id.iv_photo, "field 'ivPhoto'");
    view = finder.findRequiredView(source, R.id.rtv_view, "field 'rtvView'");
    target.rtvView = finder.<RichTextView>castView(view, R.id.rtv_view, "field 'rtvView'");
    view = finder.findRequiredView(source, R.id.iv_return, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // The back view gets no field, so only these three need clearing; its listener stays attached.
    target.tvTitle = null;
    target.ivPhoto = null;
    target.rtvView = null;
  }
}
