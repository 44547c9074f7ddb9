/*
 * Base list adapter that sends BaseAdapter's count and row-view calls to two abstract methods, so
 * subclasses only supply the item count and build each row view.
 */
package evtabex.luqin.com.duojin.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

public abstract class MyBaseAdapter extends BaseAdapter {

    @Override
    public int getCount() {

        return getListCount();
    }

    abstract public int getListCount();

    @Override
    public Object getItem(int position) {
        // Items and ids are not exposed: getItem always yields null and getItemId always 0.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getListView(position, convertView, parent);
    }

    abstract protected View getListView(int position, View convertView, ViewGroup parent);

}
