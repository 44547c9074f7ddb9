/*
 * Hosts two message pages, chat conversations and system messages, in a pager driven by a
 * segmented tab bar. initView only styles the bar. lazyLoad fills mFragments, attaches the adapter
 * and wires tab taps to the pager. Tab selection moves the pager, but no listener here moves the
 * tab bar when the user swipes.
 */
package evtabex.luqin.com.duojin.main.view

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter
import android.view.View

import com.flyco.tablayout.listener.OnTabSelectListener

import kotlinx.android.synthetic.main.fragment_main_message.*

import evtabex.luqin.com.duojin.R
import evtabex.luqin.com.duojin.base.BaseDjFragment
import evtabex.luqin.com.duojin.fragment.MessageFragment
import evtabex.luqin.com.duojin.utils.CommonUtils

class MainMessageFragment : BaseDjFragment() {

    /**
     * The order of these titles must match the order in which lazyLoad adds the fragments.
     */
    private val mTitles = arrayOf("聊天消息", "系统消息")
    /**
     * Stays empty until lazyLoad runs, so the adapter reports zero pages before then.
     */
    private val mFragments = ArrayList<Fragment>()

    override fun getLayoutId() = R.layout.fragment_main_message

    override fun initView() {
        stlBar.setTabData(mTitles)
        stlBar.setIndicatorColor(CommonUtils.getColor(R.color.colorAccent))
        stlBar.setTabPadding(20f)
        stlBar.setIndicatorCornerRadius(3f)
        stlBar.setTextSelectColor(CommonUtils.getColor(R.color.colorTextWhite))
        stlBar.setTextUnselectColor(CommonUtils.getColor(R.color.color29))
    }

    override fun lazyLoad() {
        // Passes the same title as the first tab.
        mFragments.add(MessageConversationListFragment.getInstance("聊天消息"))
        mFragments.add(MessageFragment())
        vpView.adapter = MyPagerAdapter(childFragmentManager)
        stlBar.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                vpView.currentItem = position
            }

            // Tapping the tab that is already selected does nothing.
            override fun onTabReselect(position: Int) {
            }
        })
    }

    override fun onClick(v: View?) {

    }

    private inner class MyPagerAdapter : FragmentPagerAdapter {

        constructor(fm: FragmentManager) : super(fm)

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
