/*
 * Loads the user's collected goods and removes entries from them, taking each request bean from
 * the attached view and posting it through the shared application model. The view is the only
 * state: it is registered at construction and cleared by dettach. Every view access here is a safe
 * call, so a missing view is skipped rather than throwing.
 */
package evtabex.luqin.com.duojin.exhibition.presenter

import evtabex.luqin.com.duojin.bean.DelClerkBean
import evtabex.luqin.com.duojin.exhibition.bean.CollectListBean
import evtabex.luqin.com.duojin.exhibition.contract.CollectContract
import evtabex.luqin.com.duojin.global.DuojinApplication
import evtabex.luqin.com.duojin.http.DjUrl
import evtabex.luqin.com.duojin.http.URLConstant
import evtabex.luqin.com.duojin.model.IModel
import evtabex.luqin.com.duojin.utils.CommonUtils
import evtabex.luqin.com.duojin.utils.JsonUtil

class CollectPresenter(activity: CollectContract.View?) : CollectContract.Presenter {


    private var activity:CollectContract.View? = activity

    init {
        // The constructor parameter is used with a safe call, so a null view just skips
        // registration.
        activity?.setPresenter(this)
    }

    override fun dettach() {
        this.activity = null
    }

    override fun loadCollectListData() {
        activity?.showLoading()
        val url = URLConstant.BaseURL() + DjUrl.collectionGoodsList
        // After dettach the bean argument is null and is passed to the model as it is.
        DuojinApplication.getModel().getData(url, activity?.getCollectListBean(),object :IModel.ICallback{
            override fun onResult(response: String?) {

                val bean = JsonUtil.parseJsonToBean(response, CollectListBean::class.java)
                if (CommonUtils.isSuccess(bean.message)){
                    activity?.showCollectListData(bean.result)
                }else{
                    activity?.showErrorMessage(bean.message)

                }
                // Hidden only after the success or error callback has run.
                activity?.dismissLoading()
            }

            override fun onError() {
                activity?.dismissLoading()
            }
        } )
    }

    override fun loadDeleteGoodsData() {
        activity?.showLoading()
        val url = URLConstant.BaseURL() + DjUrl.modifyCollect
        // Removal uses the modifyCollect path and parses the reply as DelClerkBean; only its
        // message decides the outcome.
        DuojinApplication.getModel().getData(url, activity?.getDeleteGoodsBean(),object :IModel.ICallback{
            override fun onResult(response: String?) {

                val bean = JsonUtil.parseJsonToBean(response, DelClerkBean::class.java)
                if (CommonUtils.isSuccess(bean.message)){
                    activity?.showDeleteGoodsData()
                }else{
                    activity?.showErrorMessage(bean.message)

                }
                activity?.dismissLoading()
            }

            override fun onError() {
                activity?.dismissLoading()
            }
        } )
    }
}
