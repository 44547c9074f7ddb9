/*
 * Maps a tab type string to its fragment: "商品" yields a MainCommodityFragment built from the type
 * alone, and every other value, including "推荐" and "关注", yields a MainDynamicFragment built from
 * the type and uuid.
 */
package evtabex.luqin.com.duojin.dynamic.factory

import android.support.v4.app.Fragment

import evtabex.luqin.com.duojin.main.view.MainCommodityFragment
import evtabex.luqin.com.duojin.main.view.MainDynamicFragment

class DynamicFragmentFactory {
    companion object {
        fun getFragment(type :String,uuid:String):Fragment{
            when(type){
                "商品"-> return MainCommodityFragment.getInstance(type)
                "推荐"->return MainDynamicFragment.getInstance(type,uuid)
                "关注"->return MainDynamicFragment.getInstance(type,uuid)
                else->return MainDynamicFragment.getInstance(type,uuid)
            }
        }
    }
}
