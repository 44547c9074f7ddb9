/*
 * Peer-list presenter: getFindCircleListData requires an attached view and then tells it to show
 * loading; token is delegated to Preference under key "token".
 */
package evtabex.luqin.com.duojin.mvp.presenter

import evtabex.luqin.com.duojin.mvp.contract.PeerContract
import evtabex.luqin.com.duojin.peer.bean.FindCircleList
import evtabex.luqin.com.duojin.utils.Preference

class PeerPresenter : BasePresenter<PeerContract.View>(), PeerContract.Presenter {

    private val token: String by Preference("token", "")


    override fun getFindCircleListData(findCircleList: FindCircleList) {
        checkViewAttached()
        mRootView?.showLoading()
    }

}
