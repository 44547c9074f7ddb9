/*
 * Drives the bargain screen by turning view requests into server calls and routing the replies
 * back to the view. Each load method reads a request bean from the attached view, shows a loading
 * indicator and posts the bean through the application-wide model. On callback it hides the
 * indicator and sends the parsed result to a matching show method or to showErrorMessage. The view
 * is the only state: it gets this presenter at construction, and dettach clears it so late
 * callbacks, which use safe calls, are dropped. A load method called after dettach throws, since
 * each reads the view with a non-null assertion before sending.
 */
package evtabex.luqin.com.duojin.exhibition.presenter

import evtabex.luqin.com.duojin.bean.DeleteProBean
import evtabex.luqin.com.duojin.exhibition.bean.FindByMemberBean
import evtabex.luqin.com.duojin.exhibition.contract.BargainContract
import evtabex.luqin.com.duojin.global.DuojinApplication
import evtabex.luqin.com.duojin.http.DjUrl
import evtabex.luqin.com.duojin.http.URLConstant
import evtabex.luqin.com.duojin.model.IModel
import evtabex.luqin.com.duojin.utils.CommonUtils
import evtabex.luqin.com.duojin.utils.JsonUtil

class BargainPresenter(activity: BargainContract.View?) : BargainContract.Presenter{

    /**
     * Nullable so dettach can release the view; set from the constructor argument.
     */
    private var activity:BargainContract.View? = activity

    init {
        // Registering in init hands the presenter to the view as soon as it is built; a null view
        // argument makes construction throw here.
        this.activity!!.setPresenter(this)
    }

    /**
     * After this, only callbacks already in flight are harmless, because they reach the view
     * through safe calls.
     */
    override fun dettach() {
        this.activity = null
    }

    override fun loadBargainListData() {
        // The bean is read before showLoading, so on a detached view the assertion throws before
        // any indicator appears.
        val data = activity!!.getBargainListBean()
        activity!!.showLoading()
        // Posts to the findByMember path; the reply is parsed into FindByMemberBean, and its
        // result goes to the view only when its message passes CommonUtils.isSuccess.
        DuojinApplication.getModel().getData(URLConstant.BaseURL() + DjUrl.findByMember, data, object : IModel.ICallback{
            override fun onResult(response: String) {
                // The indicator is hidden before parsing, so it clears whichever branch follows.
                activity?.dismissLoading()
                val bean = JsonUtil.parseJsonToBean(response, FindByMemberBean::class.java)
                if (CommonUtils.isSuccess(bean.message)){
                    activity?.showBargainListData(bean.result)
                }else{
                    // On a failed check, the server's message text itself is what the user sees.
                    activity?.showErrorMessage(bean.message)
                }
            }

            // Network failures only hide the indicator; no error text reaches the view.
            override fun onError() {
                activity?.dismissLoading()
            }
        })
    }

    override fun loadDeleteBargainData() {
        val data = activity!!.getDeleteBargainBean()
        activity!!.showLoading()
        // Delete, cancel, sell, agree and refuse replies are all parsed as DeleteProBean, because
        // only its message field is read to choose between the success callback and the error
        // text.
        DuojinApplication.getModel().getData(URLConstant.BaseURL() + DjUrl.delBargain, data, object : IModel.ICallback{
            override fun onResult(response: String) {
                activity?.dismissLoading()
                val bean = JsonUtil.parseJsonToBean(response, DeleteProBean::class.java)
                if (CommonUtils.isSuccess(bean.message)){
                    activity?.showDeleteBargainData()
                }else{
                    activity?.showErrorMessage(bean.message)
                }
            }

            override fun onError() {
                activity?.dismissLoading()
            }
        })
    }

    override fun loadBargainStateData() {
        val data = activity!!.getBargainStateBean()
        activity!!.showLoading()
        DuojinApplication.getModel().getData(URLConstant.BaseURL(), data, object : IModel.ICallback{
            override fun onResult(response: String) {
                activity?.dismissLoading()
            }

            override fun onError() {
                activity?.dismissLoading()
            }
        })
    }

    override fun loadBargainRemindData() {
        val data = activity!!.getBargainRemindBean()
        activity!!.showLoading()
        DuojinApplication.getModel().getData(URLConstant.BaseURL(), data, object : IModel.ICallback{
            override fun onResult(response: String) {
                activity?.dismissLoading()
            }

            override fun onError() {
                activity?.dismissLoading()
            }
        })
    }

    override fun loadCancelBargainData() {
        val data = activity!!.getCancelBargainBean()
        activity!!.showLoading()
        DuojinApplication.getModel().getData(URLConstant.BaseURL() + DjUrl.cancelBargain, data, object : IModel.ICallback{
            override fun onResult(response: String) {
                activity?.dismissLoading()
                val bean = JsonUtil.parseJsonToBean(response, DeleteProBean::class.java)
                if (CommonUtils.isSuccess(bean.message)){
                    activity?.showCancelBargainData()
                }else{
                    activity?.showErrorMessage(bean.message)
                }
            }

            override fun onError() {
                activity?.dismissLoading()
            }
        })
    }

    override fun loadSelleBargainData() {
        val data = activity!!.getSelleBargainBean()
        activity!!.showLoading()
        // Sell, agree and refuse follow the same send, parse and dispatch steps as delete. They
        // differ only in the view getter, the endpoint path and the success callback.
        DuojinApplication.getModel().getData(URLConstant.BaseURL() + DjUrl.selleBargain, data, object : IModel.ICallback{
            override fun onResult(response: String) {
                activity?.dismissLoading()
                val bean = JsonUtil.parseJsonToBean(response, DeleteProBean::class.java)
                if (CommonUtils.isSuccess(bean.message)){
                    activity?.showSelleBargainData()
                }else{
                    activity?.showErrorMessage(bean.message)
                }
            }

            override fun onError() {
                activity?.dismissLoading()
            }
        })
    }

    override fun loadAgreedBargainData() {
        val data = activity!!.getAgreedBargainBean()
        activity!!.showLoading()
        DuojinApplication.getModel().getData(URLConstant.BaseURL() + DjUrl.agreedBargain, data, object : IModel.ICallback{
            override fun onResult(response: String) {
                activity?.dismissLoading()
                val bean = JsonUtil.parseJsonToBean(response, DeleteProBean::class.java)
                if (CommonUtils.isSuccess(bean.message)){
                    activity?.showAgreedBargainData()
                }else{
                    activity?.showErrorMessage(bean.message)
                }
            }

            override fun onError() {
                activity?.dismissLoading()
            }
        })
    }

    override fun loadRefuseBargainData() {
        val data = activity!!.getRefuseBargainBean()
        activity!!.showLoading()
        DuojinApplication.getModel().getData(URLConstant.BaseURL() + DjUrl.refuseBargain, data, object : IModel.ICallback{
            override fun onResult(response: String) {
                activity?.dismissLoading()
                val bean = JsonUtil.parseJsonToBean(response, DeleteProBean::class.java)
                if (CommonUtils.isSuccess(bean.message)){
                    activity?.showRefuseBargainData()
                }else{
                    activity?.showErrorMessage(bean.message)
                }
            }

            override fun onError() {
                activity?.dismissLoading()
            }
        })
    }

}
