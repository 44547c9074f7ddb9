/*
 * Builds the home screen's tabbed pager. It starts with three fixed category pages and appends any
 * categories fetched from the server after them. lazyLoad requests the category list, and both the
 * success and error callbacks go to parseJson. parseJson extends the shared mTitles and mFragments
 * lists, then attaches the adapter and tab strip, so the pager is only set up once the request has
 * settled. Tapping the search field opens the peer search activity.
 */
package evtabex.luqin.com.duojin.main.view

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter
import android.view.View

import kotlinx.android.synthetic.main.fragment_main.*

import evtabex.luqin.com.duojin.R
import evtabex.luqin.com.duojin.base.BaseDjFragment
import evtabex.luqin.com.duojin.dynamic.bean.DynamicCategoryList
import evtabex.luqin.com.duojin.dynamic.bean.DynamicCategoryListBean
import evtabex.luqin.com.duojin.dynamic.factory.DynamicFragmentFactory
import evtabex.luqin.com.duojin.global.DuojinApplication
import evtabex.luqin.com.duojin.http.DjUrl
import evtabex.luqin.com.duojin.http.URLConstant
import evtabex.luqin.com.duojin.model.IModel
import evtabex.luqin.com.duojin.peer.view.PeerSearchActivity
import evtabex.luqin.com.duojin.utils.JsonUtil

/**
 * @描述 首页
 */
class MainFragment : BaseDjFragment() {


    /**
     * mTitles and mFragments are parallel lists: index i in each describes the same page, and
     * MyPagerAdapter relies on that pairing.
     */
    private var mTitles = arrayListOf<String>("关注", "动态", "商品")
    /**
     * Fixed pages get an empty uuid, while fetched categories pass their own uuid.
     */
    private val mFragments = arrayListOf<Fragment>(
        DynamicFragmentFactory.getFragment("关注", ""),
        DynamicFragmentFactory.getFragment("动态", ""),
        DynamicFragmentFactory.getFragment("商品", "")
    )

    override fun getLayoutId() = R.layout.fragment_main

    override fun initView() {
        setOnClickListener(this, etSearch)
    }

    override fun lazyLoad() {
        DuojinApplication.getModel().getData(
            URLConstant.BaseURL() + DjUrl.dynamicCategoryList,
            DynamicCategoryList(""),
            object : IModel.ICallback {
                override fun onResult(response: String?) {
                    parseJson(JsonUtil.parseJsonToBean(response, DynamicCategoryListBean::class.java))
                }

                override fun onError() {
                    // A failed request passes null, so only the three fixed pages are shown.
                    parseJson(null)

                }
            })
    }

    private fun parseJson(parseJsonToBean: DynamicCategoryListBean?) {
        // A null at any step of the chain gives null, and the forEach below is skipped.
        val categoryListBeans = parseJsonToBean?.result?.category_list

        categoryListBeans?.forEach {
            mTitles.add(it.name)
            mFragments.add(DynamicFragmentFactory.getFragment(it.name,it.uuid))
        }

        // The tab strip takes an array, so the titles are copied into one; with two fetched
        // categories this gives an array of five.
        val array = Array(mTitles.size) { "" }
        mTitles.indices.forEach {
            array[it] = mTitles[it]
        }
        vpView.adapter = MyPagerAdapter(childFragmentManager)
        // Keeps up to 10 pages on each side of the current one alive instead of recreating them.
        vpView.offscreenPageLimit = 10
        // Opens on index 1, the fixed "动态" page, rather than the first tab.
        vpView.currentItem = 1
        tlTitle.setViewPager(vpView, array)
    }

    override fun onClick(v: View?) {
        when (v) {
            etSearch -> activity?.let { BaseDjFragment.startActivity(it, PeerSearchActivity::class.java) }
        }
    }

    /**
     * Reads the outer lists directly, so count, titles and pages follow whatever parseJson has
     * appended.
     */
    private inner class MyPagerAdapter(fm: FragmentManager) :
        FragmentPagerAdapter(fm) {
        override fun getCount(): Int {
            return mFragments.size
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return mTitles[position]
        }

        override fun getItem(position: Int): Fragment {
            return mFragments[position]
        }
    }
}
