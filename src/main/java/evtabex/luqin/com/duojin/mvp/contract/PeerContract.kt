/*
 * Defines the peer screen's MVP contract: the presenter is asked to load the circle list for a
 * request, and the view receives the parsed result.
 */
package evtabex.luqin.com.duojin.mvp.contract

import evtabex.luqin.com.duojin.base.IBaseView
import evtabex.luqin.com.duojin.base.IPresenter
import evtabex.luqin.com.duojin.peer.bean.FindCircleList
import evtabex.luqin.com.duojin.peer.bean.FindCircleListBean

class PeerContract {
    interface Presenter : IPresenter<View> {
        fun getFindCircleListData(findCircleList: FindCircleList)
    }

    interface View : IBaseView {
        fun setFindCircleListData(result: FindCircleListBean)
    }
}
