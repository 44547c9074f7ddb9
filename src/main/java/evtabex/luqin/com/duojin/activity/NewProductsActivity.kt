/*
 * Defines the new-product launch screen, which only sets its layout, and its initData does
 * nothing.
 */
package evtabex.luqin.com.duojin.activity

import evtabex.luqin.com.duojin.R

//新品首发商品
class NewProductsActivity : BaseActivity() {
    var PRODUCTS_TYPE_NORMAL: Int = 0 //普通商品
        private set
    val PRODUCTS_TYPE_EXHIBITION: Int = 1 //会展
    override fun initView() {
        setContentView(R.layout.activity_newproducts)
    }

    override fun initData() {
    }
}
